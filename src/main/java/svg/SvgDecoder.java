/*
 * Glide decoder that parses a whole input stream into an SVG object and wraps it as a Glide
 * resource; the width, height and options arguments are ignored, so no sizing happens here.
 */
package svg;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.SimpleResource;

import com.caverock.androidsvg.SVG;
import com.caverock.androidsvg.SVGParseException;

import java.io.IOException;
import java.io.InputStream;

public class SvgDecoder implements ResourceDecoder<InputStream, SVG> {
    @Override
    public Resource<SVG> decode(@NonNull InputStream source, int width, int height, @NonNull Options options)
            throws IOException {
        try {
            SVG svg = SVG.getFromInputStream(source);
            // SimpleResource only holds the parsed SVG, with nothing pooled or freed on recycle.
            return new SimpleResource<SVG>(svg);
        } catch (SVGParseException ex) {
            // decode may only throw IOException, so SVGParseException is wrapped and Glide reports a failed
            // load.
            throw new IOException("Cannot load SVG from stream", ex);
        }
    }

    /**
     * Claims every stream, so non-SVG data is rejected only when decode throws.
     */
    @Override
    public boolean handles(@NonNull InputStream source, @NonNull Options options) {
        // TODO: Can we tell?
        return true;
    }
}
