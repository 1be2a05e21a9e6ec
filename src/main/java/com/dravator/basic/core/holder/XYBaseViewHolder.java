/*
 * Base ViewHolder that caches child views by id and offers chainable setters for text, visibility,
 * backgrounds, clicks and images. Every getter and setter resolves views through findView, so
 * repeated lookups on a recycled row come from the cache. The image methods pass a transform type
 * to ImageLoader, picked by the view class and the app-wide round-image setting. The context comes
 * from the root view at construction, and getActivity casts it.
 */
package com.dravator.basic.core.holder;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.SparseArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.SizeUtils;
import com.dravator.basic.common.R;
import com.dravator.basic.common.base.BaseApplication;
import com.dravator.basic.common.base.BaseViewHolderKt;
import com.dravator.basic.core.widget.media.XYVideoPlayer;
import com.dravator.xinhuasdk.widget.rclayout.RCImageView;

import app.download.ImageLoader;

public class XYBaseViewHolder extends BaseViewHolderKt {
    /**
     * Maps resource ids to views, filled lazily by findView.
     */
    public SparseArray<View> viewCache;
    public final View rootView;
    /**
     * This is the root view's context; getActivity casts it to FragmentActivity and throws
     * ClassCastException for any other context.
     */
    public Context context;
    /**
     * Default corner radius. It is only applied, through SizeUtils.dp2px, when round images are on.
     */
    public int roundRadius = 3;
    /**
     * This is a free string for callers; nothing in this class reads it.
     */
    public String tag;

    public XYBaseViewHolder(View view) {
        super(view);
        this.context = view.getContext();
        this.rootView = view;
        viewCache = new SparseArray<>();
    }

    /**
     * size is the drawable shown while loading and on error (every caller passes a drawable).
     */
    public XYBaseViewHolder loadImageScaled(int preloadSimpleMsg, int id, String url, int size) {
        // The same size value is passed in both drawable slots.
        ImageView imageView = findView(id);
        ImageLoader.loadImage(preloadSimpleMsg, context, imageView, url, size, size);
        return this;
    }

    public XYBaseViewHolder loadDefaultImage(int id, Object url) {
        return loadImage(id, url, R.drawable.vc_default_image_3_2);
    }

    public XYBaseViewHolder loadImage(int id, Object url, int defaultImgResId) {
        // One resource serves both as the error image and as the default image.
        return loadImageRounded(id, url, defaultImgResId, defaultImgResId);
    }

    /** type is the loader's transform type (see ImageLoader). */
    public XYBaseViewHolder loadImage(int type, int id, Object url, int defaultImgResId) {
        ImageLoader.loadImage(type, context, findView(id), url, defaultImgResId, defaultImgResId);
        return this;
    }

    public XYBaseViewHolder loadImageRounded(int id, Object url, int errorImgResId, int defaultImgResId) {
        ImageView imageView = findView(id);
        // An RCImageView does its own rounding through setRadius and loads with type 0; a plain
        // ImageView gets type 2 only when round images are on.
        if (imageView instanceof RCImageView) {
            RCImageView rcImageView = (RCImageView) imageView;
            if (BaseApplication.instance().isRoundImg()) {
                // With roundRadius 3 at density 3, dp2px gives 9 px.
                rcImageView.setRadius(SizeUtils.dp2px(roundRadius));
            } else {
                // The radius is reset to zero so a recycled view never keeps a radius from an
                // earlier setting.
                rcImageView.setRadius(0);
            }
            ImageLoader.loadImage(0, context, imageView, url, errorImgResId, defaultImgResId);
        } else {
            if (BaseApplication.instance().isRoundImg()) {
                ImageLoader.loadImage(2, context, imageView, url, errorImgResId, defaultImgResId);
            } else {
                ImageLoader.loadImage(0, context, imageView, url, errorImgResId, defaultImgResId);
            }
        }
        return this;
    }

    public XYBaseViewHolder loadImageUrl(int id, String url) {
        ImageView imageView = findView(id);
        ImageLoader.load(3, context, imageView, url);
        return this;
    }

    public XYBaseViewHolder loadImageSized(int id, String url, int size) {
        ImageView imageView = findView(id);
        ImageLoader.loadImage(3, context, imageView, url, size, size);

        return this;
    }

    public XYBaseViewHolder loadPortraitImage(int id, Object url) {
        return loadImage(id, url, R.drawable.vc_default_image_9_16);
    }

    public <T extends View> T findView(int resId) {
        View view = viewCache.get(resId);
        // A missing id stores null, which reads as absent, so the tree is searched again on each
        // call. Views replaced after their first lookup stay stale in the cache.
        if (view == null) {
            view = rootView.findViewById(resId);
            viewCache.put(resId, view);
        }
        // The cast is unchecked; a wrong T fails with ClassCastException at the caller's
        // assignment.
        return (T) view;
    }

    public TextView getTextView(int id) {
        return getView(id);
    }

    public Context getContext() {
        return context;
    }

    public View getRootView() {
        return rootView;
    }

    public FragmentActivity getActivity() {
        return (FragmentActivity) context;
    }

    @Override
    public <T extends View> T  getView(int resId) {
        return findView(resId);
    }

    public EditText getEditText(int resId) {
        return getView(resId);
    }

    public FrameLayout getFrameLayout(int resId) {
        return getView(resId);
    }

    public Button getButton(int resId) {
        return getView(resId);
    }

    public ImageView getImageView(int resId) {
        return getView(resId);
    }

    public ImageButton getImageButton(int resId) {
        return getView(resId);
    }

    public XYVideoPlayer getVideoPlayer(int viewId) {
        return getView(R.id.video_view);
    }

    public XYBaseViewHolder setChecked2(int viewID, boolean flag) {
        CheckBox c = findView(viewID);
        c.setChecked(flag);
        return this;
    }

    public XYBaseViewHolder setCheckBoxText(int viewID, String text) {
        CheckBox c = findView(viewID);
        c.setText(text);
        return this;
    }

    @Override
    public XYBaseViewHolder setTextColor(int viewId, int color) {
        // A missing view is skipped here, unlike setBackgroundColor2 and setBackgroundResource.
        TextView view = findView(viewId);
        if (view != null) {
            view.setTextColor(color);
        }
        return this;
    }

    public XYBaseViewHolder setBackgroundColor2(int viewId, int color) {
        View view = findView(viewId);
        view.setBackgroundColor(color);
        return this;
    }

    public XYBaseViewHolder setViewVisibility(int viewId, int visibility) {
        View view = findView(viewId);
        if (view != null) {
            view.setVisibility(visibility);
        }
        return this;
    }

    public XYBaseViewHolder setVisible(int viewId, boolean isVisible) {
        // false maps to GONE rather than INVISIBLE, so the view gives up its space.
        setViewVisibility(viewId, isVisible ? View.VISIBLE : View.GONE);
        return this;
    }

    public void limitTwoLines(TextView mContent) {
        mContent.setMaxLines(2);

    }

    @Override
    public XYBaseViewHolder setBackgroundResource(int viewId, int resid) {
        View view = findView(viewId);
        view.setBackgroundResource(resid);
        return this;
    }

    public XYBaseViewHolder setBackgroundDrawable(int viewId, int resid) {
        View view = findView(viewId);
        view.setBackground(ContextCompat.getDrawable(view.getContext(), resid));
        return this;
    }

    public XYBaseViewHolder setOnClick(int id, View.OnClickListener listener) {
        findView(id).setOnClickListener(listener);
        return this;
    }

    public XYBaseViewHolder setHtmlText(int id, SpannableString htmlText) {
        TextView tv = findView(id);
        tv.setText(Html.fromHtml(String.valueOf(htmlText)));
        return this;
    }

    public XYBaseViewHolder setTextOrHide(int id, String htmlText) {
        TextView view = getTextView(id);
        if (!TextUtils.isEmpty(htmlText)) {
            // Only text containing "<font" is parsed as HTML; other markup is shown as raw
            // characters.
            if (htmlText.contains("<font")) {
                view.setText(Html.fromHtml(htmlText));
            } else {
                view.setText(htmlText);
            }
            view.setVisibility(View.VISIBLE);

        } else {
            // A null or empty value still overwrites the old text before hiding, so stale text
            // cannot come back when the view is shown again.
            view.setText(htmlText);
            view.setVisibility(View.GONE);

        }
        return this;
    }

    public XYBaseViewHolder setTextWithDrawable(int viewId, int resId, int strId) {
        TextView textView = getTextView(viewId);
        textView.setText(context.getResources().getString(strId));
        Drawable drawable = ContextCompat.getDrawable(context, resId);
        // setCompoundDrawables draws with the drawable's existing bounds, so without this step it
        // would have zero size and not appear.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        textView.setCompoundDrawables(drawable, null, null, null);
        return this;

    }

    public XYBaseViewHolder showImageResource(int id, int resId) {
        ImageView view = getImageView(id);
        if (view != null) {
            view.setVisibility(View.VISIBLE);
            view.setImageResource(resId);
        }
        return this;
    }

    public XYBaseViewHolder setImageDrawableRes(int avatar, int resId) {
        ImageView iv = getImageView(avatar);
        if (iv != null) {
            iv.setImageDrawable(ContextCompat.getDrawable(iv.getContext(), resId));
        }
        return this;
    }

    public int getRoundRadius() {
        return roundRadius;
    }

    public void setRoundRadius(int roundRadius) {
        this.roundRadius = roundRadius;
    }

    public XYBaseViewHolder setHighlightedText(int id, String str, String keyword) {
        TextView textView = findView(id);
        ForegroundColorSpan redForegroundColorSpan = new ForegroundColorSpan(Color.RED);
        SpannableString spannableString = new SpannableString(str);
        // Only the first, case-sensitive match is colored: "abcab" with keyword "ab" gets red on
        // index 0 to 2, and the second "ab" stays plain.
        if (!TextUtils.isEmpty(keyword) && str.contains(keyword)) {
            int start = str.indexOf(keyword);
            int end = start + keyword.length();
            spannableString.setSpan(redForegroundColorSpan, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        textView.setText(spannableString);
        return this;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public XYBaseViewHolder loadCircleImage(int id, String url) {
        ImageView imageView = findView(id);
        // An empty url sets the circle placeholder directly and never calls the loader.
        if (!TextUtils.isEmpty(url)) {
            ImageLoader.loadImageWithPlaceholder(3, context, imageView, url, R.drawable.ic_circle_replace);
        } else {
            imageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_circle_replace));
        }
        return this;
    }

    public XYBaseViewHolder loadImageWithType(int roundType, int id, String url) {
        ImageView imageView = findView(id);
        // roundType is passed straight through as the loader's transform type.
        ImageLoader.load(roundType, context, imageView, url);
        return this;
    }
}
