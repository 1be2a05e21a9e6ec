/*
 * Binds service grid cells. The "more" entry shows a fixed icon and label; other services load
 * their icon and name. With showAddIcon set, the corner view is either an add button, hidden for
 * "more" and for services already in the hosting ServiceManageActivity's header list, or a delete
 * button on every cell in delete mode. Taps on that corner view are delivered as child clicks.
 */
package app.main.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.user.ServiceBean;
import com.dravator.basic.main.R;
import com.dravator.basic.main.activity.ServiceManageActivity;

import java.util.List;

public class ServiceSecondAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<ServiceBean, XYBaseViewHolder> {
    /**
     * Sentinel id that marks the "more" entry instead of a real service.
     */
    public static final String MORE_ID = "more";
    public boolean deleteMode;//是否开启服务管理模式
    public boolean showAddIcon;//是否显示添加图标


    public ServiceSecondAdapter(boolean showAddIcon, boolean deleteMode) {
        super(R.layout.item_service_second);
        this.deleteMode = deleteMode;
        this.showAddIcon = showAddIcon;
        // Registers the corner icon so taps on it reach the child click listener instead of the
        // item click.
        addChildClickViewIds(R.id.iv_add_img);
    }


    @Override
    public void convert(@NonNull XYBaseViewHolder holder, ServiceBean serviceBean) {
        // equals is called on the constant, so a null service id simply takes the normal branch.
        if (MORE_ID.equals(serviceBean.getId())) {
            holder.showImageResource(R.id.iv_img, R.drawable.ic_more_service_liangjiang);
            holder.setText(R.id.tv_name, R.string.string_more);
        } else {
            holder.loadImage(2, R.id.iv_img, serviceBean.getIcon(), R.drawable.vc_default_image_1_1);
            holder.setText(R.id.tv_name, serviceBean.getServicename());
        }
        //是否显示加号
        if (showAddIcon) {
            //已经包含了的，就不显示加图标
            List<ServiceBean> headerData = ((ServiceManageActivity) holder.getActivity()).getHeaderData();
            ImageView ivAdd = holder.getImageView(R.id.iv_add_img);
            boolean contain = false;
            // Scans the whole header list comparing ids with equals, so header ids must be
            // non-null. For example, if id "s1" is already in the header, its add icon is hidden.
            if (!getDeleteMode()) {
                for (ServiceBean data : headerData) {
                    if (data.getId().equals(serviceBean.getId())) {
                        contain = true;
                    }
                }
                if (MORE_ID.equals(serviceBean.getId()) || contain) {
                    ivAdd.setVisibility(View.GONE);
                } else {
                    ivAdd.setVisibility(View.VISIBLE);
                }
            } else {
                //如果是删除模式
                ivAdd.setImageResource(R.drawable.ic_lj_service_delete);
                ivAdd.setVisibility(View.VISIBLE);
            }

        }
    }


    public boolean getDeleteMode() {
        return deleteMode;
    }

    /**
     * Does not refresh the list; callers must notify the adapter for cells to redraw in the new
     * mode.
     */
    public void setDeleteMode(boolean deleteMode) {
        this.deleteMode = deleteMode;
    }
}
