/*
 * List fragment that ties the shared video player to its own list, identified by
 * getVideoPlayerTag. A scroll listener releases the playing video once its item leaves the visible
 * range. Pause and resume stop and restart playback only when this list owns it, and refresh and
 * destroy release it. Back presses first leave full-screen playback.
 */
package app.base;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;

import app.player.VideoPlaybackManager;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public abstract class VideoPlayerFragment<VB extends ViewBinding> extends BaseRecyclerFragment<VB> {

    /**
     * Whether the shared player was playing when this fragment paused; onResume reads it to decide
     * whether to resume.
     */
    private boolean isPlaying = false;

    /**
     * 视频播放器的标记
     */
    public String getVideoPlayerTag() {
        // Defaults to the simple class name, so two fragments of the same class share a tag. The
        // player's play tag is compared against this value.
        return getClass().getSimpleName();
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        //播放器必须添加此监听
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            public int lastVisiblePosition;
            public int firstVisiblePosition;

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                // Only linear layout managers report first and last visible positions;
                // GridLayoutManager extends LinearLayoutManager, so grids pass too.
                if (!(layoutManager instanceof LinearLayoutManager)) {
                    return;
                }
                // Both firstVisiblePosition and lastVisiblePosition are shifted by the getHeaderLayoutCount() count.
                int headerSize = 0;
                // Header views take adapter positions ahead of the data items.
                if (recyclerView.getAdapter() instanceof BaseQuickAdapter) {
                    headerSize = ((BaseQuickAdapter) recyclerView.getAdapter()).getHeaderLayoutCount();
                }
                //获取第一个可见view的位置
                firstVisiblePosition = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition() - headerSize;
                //获取最后一个可见view的位置
                lastVisiblePosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition() - headerSize;
                // Example: with one header and adapter positions 3 to 6 visible, the data range is
                // 2 to 5. A play position of 7 lies outside it, so the video is released unless it
                // is shown full screen.
                if (VideoPlaybackManager.getInstance().getPlayPosition() >= 0) {
                    //获取当前播放的位置
                    int mPlayPosition = VideoPlaybackManager.getInstance().getPlayPosition();
                    //对应的播放列表TAG
                    if (TextUtils.equals(VideoPlaybackManager.getInstance().getPlayTag(), getVideoPlayerTag())) {
                        //当前播放的位置
                        if ((mPlayPosition < firstVisiblePosition || mPlayPosition > lastVisiblePosition)) {
                            //如果滑出去了上面和下面就在列表上不可见，释放掉视频
                            if (!VideoPlaybackManager.isFullscreenShown(((Activity) context))) {
                                VideoPlaybackManager.releaseVideoPlayback();
                            }
                        }
                    }
                }

            }
        });
    }

    @Override
    public boolean onBackPressed() {
        // While full screen is shown, back only leaves full screen and is reported as handled.
        if (VideoPlaybackManager.exitFullscreenIfShown(context)) {
            return true;
        }
        return super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases only playback tagged for this list, leaving another list's video alone.
        if (VideoPlaybackManager.getInstance().getPlayTag().equals(getVideoPlayerTag())) {
            VideoPlaybackManager.releaseVideoPlayback();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        com.shuyu.gsyvideoplayer.GSYVideoBaseManager mediaManager = VideoPlaybackManager.getInstance();
        // Recorded on every pause, even when another list owns playback, which is why onResume
        // checks the tag again.
        isPlaying = mediaManager.isPlaying();
        if (isPlaying) {
            if (mediaManager.getPlayTag().equals(getVideoPlayerTag())) {
                VideoPlaybackManager.pauseMedia();
            }
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        com.shuyu.gsyvideoplayer.GSYVideoBaseManager mediaManager = VideoPlaybackManager.getInstance();
        // Only a video that is playing and tagged for this list is released; a paused one is left
        // as it is.
        if (mediaManager.isPlaying()) {
            if (mediaManager.getPlayTag().equals(getVideoPlayerTag())) {
                VideoPlaybackManager.releaseVideoPlayback();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isPlaying) {
            if (VideoPlaybackManager.getInstance().getPlayTag().equals(getVideoPlayerTag())) {
                VideoPlaybackManager.resumeMedia();
            }
        }
    }

}
