/*
 * Multi-type list adapter built on BaseQuickAdapter. Subclasses supply the view type for each
 * position (getItemType), the layout for each type (getLayoutId) and the binding (convertItem, and
 * optionally convertPayloads). Layout 0 goes to the super constructors, so every holder is
 * inflated through onCreateDefViewHolder with the layout that getLayoutId returns. Both
 * onBindViewHolder overrides turn adapter positions into data positions by subtracting the header
 * count and skip four fixed view types. They hand every other row to the subclass hooks. The item
 * methods are thin wrappers over the library's data calls.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.dravator.basic.core.holder.XYBaseViewHolder;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * @param <T> 数据类型
 * @param <K> 数据holder类型
 */
public abstract class BaseTypedAdapter<T, K extends XYBaseViewHolder> extends BaseQuickAdapter<T, K> {
    public View customView;
    public final Context context;
    public OnItemViewClickListener itemViewClickListener;
    /**
     * When set, onBindViewHolder puts a click handler on each data row's root view; when null,
     * rows get no click handler from this class.
     */
    public OnItemClickListener2 itemClickListener;
    public LayoutInflater inflater;


    /**
     * Layout id 0 goes to super because layouts are chosen per view type in onCreateDefViewHolder;
     * the inflater is built once from the given context.
     */
    public BaseTypedAdapter(Context context, List<T> data) {
        super(0, data);
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public BaseTypedAdapter(Context context) {
        super(0);
        this.context = context;
        inflater = LayoutInflater.from(context);
    }


    public void addItem(int position, T value) {
        addData(position, value);
    }

    public void addFirstItem(T value) {
        addData(0, value);
    }

    public void addLastItem(T value) {
        addData(value);
    }

    /**
     * A null list is ignored, so callers can pass a response's list without checking it first.
     */
    public void addAllItems(List<T> itemList) {
        if (itemList != null) {
            addData(itemList);
        }
    }

    /**
     * The list is cleared before inserting when reset is true, so position then counts within the
     * emptied list; a null itemList with reset true leaves the adapter empty.
     */
    public void resetItemsAt(boolean reset, int position, List<T> itemList) {
        if (reset) {
            setList(new ArrayList<>());
        }
        if (itemList != null) {
            addData(position, itemList);
        }
    }

    /**
     * Same as resetItemsAt but appends at the end; setItems(true, null) only clears.
     */
    public void setItems(boolean reset, List<T> itemList) {
        if (reset) {
            setList(new ArrayList<>());
        }
        if (itemList != null) {
            addData(itemList);
        }
    }

    /** Replaces the items. */
    public void setItems(List<T> itemList) {
        setItems(true, itemList);
    }

    public void clearItems() {
        setList(new ArrayList<>());
    }


    public void removeItemAt(int position) {
        removeAt(position);
    }

    public void removeItem(T t) {
        remove(t);
    }

    /**
     * The argument, named viewType here, is passed on as the position parameter of getItemType.
     */
    @Override
    protected int getDefItemViewType(int viewType) {
        return getItemType(viewType);
    }

    public List<T> getItems() {
        return getData();
    }

    /**
     * Returns null instead of throwing for an index out of range: with 3 items, indexes 0 to 2
     * return items, while -1 or 3 return null.
     */
    public T getItemAt(int index) {
        if (index >= 0 && index < getItems().size()) {
            return getItem(index);
        }
        return null;
    }

    /**
     * Binds one data item; position is the data index, already reduced by the header count.
     */
    public abstract void convertItem(K holder, int position, T item);

    public abstract int getLayoutId(int viewType);

    public abstract int getItemType(int position);

    public OnItemViewClickListener getItemViewClickListener() {
        return itemViewClickListener;
    }

    /**
     * Header rows have a negative data position and return before anything is bound, including the
     * library bind.
     */
    @Override
    public void onBindViewHolder(@NonNull K helper, int position) {
        // 减去头部数量得到数据位置
        int itemPosition = position - getHeaderLayoutCount();
        if (itemPosition < 0) {
            return;
        }
        // The library bind runs first; since convert in this class is empty, the item's content is
        // set only by convertItem below.
        super.onBindViewHolder(helper, position);
        int viewType = helper.getViewType();
        switch (viewType) {
            // 特殊视图类型不绑定数据
            case 268436002:
            case 268435729:
            case 268436821:
            case 268436275:
                break;
            default:
                // getItem gets itemPosition, not position, so with 2 headers adapter position 5
                // binds data item 3.
                convertItem(helper, itemPosition, getItem(itemPosition));
                if (itemClickListener != null) {
                    // The handler is created again on every bind, so the positions it captures
                    // match the row now shown; a reused holder gets fresh values.
                    helper.getRootView().setOnClickListener(v -> onItemChildClick(itemPosition, helper, position, v));
                }
                break;
        }
    }

    /**
     * Partial rebind with the same header guard as the full bind; it reaches convertPayloads only
     * when payloads are present and the view type is not one of the four skipped types.
     */
    @Override
    public void onBindViewHolder(@NonNull K holder, int position, @NonNull List<Object> payloads) {
        int itemPosition = position - getHeaderLayoutCount();
        if (itemPosition < 0) {
            return;
        }
        super.onBindViewHolder(holder, position, payloads);
        // Without payloads the call above made the full bind (and its click listener); binding again would undo it.
        if (payloads.isEmpty()) {
            return;
        }
        int viewType = holder.getViewType();
        switch (viewType) {
            case 268436002:
            case 268435729:
            case 268436821:
            case 268436275:
                break;
            default:
                convertPayloads(holder, itemPosition, getItem(itemPosition), payloads);
                break;
        }
    }

    /**
     * Inflates the layout that getLayoutId gives for this type, so each type that getItemType can
     * return needs a layout there.
     */
    @NonNull
    @Override
    protected K onCreateDefViewHolder(@NonNull ViewGroup v, int viewType) {
        return createBaseViewHolder(v, getLayoutId(viewType));
    }

    /**
     * Left empty because item binding happens in convertItem, called from onBindViewHolder.
     */
    @Override
    protected void convert(@NonNull K holder, T item) {
    }

    /**
     * Does nothing by default; subclasses override it to apply payload-only updates without a full
     * convertItem pass.
     */
    public void convertPayloads(K holder, int position, T item, @NonNull List<Object> payloads) {

    }

    public void setItemViewClickListener(OnItemViewClickListener itemViewClickListener) {
        this.itemViewClickListener = itemViewClickListener;
    }

    public void setItemClickListener(OnItemClickListener2 itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    protected void setOnItemClick(@NonNull View view, int vieType) {
        super.setOnItemClick(view, vieType);
        // Adds getHeaderLayoutCount(), the header count subtracted in onBindViewHolder, to turn the argument into an
        // adapter position.
        notifyItemChanged(vieType + getHeaderLayoutCount());
    }

    /**
     * Receives the data position, the item at that position and the holder's root view.
     */
    public interface OnItemClickListener2<T> {
        public void itemClick(int position, T item, View itemView);
    }

    public interface OnItemViewClickListener {
        public void itemViewClick(BaseTypedAdapter adapter, View v, int position);
    }

    public interface OnItemChildClickListener<T> {
        public void onChildClick(int position, T item);
    }

    /**
     * finalPosition is the data position used for the callback; position is the adapter position,
     * refreshed afterwards so the row rebinds after the listener has run.
     */
    private void onItemChildClick(int finalPosition, XYBaseViewHolder helper, int position, View v) {
        itemClickListener.itemClick(finalPosition, getItem(finalPosition), helper.rootView);
        notifyItemChanged(position);
    }
}
