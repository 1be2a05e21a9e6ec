/*
 * Feeds a MagicIndicator CommonNavigator one title view per LeaderChannelBean and a line
 * indicator. Tapping a title moves the ViewPager to that index. Titles are recolored only through
 * the selection callbacks, which use the shared selectedIndex. Colors are picked in a fixed order:
 * night mode first, then the compliance flag, then the theme.
 */
package app.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.main.LeaderChannelBean;
import com.dravator.basic.main.R;
import com.dravator.basic.main.adapter.LeaderPageIndicator;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

import app.download.NightModeUtils;

public class LeaderTabAdapter extends net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter {
    public List<LeaderChannelBean> channels;
    public ViewPager viewPager;

    /**
     * Shared by every title view this adapter creates. It starts at -1 so the first onSelected
     * always recolors. onDeselected never resets it.
     */
    public int selectedIndex = -1;

    public LeaderTabAdapter(List<LeaderChannelBean> channels, ViewPager viewPager) {
        this.channels = channels;
        this.viewPager = viewPager;
    }

    @Override
    public int getCount() {
        // Throws if channels is null; the count follows the list's current size.
        return channels.size();
    }

    @Override
    public net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView getTitleView(Context context, int index) {
        CommonPagerTitleView simplePagerTitleView = new CommonPagerTitleView(context);
        // Inflated with no parent, so the view gets no layout params from a root; the MATCH_PARENT
        // by WRAP_CONTENT params are supplied in setContentView instead.
        View leaderNavView = LayoutInflater.from(context).inflate(R.layout.layout_leader_fragment_tab_item, null);
        simplePagerTitleView.setContentView(leaderNavView,
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)); // 设置标题内容布局
        final TextView titleView = leaderNavView.findViewById(R.id.title_view);
        titleView.setText(channels.get(index).getName());
        // 设置默认色值
        setNormalTextColor(titleView, context);
        simplePagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
            @Override
            public void onSelected(int index, int totalCount) {
                // Selecting the index already stored does not recolor. Example: selectedIndex 2,
                // and onSelected(2) leaves the color as it is.
                if (selectedIndex != index) {
                    selectedIndex = index;
                    setSelectedTextColor(titleView, context);
                }
            }

            @Override
            public void onDeselected(int index, int totalCount) {
                setNormalTextColor(titleView, context);
            }

            // onLeave and onEnter are empty, so the color switches all at once on selection and
            // does not blend during a swipe.
            @Override
            public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
            }

            @Override
            public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
            }

        });
        simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only moves the pager; the title's color follows from the selection callbacks,
                // not from this click.
                viewPager.setCurrentItem(index);
            }
        });
        return simplePagerTitleView;
    }

    @Override
    public net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator getIndicator(Context context) {
        // The indicator uses the same color as the selected title when night mode is off: color_34
        // under compliance, otherwise the theme base color. Night mode does not change it.
        LinePagerIndicator indicator = new LeaderPageIndicator(context);
        if (AppThemeInstance.getInstance().canShowCompliance()) {
            indicator.setColors(ContextCompat.getColor(context, R.color.color_34));
        } else {
            indicator.setColors(AppThemeInstance.getInstance().getThemeBaseColor());
        }
        return indicator;
    }

    /**
     * Night mode wins over compliance. The last branch uses the resource leader_nav_title_selected
     * as the normal color.
     */
    public final void setNormalTextColor(TextView titleView, Context context) {
        if (NightModeUtils.getInstance().isNightMode()) {
            titleView.setTextColor(ContextCompat.getColor(context, R.color.color_66));
        } else if (AppThemeInstance.getInstance().canShowCompliance()) {
            titleView.setTextColor(ContextCompat.getColor(context, R.color.color_88));
        } else {
            titleView.setTextColor(ContextCompat.getColor(context, R.color.leader_nav_title_selected));
        }
    }

    /**
     * Checks the same order as setNormalTextColor, with the selected colors.
     */
    public final void setSelectedTextColor(TextView titleView, Context context) {
        if (NightModeUtils.getInstance().isNightMode()) {
            titleView.setTextColor(ContextCompat.getColor(context, R.color.color_dd));
        } else if (AppThemeInstance.getInstance().canShowCompliance()) {
            titleView.setTextColor(ContextCompat.getColor(context, R.color.color_34));

        } else {
            titleView.setTextColor(AppThemeInstance.getInstance().getThemeBaseColor());
        }
    }
}
