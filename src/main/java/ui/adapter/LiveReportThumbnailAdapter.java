/*
 * Shows live-report picture thumbnails and draws a 2dp stroke around the selected one. A full bind
 * loads the image with Glide and applies the stroke. A partial bind carrying PAYLOAD_SELECTION
 * only redraws the stroke, so notifyItemChanged(position, PAYLOAD_SELECTION) changes selection
 * without reloading the image.
 */
package ui.adapter;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.dao.model.response.live.LiveReportPictureBean;
import com.dravator.basic.news.R;
import com.dravator.xinhuasdk.widget.rclayout.RCImageView;

import java.util.List;

public class LiveReportThumbnailAdapter extends BaseQuickAdapter<LiveReportPictureBean, BaseViewHolder> {

    // Payload that refreshes only the selection stroke of an item
    public static final int PAYLOAD_SELECTION = 666;

    public LiveReportThumbnailAdapter() {
        super(R.layout.item_live_report_thumbnail);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, LiveReportPictureBean item) {
        RCImageView ivImage = helper.getView(R.id.iv_image);
        // Uses the original image when the thumbnail is null or empty; the same default image
        // serves as placeholder and error image.
        Glide.with(getContext())
                .load(TextUtils.isEmpty(item.getThumbnail()) ? item.getOriginal() : item.getThumbnail())
                .error(R.drawable.vc_default_image_16_9)
                .placeholder(R.drawable.vc_default_image_16_9)
                .into(ivImage);
        updateSelection(helper, item);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, LiveReportPictureBean item, @NonNull List<?> payloads) {
        // Payloads other than PAYLOAD_SELECTION are ignored; repeated selection payloads just set
        // the same stroke again.
        super.convert(helper, item, payloads);
        if (payloads != null && !payloads.isEmpty()) {
            for (Object payload : payloads) {
                if (payload instanceof Integer && ((Integer) payload) == PAYLOAD_SELECTION) {
                    updateSelection(helper, item);
                }
            }
        }
    }

    public final void updateSelection(BaseViewHolder helper, LiveReportPictureBean item) {
        RCImageView ivImage = helper.getView(R.id.iv_image);
        // 2dp is converted to pixels for the screen density, e.g. 6px at density 3; width 0
        // removes the stroke.
        ivImage.setStrokeWidth(item.isSelected() ? SizeUtils.dp2px(2f) : 0);
    }
}
