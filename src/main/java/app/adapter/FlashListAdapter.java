/*
 * Binds news items as cards two to a row, with a single view type and layout. Each card's width is
 * computed from the screen, and its cover image follows the theme's aspect ratio and corner
 * setting.
 */
package app.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dravator.basic.core.R;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.xinhuasdk.widget.rclayout.RCImageView;

import app.widget.DisplayUtils;
import app.ui.ImageLoader;

public class FlashListAdapter extends BaseTypedAdapter<NewsItemBean, XYBaseViewHolder> {

    public FlashListAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemType(int position) {
        return 0;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_flash_list;
    }

    @Override
    public void convertItem(XYBaseViewHolder holder, int position, NewsItemBean item) {
        // two columns with a 10dp spacing on both sides
        ViewGroup.LayoutParams layoutParams = holder.rootView.getLayoutParams();
        // With a 1080 px screen and 10dp = 30 px, each card is (1080 - 60) / 2 = 510 px wide.
        int spacingPx = (int) DisplayUtils.dpToPx(holder.getContext(), 10.0F);
        layoutParams.width = (DisplayUtils.getScreenWidth(holder.getContext()) - spacingPx * 2) / 2;
        holder.rootView.setLayoutParams(layoutParams);


        RCImageView imageView = (RCImageView) holder.getView(R.id.iv_pic);
        String ratio = AppThemeInstance.getInstance().getAppTheme().getListviewRatio();
        ConstraintLayout.LayoutParams imgLp = (ConstraintLayout.LayoutParams) imageView.getLayoutParams();
        // The theme's ratio string goes straight into ConstraintLayout's dimensionRatio, so the
        // image height follows the card width. The same string also picks the placeholder below.
        imgLp.dimensionRatio = ratio;
        imageView.setLayoutParams(imgLp);
        // Corners are rounded by 3dp only when the theme enables image radius; otherwise they are
        // square.
        imageView.setRadius(AppThemeInstance.getInstance().isImageRadian() ? com.blankj.utilcode.util.SizeUtils.dp2px(3.0F) : 0);
        holder.loadImage(R.id.iv_pic, item.getMCoverImg_s(), ImageLoader.getInstance().getPlaceholder(ratio));
        holder.setTextOrHide(R.id.tv_title, item.getTitle(true));
        holder.setTextOrHide(R.id.tv_time, item.getPublishTime());


    }
}
