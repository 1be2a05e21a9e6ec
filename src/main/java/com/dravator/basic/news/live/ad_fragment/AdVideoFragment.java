/*
 * Shows one advert's video full-width on a black background, centred vertically, with a
 * MediaController anchored to it. getInstance keeps only the advert's URL in the argument bundle.
 * onCreateView reads the URL back, loads it and starts playback once the player reports the media
 * is prepared. onPause pauses a running video, and onDestroyView stops playback before the view
 * goes away.
 */
package com.dravator.basic.news.live.ad_fragment;

import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.dravator.basic.dao.model.response.live.ADDetailResponse;

/**
 * Video of a live-room advert (advert kind 1): plays at once with the standard controls, pauses
 * while the page is not shown.
 */
public class AdVideoFragment extends Fragment {

    /**
     * Bundle key written by getInstance and read back in onCreateView.
     */
    private static final String KEY_URL = "ad_url";

    private VideoView videoView;

    public static AdVideoFragment getInstance(ADDetailResponse advert) {
        AdVideoFragment fragment = new AdVideoFragment();
        Bundle args = new Bundle();
        // A null advert stores a null URL; onCreateView then loads nothing, and the page stays
        // black with only the controls.
        args.putString(KEY_URL, advert == null ? null : advert.getUrl());
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(requireContext());
        root.setBackgroundColor(Color.BLACK);
        videoView = new VideoView(requireContext());
        root.addView(videoView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        MediaController controller = new MediaController(requireContext());
        controller.setAnchorView(videoView);
        videoView.setMediaController(controller);
        // Arguments are absent only when the fragment was created without getInstance; that case
        // is treated like an empty URL.
        String url = getArguments() == null ? null : getArguments().getString(KEY_URL);
        if (!TextUtils.isEmpty(url)) {
            videoView.setVideoURI(Uri.parse(url));
            // start runs from the prepared callback, so the video begins without a tap as soon as
            // it can play.
            videoView.setOnPreparedListener(mp -> videoView.start());
        }
        return root;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only a running video is paused; a stopped or unloaded one is left alone.
        if (videoView != null && videoView.isPlaying()) {
            videoView.pause();
        }
    }

    @Override
    public void onDestroyView() {
        // videoView is null only if onCreateView never ran.
        if (videoView != null) {
            // Playback is stopped before super.onDestroyView, while the view still exists.
            videoView.stopPlayback();
        }
        super.onDestroyView();
    }
}
