/*
 * Binds a grid of service entries, each with an icon and a name taken from the item's ServiceBean.
 * The exception is items whose content type is 102, which get a fixed label and icon chosen by two
 * app flags.
 */
package app.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dravator.basic.common.base.BaseViewHolderKt;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.user.ServiceBean;

import app.advert.AppFlags;
import app.download.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class ServiceGridAdapter extends BaseQuickAdapter<NewsItemBean, BaseViewHolderKt> {
    public ServiceGridAdapter(@Nullable List<NewsItemBean> data) {
        super(R.layout.item_eerduosi_middle_navigation, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolderKt holder, NewsItemBean item) {
        // The bean is read here but used only in the non-102 branch below, so 102 items need no
        // service data.
        ServiceBean serviceBean = item.getServiceBean();
        ImageView channelLogoView = (ImageView) holder.getView(R.id.iv_channel_logo);
        if (item.getContentType() == 102) {
            // Either flag selects the first label and icon pair; the second pair is used only when
            // both flags are off.
            if (AppFlags.isNewsChannelGroupE() || AppFlags.isChannelW()) {
                holder.setText(R.id.tv_channel_name, R.string.string_more_service);
                channelLogoView.setImageResource(R.drawable.ic_more_service_cqlj);
            } else {
                holder.setText(R.id.tv_channel_name, R.string.string_more);
                channelLogoView.setImageResource(R.drawable.ic_more_service_eerduosi);
            }
        } else {
            ImageLoader.loadImage(1, getContext(), channelLogoView, serviceBean.getIcon(), R.drawable.vc_default_image_1_1, R.drawable.vc_default_image_1_1);
            holder.setText(R.id.tv_channel_name, serviceBean.getServicename());
        }

    }
}
