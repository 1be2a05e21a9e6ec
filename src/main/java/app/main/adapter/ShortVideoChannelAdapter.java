/*
 * Shows short video channel names as chips, highlighting only the entry at selectedPosition. The
 * full bind and the payload bind both end in bindTextStyle. setSelectedPosition sends payload
 * updates for the old and new rows so only their styling is redone.
 */
package app.main.adapter;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.dravator.basic.common.base.BaseViewHolderKt;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.main.R;

import java.util.List;

public class ShortVideoChannelAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<ChannelBean, BaseViewHolderKt> {

    /**
     * -1 means no channel is highlighted.
     */
    public int selectedPosition = -1;

    /**
     * 1 gives a theme-colored highlight with black text on the other chips; any other value gives
     * a white_p20 highlight with white text.
     */
    public final int style;

    public ShortVideoChannelAdapter(List<ChannelBean> list) {
        this(list, 0);
    }

    public ShortVideoChannelAdapter(List<ChannelBean> list, int style) {
        super(R.layout.item_short_video_child_channel, list);
        this.style = style;
    }

    @Override
    public void convert(@NonNull BaseViewHolderKt helper, ChannelBean item) {
        helper.setText(R.id.tvName, item.getName());
        bindTextStyle(helper);
    }

    @Override
    public void convert(@NonNull BaseViewHolderKt helper, ChannelBean item, @NonNull List<?> payloads) {
        // Payload updates from setSelectedPosition arrive here; the name is not set again, only
        // the style.
        super.convert(helper, item, payloads);
        bindTextStyle(helper);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public final void bindTextStyle(@NonNull BaseViewHolderKt helper) {
        TextView tvName = helper.getView(R.id.tvName);
        if (helper.getLayoutIndex() == selectedPosition) {
            // mutate gives this view its own drawable state, so recoloring it leaves other users
            // of the same drawable resource unchanged.
            Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.shape_white20_8);
            if (drawable instanceof GradientDrawable) {
                ((GradientDrawable) drawable.mutate()).setColor(style == 1 ? AppThemeInstance.getInstance().getThemeBaseColor() : ContextCompat.getColor(getContext(), R.color.white_p20));
            }
            tvName.setBackground(drawable);
            tvName.setTypeface(Typeface.DEFAULT_BOLD);
            tvName.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        } else {
            tvName.setBackgroundResource(0);
            tvName.setTypeface(Typeface.DEFAULT);
            tvName.setTextColor(ContextCompat.getColor(getContext(), style == 1 ? R.color.black : R.color.white));
        }
    }

    public void setSelectedPosition(int selectedPosition) {
        int current = this.selectedPosition;
        this.selectedPosition = selectedPosition;
        // The old and new positions are each sent as their own payload, so both rebinds go through
        // the payload convert.
        notifyItemChanged(current, current);
        notifyItemChanged(selectedPosition, selectedPosition);
    }
}
