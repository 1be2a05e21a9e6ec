/*
 * Binds each service's name into the title, setting it only when the name is non-null.
 */
package app.main.adapter;

import androidx.annotation.NonNull;

import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.user.ServiceBean;
import com.dravator.basic.main.R;

public class ServiceThemeRightAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<ServiceBean, XYBaseViewHolder> {


    public ServiceThemeRightAdapter() {
        super(R.layout.item_service_theme_more_right);
    }


    @Override
    public void convert(@NonNull XYBaseViewHolder holder, ServiceBean serviceBean) {
        if (serviceBean.getServicename() != null) {
            holder.getTextView(R.id.tv_title).setText(serviceBean.getServicename());
        }
    }


}
