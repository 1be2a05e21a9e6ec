/*
 * Binds programme beans to cells showing a Glide-loaded cover, the programme name and a live
 * label. Callers feed pages of data through setItems, which replaces the list on refresh and
 * appends to it otherwise. A tap listener can be registered that receives the position, the item
 * and the tapped view.
 */
package app.rft.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.dao.model.response.rtf.ProgramBean;
import com.dravator.basic.rft.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Programme cells: cover, programme name and a "live" mark for programmes on air.
 */
public class ProgramAdapter extends BaseQuickAdapter<ProgramBean, BaseViewHolder> {

    /** Tap on a cell, with its position, its programme and the cell view. */
    public interface ItemClickListener {
        void onItemClick(int position, Object item, View view);
    }

    public ProgramAdapter() {
        super(R.layout.rtf_item_program);
    }

    /**
     * The context argument is not used; cells get their context from the adapter itself.
     */
    public ProgramAdapter(Context context) {
        this();
    }

    /** Replaces the cells on a refresh, appends them otherwise. */
    public void setItems(boolean refresh, List<ProgramBean> items) {
        // Null input becomes an empty list, so a refresh with null clears the cells and an append
        // with null adds nothing.
        List<ProgramBean> list = items != null ? items : new ArrayList<>();
        if (refresh) {
            setList(list);
        } else {
            addData(list);
        }
    }

    public void setItemClickListener(ItemClickListener listener) {
        // The item is looked up by position when the tap happens, so it reflects the data at that
        // moment; the listener passed in must not be null, or the first tap throws.
        setOnItemClickListener((adapter, view, position) -> listener.onItemClick(position, getItem(position), view));
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, ProgramBean item) {
        ImageView cover = holder.getView(R.id.iv_cover);
        // The small cover is preferred; the full cover is used only when the small one is null or
        // empty, and the placeholder shows while loading and on failure.
        String img = TextUtils.isEmpty(item.getCover_s()) ? item.getCover() : item.getCover_s();
        Glide.with(getContext()).load(img).placeholder(R.drawable.rft_cover_placeholder)
                .error(R.drawable.rft_cover_placeholder).into(cover);
        holder.setText(R.id.tv_title, item.getProgramName());
        // The live label is visible only when isLiving is exactly 1; 0, 2 or any other value hides
        // it.
        holder.setGone(R.id.tv_living, item.getIsLiving() != 1);
    }
}
