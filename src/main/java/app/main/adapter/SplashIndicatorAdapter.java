/*
 * Draws a fixed number of indicator dots and marks the one at selectedPosition as selected. The
 * count is set at construction. setSelectedPosition only stores the index, so a dot's look changes
 * only when its row is bound again, such as after a notify call.
 */
package app.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.main.R;

/**
 * 启动页下方点点的指示器
 *
 */

public class SplashIndicatorAdapter
        extends RecyclerView.Adapter<SplashIndicatorAdapter.IndicatorHolder> {

    public final int itemCount;

    /**
     * The field defaults to 0, so the first dot is selected until it is set. A value outside 0 to
     * itemCount - 1 matches no dot.
     */
    public int selectedPosition;

    public final Context context;

    public SplashIndicatorAdapter(Context context, int itemCount) {
        this.context = context;
        this.itemCount = itemCount;
    }

    @Override
    public void onBindViewHolder(@NonNull IndicatorHolder holder, int position) {
        // With selectedPosition 2, only the dot bound at position 2 gets the selected state and
        // all the others are cleared.
        IndicatorHolder.getIndicatorView(holder).setSelected(position == selectedPosition);
    }

    @NonNull
    @Override
    public IndicatorHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_splash_image_indicator, parent, false);
        return new IndicatorHolder(view);
    }

    @Override
    public int getItemCount() {
        return itemCount;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public static class IndicatorHolder extends RecyclerView.ViewHolder {

        public View indicatorView;

        public IndicatorHolder(@NonNull View itemView) {
            super(itemView);
            indicatorView = itemView.findViewById(R.id.view);
        }

        public static View getIndicatorView(IndicatorHolder holder) {
            return holder.indicatorView;
        }
    }
}
