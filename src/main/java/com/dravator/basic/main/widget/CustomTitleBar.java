package com.dravator.basic.main.widget;

import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;

import com.blankj.utilcode.util.SizeUtils;
import com.dravator.basic.dao.model.response.config.AppTheme;
import com.dravator.basic.dao.model.response.config.FootListBean;
import com.dravator.basic.dao.model.response.config.NavListBean;
import com.dravator.basic.dao.model.response.config.TopNavFont;

import app.download.ColorParser;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dravator.basic.main.NavImageHelper;
import com.dravator.basic.main.R;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * The title bar of a main tab: side icons, the search box in the middle, and below it the row of
 * channel tabs with the "add channel" button.
 */
public class CustomTitleBar extends FrameLayout {

    public View rootView;
    public LinearLayout constrainLayout;
    public ImageView ivNavTopLeft1;
    public ImageView ivNavTopRight1;
    public LinearLayout llyNavTopMiddle;
    public ImageView ivSearchBox;
    public TextView searchNavTopMiddle;
    public LinearLayout llTabContent;
    public MagicIndicator magicIndicator;
    public ImageView ivAddChannel;
    /** The row of side items and search box; a tab's background image goes behind it. */
    public FrameLayout flCustomContainer;
    /** Slots of the side items (each holds its icon; a variant may put its own views in one). */
    public RelativeLayout rlyNavTopLeft1;
    public RelativeLayout rlyNavTopRight1;
    public RelativeLayout rlyNavTopRight2;
    public ImageView ivNavTopRight2;

    public CustomTitleBar(@NonNull Context context) {
        this(context, null);
    }

    public CustomTitleBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        rootView = LayoutInflater.from(context).inflate(R.layout.layout_custom_title_bar, this, true);
        constrainLayout = findViewById(R.id.constrain_layout);
        ivNavTopLeft1 = findViewById(R.id.iv_nav_top_1);
        ivNavTopRight1 = findViewById(R.id.iv_nav_top_right_1);
        llyNavTopMiddle = findViewById(R.id.lly_nav_top_middle);
        ivSearchBox = findViewById(R.id.iv_search_box);
        searchNavTopMiddle = findViewById(R.id.search_nav_top_middle);
        llTabContent = findViewById(R.id.ll_tab_content);
        magicIndicator = findViewById(R.id.magic_indicator_title);
        ivAddChannel = findViewById(R.id.iv_add_channel);
        flCustomContainer = findViewById(R.id.fl_custom_container);
        rlyNavTopLeft1 = findViewById(R.id.rly_nav_top_left_1);
        rlyNavTopRight1 = findViewById(R.id.rly_nav_top_right_1);
        rlyNavTopRight2 = findViewById(R.id.rly_nav_top_right_2);
        ivNavTopRight2 = findViewById(R.id.iv_nav_top_right_2);
    }

    /** Item names handed to the listener. */
    public static final String ITEM_SEARCH = "search";
    public static final String ITEM_LEFT = "left";
    public static final String ITEM_RIGHT = "right";
    public static final String ITEM_ADD_CHANNEL = "addChannel";

    /** Receives the name of the title bar item that was tapped. */
    public interface OnTitleItemClickListener {
        void onTitleItemClick(String item);
    }

    /**
     * Colours the search box from the theme's top navigation style, shows the tab's name as the
     * search hint where the theme gives none, and hands taps on the items to the listener.
     */
    public void setup(AppTheme appTheme, FootListBean config, OnTitleItemClickListener listener) {
        TopNavFont font = appTheme == null || appTheme.getStyle() == null ? null : appTheme.getStyle().getTopNav();
        if (font != null) {
            if (!TextUtils.isEmpty(font.getSearchBgColor())) {
                GradientDrawable bg = new GradientDrawable();
                bg.setCornerRadius(SizeUtils.dp2px(15));
                bg.setColor(ColorParser.parseColor(font.getSearchBgColor()));
                llyNavTopMiddle.setBackground(bg);
            }
            if (!TextUtils.isEmpty(font.getSearchFontColor())) {
                searchNavTopMiddle.setTextColor(ColorParser.parseColor(font.getSearchFontColor()));
            }
        }
        if (listener == null) {
            return;
        }
        llyNavTopMiddle.setOnClickListener(v -> listener.onTitleItemClick(ITEM_SEARCH));
        ivNavTopLeft1.setOnClickListener(v -> listener.onTitleItemClick(ITEM_LEFT));
        ivNavTopRight1.setOnClickListener(v -> listener.onTitleItemClick(ITEM_RIGHT));
        ivAddChannel.setOnClickListener(v -> listener.onTitleItemClick(ITEM_ADD_CHANNEL));
    }

    /** Receives the tool type of the side item that was tapped. */
    public interface OnToolClickListener {
        void onToolClick(String toolType);
    }

    /**
     * Shows the side items: the first left tool in the left slot, the first two right tools in
     * the right slots, each with its theme icon; a tap hands the item's tool type to the listener.
     */
    public void setTools(List<NavListBean> leftTools, List<NavListBean> rightTools, OnToolClickListener listener) {
        bindTool(rlyNavTopLeft1, ivNavTopLeft1, toolAt(leftTools, 0), listener);
        bindTool(rlyNavTopRight1, ivNavTopRight1, toolAt(rightTools, 0), listener);
        bindTool(rlyNavTopRight2, ivNavTopRight2, toolAt(rightTools, 1), listener);
    }

    /** The same as setTools. */
    public void setOnTitleItemSelectedListener(List<NavListBean> leftTools, List<NavListBean> rightTools, OnToolClickListener listener) {
        setTools(leftTools, rightTools, listener);
    }

    /**
     * Sets the bar up for the foot tab at footIndex of the theme: search box colours from the
     * theme, and the tab's own side items (its top nav) split by their position.
     */
    public void bindNav(AppTheme appTheme, int footIndex, OnToolClickListener listener) {
        List<FootListBean> footList = appTheme == null ? null : appTheme.getFootList();
        FootListBean foot = footList != null && footIndex >= 0 && footIndex < footList.size() ? footList.get(footIndex) : null;
        setup(appTheme, foot, null);
        List<NavListBean> left = new ArrayList<>();
        List<NavListBean> right = new ArrayList<>();
        if (foot != null) {
            splitTools(foot.getTopNav().getNavList(), left, right);
        }
        setTools(left, right, listener);
    }

    /** Puts each item of navList into left or right by its position. */
    public static void splitTools(List<NavListBean> navList, List<NavListBean> left, List<NavListBean> right) {
        if (navList == null) {
            return;
        }
        for (NavListBean item : navList) {
            if (item != null) {
                (item.isRight() ? right : left).add(item);
            }
        }
    }

    private static NavListBean toolAt(List<NavListBean> tools, int index) {
        return tools != null && index < tools.size() ? tools.get(index) : null;
    }

    private static void bindTool(View slot, ImageView icon, NavListBean tool, OnToolClickListener listener) {
        if (tool == null) {
            slot.setVisibility(View.GONE);
            return;
        }
        slot.setVisibility(View.VISIBLE);
        icon.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(tool.getIcon())) {
            NavImageHelper.loadThemeImage(icon, tool.getIcon());
        }
        icon.setContentDescription(tool.getName());
        slot.setOnClickListener(v -> {
            if (listener != null) {
                listener.onToolClick(tool.getToolType());
            }
        });
    }
}
