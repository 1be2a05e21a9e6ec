/*
 * Feeds MagicIndicator's CommonNavigator with one title view per string and a line indicator under
 * the selected title. getTitleView builds each title with grey text that turns to the theme base
 * colour when selected, and forwards taps by index to the listener. getIndicator draws its line in
 * the same theme colour, so title and line match.
 */
package pager;

import android.content.Context;
import android.graphics.Color;

import com.dravator.basic.dao.appConifg.AppThemeInstance;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

import java.util.List;

/**
 * Tab titles over a pager: the selected title takes the theme colour and a line under it; a tap on
 * a title reports its index.
 */
public class TitleNavigatorAdapter extends CommonNavigatorAdapter {

    /**
     * Receives the index of the tapped title; moving the pager to that page is left to the caller.
     */
    public interface OnTitleClickListener {
        void onTitleClick(int index);
    }

    public final List<String> titles;
    public final OnTitleClickListener listener;
    public final Context context;

    public TitleNavigatorAdapter(List<String> titles, OnTitleClickListener listener, Context context) {
        this.titles = titles;
        this.listener = listener;
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null title list gives zero tabs.
        return titles == null ? 0 : titles.size();
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int index) {
        ColorTransitionPagerTitleView titleView = new ColorTransitionPagerTitleView(context);
        titleView.setText(titles.get(index));
        titleView.setTextSize(16);
        // ColorTransitionPagerTitleView blends between the normal and selected colours while the
        // page scrolls.
        titleView.setNormalColor(Color.parseColor("#FF666666"));
        titleView.setSelectedColor(AppThemeInstance.getInstance().getThemeBaseColor());
        // index is captured per view, so each title reports its own position; with no listener a
        // tap does nothing.
        titleView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onTitleClick(index);
            }
        });
        return titleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        indicator.setColors(AppThemeInstance.getInstance().getThemeBaseColor());
        return indicator;
    }
}
