/*
 * Lists MediaServiceBean items with a single view type. The constructor registers type 0 with
 * item_permission_holder and AuthPermissionHolder, and getItemType returns 0 for every bean, so
 * each row is inflated and bound by that holder and no bean gets its own key.
 */
package tallavo.adapter;

import android.content.Context;

import app.adapter.MultiItemAdapter;

import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.user.MediaServiceBean;
import com.dravator.certification.holder.AuthPermissionHolder;
import com.dravator.modle_media_certification.R;

public class PermissionAdapter extends MultiItemAdapter<MediaServiceBean, XYBaseViewHolder> {

    public PermissionAdapter(Context context) {
        super(context);
        registerHolder(0, R.layout.item_permission_holder, AuthPermissionHolder.class);
    }

    @Override
    public int getItemType(MediaServiceBean data) {
        return 0;
    }

    @Override
    public String getItemKey(MediaServiceBean data) {
        return null;
    }
}
