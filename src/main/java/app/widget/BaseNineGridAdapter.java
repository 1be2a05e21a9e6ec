package app.widget;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.dravator.basic.core.widget.NineGridView;
import com.dravator.basic.dao.model.response.shot.ImageInfo;

import java.util.List;

/**
 * Images of a NineGridView and what a tap on one of them does. The grid shows at most nine
 * images; with overLimitPicWall the ninth cell tells how many more there are ("+N").
 */
public abstract class BaseNineGridAdapter {

    public Context context;
    public List<ImageInfo> imageInfo;
    public boolean overLimitPicWall;

    public BaseNineGridAdapter(Context context, List<ImageInfo> imageInfo, boolean overLimitPicWall) {
        this.context = context;
        this.imageInfo = imageInfo;
        this.overLimitPicWall = overLimitPicWall;
    }

    public List<ImageInfo> getImageInfo() {
        return imageInfo;
    }

    public boolean isOverLimitPicWall() {
        return overLimitPicWall;
    }

    /**
     * Loads one cell: the thumbnail when there is one, otherwise the full image.
     */
    public void onDisplayImage(Context context, ImageView imageView, ImageInfo info) {
        String url = info.getPath_s() == null || info.getPath_s().isEmpty() ? info.getPath() : info.getPath_s();
        Glide.with(context).load(url).into(imageView);
    }

    public abstract void onImageItemClick(Context context, NineGridView nineGridView, int index, List<ImageInfo> imageInfo);
}
