/*
 * Supplies MagicIndicator's CommonNavigator with one clickable text tab per channel, and draws no
 * indicator bar. Each tab is an anonymous MainChannelTitleView that swaps its background in
 * onEnter and onLeave. Selection uses a festive, compliance or theme-tinted drawable. Deselection
 * uses a drawable that is tinted only when the channel nav style gives a sub-channel color.
 * Tapping a tab sets the shared ViewPager to the same index, so the channel list and the pager's
 * pages must line up index for index.
 */
package app.main.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.viewpager.widget.ViewPager;

import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.config.ChannelNavFont;
import com.dravator.basic.dao.model.response.main.LeaderChannelBean;
import com.dravator.basic.main.R;
import com.dravator.basic.main.widget.MainChannelTitleView;

import java.util.List;

import app.download.ColorParser;
import app.widget.DisplayUtils;
import app.download.NightModeUtils;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class ChannelTitleAdapter extends CommonNavigatorAdapter {


	/**
	 * Read directly by getCount and getTitleView, so it must be non-null and ordered like the
	 * pager's pages.
	 */
	public List<LeaderChannelBean> channels;
	public ViewPager viewPager;

	public ChannelTitleAdapter(List<LeaderChannelBean> channels, ViewPager viewPager) {
		this.channels = channels;
		this.viewPager = viewPager;
	}

	@Override
	public int getCount() {
		return channels.size();
	}

	@Override
	public IPagerTitleView getTitleView(Context context, final int index) {
		// Read once per tab and captured by the anonymous subclass below; it may be null, and
		// onLeave then leaves the unselected drawable untinted.
		ChannelNavFont channelNav = AppThemeInstance.getInstance().getAppTheme().getStyle().getChannelNav();
		MainChannelTitleView simpleTitleView = new MainChannelTitleView(context) {


			@Override
			public void onEnter(int position, int totalPositions, float enterPercent, boolean leftToRight) {
				super.onEnter(position, totalPositions, enterPercent, leftToRight);
				Drawable drawableSelect = null;
				// Festive mode wins over canShowCompliance; only the last fallback drawable is
				// tinted with the theme base color. If the lookup returns null, the background is
				// cleared.
				if (AppThemeInstance.getInstance().isFestiveMode()) {
					drawableSelect = ContextCompat.getDrawable(getContext(), R.drawable.festive_child_tab_style1_bg);
				} else {
					if (AppThemeInstance.getInstance().canShowCompliance()) {
						drawableSelect = ContextCompat.getDrawable(getContext(), R.drawable.solemn_child_tab_style1_bg);
					} else {
						drawableSelect = ContextCompat.getDrawable(getContext(), R.drawable.shape_child_channel_style1_bg_selected);
						if (drawableSelect != null)
							DrawableCompat.setTint(drawableSelect, AppThemeInstance.getInstance().getThemeBaseColor());
					}
				}
				setBackground(drawableSelect);
			}

			@Override
			public void onLeave(int position, int totalPositions, float enterPercent, boolean leftToRight) {
				super.onLeave(position, totalPositions, enterPercent, leftToRight);
				Drawable drawableUnSelect = ContextCompat.getDrawable(getContext(), R.drawable.shape_child_channel_style1_bg_unselect);
				// Tinting happens only when a non-empty color string is configured. Night mode
				// then replaces it with color_272728, so night mode alone never tints the
				// unselected drawable.
				String subChannelDefaultBgColor = channelNav == null ? null : channelNav.getSubChannelDefaultBgColor();//子频道背景颜色
				if (!TextUtils.isEmpty(subChannelDefaultBgColor)) {
					if (drawableUnSelect != null) {
						DrawableCompat.setTint(drawableUnSelect, NightModeUtils.getInstance().isNightMode() ? getResources().getColor(R.color.color_272728) : ColorParser.parseColor(subChannelDefaultBgColor));
					}
				}
				setBackground(drawableUnSelect);
			}
		};
		// Normal text color is chosen from night mode when the tab is created, so a later mode
		// switch needs new title views.
		simpleTitleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
		simpleTitleView.setNormalColor(NightModeUtils.getInstance().isNightMode() ? ContextCompat.getColor(context, R.color.white_p60) : Color.BLACK);
		simpleTitleView.setSelectedColor(Color.WHITE);

		simpleTitleView.setText(channels.get(index).getName());


		// Padding is 4dp above and below and 16dp left and right.
		int itemHeightPadding = DisplayUtils.dp2px(4);
		int itemWidthPadding = DisplayUtils.dp2px(16);
		simpleTitleView.setPadding(itemWidthPadding, itemHeightPadding, itemWidthPadding, itemHeightPadding);
		simpleTitleView.setNeedBold(true);

		// index is captured per tab, so each tab always jumps to the page at its own position.
		simpleTitleView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				viewPager.setCurrentItem(index);
			}
		});
		return simpleTitleView;

	}

	/**
	 * Returning null leaves the navigator without an indicator; only the tab backgrounds show the
	 * selection.
	 */
	@Override
	public IPagerIndicator getIndicator(Context context) {
		return null;
	}
}
