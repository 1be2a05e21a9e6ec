/*
 * Nine-grid image adapter in which a tap opens the photo detail route through ARouter. The route
 * receives every path in the grid, the tapped index and the bottom counter flag set to true.
 */
package app.adapter;

import android.content.Context;

import app.widget.BaseNineGridAdapter;

import com.dravator.basic.core.widget.NineGridView;
import com.dravator.basic.dao.model.response.shot.ImageInfo;

import app.widget.DisplayUtils;

import java.util.List;

import com.alibaba.android.arouter.launcher.ARouter;

public class PhotoNineGridAdapter extends BaseNineGridAdapter {

    public int thumbSize;

    public PhotoNineGridAdapter(Context mContext, List<ImageInfo> mImageList, boolean overLimitPicWall) {
        super(mContext, mImageList, overLimitPicWall);
        // The thumbnail size is computed once from the context at construction.
        thumbSize = DisplayUtils.getThumbSize(mContext);
    }

    @Override
    public void onImageItemClick(Context context, NineGridView nineGridView, int index, List<ImageInfo> imageInfo) {
        // All paths travel as one comma-joined string under picString, alongside the index under
        // photo_index.
        ARouter.getInstance().build("/news/photoDetail")
                .withString("picString", joinPaths(imageInfo))
                .withInt("photo_index", index)
                .withBoolean("isBottomNumShow", true)
                .navigation();
    }


    /**
     * Appends a comma after each path, then drops the last character: paths a and b give a,b, and
     * then a,b.
     */
    public static String joinPaths(List<ImageInfo> list) {
        String result = "";
        for (ImageInfo info : list) {
            result += info.getPath() + ",";
        }
        return result.substring(0, result.length() - 1);
    }
}
