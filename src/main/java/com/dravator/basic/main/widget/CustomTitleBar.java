package com.dravator.basic.main.widget;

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
}
