/*
 * Binds service search results to rows: the service name is highlighted by the keyword in the
 * theme base color, and the icon is loaded into an image view with a square default placeholder.
 */
package app.search;

import androidx.annotation.NonNull;

import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.user.ServiceBean;
import com.dravator.basic.main.R;

import app.download.CountFormatUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * @Describe：服务搜索适配器
 */
public class ServiceSearchAdapter extends BaseQuickAdapter<ServiceBean, XYBaseViewHolder> {
    public String keyword;

    public ServiceSearchAdapter() {
        super(R.layout.service_list_child_item);
    }

    @Override
    public void convert(@NonNull XYBaseViewHolder helper, ServiceBean item) {
        helper.getTextView(R.id.tv_livehood).setText(CountFormatUtils.highlightKeyword(AppThemeInstance.getInstance().getThemeBaseColor(), item.getServicename(),keyword));
        // The icon loads into iv_livehood_pic, with vc_default_image_1_1 as its placeholder
        // drawable.
        helper.loadImageScaled(2, R.id.iv_livehood_pic, item.getIcon(), R.drawable.vc_default_image_1_1);
    }

    /**
     * Takes effect only for rows bound after this call.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
