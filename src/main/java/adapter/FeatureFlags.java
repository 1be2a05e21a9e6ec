/*
 * Shows picked media in a grid backed by BaseQuickAdapter's list of LocalMedia. An entry with an
 * empty path is drawn as the add tile; every other entry is drawn as a thumbnail with a remove
 * button and, for videos, a video mark. Tapping the add tile opens PictureSelector from the
 * hosting Activity with the non-blank entries preselected, and the result returns to that Activity
 * under REQUEST_PICK. Adding the blank entry and applying the picker's result are up to the
 * caller. A removal updates the list first, then tells the optional listener.
 */
package adapter;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.core.R;
import com.dravator.luck.picture.lib.PictureSelectionModel;
import com.dravator.luck.picture.lib.PictureSelector;
import com.dravator.luck.picture.lib.config.PictureMimeType;
import com.dravator.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * Attachment grid of a submission form: the picked images or video, each with a remove button,
 * and a trailing blank entry that opens the picker (request code 188) for the current media type,
 * up to spanCount items.
 */
public class FeatureFlags extends BaseQuickAdapter<LocalMedia, BaseViewHolder> {
    public static final int REQUEST_PICK = 188;

    /**
     * Passed to openGallery, so it sets which media kinds the picker offers; ofAll offers every
     * kind.
     */
    public int mediaType = PictureMimeType.ofAll();
    /**
     * Also passed as the picker's maxSelectNum, so the preselected items count toward this limit.
     */
    public int spanCount = 5;
    public OnItemRemovedListener onItemRemovedListener;

    public FeatureFlags() {
        super(R.layout.lists_item_attach);
    }

    public void setMediaType(int mediaType) {
        this.mediaType = mediaType;
    }

    /** The most items that may be picked. */
    public void setSpanCount(int spanCount) {
        this.spanCount = spanCount;
    }

    public void setOnItemRemovedListener(OnItemRemovedListener listener) {
        this.onItemRemovedListener = listener;
    }

    private static boolean isBlank(LocalMedia media) {
        return TextUtils.isEmpty(media.getPath());
    }

    /** The file to show or upload: the cropped, else the compressed, else the original path. */
    public static String pathOf(LocalMedia media) {
        // The cut path counts only when the media is marked as cut and that path is present.
        // Example: an image that was both cropped and compressed gives its cut path; an uncropped
        // compressed image gives its compressed path.
        if (media.isCut() && !TextUtils.isEmpty(media.getCutPath())) {
            return media.getCutPath();
        }
        if (!TextUtils.isEmpty(media.getCompressPath())) {
            return media.getCompressPath();
        }
        return media.getPath();
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, LocalMedia item) {
        ImageView image = holder.getView(R.id.iv_attach);
        View remove = holder.getView(R.id.iv_attach_remove);
        if (isBlank(item)) {
            // Clearing Glide's request on the view keeps a recycled holder from painting an old
            // thumbnail over the add icon.
            Glide.with(getContext()).clear(image);
            image.setImageResource(R.drawable.lists_ic_attach_add);
            remove.setVisibility(View.GONE);
            holder.setGone(R.id.tv_attach_video, true);
            // The click listener is set here and cleared on media rows below, because holders are
            // reused between both kinds of entry.
            image.setOnClickListener(v -> openPicker(v.getContext()));
            return;
        }
        Glide.with(getContext()).load(pathOf(item)).centerCrop().into(image);
        // The video mark shows only when the picture type starts with "video"; a null type hides
        // it.
        holder.setGone(R.id.tv_attach_video, item.getPictureType() == null || !item.getPictureType().startsWith("video"));
        image.setOnClickListener(null);
        remove.setVisibility(View.VISIBLE);
        remove.setOnClickListener(v -> {
            // The position is looked up from the item at tap time, so it stays right after earlier
            // removals. A result of -1 means the item is already gone.
            int position = getItemPosition(item);
            if (position >= 0) {
                removeAt(position);
                if (onItemRemovedListener != null) {
                    onItemRemovedListener.onItemRemoved();
                }
            }
        });
    }

    private void openPicker(Context context) {
        // The picker is created from an Activity, so the view's context is unwrapped first; if no
        // Activity is found the tap does nothing.
        Activity activity = findActivity(context);
        if (activity == null) {
            return;
        }
        List<LocalMedia> picked = new ArrayList<>();
        // Blank entries are left out, so the add tile is never passed to the picker as a
        // selection.
        for (LocalMedia media : getData()) {
            if (!isBlank(media)) {
                picked.add(media);
            }
        }
        PictureSelector.create(activity)
                .openGallery(mediaType)
                .maxSelectNum(spanCount)
                .imageSpanCount(4)
                .selectionMode(PictureSelectionModel.MULTIPLE)
                .previewImage(true)
                .previewVideo(true)
                .isCamera(true)
                .compress(true)
                .selectionMedia(picked)
                .forResult(REQUEST_PICK);
    }

    private static Activity findActivity(Context context) {
        // Walks down the ContextWrapper base contexts until one is an Activity, for example a
        // themed wrapper around the Activity. Reaching a context that is not a wrapper ends the
        // walk with null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public interface OnItemRemovedListener {
        void onItemRemoved();
    }
}
