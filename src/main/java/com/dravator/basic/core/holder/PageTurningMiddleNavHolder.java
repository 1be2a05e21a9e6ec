/*
 * Shows a channel-header item as a paged ViewPager2 with a dot indicator. bindData first applies
 * card styling through setCardList. It then cuts the channel list into pages with getChannelList,
 * picks a pager adapter from the item type, and shows the indicator only when there is more than
 * one page. The horizontalMargin field caches the card margin across binds of this holder.
 */
package com.dravator.basic.core.holder;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager2.widget.ViewPager2;

import com.dravator.basic.core.R;
import com.dravator.basic.core.widget.indicator.CircleNavigator;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.news.ChannelHeaderData;

import app.adapter.ChannelHeaderAdapter;
import app.adapter.ChannelPagerAdapter;
import app.adapter.ChannelPagerAdapter3;
import app.adapter.ChildChannelPagerAdapter;
import app.adapter.ChildChannelPagerAdapter2;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

import app.holder.BaseItemHolder;

import app.widget.DisplayUtils;

import app.ui.IndicatorBinder;

public class PageTurningMiddleNavHolder extends BaseItemHolder<ChannelHeaderAdapter, XYBaseViewHolder, ChannelHeaderData> {
    public PageTurningMiddleNavHolder(ChannelHeaderAdapter adapter) {
        super(adapter);
    }

    /**
     * Card side margin in pixels; 0 means it has not been read from resources yet.
     */
    private int horizontalMargin;

    /**
     * Cuts channels into consecutive pages of six, or of two when type is 20019, starting a new
     * page each time the index is a multiple of the page size. For example, 14 channels of another
     * type give pages of 6, 6 and 2, and an empty list gives no pages.
     */
    private List<List<ChannelBean>> getChannelList(int type, List<ChannelBean> channels) {
        List<List<ChannelBean>> beans = new ArrayList<>();
        List<ChannelBean> bean = new ArrayList<>();
        for (int i = 0; i < channels.size(); i++) {
            int page = 6;
            if (type == 20019) {
                page = 2;
            }
            if (i % page == 0) {
                bean = new ArrayList<>();
                beans.add(bean);
            }
            bean.add(channels.get(i));
        }
        return beans;
    }

    /**
     * Acts only when the theme list style is 2 and the layout has rl_item_root. Type 20019 is left
     * without card background or margins.
     */
    private void setCardList(int type, XYBaseViewHolder holder) {
        int style = AppThemeInstance.getInstance().getAppTheme().getListStyle();
        if (style != 2)
            return;
        View item = holder.getViewOrNull(R.id.rl_item_root);
        if (item == null)
            return;
        if (type != 20019) {
            item.setBackgroundResource(R.drawable.shape_news_list_card);
            ViewGroup.MarginLayoutParams cardParams = (ViewGroup.MarginLayoutParams) item.getLayoutParams();

            // The dimension is read on the first styled bind and reused after that, because the
            // field stays non-zero.
            if (horizontalMargin == 0) {
                horizontalMargin = holder.getContext().getResources().getDimensionPixelSize(R.dimen.list_item_card_margin);
            }
            cardParams.leftMargin = horizontalMargin;
            cardParams.rightMargin = horizontalMargin;
            item.setLayoutParams(cardParams);
        }
    }

    @Override
    public void bindData(XYBaseViewHolder holder, ChannelHeaderData data, int position) {
        int type = data.getType();
        setCardList(type, holder);
        List<ChannelBean> itemData = (List<ChannelBean>) data.getItemData();
        ViewPager2 viewPager2 = (ViewPager2) holder.findView(R.id.viewPager2_channel);
        viewPager2.setOffscreenPageLimit(5);
        MagicIndicator indicator = (MagicIndicator) holder.findView(R.id.indicator);
        // With no channels the pager and indicator are hidden and the method returns before
        // touching the adapter.
        if (itemData == null || itemData.isEmpty()) {
            viewPager2.setVisibility(View.GONE);
            indicator.setVisibility(View.GONE);
            return;
        }
        viewPager2.setVisibility(View.VISIBLE);

        List<List<ChannelBean>> channelList = getChannelList(type, itemData);

        // The type selects the pager adapter. For any other type no adapter is set here, so the
        // pager keeps whatever adapter it already holds.
        if (type == 20016) {
            viewPager2.setAdapter(new ChildChannelPagerAdapter2(channelList));
        } else if (type == 20014) {
            viewPager2.setAdapter(new ChannelPagerAdapter3(channelList));
        } else if (type == 20015) {
            viewPager2.setAdapter(new ChildChannelPagerAdapter(channelList));
        } else if (type == 20019) {
            viewPager2.setAdapter(new ChannelPagerAdapter(channelList));
        }

        // One dot is drawn per page, so 14 channels of a non-20019 type give three dots. A single
        // page hides the indicator.
        if (channelList.size() > 1) {
            indicator.setVisibility(View.VISIBLE);
            //通过判断数据来处理是否显示指示器和一页显示多少数据
            CircleNavigator circleNavigator = new CircleNavigator(holder.getContext());
            circleNavigator.setCircleCount(channelList.size());
            circleNavigator.setRadius((int) DisplayUtils.dpToPx(holder.getContext(), 2.0f));
            circleNavigator.setCircleColor(AppThemeInstance.getInstance().getThemeBaseColor());
            // Selected dots take the theme base colour, and unselected dots use a fixed colour.
            circleNavigator.setUnSelectColor(Color.parseColor("#ffdedede"));
            indicator.setNavigator(circleNavigator);
            IndicatorBinder.bind(indicator, viewPager2);
        } else {
            indicator.setVisibility(View.GONE);
        }
    }
}
