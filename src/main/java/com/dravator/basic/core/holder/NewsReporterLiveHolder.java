/*
 * Binds one reporter live-stream row from the item's MediaBean: author name and avatar, like state
 * and count, an HTML title, last publish time, a cover image and a live-status badge. The cover
 * uses the small cover if present, otherwise the full cover, otherwise a default 9:16 drawable,
 * and the avatar is shown only in that last case. The badge depends on castState, and pause or
 * forbid notices appear only when the adapter reported auto play at construction time. Views are
 * looked up again on each bind and kept in fields.
 */
package com.dravator.basic.core.holder;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.adapter.ReporterLiveAdapter;
import app.advert.DateUtil;
import app.download.ImageLoader;
import app.holder.BaseItemHolder;

import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;

public class NewsReporterLiveHolder extends BaseItemHolder<ReporterLiveAdapter, XYBaseViewHolder, NewsItemBean> {
    /**
     * Kept alongside the base class's copy, and read only in the constructor here.
     */
    private ReporterLiveAdapter adapter;
    private ImageView ivPic, ivStatus, ivAvatar, ivLike;
    private TextView tvStatus, tvCount, tvException, tvName, tvLike, tvTitle, tvTime;
    /**
     * Cast state of the most recent bind, which picks the badge in the branches at the end of
     * bindData.
     */
    private int castState;
    /**
     * Read once from adapter.isAutoPlay() in the constructor, so a later change to the adapter's
     * flag does not reach this holder.
     */
    private boolean isSelf;

    public NewsReporterLiveHolder(ReporterLiveAdapter adapter) {
        super(adapter);
        this.adapter = adapter;
        isSelf = adapter.isAutoPlay();
    }

    private String getString(XYBaseViewHolder holder, int resId) {
        return holder.getContext().getResources().getString(resId);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, NewsItemBean newsItemBean, int position) {
        MediaBean mediaBean = newsItemBean.getMediaBean();
        // A null MediaBean leaves every view as the previous bind left it.
        if (mediaBean != null) {
            castState = mediaBean.getCastState();
            ivPic = (ImageView) holder.getView(R.id.iv_pic);
            ivStatus = holder.getImageView(R.id.iv_status);
            tvStatus = holder.getTextView(R.id.tv_status);
            tvCount = holder.getTextView(R.id.tv_count);
            ivAvatar = holder.getImageView(R.id.iv_avatar);
            tvException = holder.getTextView(R.id.tv_exception);
            tvName = holder.getTextView(R.id.tv_name);
            ivLike = holder.getImageView(R.id.iv_like);
            tvLike = holder.getTextView(R.id.tv_like);
            tvTitle = holder.getTextView(R.id.tv_title);
            tvTime = holder.getTextView(R.id.tv_time);
            tvName.setText(mediaBean.getMediaName());
            // An isPraise of 1 selects the selected-like drawable, and any other value shows the
            // plain praise icon.
            ivLike.setImageResource(mediaBean.getIsPraise() == 1 ? R.drawable.ic_live_like_selected : R.drawable.ic_white_praise);
            tvLike.setText(String.valueOf(mediaBean.getPraiseCount()));
            // An empty title clears tvTitle.
            if (!TextUtils.isEmpty(mediaBean.getTitle())){
                // Only a color value of "red" is replaced; for example,
                // color="red" becomes color="#4385F4".
                if (mediaBean.getTitle().contains("red")){
                    // Group 1 keeps the "color =" prefix and any opening quote, and \b requires a
                    // word boundary after red, so color='reddish' stays unchanged and a title that
                    // holds "red" only in its text passes through unchanged.
                    tvTitle.setText(Html.fromHtml(mediaBean.getTitle().replaceAll("(color\\s*=\\s*[\"']?)red\\b", "$1#4385F4")));
                }else {
                    tvTitle.setText(Html.fromHtml(mediaBean.getTitle()));
                }
            } else {
                tvTitle.setText("");
            }
            tvTime.setText(DateUtil.formatTime(mediaBean.getLastpublishTime(), false));
            ImageLoader.load(3, holder.getContext(), ivAvatar, mediaBean.getMediaHeadImg());
            // Example: if coverImg_s is "a.jpg", a.jpg loads even when coverImg is also set, and
            // if both are empty the default drawable is shown with the avatar visible.
            if (!TextUtils.isEmpty(mediaBean.getCoverImg_s())) {
                ImageLoader.loadImage(7, holder.getContext(), ivPic, mediaBean.getCoverImg_s(), R.drawable.vc_default_image_9_16, R.drawable.vc_default_image_9_16);
                ivAvatar.setVisibility(View.GONE);
            } else if (!TextUtils.isEmpty(mediaBean.getCoverImg())) {
                ImageLoader.loadImage(7, holder.getContext(), ivPic, mediaBean.getCoverImg(), R.drawable.vc_default_image_9_16, R.drawable.vc_default_image_9_16);
                ivAvatar.setVisibility(View.GONE);
            } else {
                holder.showImageResource(R.id.iv_pic, R.drawable.vc_default_image_9_16);
                ivAvatar.setVisibility(View.VISIBLE);
            }
            // States 0, 1, 3 and 4 all count as live and show the living badge with the count
            // visible, while states 2 and 5 show finished with the count hidden. Any other value
            // leaves the badge, count and notice as the previous bind left them.
            if (castState == 0 || castState == 1 || castState == 3 || castState == 4) {
                // INVISIBLE rather than GONE keeps the notice's space in the layout.
                tvException.setVisibility(View.INVISIBLE);
                ivStatus.setImageResource(R.drawable.ic_live_living);
                tvStatus.setText(R.string.live_living);
                tvCount.setVisibility(View.VISIBLE);
                // Only when isSelf is set: state 1 shows the forbid text, states 3 and 4 show the
                // pause text, and state 0 keeps the notice invisible.
                if (isSelf && (castState == 1 || castState == 3 || castState == 4)) {
                    tvException.setVisibility(View.VISIBLE);
                    tvException.setText(castState == 1 ? R.string.live_forbid : R.string.live_pause);
                }
            } else if (castState == 2 || castState == 5) {
                tvException.setVisibility(View.INVISIBLE);
                ivStatus.setImageResource(R.drawable.ic_live_finished);
                tvStatus.setText(R.string.live_finished);
                tvCount.setVisibility(View.GONE);
            }
        }
    }

}
