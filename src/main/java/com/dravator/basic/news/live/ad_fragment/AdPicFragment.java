/*
 * Shows the picture of a live-room advert. getInstance copies the advert's URL and title into the
 * arguments, and onCreateView builds an ImageView in code, without a layout, that shows the
 * picture on a black background, scaled to fit.
 */
package com.dravator.basic.news.live.ad_fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.dravator.basic.dao.model.response.live.ADDetailResponse;

import app.download.ImageLoader;

/**
 * Picture of a live-room advert (advert kind 3), fitted to the screen.
 */
public class AdPicFragment extends Fragment {

    /**
     * Argument keys shared by getInstance and onCreateView. They must match for the picture to
     * load.
     */
    private static final String KEY_URL = "ad_url";
    private static final String KEY_TITLE = "ad_title";

    public static AdPicFragment getInstance(ADDetailResponse advert) {
        AdPicFragment fragment = new AdPicFragment();
        Bundle args = new Bundle();
        // A null advert still yields a fragment, with a null URL and a null title.
        args.putString(KEY_URL, advert == null ? null : advert.getUrl());
        args.putString(KEY_TITLE, advert == null ? null : advert.getTitle());
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ImageView image = new ImageView(requireContext());
        image.setBackgroundColor(Color.BLACK);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        Bundle args = getArguments();
        // When arguments are missing, the black view is returned with no picture and no
        // description.
        if (args != null) {
            // The title serves as the accessibility description of the picture.
            image.setContentDescription(args.getString(KEY_TITLE));
            ImageLoader.load(ImageLoader.TYPE_FIT_CENTER, requireContext(), image, args.getString(KEY_URL));
        }
        return image;
    }
}
