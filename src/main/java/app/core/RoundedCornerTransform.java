/*
 * Glide bitmap transformation that center-crops the source bitmap to the target aspect ratio and
 * paints it into a rounded rectangle with a separate radius per corner. The crop keeps the source
 * resolution rather than resizing to outWidth by outHeight. The radii are given in target-size
 * units and rescaled to the crop height. The output bitmap is taken from Glide's bitmap pool when
 * one fits, or allocated otherwise, and is handed back wrapped so it can return to that pool.
 */
package app.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;

import java.security.MessageDigest;

public class RoundedCornerTransform implements Transformation<Bitmap> {

    /**
     * Corner radii in target-size units; transform multiplies them by crop height over outHeight
     * before drawing.
     */
    public float topLeftRadius;
    public float topRightRadius;
    public float bottomLeftRadius;
    public float bottomRightRadius;
    public boolean hasTopLeft;//上左
    public boolean hasTopRight;//上右
    public boolean hasBottomLeft;//下左
    public boolean hasBottomRight;//下右
    public BitmapPool bitmapPool;

    /**
     * Parameter order is top-left, bottom-left, top-right, bottom-right, not the field order, and
     * a nonzero radius also sets the matching has flag; the pool comes from the Glide singleton
     * for this context.
     */
    public RoundedCornerTransform(Context context, float topLeftRadius, float bottomLeftRadius, float topRightRadius, float bottomRightRadius) {
        bitmapPool = Glide.get(context).getBitmapPool();
        this.topLeftRadius = topLeftRadius;
        if (topLeftRadius != 0) {
            hasTopLeft = true;

        }
        this.bottomLeftRadius = bottomLeftRadius;
        if (bottomLeftRadius != 0) {
            hasBottomLeft = true;
        }
        this.topRightRadius = topRightRadius;
        if (topRightRadius != 0) {
            hasTopRight = true;
        }
        this.bottomRightRadius = bottomRightRadius;
        if (bottomRightRadius != 0) {
            hasBottomRight = true;

        }

    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {

    }

    @NonNull
    @Override
    public Resource<Bitmap> transform(@NonNull Context context,
                                      @NonNull Resource<Bitmap> resource, int outWidth, int outHeight) {
        //获取原来的图片的对象
        Bitmap ogirinalBitmap = resource.get();
        //        保存缩放后新的边框宽度
        int width;
        //        保存缩放后新的边框高度
        int height;
        // Landscape target: take the full source width and derive the height from the ratio, e.g.
        // out 200x100 on a 300x400 source gives 300x150; if that overflows, as on a 400x100
        // source, height becomes 100 and width 100*2=200.
        if (outWidth > outHeight) {
            //          按目标宽高比在源图中截取最大的区域
            Float scale = outHeight / (float) outWidth;

            width = ogirinalBitmap.getWidth();

            height = (int) (ogirinalBitmap.getWidth() * scale);
            if (height > ogirinalBitmap.getHeight()) {
                height = ogirinalBitmap.getHeight();
                width = (int) (ogirinalBitmap.getHeight() * (outWidth / (float) outHeight));
            }
        } else if (outWidth < outHeight) {
            // Portrait target mirrors the landscape case: full source height first, falling back
            // to full width when the derived width exceeds the source.
            Float scale = outWidth / (float) outHeight;

            height = ogirinalBitmap.getHeight();
            //            按照一个比例，缩放后的width可能比原图的宽要大
            //            此时改以原图的宽来定高
            width = (int) (ogirinalBitmap.getHeight() * scale);
            if (width > ogirinalBitmap.getWidth()) {
                width = ogirinalBitmap.getWidth();
                height = (int) (ogirinalBitmap.getWidth() * (outHeight / (float) outWidth));
            }
        }
        //        宽高相等时以原图较短的一边作为边长
        else {
            // For a square target the crop side is the shorter source side, e.g. 300x400 gives
            // 300x300.
            width = Math.min(ogirinalBitmap.getWidth(), ogirinalBitmap.getHeight());
            height = width;
        }
        //        对不同边的圆角进行同比例缩放
        float topLeftRadius = this.topLeftRadius * (height / (float) outHeight);
        // Every radius is scaled by the same factor, e.g. radius 10 with crop height 150 and
        // outHeight 100 becomes 15, so corners keep their share of the image.
        float bottomLeftRadius = this.bottomLeftRadius * (height / (float) outHeight);
        float topRightRadius = this.topRightRadius * (height / (float) outHeight);
        float bottomRightRadius = this.bottomRightRadius * (height / (float) outHeight);
        //        获得通过新的宽度和高度生成的新的Bitmap的对象
        Bitmap resultBitmap = bitmapPool.get(width, height, Bitmap.Config.ARGB_8888);
        // The pool may have no bitmap of this size and config, so a fresh one is allocated
        // instead.
        if (resultBitmap == null) {
            resultBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }
        //        自定义新的画布
        Canvas canvas = new Canvas(resultBitmap);
        //        初始化一个全新的笔触，一般一个画布一个笔触
        Paint paint = new Paint();
        //        通过BitmapShader CLAMP 边缘拉伸模式来抽取圆角矩形范围内的那一部分图片
        BitmapShader bitmapShader = new BitmapShader(ogirinalBitmap, Shader.TileMode.CLAMP, Shader
                .TileMode.CLAMP);
        //        当做Bitmap的位移操作
        int translateX = (ogirinalBitmap.getWidth() - width) / 2;
        // Offsets center the crop in the source, e.g. a 400x100 source cropped to 200x100 gives
        // translateX 100 and translateY 0.
        int translateY = (ogirinalBitmap.getHeight() - height) / 2;

        // Shifting the shader by the negative offset makes the middle of the source land at the
        // canvas origin; no matrix is needed when the crop fills the source.
        if (translateX != 0 || translateY != 0) {
            Matrix matrix = new Matrix();
            matrix.setTranslate(-translateX, -translateY);
            bitmapShader.setLocalMatrix(matrix);
        }
        paint.setShader(bitmapShader);
        paint.setAntiAlias(true); //抗锯齿
        //      设置画布的范围
        RectF rectF = new RectF(0, 0, canvas.getWidth(), canvas.getHeight());
        // Path.addRoundRect takes four x/y radius pairs clockwise from top-left, so each corner
        // uses equal x and y radii and draws a circular arc.
        float[] rids = {topLeftRadius, topLeftRadius, topRightRadius, topRightRadius,
                bottomRightRadius, bottomRightRadius, bottomLeftRadius, bottomLeftRadius};
        Path path = new Path();
        path.addRoundRect(rectF, rids, Path.Direction.CW);
        // Only pixels inside the rounded path are painted with the source shader.
        canvas.drawPath(path, paint);

        // BitmapResource.obtain ties the result to bitmapPool, so releasing the resource puts the
        // bitmap back into the pool.
        return BitmapResource.obtain(resultBitmap, bitmapPool);
    }

}
