package app.holder;

import android.view.View;

import com.dravator.basic.core.holder.XYBaseViewHolder;

/** Holder of the grouped month lists (month header rows and record rows). */
public class GroupViewHolder extends XYBaseViewHolder {

    public GroupViewHolder(View view) {
        super(view);
    }
}
