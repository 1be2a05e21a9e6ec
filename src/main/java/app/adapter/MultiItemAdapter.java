/*
 * Base for RecyclerView adapters that choose a layout and a BaseItemHolder class per view type.
 * Binding goes through holder objects cached by view type and item key. Subclasses call
 * registerHolder for each type in their constructor and implement getItemType and getItemKey.
 * getLayoutId serves the base adapter's view creation, and convertItem and convertPayloads look
 * up, or reflectively create, the holder for the row's type and key, then delegate binding to it.
 * Removing an item also drops its cached holder.
 */
package app.adapter;

import android.content.Context;
import android.util.SparseArray;

import androidx.annotation.LayoutRes;

import app.download.Logger2;

import com.dravator.basic.core.holder.XYBaseViewHolder;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.holder.BaseItemHolder;

public abstract class MultiItemAdapter<T,K extends XYBaseViewHolder> extends BaseTypedAdapter<T,K> {
    /**
     * The three maps are keyed by view type and filled together by registerHolder. binderCache
     * maps each type to a further map from item key to holder.
     */
    public SparseArray<Class<? extends BaseItemHolder>> holderClasses;
    public SparseArray<Integer> layoutIds;
    public Map<Integer, Map<String, BaseItemHolder>> binderCache;

    public MultiItemAdapter(Context context) {
        super(context);
    }

    public abstract int getItemType(T data);

    public abstract String getItemKey(T data);

    @Override
    public void convertItem(K helper, int position, T item) {
        String key = getItemKey(item);
        int currentType = helper.getViewType();
        // binderCache.get returns null for a type that was never registered, so every view type
        // the adapter reports must go through registerHolder first.
        BaseItemHolder binder = binderCache.get(currentType).get(key);
        try {
            if (binder == null) {
                // the holder for this type is created once per key through its first declared constructor
                Class<? extends BaseItemHolder> holderClass = holderClasses.get(currentType);
                Logger2.debug("holderClasses name is " + holderClass.getName());
                // The holder class must have a first declared constructor that takes this adapter
                // as its only argument. The order of getDeclaredConstructors is not specified, so
                // holder classes should declare only one constructor.
                Constructor<?> constructor = holderClass.getDeclaredConstructors()[0];
                constructor.setAccessible(true);
                binder = (BaseItemHolder) constructor.newInstance(this);
                binderCache.get(currentType).put(key, binder);
            }
        } catch (Exception e) {
            Logger2.error("MultiItemRecyclerAdapter bindData error " + e.getMessage());
            e.printStackTrace();
        }
        if (null != binder) {
            binder.bindData(helper, item, position);
        }
    }

    @Override
    public void convertPayloads(K helper, int position, T item, List<Object> payloads) {
        // The base payload handling runs before the cached holder's bindDataPayloads is called.
        super.convertPayloads(helper, position, item, payloads);
        String key = getItemKey(item);
        int currentType = helper.getViewType();
        BaseItemHolder binder = binderCache.get(currentType).get(key);
        try {
            if (binder == null) {
                Class<? extends BaseItemHolder> holderClass = holderClasses.get(currentType);
                Logger2.debug("holderClasses name is " + holderClass.getName());
                Constructor<?> constructor = holderClass.getDeclaredConstructors()[0];
                constructor.setAccessible(true);
                binder = (BaseItemHolder) constructor.newInstance(this);
                binderCache.get(currentType).put(key, binder);
            }
        } catch (Exception e) {
            Logger2.error("MultiItemRecyclerAdapter bindData error " + e.getMessage());
            e.printStackTrace();
        }
        if (null != binder) {
            binder.bindDataPayloads(helper, item, position, payloads);
        }
    }

    @Override
    public void removeItemAt(int position) {
        // The item must be read before super removes it, because afterwards the position points to
        // a different item, or past the end of the list.
        T item = getItem(position);
        super.removeItemAt(position);
        binderCache.get(getItemType(item)).remove(getItemKey(item));
    }

    @Override
    public void removeItem(T item) {
        super.removeItem(item);
        binderCache.get(getItemType(item)).remove(getItemKey(item));
    }

    @Override
    public int getLayoutId(int viewType) {
        // An unregistered view type gets layout id 0.
        if (layoutIds.indexOfKey(viewType) >= 0) return layoutIds.get(viewType);
        return 0;
    }

    @Override
    public int getItemType(int position) {
        // Positions outside the data range report type 0.
        if (position >= 0 && position < getData().size()) {
            return getItemType(getItem(position));
        }
        return 0;
    }

    public void registerHolder(int type, @LayoutRes int layoutId, Class<? extends BaseItemHolder> holderClass) {
        if (null == layoutIds) {
            layoutIds = new SparseArray<>();
        }
        layoutIds.put(type, layoutId);

        if (null == holderClasses) {
            holderClasses = new SparseArray<>();
        }
        holderClasses.put(type, holderClass);

        if (null == binderCache) {
            binderCache = new HashMap<>();
        }
        // Registering the same type again replaces its holder cache with an empty map, which
        // discards any holders already cached for it.
        binderCache.put(type, new HashMap<>());
    }

    /**
     * Returns null when the type is not registered or no holder has been created yet for that key.
     */
    public BaseItemHolder getBinder(int viewType, String key) {
        if (binderCache.containsKey(viewType)) {
            return binderCache.get(viewType).get(key);
        }
        return null;
    }
}
