/*
 * Dark-themed video list built on NewsListAdapter2. It registers one dark video layout and holder
 * and gives every item that type. Dark praise icons are supplied through the praise icon
 * overrides. praised is a flag kept for callers, with a getter and setter.
 */
package app.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.dravator.basic.core.R;
import com.dravator.basic.core.holder.NewsVideoDarkHolder;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

public class VideoDarkAdapter extends NewsListAdapter2 {

    /**
     * The type that getItemType returns for every item, so each row uses the dark video layout.
     */
    public final static int TYPE_VIDEO_DARK = 109;
    public final static int TYPE_DARK_SPECIAL = 888;

    public boolean praised;

    public boolean isPraised() {
        return praised;
    }

    public void setPraised(boolean praised) {
        this.praised = praised;
    }

    public VideoDarkAdapter(Context context) {
        super(context);
        registerHolder(TYPE_VIDEO_DARK, R.layout.item_video_list_dark, NewsVideoDarkHolder.class);
    }


    @Override
    public int getItemType(NewsItemBean item) {
        return TYPE_VIDEO_DARK;
    }

    @Override
    public String getItemKey(NewsItemBean entity) {
        return super.getItemKey(entity);
    }


    @Override
    public Drawable getPraiseSelectedIcon() {
        // Resolved from the inherited context on each call.
        return ContextCompat.getDrawable(context, R.drawable.ic_video_dark_praise_select);
    }

    @Override
    public Drawable getPraiseIcon() {
        return ContextCompat.getDrawable(context, R.drawable.ic_video_dark_praise);
    }

    @Override
    public void onChildViewAttach(@NonNull View itemView, int i) {

    }
}
