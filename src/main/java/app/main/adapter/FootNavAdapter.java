/*
 * Supplies the bottom navigation tabs for a MagicIndicator CommonNavigator, one tab per entry in
 * the theme's foot list. Each title view gets a FootTabHolder, stored in holderMap by index.
 * Selection callbacks from the navigator switch that holder between active and inactive icons and
 * colors. Taps are passed to OnTabClickListener instead of being applied here. The shared fields
 * currentIndex, whiteText and context drive the styling, and the tab at index 1 supplies the badge
 * that setBadgeText updates.
 */
package app.main.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.config.AppTheme;
import com.dravator.basic.dao.model.response.config.FootListBean;
import com.dravator.basic.main.NavImageHelper;
import com.dravator.basic.main.R;

import java.util.HashMap;
import java.util.List;

import app.download.ColorParser;
import holder.FootTabHolder;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class FootNavAdapter extends CommonNavigatorAdapter {

    public static final String TAG = "FootNavAdapter";

    /**
     * Throws a NullPointerException when the theme has no foot entries, because getCount and both
     * styling methods index into that list.
     */
    public FootNavAdapter(AppTheme appTheme, ImageView middleIcon, OnTabClickListener onTabClickListener) {
        this.appTheme = appTheme;
        this.middleIcon = middleIcon;

        footList = appTheme.getFootList();
        holderMap = new HashMap<>();
        listener = onTabClickListener;
        if (footList == null || footList.size() == 0) {
            throw new NullPointerException("FootList is null,check json data...");
        }
    }

    public List<FootListBean> footList;

    public Context context;
    /**
     * Both start at -1, meaning no tab has been clicked or selected, so every tab is drawn
     * unselected until the navigator reports a selection.
     */
    public int clickedIndex = -1;
    public int currentIndex = -1;
    public AppTheme appTheme;
    public HashMap<Integer, FootTabHolder> holderMap;
    public OnTabClickListener listener;
    public boolean whiteText;
    public TextView badgeView;
    /**
     * Also receives the active or inactive icon of tab 2 whenever getFootAcr() returns 1.
     */
    public ImageView middleIcon;


    @Override
    public int getCount() {
        return footList.size();
    }

    @Override
    public IPagerTitleView getTitleView(Context context1, final int index) {
        // Stored here because applyUnselectedStyle reads it to resolve the white text color, so it
        // must be set before the first styling call below.
        context = context1;
        CommonPagerTitleView titleView = new CommonPagerTitleView(context1);
        final FootTabHolder tabHolder = new FootTabHolder(context1, index, appTheme);
        holderMap.put(index, tabHolder);
        // The badge comes from the second tab's holder. Until a title view is built for index 1,
        // badgeView stays null and setBadgeText does nothing.
        if (index == 1) {
            badgeView = tabHolder.badgeView;
        }
        if (index == currentIndex) {
            applySelectedStyle(index, tabHolder);
        } else {
            applyUnselectedStyle(index, tabHolder);
        }
        titleView.setContentView(tabHolder.rootView);
        titleView.setClipChildren(false);
        titleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
            @Override
            public void onLeave(int index, int totalCount, float enterPercent, boolean leftToRight) {

            }

            @Override
            public void onDeselected(int index, int totalCount) {
                applyUnselectedStyle(index, tabHolder);
            }

            @Override
            public void onSelected(int index, int totalCount) {
                // The guard skips restyling when the same index is reported again. It also records
                // the selection that later title views compare against.
                if (currentIndex != index) {
                    currentIndex = index;
                    applySelectedStyle(index, tabHolder);
                }
            }

            @Override
            public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
            }
        });
        titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Records the tapped index and hands it to the listener. currentIndex is not
                    // changed here; it changes only when the navigator calls onSelected.
                    clickedIndex = index;
                    listener.onTabSelected(clickedIndex);
                }
            }
        });
        return titleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        // Returning null means no indicator is drawn under the tabs.
        return null;
    }

    public FootTabHolder getHolder(int position) {
        if (holderMap != null && holderMap.size() > position) {
            return holderMap.get(position);
        }
        return null;
    }


    /**
     * Only title views styled after this call, through applyUnselectedStyle, pick up the new flag.
     */
    public void setWhiteText(boolean whiteText) {
        this.whiteText = whiteText;
        notifyDataSetChanged();
    }

    /**
     * The badge shows the text unless it is null, empty or exactly "0". For example, "3" shows 3,
     * while "0" hides the badge with GONE.
     */
    public void setBadgeText(String badgeText) {
        if (badgeView != null) {
            if (!TextUtils.isEmpty(badgeText) && !TextUtils.equals(badgeText, "0")) {
                badgeView.setVisibility(View.VISIBLE);
                badgeView.setText(badgeText);
            } else {
                badgeView.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Uses loadThemeImage once AppThemeInstance reports an update and loadNavImage otherwise,
     * always with the active icon. The title takes the theme base color, and festive mode puts a
     * background image behind the icon.
     */
    public void applySelectedStyle(int index, FootTabHolder tabHolder) {
        if (AppThemeInstance.getInstance().isHasUpdated()) {
            NavImageHelper.loadThemeImage(tabHolder.iconView, appTheme.getFootList().get(index).getIconActive());
            if (appTheme.getFootAcr() == 1) {
                if (index == 2) {
                    NavImageHelper.loadThemeImage(middleIcon, appTheme.getFootList().get(index).getIconActive());
                }
            }
        } else {
            NavImageHelper.loadNavImage(tabHolder.iconView, appTheme.getFootList().get(index).getIconActive());
            if (appTheme.getFootAcr() == 1) {
                if (index == 2) {
                    NavImageHelper.loadNavImage(middleIcon, appTheme.getFootList().get(index).getIconActive());
                }
            }
        }

        tabHolder.titleView.setTextColor(AppThemeInstance.getInstance().getThemeBaseColor());
        if (AppThemeInstance.getInstance().isFestiveMode()) {
            tabHolder.iconView.setBackgroundResource(R.mipmap.ic_foot_nav_bg);
        } else {
            tabHolder.iconView.setBackgroundResource(R.color.transparent);
        }
        tabHolder.titleView.setSelected(false);
    }

    /**
     * Mirrors applySelectedStyle with the inactive icon and a transparent background. The title
     * uses white_p60 when whiteText is set, otherwise the footer default font color parsed from
     * the theme style.
     */
    public final void applyUnselectedStyle(int index, FootTabHolder tabHolder) {
        if (AppThemeInstance.getInstance().isHasUpdated()) {
            NavImageHelper.loadThemeImage(tabHolder.iconView, appTheme.getFootList().get(index).getIcon());
            if (appTheme.getFootAcr() == 1) {
                if (index == 2) {
                    NavImageHelper.loadThemeImage(middleIcon, appTheme.getFootList().get(index).getIcon());
                }
            }
        } else {
            NavImageHelper.loadNavImage(tabHolder.iconView, appTheme.getFootList().get(index).getIcon());
            if (appTheme.getFootAcr() == 1) {
                if (index == 2) {
                    NavImageHelper.loadNavImage(middleIcon, appTheme.getFootList().get(index).getIcon());
                }
            }
        }
        tabHolder.iconView.setBackgroundResource(R.color.transparent);
        tabHolder.titleView.setSelected(false);
        tabHolder.titleView.setTextColor(whiteText ? ContextCompat.getColor(context, R.color.white_p60) :
                ColorParser.parseColor(appTheme.getStyle().getFootNav().getDefaultFont()));
    }


    public interface OnTabClickListener {
        void onTabSelected(int index);
    }
}
