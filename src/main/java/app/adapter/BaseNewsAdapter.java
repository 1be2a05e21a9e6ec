package app.adapter;

import android.content.Context;

import com.dravator.basic.core.holder.XYBaseViewHolder;

/**
 * Multi-type adapter base for the lists outside the news feed; subclasses register their holders
 * and give each item's type and key.
 */
public abstract class BaseNewsAdapter<T, K extends XYBaseViewHolder> extends MultiItemAdapter<T, K> {

    public BaseNewsAdapter(Context context) {
        super(context);
    }
}
