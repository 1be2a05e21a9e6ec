/*
 * Binds a banner page that shows up to three services from a group: the first on the left, the
 * second at top right and the third at bottom right. bindData first hides all six image and text
 * views, then bindItem shows and fills only the slots that have a service. This way a page bound
 * with fewer services shows no leftover entry from an earlier bind. Taps go through
 * onServiceClick, which drops fast repeated clicks. Padding fields are set through the setters and
 * applied on each bind.
 */
package app.home.popup;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.download.ImageLoader;

import com.dravator.basic.dao.model.response.user.ServiceBean;
import com.dravator.basic.dao.model.response.user.ServiceGroupBean;
import com.dravator.basic.main.R;

import java.util.List;

import app.pager.BannerViewHolder;

import app.download.ClickUtils;

import app.ui.AppRouter;

public class GovServiceBannerHolder implements BannerViewHolder<ServiceGroupBean> {

    public Context context;
    /**
     * Bottom padding of the container; it is zero until set and takes effect at the next bind.
     */
    public int bottomPadding;
    public int itemMargin;

    public GovServiceBannerHolder(Context context) {
        this.context = context;
    }

    /**
     * Ignores the tap when ClickUtils reports a fast double click; otherwise opens the service
     * through the router.
     */
    public static void onServiceClick(Context context, ServiceBean serviceBean, View view){
        if (ClickUtils.isFastDoubleClick()){
            return;
        }
        AppRouter.openService(context, serviceBean);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_banner_government_service;
    }

    @Override
    public void bindData(View view, ServiceGroupBean data) {
        ConstraintLayout clContainer = view.findViewById(R.id.cl_container);
        ImageView ivLeft = view.findViewById(R.id.iv_img_left);
        ImageView ivRightTop = view.findViewById(R.id.iv_img_right_top);
        ImageView ivRightBottom = view.findViewById(R.id.iv_img_right_bottom);
        ivLeft.setVisibility(View.INVISIBLE);
        ivRightTop.setVisibility(View.INVISIBLE);
        ivRightBottom.setVisibility(View.INVISIBLE);

        TextView tvLeft = view.findViewById(R.id.tv_left);
        TextView tvRightTop = view.findViewById(R.id.tv_right_top);
        TextView tvRightBottom = view.findViewById(R.id.tv_right_bottom);
        tvLeft.setVisibility(View.INVISIBLE);
        tvRightTop.setVisibility(View.INVISIBLE);
        tvRightBottom.setVisibility(View.INVISIBLE);

        // A null list leaves every slot hidden. A list longer than three shows only its first
        // three services.
        List<ServiceBean> serviceList = data.getServiceList();
        if (serviceList != null) {
            int size = serviceList.size();
            if (size >= 1) {
                ServiceBean serviceLeft = serviceList.get(0);
                bindItem(context, ivLeft, tvLeft, serviceLeft);
            }
            if (size >= 2) {
                ServiceBean serviceRightTop = serviceList.get(1);
                bindItem(context, ivRightTop, tvRightTop, serviceRightTop);
            }
            if (size >= 3) {
                ServiceBean serviceRightBottom = serviceList.get(2);
                bindItem(context, ivRightBottom, tvRightBottom, serviceRightBottom);
            }
        }
        // Top padding is always zero; only the sides and bottom come from the fields.
        clContainer.setPadding(itemMargin, 0, itemMargin, bottomPadding);
    }

    public void bindItem(Context context, ImageView imageView, TextView textView, ServiceBean  serviceBean) {
        imageView.setVisibility(View.VISIBLE);
        textView.setVisibility(View.VISIBLE);
        textView.setText(serviceBean.getServicename());
        // Images load with the holder's own context and show the 16:9 placeholder until the icon
        // arrives.
        ImageLoader.with(this.context)
                .placeholder(R.drawable.vc_default_image_16_9)
                .load(serviceBean.getIcon())
                .into(imageView);
        // Each bind sets a new listener that captures this service, replacing the one from any
        // earlier bind.
        imageView.setOnClickListener(v -> onServiceClick(context, serviceBean, v));
    }

    /** Space on the left and right of each page's content; like the padding, it applies at the next bind. */
    public void setItemMargin(int itemMargin) {
        this.itemMargin = itemMargin;
    }

    public void setBottomPadding(int bottomPadding) {
        this.bottomPadding = bottomPadding;
    }
}
