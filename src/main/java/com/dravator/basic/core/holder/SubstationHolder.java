/*
 * Binds a substation card: a header that shows either a themed text label or a remote logo, a
 * title, a "more" link and a horizontal strip of sub-channels. The strip shows the sub-channel
 * lists of every channel in the card, flattened into one list. When a user is logged in and a
 * bound street is cached locally, the matching sub-channel is swapped to the front. The strip's
 * decoration, layout manager and adapter are made on the first bind and reused when the holder is
 * recycled, while the list and the "more" listener are replaced on every bind.
 */
package com.dravator.basic.core.holder;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.StyleCardBean;
import com.dravator.basic.dao.model.response.user.BindRankModularData;

import app.adapter.ChannelSubstationAdapter;
import app.adapter.NewsListAdapter2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.download.ColorParser;
import app.widget.DisplayUtils;

import decoration.SpaceItemDecoration2;

import app.repository.LocalDataCache;

import user.UserManager;

import app.ui.AppRouter;

/**
 * 子站
 */

public class SubstationHolder extends NewsCardViewHolder {

    public SubstationHolder(NewsListAdapter2 adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, NewsItemBean data, int position) {
        // Nothing is bound when the style card or its content list is null, so a recycled holder
        // keeps what the previous item showed.
        StyleCardBean styleCardBean = data.getStyleCardBean();

        if (styleCardBean != null && styleCardBean.getContentList() != null) {
            String logo = styleCardBean.getLogo();
            // With no logo, the label is drawn over a rounded gradient with the theme base color
            // at both ends and a 4 dp radius; otherwise the logo image takes the label's place.
            if (TextUtils.isEmpty(logo)) {
                holder.setVisible(R.id.tv_label, true);
                holder.setVisible(R.id.iv_service_more_logo, false);

                TextView tvLabel = holder.getView(R.id.tv_label);
                tvLabel.setText(holder.getContext().getString(R.string.substation));
                int color = AppThemeInstance.getInstance().getThemeBaseColor();
                tvLabel.setBackground(ColorParser.createGradientDrawable(0, color, color, SizeUtils.dp2px(4)));
            } else {
                holder.setVisible(R.id.tv_label, false);

                holder.setVisible(R.id.iv_service_more_logo, true);
                holder.loadDefaultImage(R.id.iv_service_more_logo, logo);
            }
            holder.setTextOrHide(R.id.tv_service_more_title, styleCardBean.getTitle());
            // Set again on each bind so it captures the current card; the channel list is cast to
            // ArrayList because the Bundle takes parcelable lists only as that type.
            holder.getTextView(R.id.tv_more).setOnClickListener(v -> {
                Bundle bundle = new Bundle();
                bundle.putString("photo_detail_imgsrc", styleCardBean.getHeadImg());
                bundle.putString("channelCode", styleCardBean.getChannelCode());
                bundle.putParcelableArrayList("KEY_DATA", (ArrayList<ChannelBean>) styleCardBean.getChannelBeans());
                AppRouter.openPageWithBundle("/main/SubstationActivity", bundle);
            });
            RecyclerView recyclerView = holder.getView(R.id.rv_service_content);
            // The count check stops a recycled holder from stacking another 5 dp spacing
            // decoration on each rebind.
            if (recyclerView.getItemDecorationCount() == 0) {
                recyclerView.addItemDecoration(new SpaceItemDecoration2((int) DisplayUtils.dpToPx(5), 0, 0, 0, 0, (int) DisplayUtils.dpToPx(5)));
            }

            List<ChannelBean> channelBeans = styleCardBean.getChannelBeans();
            if (channelBeans != null && !channelBeans.isEmpty()) {
                recyclerView.setVisibility(View.VISIBLE);
                if (recyclerView.getLayoutManager() == null) {
                    recyclerView.setLayoutManager(new LinearLayoutManager(holder.getContext(), LinearLayoutManager.HORIZONTAL, false));
                }
                // The adapter and its 10 dp bottom padding are set up once. The listener reads the
                // tapped channel from the adapter, so it stays correct after later setList calls.
                // Type 5 opens through the channel router; any other type opens the detail page
                // with the channel as a parcelable.
                if (recyclerView.getAdapter() == null) {
                    ChannelSubstationAdapter adapter = new ChannelSubstationAdapter();
                    adapter.setOnItemClickListener((adapter1, view, position1) -> {
                        ChannelBean channelBean = (ChannelBean) adapter1.getItem(position1);
                        int channelType = channelBean.getChannelType();
                        if (channelType == 5) {
                            AppRouter.openChannel(holder.getContext(), channelBean);
                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putParcelable("channel", channelBean);
                            AppRouter.openPageWithBundle("/main/SubstationDetailActivity", bundle);
                        }
                    });
                    recyclerView.setAdapter(adapter);
                    recyclerView.setPadding(0, 0, 0, SizeUtils.dp2px(10));
                }

                // The channel bound to the logged-in user is moved to the front
                String sortId = "";

                // sortId keeps its initial value unless the user is logged in and a bound street
                // is cached.
                if (UserManager.getInstance().isLogin()) {
                    BindRankModularData userBoundStreet = new LocalDataCache(holder.getContext()).getUserBoundStreet();
                    if (userBoundStreet != null) {
                        sortId = userBoundStreet.getRankModilarId();
                    }
                }

                // dataList.size() before a parent's sub-channels are appended is their offset in
                // the flat list. Example: parents A [a1, a2] and B [b1, b2, b3] with b2 matching
                // give 2 + 1 = 3. The break leaves only the inner loop, so a match under a later
                // parent replaces an earlier one.
                int index = -1;
                List<ChannelBean> dataList = new ArrayList<>();
                for (ChannelBean channelBean : channelBeans) {
                    List<ChannelBean> subChannelList = channelBean.getSubChannelList();
                    if (subChannelList != null) {
                        for (int i = 0; i < subChannelList.size(); i++) {
                            ChannelBean channelBean1 = subChannelList.get(i);
                            if (TextUtils.equals(sortId, channelBean1.getId())) {
                                index = dataList.size() + i;
                                break;
                            }
                        }
                        dataList.addAll(subChannelList);
                    }
                }
                // Index 0 is already at the front and -1 means no match. This swaps rather than
                // moves: [a1, a2, b1, b2, b3] becomes [b2, a2, b1, a1, b3].
                if (index > 0) {
                    Collections.swap(dataList, index, 0);
                }
                ((ChannelSubstationAdapter) recyclerView.getAdapter()).setList(dataList);
            } else {
                recyclerView.setVisibility(View.GONE);
            }

        }
    }
}
