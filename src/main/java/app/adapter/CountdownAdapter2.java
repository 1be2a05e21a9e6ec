/*
 * Shows a list of strings, one per row, in the countdown content layout. The text size given at
 * construction is applied to every row's text view.
 */
package app.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.core.R;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * 倒计时
 */
public class CountdownAdapter2 extends BaseQuickAdapter<String, BaseViewHolder> {
    public final int textSize;

    public CountdownAdapter2( int textSize) {
        super(R.layout.item_activity_countdown_content);
        this.textSize = textSize;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, String item) {
        TextView timeTv = helper.getView(R.id.tv_countdown_content);
        // The one-argument setTextSize takes its value in sp.
        timeTv.setTextSize(textSize);
        timeTv.setText(item);
    }

}
