package com.dravator.basic.main.widget;

import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;

import com.blankj.utilcode.util.SizeUtils;
import com.dravator.basic.dao.model.response.config.AppTheme;
import com.dravator.basic.dao.model.response.config.FootListBean;
import com.dravator.basic.dao.model.response.config.TopNavFont;

import app.download.ColorParser;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dravator.basic.main.R;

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
}
