/*
 * Binds each sub-channel name to a chip from item_topic_child_channel, drawing the chip's rounded
 * outline and its text in the app theme's base colour.
 */
package topicadapter;

import android.graphics.drawable.GradientDrawable;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.news.R;

/**
 * Sub-channel chips of a topic page: one chip per sub-channel name.
 */
public class TopicChildChannelAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public TopicChildChannelAdapter() {
        super(R.layout.item_topic_child_channel);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, String name) {
        TextView chip = holder.getView(R.id.tv_child_channel);
        chip.setText(name);
        // A fresh drawable on each bind, so a recycled chip never keeps an old background or
        // colour.
        GradientDrawable bg = new GradientDrawable();
        // 14 dp in pixels: at density 3 the radius is 42 px.
        bg.setCornerRadius(14 * chip.getResources().getDisplayMetrics().density);
        // About 1 dp of stroke, rounded and never below 1 px: density 0.75 gives 1, 2.625 gives 3.
        bg.setStroke(Math.max(1, Math.round(chip.getResources().getDisplayMetrics().density)),
                AppThemeInstance.getInstance().getThemeBaseColor());
        chip.setBackground(bg);
        chip.setTextColor(AppThemeInstance.getInstance().getThemeBaseColor());
    }
}
