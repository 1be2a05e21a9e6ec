/*
 * Shows a grid of picked media, followed by an add cell while fewer than maxSelectNum entries
 * exist. Binding picks the cropped, compressed or original path of each entry and loads it; on
 * Android 10 and later, untouched originals are passed as content URIs. The add cell calls
 * OnAddPicClickListener, delete icons remove entries in place, and item taps go to
 * OnItemClickListener2 when one is set.
 */
package app.main.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.main.R;
import com.dravator.luck.picture.lib.config.PictureMimeType;
import com.dravator.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.download.ImageLoader;
import app.update.VersionUtils;

public class PictureAdapter extends RecyclerView.Adapter<PictureAdapter.ImageViewHolder> {
    public static final String TAG = "PictureSelector";
    public static final int VIEW_TYPE_ADD = 1;
    public static final int VIEW_TYPE_IMAGE = 2;

    public LayoutInflater inflater;
    public List<LocalMedia> media = new ArrayList<>();
    public int maxSelectNum = 3;
    /**
     * Fixed at construction from the platform version; decides whether original paths are loaded
     * as Uri objects.
     */
    public boolean useContentUri;

    public OnAddPicClickListener addListener;
    public OnItemClickListener2 itemClickListener;

    public PictureAdapter(Context context, OnAddPicClickListener onAddPicClickListener) {
        this.inflater = LayoutInflater.from(context);
        this.addListener = onAddPicClickListener;
        this.useContentUri = VersionUtils.isAndroid10OrLater();
    }

    @Override
    public int getItemCount() {
        // With maxSelectNum 3, no media gives 1 item (the add cell), 2 media give 3 items, and 3
        // media give 3 items with no add cell.
        if (media.size() < maxSelectNum) {
            return media.size() + 1;
        } else {
            return media.size();
        }
    }

    /**
     * The add cell sits just past the last media entry. When the list is full, that position is
     * outside getItemCount and is never bound.
     */
    public final boolean isAddPosition(int position) {
        int index = media.size() == 0 ? 0 : media.size();
        return position == index;
    }

    @Override
    public int getItemViewType(int position) {
        if (isAddPosition(position)) {
            return VIEW_TYPE_ADD;
        }
        return VIEW_TYPE_IMAGE;
    }

    @Override
    public void onBindViewHolder(final ImageViewHolder holder, int position) {
        // INVISIBLE hides the delete icon on the add cell but keeps its layout space.
        if (getItemViewType(position) == VIEW_TYPE_ADD) {
            holder.imageView.setImageResource(R.drawable.ic_common_add_photo);
            holder.imageView.setOnClickListener(this::onAddClick);
            holder.deleteView.setVisibility(View.INVISIBLE);
        } else {
            holder.deleteView.setVisibility(View.VISIBLE);
            holder.deleteView.setOnClickListener(view -> onDeleteClick(holder, view));

            LocalMedia singleMedia = media.get(position);
            // The delete listener is already attached at this point, so an entry without a path
            // can still be removed even though no image is drawn for it.
            if (singleMedia == null || TextUtils.isEmpty(singleMedia.getPath())) {
                return;
            }
            int mimeType = singleMedia.getMimeType();
            String path = "";
            // A cropped but uncompressed photo uses getCutPath, any compressed one (cropped or
            // not) uses getCompressPath, and anything else uses the original path.
            if (singleMedia.isCut() && !singleMedia.isCompressed()) {
                // 裁剪过
                path = singleMedia.getCutPath();
            } else if (singleMedia.isCompressed() || (singleMedia.isCut() && singleMedia
                    .isCompressed())) {
                // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                path = singleMedia.getCompressPath();
            } else {
                // 原图
                path = singleMedia.getPath();
            }
            if (singleMedia.isCut()) {
                Log.i(TAG, "裁剪地址::" + singleMedia.getCutPath());
            }
            if (singleMedia.isCompressed()) {
                Log.i(TAG, "压缩地址::" + singleMedia.getCompressPath());
                // Integer division by 1024, so a 2,560,000-byte file logs as 2500k.
                Log.i(TAG, "压缩后文件大小::" + new File(singleMedia.getCompressPath()).length() / 1024 +
                        "k");
            }

            // Audio entries show the duration view and a fixed drawable instead of a thumbnail;
            // other types leave the duration view's visibility as it was.
            if (mimeType == PictureMimeType.ofAudio()) {
                holder.durationView.setVisibility(View.VISIBLE);
                holder.durationView.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable
                        .live_view_num, 0, 0, 0);

            } else {
                holder.durationView.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable
                        .live_view_num, 0, 0, 0);


            }

            if (mimeType == PictureMimeType.ofAudio()) {
                holder.imageView.setImageResource(R.drawable.live_view_num);
            } else {

                // Only original files on Android 10 and later are parsed into a Uri; cropped or
                // compressed outputs are passed as plain path strings.
                ImageLoader.loadImage(2, holder.itemView.getContext(), holder.imageView,
                        (useContentUri && !singleMedia.isCut() && !singleMedia.isCompressed()) ? Uri.parse(path) : path, R.color.Cr_99, R.color.Cr_99);
            }
            // The item listener is attached only if one was set before this bind; a listener set
            // later reaches a row only after it is rebound.
            if (itemClickListener != null) {
                holder.itemView.setOnClickListener(v -> onItemClick(holder, v));
            }

        }

    }

    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_report_img, parent, false);
        ImageViewHolder viewHolder = new ImageViewHolder(view);
        return viewHolder;
    }


    public class ImageViewHolder extends RecyclerView.ViewHolder {

        public ImageView imageView;
        public ImageView deleteView;
        public TextView durationView;

        public ImageViewHolder(View view) {
            super(view);
            imageView = view.findViewById(com.dravator.basic.main.R.id.fiv);
            deleteView = view.findViewById(com.dravator.basic.main.R.id.iv_del);
            durationView = view.findViewById(com.dravator.basic.main.R.id.tv_duration);
        }
    }

    /**
     * Replaces the list reference without notifying, so the caller must refresh the adapter; later
     * deletes change the list that was passed in.
     */
    public void setMedia(List<LocalMedia> media) {
        this.media = media;
    }

    public void setOnItemClickListener(OnItemClickListener2 onItemClickListener) {
        this.itemClickListener = onItemClickListener;
    }

    public void setMaxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
    }


    public interface OnAddPicClickListener {
        void onAddPicClick();
    }

    public interface OnItemClickListener2 {
        void onItemClick(int position, View v);
    }

    private void onAddClick(View view) {
        addListener.onAddPicClick();
    }

    private void onDeleteClick(ImageViewHolder holder, View view) {
        // Reads the live adapter position, because the position from binding is stale once earlier
        // entries are removed.
        int position = holder.getAdapterPosition();
        if (position != RecyclerView.NO_POSITION && media.size() > position) {
            media.remove(position);
            notifyItemRemoved(position);
            // Below the maximum again, the add cell comes back after the last media entry.
            if (media.size() == maxSelectNum - 1) {
                notifyItemInserted(media.size());
            }
            // Rebinds from the removed position onward so shifted rows get fresh handlers. Example
            // with max 3 and 3 entries, deleting position 0: row 0 is removed, the size drops to 2
            // so the add cell is inserted at 2, then rows 0 and 1 are rebound.
            notifyItemRangeChanged(position, media.size());
        }
    }

    private void onItemClick(ImageViewHolder holder, View v) {
        int position = holder.getAdapterPosition();
        itemClickListener.onItemClick(position, v);
    }
}
