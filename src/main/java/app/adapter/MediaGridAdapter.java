/*
 * Grid of picked media with an optional trailing add tile. getItemCount adds one extra slot while
 * the list holds fewer than maxCount entries and an add listener exists, and isAddPosition marks
 * that last slot as TYPE_ADD. onBindViewHolder draws either the add icon or a media thumbnail with
 * a delete button and a duration label. The delete button removes the entry from mediaList and
 * notifies the removal. Taps on the add tile go to the add listener, and taps on media go to the
 * optional image listener with the holder's current position.
 */
package app.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.core.R;
import com.dravator.luck.picture.lib.config.PictureMimeType;
import com.dravator.luck.picture.lib.entity.LocalMedia;
import com.dravator.luck.picture.lib.tools.DateUtils;
import com.dravator.luck.picture.lib.tools.StringUtils;

import app.download.ImageLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MediaGridAdapter extends RecyclerView.Adapter<MediaGridAdapter.MediaViewHolder> {
    public static final int TYPE_ADD = 1;
    public static final int TYPE_IMAGE = 2;
    public Context context;
    public OnAddClickListener addClickListener;
    public OnImageClickListener imageClickListener;
    /**
     * 0 means no custom icon, and bind then falls back to ic_common_add_photo.
     */
    public int addIconRes = 0;
    public LayoutInflater inflater;
    public List<LocalMedia> mediaList = new ArrayList<>();
    /**
     * Once the list reaches this many entries the add tile disappears: with the default 9, 8
     * entries give 9 slots including the add tile, and 9 entries give 9 slots with no add tile.
     */
    public int maxCount = 9;

    /**
     * A null addClickListener turns the add tile off, because getItemCount only adds a slot when
     * the listener is non-null.
     */
    public MediaGridAdapter(Context context, OnAddClickListener addClickListener) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.addClickListener = addClickListener;
    }

    @NonNull
    @Override
    public MediaViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_grid_img, parent, false);
        return new MediaViewHolder(view);
    }

    /**
     * Reachable only from the add tile, which exists only when addClickListener is non-null.
     */
    private void onAddClick(View v) {
        addClickListener.onAddPicClick();
    }

    /**
     * Reads the position at click time rather than at bind time, since earlier deletions shift
     * later rows; NO_POSITION means the holder is being removed, and the tap is then ignored.
     */
    private void removeMedia(MediaViewHolder holder, View v) {
        int position = holder.getAdapterPosition();
        if (position != RecyclerView.NO_POSITION) {
            mediaList.remove(position);
            notifyItemRemoved(position);
            // Rebinds the rows from the removed index onward so later items and the add tile
            // redraw in their new slots.
            notifyItemRangeChanged(position, mediaList.size());
        }
    }

    @Override
    public void onBindViewHolder(@NonNull MediaViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_ADD) {
            holder.imageView.setImageResource(addIconRes != 0 ? addIconRes : R.drawable.ic_common_add_photo);
            holder.imageView.setOnClickListener(this::onAddClick);
            // INVISIBLE hides the delete view but keeps its layout space.
            holder.deleteView.setVisibility(View.INVISIBLE);
        } else {
            holder.deleteView.setVisibility(View.VISIBLE);
            holder.deleteView.setOnClickListener(v -> removeMedia(holder, v));
            LocalMedia media = mediaList.get(position);
            int mimeType = media.getMimeType();
            String path;
            if (media.isCut() && !media.isCompressed()) {
                // 裁剪过
                path = media.getCutPath();
            } else if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
                // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                path = media.getCompressPath();
            } else {
                // 原图
                path = media.getPath();
            }
            // Logging only; the compressed size is shown in KB by dividing bytes by 1024, so
            // 204800 bytes logs 200k.
            if (media.isCompressed()) {
                Log.i("compress image result:", new File(media.getCompressPath()).length() / 1024 + "k");
                Log.i("压缩地址::", media.getCompressPath());
            }
            Log.i("原图地址::", media.getPath());
            int pictureType = PictureMimeType.isPictureType(media.getPictureType());
            if (media.isCut()) {
                Log.i("裁剪地址::", media.getCutPath());
            }
            long duration = media.getDuration();
            // The label shows only when isPictureType returns 2; the audio branch below then
            // forces it visible either way.
            holder.durationView.setVisibility(pictureType == 2
                    ? View.VISIBLE : View.GONE);
            // The label's leading icon follows the mime type: the audio icon for audio, and the
            // video icon for everything else, even when the label is hidden.
            if (mimeType == PictureMimeType.ofAudio()) {
                holder.durationView.setVisibility(View.VISIBLE);
                Drawable drawable = ContextCompat.getDrawable(context, R.drawable.picture_library_picture_audio);
                StringUtils.modifyTextViewDrawable(holder.durationView, drawable, 0);
            } else {
                Drawable drawable = ContextCompat.getDrawable(context, R.drawable.picture_library_video_icon);
                StringUtils.modifyTextViewDrawable(holder.durationView, drawable, 0);
            }
            holder.durationView.setText(DateUtils.timeParse(duration));
            // Audio gets a fixed placeholder image; other media load from the chosen path, with
            // color_f6 passed for both drawable arguments.
            if (mimeType == PictureMimeType.ofAudio()) {
                holder.imageView.setImageResource(R.drawable.picture_library_audio_placeholder);
            } else {
                ImageLoader.loadImage(1, holder.itemView.getContext(), holder.imageView, path, R.color.color_f6, R.color.color_f6);
            }
            // The handler is attached only if a listener exists at bind time; a listener set later
            // reaches only rows bound after that.
            if (imageClickListener != null) {
                holder.itemView.setOnClickListener(v -> onImageClick(holder, v));
            }
        }
    }

    /**
     * Passes the current adapter position, which is NO_POSITION while the row is being removed.
     */
    private void onImageClick(MediaViewHolder holder, View v) {
        int position = holder.getAdapterPosition();
        imageClickListener.onImageClick(position, v);
    }

    @Override
    public int getItemViewType(int position) {
        if (isAddPosition(position)) {
            return TYPE_ADD;
        }
        return TYPE_IMAGE;
    }

    /**
     * True only for the extra slot: with 3 entries and the add tile present, getItemCount is 4 and
     * only position 3 qualifies; when the count equals the list size, no position qualifies.
     */
    public final boolean isAddPosition(int position) {
        return position == (mediaList.size() == 0 ? 0 : mediaList.size())
                && getItemCount() != mediaList.size();
    }

    @Override
    public int getItemCount() {
        return mediaList.size() < maxCount && addClickListener != null ? mediaList.size() + 1 : mediaList.size();
    }


    public void setAddIconRes(@DrawableRes int addIconRes) {
        this.addIconRes = addIconRes;
    }

    /**
     * Keeps the caller's list itself without refreshing the view, so deletions from the grid
     * change that same list.
     */
    public void setMediaList(List<LocalMedia> mediaList) {
        this.mediaList = mediaList;
    }

    public void setOnImageClickListener(OnImageClickListener imageClickListener) {
        this.imageClickListener = imageClickListener;
    }

    /**
     * Takes effect on the next getItemCount call; no refresh is issued here.
     */
    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public interface OnAddClickListener {
        void onAddPicClick();
    }

    public interface OnImageClickListener {
        void onImageClick(int position, View v);
    }


    /**
     * Looks up the image, delete container and duration label once for each inflated item_grid_img
     * view.
     */
    public class MediaViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public LinearLayout deleteView;
        public TextView durationView;

        public MediaViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.fiv);
            deleteView = itemView.findViewById(R.id.ll_del);
            durationView = itemView.findViewById(R.id.tv_duration);
        }
    }

}
