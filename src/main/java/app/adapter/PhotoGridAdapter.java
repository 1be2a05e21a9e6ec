package app.adapter;

import android.content.Context;

import com.dravator.basic.dao.model.response.shot.ImageInfo;

import java.util.List;

/**
 * Photo grid of a feed row: the cells show the images, a tap opens the photo viewer at that image.
 */
public class PhotoGridAdapter extends PhotoNineGridAdapter {

    public PhotoGridAdapter(Context context, List<ImageInfo> imageList, boolean overLimitPicWall) {
        super(context, imageList, overLimitPicWall);
    }
}
