package app.main.adapter;

import android.content.Context;

import app.adapter.MultiItemAdapter;

import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.user.ServiceBean;
import com.dravator.basic.main.R;
import com.dravator.basic.main.holder.ServiceItemHolder;

/**
 * Lists ServiceBean entries with a single view type. The constructor registers the child layout
 * with ServiceItemHolder under TYPE_CHILD, and getItemType returns TYPE_CHILD for every bean, so
 * all rows share that holder. getItemKey returns null.
 */
public class ServiceItemAdapter extends MultiItemAdapter<ServiceBean, XYBaseViewHolder> {

    public static final int TYPE_CHILD = 0;



    public ServiceItemAdapter(Context context) {
        super(context);
        registerHolder(TYPE_CHILD, R.layout.service_list_child_item, ServiceItemHolder.class);
    }

    @Override
    public int getItemType(ServiceBean info) {
        return TYPE_CHILD;

    }

    @Override
    public String getItemKey(ServiceBean info) {
        return null;
    }
}
