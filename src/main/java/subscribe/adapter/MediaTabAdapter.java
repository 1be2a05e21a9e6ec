package subscribe.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.dravator.basic.core.widget.CustomLinePageIndicator;
import app.advert.UnreadCounter;
import app.download.ColorParser;
import app.download.NightModeUtils;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.config.WeMediaFont;
import com.dravator.basic.subscribe.R;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

/**
 * Tab strip for the media pages. Tapping a title moves the ViewPager to that page, and only the
 * tab at position 1 carries the unread badge.
 */
public class MediaTabAdapter extends CommonNavigatorAdapter {
    public List<String> titles;
    public final WeMediaFont mediaFont;
    /**
     * Starts at -1 so the first onSelected() call always applies the selected style. One value is shared by
     * every tab.
     */
    public int selectedIndex = -1;
    /**
     * Null until the title view for position 1 is built, and setFootNum does nothing until then.
     * Building that title again rebinds the field to the newer view.
     */
    public TextView footNumView;
    public ViewPager viewPager;

    public MediaTabAdapter(List<String> titles, ViewPager viewPager) {
        this.titles = titles;
        this.viewPager = viewPager;
        // Read once here, so a theme change made after construction does not change the default
        // tab colour.
        mediaFont = AppThemeInstance.getInstance().getAppTheme().getStyle().getWemedia();
    }

    @Override
    public int getCount() {
        return titles.size();
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator linePagerIndicator = new CustomLinePageIndicator(context);
        if (AppThemeInstance.getInstance().canShowCompliance()) {
            linePagerIndicator.setColors(ContextCompat.getColor(context, R.color.color_34));
        } else {
            linePagerIndicator.setColors(AppThemeInstance.getInstance().getThemeBaseColor());
        }
        return linePagerIndicator;
    }

    @Override
    public IPagerTitleView getTitleView(Context context, int position) {
        CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);

        View customView = LayoutInflater.from(context).inflate(R.layout.layout_media_fragment_tab_item, null);
        commonPagerTitleView.setContentView(customView);
        // Only the second tab gets the badge, and it starts from the counter's current value.
        if (position == 1) {
            footNumView = customView.findViewById(R.id.tv_foot_num);
            setFootNum(UnreadCounter.getUnreadCount());
        }
        final TextView title = customView.findViewById(R.id.title_view);
        title.setText(titles.get(position));
        // Every title starts in the normal style; onSelected() alone switches one to selected.
        applyNormalStyle(title, context);
        commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
            @Override
            public void onLeave(int i, int i1, float v, boolean b) {
            }

            @Override
            public void onDeselected(int i, int i1) {

                applyNormalStyle(title, context);
            }

            @Override
            public void onSelected(int i, int i1) {

                // Because selectedIndex is shared, a repeated call with the index already recorded
                // leaves this title as it is.
                if (selectedIndex != i) {
                    selectedIndex = i;
                    applySelectedStyle(title, context);
                }
            }

            @Override
            public void onEnter(int i, int i1, float v, boolean b) {
            }
        });

        commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewPager.setCurrentItem(position);
            }
        });
        return commonPagerTitleView;
    }

    /**
     * Hides the badge for null, empty or exactly "0". Any other string is shown as given, e.g.
     * "12" or "00".
     */
    public void setFootNum(String unreadCount) {
        if (footNumView != null) {
            if (!TextUtils.isEmpty(unreadCount) && !TextUtils.equals(unreadCount, "0")) {
                footNumView.setVisibility(View.VISIBLE);
                footNumView.setText(unreadCount);
            } else {
                footNumView.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Colour priority is night mode, then compliance, then theme colour. Bold is set through both
     * the typeface and fake bold, so the text draws bold even when the font has no bold face.
     */
    public final void applySelectedStyle(TextView titleView, Context context) {
        if (NightModeUtils.getInstance().isNightMode()) {
            titleView.setTextColor(ContextCompat.getColor(context, R.color.color_dd));
        } else if (AppThemeInstance.getInstance().canShowCompliance()) {
            titleView.setTextColor(ContextCompat.getColor(context, R.color.color_34));
        } else {
            titleView.setTextColor(AppThemeInstance.getInstance().getThemeBaseColor());
        }
        Typeface typeface = titleView.getTypeface();
        titleView.setTypeface(typeface, Typeface.BOLD);
        titleView.getPaint().setFakeBoldText(true);
    }

    /**
     * Mirrors applySelectedStyle with the same priority, and clears both bold settings that it
     * sets.
     */
    public final void applyNormalStyle(TextView titleView, Context context) {
        if (NightModeUtils.getInstance().isNightMode()) {
            titleView.setTextColor(ContextCompat.getColor(context, R.color.color_66));
        } else if (AppThemeInstance.getInstance().canShowCompliance()) {
            titleView.setTextColor(ContextCompat.getColor(context, R.color.color_88));
        } else {
            // In the default theme, the colour comes from the WeMediaFont captured at
            // construction.
            titleView.setTextColor(ColorParser.parseColor(mediaFont.getListTabDefaultColor()));
        }
        Typeface typeface = titleView.getTypeface();
        titleView.setTypeface(typeface, Typeface.NORMAL);
        titleView.getPaint().setFakeBoldText(false);
    }
}
