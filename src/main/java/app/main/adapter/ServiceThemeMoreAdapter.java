/*
 * Lists organizations by name in the right-hand list layout, writing each OrganBean name into the
 * title view and leaving the row as it is when the item is null.
 */
package app.main.adapter;

import androidx.annotation.NonNull;

import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.others.OrganBean;
import com.dravator.basic.main.R;

public class ServiceThemeMoreAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<OrganBean, XYBaseViewHolder> {
    public ServiceThemeMoreAdapter() {
        super(R.layout.item_service_theme_more_right);
    }

    @Override
    public void convert(@NonNull XYBaseViewHolder helper, OrganBean item) {
        if (item != null) {
            helper.getTextView(R.id.tv_title).setText(item.getName());
        }

    }
}
