package svg;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.SimpleResource;

import e2.d_2;
import e2.g_2;

import java.io.IOException;
import java.io.InputStream;

public class SvgDecoder implements ResourceDecoder<InputStream, d_2> {
    @Override
    public Resource<d_2> decode(@NonNull InputStream source, int width, int height, @NonNull Options options)
            throws IOException {
        try {
            d_2 svg = d_2.s(source);
            return new SimpleResource<d_2>(svg);
        } catch (g_2 ex) {
            // decode may only throw IOException, so g_2 is wrapped and Glide reports a failed
            // load.
            throw new IOException("Cannot load SVG from stream", ex);
        }
    }

    /**
     * Returning true makes Glide try this decoder on every stream it is registered for.
     */
    @Override
    public boolean handles(@NonNull InputStream source, @NonNull Options options) {
        // TODO: Can we tell?
        return true;
    }
}
