/*
 * Keeps its own dataList, which updateData rebuilds before a full redraw, and binds each
 * NewsItemBean into lists_item_news_flash. On each bind a row takes one of three media states: the
 * inline XYVideoPlayer, the cover image, or neither. The views the chosen state does not use are
 * hidden every time, so recycled holders carry nothing over. The player is set up lazily from the
 * article's play URL and tagged with the article id and row position. When playback completes it
 * leaves fullscreen and releases playback through VideoPlaybackManager. Taps go to one optional
 * listener.
 */
package adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.core.R;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.core.widget.media.XYVideoPlayer;
import com.dravator.basic.dao.model.response.news.NewsArticleBean;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;

import java.util.ArrayList;
import java.util.List;

import app.advert.DateUtil;
import app.player.VideoPlaybackManager;

/**
 * News-flash timeline: each row shows the time, title and summary of a news item, and an inline
 * player when the item is a video article; otherwise its cover, if it has one.
 */
public class BaseNewsAdapter extends RecyclerView.Adapter<XYBaseViewHolder> {

    public final Context context;
    public final List<NewsItemBean> dataList = new ArrayList<>();
    public OnItemClickListener onItemClickListener;

    public BaseNewsAdapter(Context context) {
        this.context = context;
    }

    public List<NewsItemBean> getDataList() {
        return dataList;
    }

    /** Replaces the rows when refresh is true, otherwise appends. */
    public void updateData(boolean refresh, List<NewsItemBean> items) {
        if (refresh) {
            dataList.clear();
        }
        if (items != null) {
            dataList.addAll(items);
        }
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @NonNull
    @Override
    public XYBaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new XYBaseViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.lists_item_news_flash, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull XYBaseViewHolder holder, int position) {
        NewsItemBean item = dataList.get(position);
        holder.setTextOrHide(R.id.tv_flash_time, DateUtil.formatTime(item.getPublishTime()));
        holder.setTextOrHide(R.id.tv_flash_title, item.getTitle());
        holder.setTextOrHide(R.id.tv_flash_summary, item.getSummary());

        XYVideoPlayer player = holder.getView(R.id.video_play);
        NewsArticleBean article = item.getArticleBean();
        // A row is a video only when the article exists, has containVideo 1 and has a non-empty
        // play URL. A flagged article without a URL falls through to the cover branch.
        boolean video = article != null && article.getContainVideo() == 1 && !TextUtils.isEmpty(article.getPlayUrl());
        player.setVisibility(video ? View.VISIBLE : View.GONE);
        if (video) {
            bindPlayer(holder, player, article, position);
            // The list cover is hidden for video rows, since the player loads its own cover image.
            holder.getView(R.id.iv_flash_cover).setVisibility(View.GONE);
        } else if (!TextUtils.isEmpty(item.getMCoverImg_s())) {
            holder.getView(R.id.iv_flash_cover).setVisibility(View.VISIBLE);
            // vc_default_image_16_9 is the placeholder given for the cover load.
            holder.loadImage(R.id.iv_flash_cover, item.getMCoverImg_s(), R.drawable.vc_default_image_16_9);
        } else {
            holder.getView(R.id.iv_flash_cover).setVisibility(View.GONE);
        }

        holder.itemView.setOnClickListener(v -> {
            // The position is read at tap time and checked against the list size, so a tap on a
            // row being removed, or after a refresh shrank the list, does nothing.
            int current = holder.getBindingAdapterPosition();
            if (onItemClickListener != null && current >= 0 && current < dataList.size()) {
                onItemClickListener.onItemClick(current, dataList.get(current), v);
            }
        });
    }

    private void bindPlayer(XYBaseViewHolder holder, XYVideoPlayer player, NewsArticleBean article, int position) {
        // The short title is preferred for the player, with the full title used when the short one
        // is empty.
        String title = TextUtils.isEmpty(article.getShorttitle()) ? article.getTitle() : article.getShorttitle();
        player.loadCoverImage(article.getMCoverImg_s(), R.drawable.vc_default_image_16_9);
        // setUpLazy only records the source here; the player is prepared when playback starts,
        // which keeps binding cheap while the list scrolls.
        player.setUpLazy(article.getPlayUrl(), true, null, null, title);
        player.getTitleTextView().setVisibility(View.GONE);
        player.getBackButton().setVisibility(View.GONE);
        player.getFullscreenButton().setOnClickListener(v -> player.startWindowFullscreen(holder.getContext(), false, true));
        // The article id and row position mark which row the player belongs to, so the shared
        // playback can be matched to this row after holders are recycled.
        player.setPlayTag(article.getId());
        player.setPlayPosition(position);
        player.setAutoFullWithSize(true);
        player.setShowPauseCover(true);
        player.setReleaseWhenLossAudio(true);
        // Turns off the player's slide gestures in the inline window, so touches on the row are
        // not taken as seek or volume drags.
        player.setIsTouchWiget(false);
        player.setVideoAllCallBack(new GSYSampleCallBack() {
            @Override
            public void onAutoComplete(String url, Object... objects) {
                super.onAutoComplete(url, objects);
                // A video that ends in fullscreen first returns to the inline view, and only then
                // is the shared playback released.
                if (player.isIfCurrentIsFullscreen()) {
                    player.onBackFullscreen();
                }
                VideoPlaybackManager.releaseVideoPlayback();
            }
        });
    }

    public interface OnItemClickListener {
        void onItemClick(int position, Object item, View view);
    }
}
