/*
 * Binds a channel-header row that shows its channels as swipeable pages of up to eight, with a dot
 * indicator when there is more than one page. bindData first applies card styling through
 * setCardList. It then groups the item's channel list with getChannelList and hands the groups to
 * the pager's adapter, which is created on the first bind and refreshed through setList
 * afterwards. Last, it builds or hides the indicator. horizontalMargin caches the card margin in
 * pixels across binds of this holder.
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
import app.adapter.ChannelPagerAdapter2;
import app.widget.DisplayUtils;
import app.ui.IndicatorBinder;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

import app.holder.BaseItemHolder;

public class MiddleNavHolder extends BaseItemHolder<ChannelHeaderAdapter, XYBaseViewHolder, ChannelHeaderData> {

    /**
     * Card margin in pixels, loaded from resources on first use; zero means it has not been read
     * yet.
     */
    private int horizontalMargin;

    public MiddleNavHolder(ChannelHeaderAdapter adapter) {
        super(adapter);
    }

    // Splits the channels into pages of eight
    private List<List<ChannelBean>> getChannelList(List<ChannelBean> source) {
        List<List<ChannelBean>> result = new ArrayList<>();

        List<ChannelBean> copy = new ArrayList<>();
        // The list created before the loop is replaced at index 0 and never added, so 19 channels
        // give groups of 8, 8 and 3, and an empty source gives an empty result.
        for (int i = 0; i < source.size(); i++) {
            if (i % 8 == 0) {
                copy = new ArrayList<>();
                result.add(copy);
            }
            copy.add(source.get(i));
        }
        return result;
    }

    @Override
    public void bindData(XYBaseViewHolder holder, ChannelHeaderData item, int position) {
        setCardList(holder);
        // Unchecked cast: the row's item data must be a List of ChannelBean.
        List<ChannelBean> channelList = (List<ChannelBean>) item.getItemData();
        ViewPager2 viewPager2Channel = holder.findView(R.id.viewPager2_channel);
        // Keeps up to five pages on each side of the current one alive, so swiping through a few
        // pages does not rebuild them.
        viewPager2Channel.setOffscreenPageLimit(5);
        // Child 0 of ViewPager2 is its internal RecyclerView; nested scrolling is switched off
        // there.
        viewPager2Channel.getChildAt(0).setNestedScrollingEnabled(false);
        MagicIndicator indicator = holder.findView(R.id.indicator);

        // 设置Pager的数据
        List<List<ChannelBean>> channelGroups = getChannelList(channelList);
        // Reusing the existing adapter on rebind keeps the pager's adapter and only swaps the
        // grouped data.
        if (viewPager2Channel.getAdapter() == null) {
            viewPager2Channel.setAdapter(new ChannelPagerAdapter2(channelGroups));
        } else {
            ((ChannelPagerAdapter2) viewPager2Channel.getAdapter()).setList(channelGroups);
        }
        viewPager2Channel.setVisibility(View.VISIBLE);
        // Two or more pages show the indicator; a single page or no channels hide it with GONE.
        if (channelGroups.size() > 1) {

            indicator.setVisibility(View.VISIBLE);
            // A fresh navigator is built on every bind so its circle count matches the current
            // page count, e.g. 19 channels give 3 circles.
            CircleNavigator mNavigator = new CircleNavigator(holder.getContext());
            mNavigator.setCircleCount(channelGroups.size());
            mNavigator.setRadius((int) DisplayUtils.dp2px(holder.getContext(), 2.0F));
            mNavigator.setCircleColor(AppThemeInstance.getInstance().getThemeBaseColor());
            mNavigator.setUnSelectColor(Color.parseColor("#ffdedede"));
            indicator.setNavigator(mNavigator);
            // Ties the indicator to the pager through IndicatorBinder after the navigator is set.
            IndicatorBinder.bind(indicator, viewPager2Channel);
        } else {
            indicator.setVisibility(View.GONE);
        }
    }

    private void setCardList(XYBaseViewHolder holder) {
        // Card background and side margins are applied only when the theme's list style is 2.
        if (AppThemeInstance.getInstance().getAppTheme().getListStyle() == 2) {

            // Layouts without rl_item_root are skipped silently.
            View view = holder.getViewOrNull(R.id.rl_item_root);
            if (view == null) {
                return;
            }
            view.setBackgroundResource(R.drawable.shape_news_list_card);
            // This cast requires the root's parent to give it margin layout params.
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            if (horizontalMargin == 0) {
                horizontalMargin = holder.getContext().getResources().getDimensionPixelSize(R.dimen.list_item_card_margin);
            }
            // Left and right get the same cached margin; top and bottom keep their values.
            layoutParams.leftMargin = layoutParams.rightMargin = horizontalMargin;
            view.setLayoutParams(layoutParams);
        }
    }


}
