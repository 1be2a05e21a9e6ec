package svg;

import android.graphics.Picture;
import android.graphics.drawable.PictureDrawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.SimpleResource;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;

import e2.d_2;

public class SvgDrawableTranscoder implements ResourceTranscoder<d_2, PictureDrawable> {
    @Nullable
    @Override
    public Resource<PictureDrawable> transcode(@NonNull Resource<d_2> toTranscode, @NonNull Options options) {
        d_2 svg = toTranscode.get();
        // Glide's requested width and height are not applied to the Picture from E().
        Picture picture = svg.E();
        PictureDrawable drawable = new PictureDrawable(picture);
        // SimpleResource has nothing to recycle, so the drawable stays live while it is
        // referenced.
        return new SimpleResource<PictureDrawable>(drawable);
    }

}
