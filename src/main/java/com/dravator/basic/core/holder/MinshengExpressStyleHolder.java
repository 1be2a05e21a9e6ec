/*
 * Binds a style card with a header and a horizontal list of MinshengBean entries. bindData runs
 * the NewsCardViewHolder binding first. It fills the card only when the item has a StyleCardBean
 * whose content list is non-null. The header is a theme-colored text label when the card has no
 * logo, and the logo image otherwise. The horizontal RecyclerView is kept in a field so
 * setScrollHor can scroll it by a pixel offset from outside. Taps on an entry open a mini program
 * page with that entry's id, and taps on the card root open the mini program itself.
 */
package com.dravator.basic.core.holder;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.news.MinshengBean;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.StyleCardBean;

import app.advert.AppFlags;
import app.adapter.MinshengAdapter;
import app.adapter.NewsListAdapter2;
import app.download.ColorParser;
import app.uni.UniManager;

import decoration.SpaceItemDecoration2;

import java.util.List;

public class MinshengExpressStyleHolder extends NewsCardViewHolder {


    public MinshengExpressStyleHolder(NewsListAdapter2 adapter) {
        super(adapter);
    }

    @Override
    public void setScrollHor(int scrollHor) {
        if (recyclerView != null) {
            recyclerView.scrollBy(scrollHor, 0);
        }
    }

    /**
     * Set during bindData and reused by setScrollHor; it points at the list of the most recent
     * bind.
     */
    private RecyclerView recyclerView;


    @Override
    public void bindData(XYBaseViewHolder holder, NewsItemBean item, int position) {
        super.bindData(holder, item, position);
        StyleCardBean styleCardBean = item.getStyleCardBean();
        if (styleCardBean != null && styleCardBean.getContentList() != null) {

            String logo = styleCardBean.getLogo();

            // With no logo, the text label is shown and the logo view hidden; with a logo, the
            // reverse.
            if (TextUtils.isEmpty(logo)) {
                holder.setVisible(R.id.tv_label, true);
                holder.setVisible(R.id.iv_service_more_logo, false);
                TextView tvLable = (TextView) holder.getView(R.id.tv_label);
                int color = AppThemeInstance.getInstance().getThemeBaseColor();
                int width = SizeUtils.dp2px(4f);
                // The label background is built from the theme base color and a 4dp size.
                tvLable.setBackground(ColorParser.createShapeDrawable(0, color, color, width));
                // AppFlags chooses which of two string resources the label shows.
                if (AppFlags.useFocusingLabel()) {
                    tvLable.setText(holder.getContext().getString(R.string.focusing));
                } else {
                    tvLable.setText(holder.getContext().getString(R.string.minsheng_express));
                }
            } else {
                holder.setVisible(R.id.tv_label, false);
                holder.setVisible(R.id.iv_service_more_logo, true);
                holder.loadDefaultImage(R.id.iv_service_more_logo, logo);

            }
            holder.setTextOrHide(R.id.tv_service_more_title, styleCardBean.getTitle());
            recyclerView = (RecyclerView) holder.getView(R.id.rv_service_content);
            // A new horizontal layout manager is set on each bind.
            recyclerView.setLayoutManager(new LinearLayoutManager(holder.context, LinearLayoutManager.HORIZONTAL, false));
            // Adding the decoration only once keeps rebinding the same view from stacking extra
            // spacing.
            if (recyclerView.getItemDecorationCount() == 0) {
                recyclerView.addItemDecoration(new SpaceItemDecoration2(holder.context));
            }
            // A new adapter per bind; its list comes from getMinshengBeans, not from the content
            // list checked above.
            MinshengAdapter minshengAdapter = new MinshengAdapter();
            List<MinshengBean> minshengBeans = styleCardBean.getMinshengBeans();
            recyclerView.setAdapter(minshengAdapter);
            minshengAdapter.setList(minshengBeans);
            minshengAdapter.setOnItemClickListener((adapter, view, position1) -> {
                // position1 indexes the same minshengBeans list given to the adapter, and that
                // entry's id is appended to the page path.
                UniManager.getInstance().openMiniProgramWithPath(holder.getContext(), "__UNI__YOUR_APP_ID", "pages/publishDetail/publishDetail?id=" + minshengBeans.get(position1).getId());
            });

            holder.getView(R.id.service_style_card_root).setOnClickListener(v -> {
                UniManager.getInstance().openMiniProgram(holder.getContext(), "__UNI__YOUR_APP_ID");
            });
        }
    }
}
