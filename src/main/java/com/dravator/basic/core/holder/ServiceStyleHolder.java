/*
 * Binds a service card that holds a horizontally scrolling list of services. The header shows a
 * themed text label when the card has no logo, and the logo image otherwise. The content goes into
 * a nested RecyclerView with a new NewsMultiTypeAdapter on every bind: two grid rows when showType
 * is "4", one row otherwise. The recyclerView field is kept so that setScrollHor can scroll the
 * inner list later. Tapping an inner item opens that service, and tapping the card root opens the
 * service activity with the whole outer bean.
 */
package com.dravator.basic.core.holder;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.StyleCardBean;

import app.adapter.NewsListAdapter2;
import app.adapter.NewsMultiTypeAdapter;

import java.util.List;

import app.download.ColorParser;

import decoration.GridSpaceDecoration;
import decoration.LinearSpaceDecoration;

import app.ui.AppRouter;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * 服务栏目 列表样式
 */
public class ServiceStyleHolder extends NewsCardViewHolder {
    /**
     * Inner list from the latest bind. It is null until bindData gets past its early return, and
     * setScrollHor does nothing until then.
     */
    private RecyclerView recyclerView;

    public ServiceStyleHolder(NewsListAdapter2 adapter) {
        super(adapter);
    }

    @Override
    public void setScrollHor(int distance) {
        if (recyclerView != null)
            recyclerView.scrollBy(distance, 0);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, NewsItemBean bean, int position) {
        super.bindData(holder, bean, position);

        StyleCardBean styleCardBean = bean.getStyleCardBean();
        // Returns after the base binding when there is no card bean or no content list. The header
        // and inner list then keep whatever an earlier bind left in them.
        if (styleCardBean == null || styleCardBean.getContentList() == null)
            return;

        String logo = styleCardBean.getLogo();

        if (TextUtils.isEmpty(logo)) {
            holder.setVisible(R.id.tv_label, true);
            holder.setVisible(R.id.iv_service_more_logo, false);
            TextView view = (TextView) holder.getView(R.id.tv_label);
            view.setText(holder.getContext().getString(R.string.service));
            int themeColor = AppThemeInstance.getInstance().getThemeBaseColor();
            // The label background is built by ColorParser from the theme colour, used twice, and
            // a 4dp size.
            view.setBackground(ColorParser.createShape(0, themeColor, themeColor, SizeUtils.dp2px(4.0F)));
        } else {
            holder.setVisible(R.id.tv_label, false);
            holder.setVisible(R.id.iv_service_more_logo, true);
            holder.loadDefaultImage(R.id.iv_service_more_logo, logo);
        }

        holder.setTextOrHide(R.id.tv_service_more_title, styleCardBean.getTitle());
        recyclerView = (RecyclerView) holder.getView(R.id.rv_service_content);
        NewsMultiTypeAdapter adapter = new NewsMultiTypeAdapter(holder.getContext());
        adapter.setItemType(5);
        adapter.setSourceTag(styleCardBean.getShowType());
        List<NewsItemBean> contentList = styleCardBean.getContentList();

        if (TextUtils.equals("4", styleCardBean.getShowType())) {
            // Span count 2 with horizontal orientation lays items out in two rows that scroll
            // sideways, so 7 items fill 4 columns.
            GridLayoutManager manager = new GridLayoutManager(holder.getContext(), 2, RecyclerView.HORIZONTAL, false);
            recyclerView.setLayoutManager(manager);

            // Leading decorations are removed until the first one is a GridSpaceDecoration, and
            // one is added only if none are left. Rebinding a recycled view therefore swaps out a
            // linear spacer without stacking grid spacers. For example, [LinearSpaceDecoration]
            // becomes [GridSpaceDecoration].
            while (recyclerView.getItemDecorationCount() > 0 && !(recyclerView.getItemDecorationAt(0) instanceof GridSpaceDecoration))
                recyclerView.removeItemDecorationAt(0);
            if (recyclerView.getItemDecorationCount() == 0) {
                recyclerView.addItemDecoration(new GridSpaceDecoration(holder.context));
            }

            // The bottom padding is 12dp in grid mode and 10dp in the linear branch.
            recyclerView.setPadding(0, 0, 0, SizeUtils.dp2px(12.0F));
        } else {
            LinearLayoutManager manager = new LinearLayoutManager(holder.getContext());
            manager.setOrientation(RecyclerView.HORIZONTAL);
            recyclerView.setLayoutManager(manager);
            // Same cleanup as the grid branch, this time keeping or adding a
            // LinearSpaceDecoration.
            while (recyclerView.getItemDecorationCount() > 0 && !(recyclerView.getItemDecorationAt(0) instanceof LinearSpaceDecoration))
                recyclerView.removeItemDecorationAt(0);

            if (recyclerView.getItemDecorationCount() == 0) {
                recyclerView.addItemDecoration(new LinearSpaceDecoration(holder.context));
            }

            recyclerView.setPadding(0, 0, 0, SizeUtils.dp2px(10.0F));//内容间距
        }
        recyclerView.setAdapter(adapter);
        adapter.setItems(true, contentList);

        // Taps on inner items without a service bean do nothing.
        adapter.setItemClickListener((position1, o, v) -> {
            NewsItemBean itemBean = (NewsItemBean) o;
            if (itemBean.getServiceBean() != null) {
                AppRouter.openService(holder.getActivity(), itemBean.getServiceBean());
            }
        });

        //点击 跳转到服务页
        holder.getView(R.id.service_style_card_root).setOnClickListener(v -> {
            // The whole outer NewsItemBean is passed as the "newsItemBean" parcelable, not a
            // single service.
            ARouter.getInstance().build("/main/activity/ServiceActivity")
                    .withParcelable("newsItemBean", bean)
                    .withBoolean("isAnimation", true)
                    .withTransition(R.anim.activity_open, R.anim.activity_un_anim)
                    .navigation(holder.getActivity());
        });
    }
}
