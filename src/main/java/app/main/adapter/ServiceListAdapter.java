package app.main.adapter;

import android.content.Context;

import app.adapter.MultiItemAdapter;

import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.user.ServiceGroupBean;
import com.dravator.basic.main.R;
import com.dravator.basic.main.holder.ServiceListHolder;

/**
 * Lists service groups with a single view type. It registers the group layout with
 * ServiceListHolder under TYPE_LIST, returns that type for every group, and returns null from
 * getItemKey. It also carries an expanded flag that outside code sets and reads.
 */
public class ServiceListAdapter extends MultiItemAdapter<ServiceGroupBean, XYBaseViewHolder> {

    public static final int TYPE_LIST = 0;
    /**
     * The flag is only stored and returned here, and setExpanded triggers no rebind of rows.
     */
    public boolean expanded;


    public ServiceListAdapter(Context context) {
        super(context);
        registerHolder(TYPE_LIST, R.layout.service_list_item, ServiceListHolder.class);

    }

    @Override
    public int getItemType(ServiceGroupBean info) {
        return TYPE_LIST;
    }

    @Override
    public String getItemKey(ServiceGroupBean info) {
        return null;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }


}
