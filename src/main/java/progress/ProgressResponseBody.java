/*
 * Wraps an OkHttp response body so reading it reports progress. source() wraps the delegate's
 * source in a counting ForwardingSource once and returns that same buffered source on every call,
 * so the count keeps growing across all reads of the body.
 */
package progress;

import java.io.IOException;

import app.http.HttpClient;
import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;

/**
 * Wraps a response body and reports the bytes read so far to a download listener.
 */
public class ProgressResponseBody extends ResponseBody {

    private final ResponseBody delegate;
    private final HttpClient.DownloadProgressListener listener;
    private BufferedSource bufferedSource;

    public ProgressResponseBody(ResponseBody delegate, HttpClient.DownloadProgressListener listener) {
        this.delegate = delegate;
        this.listener = listener;
    }

    @Override
    public MediaType contentType() {
        return delegate.contentType();
    }

    @Override
    public long contentLength() {
        return delegate.contentLength();
    }

    @Override
    public BufferedSource source() {
        // Made lazily and cached, so repeated calls share one counter instead of each counting
        // from zero.
        if (bufferedSource == null) {
            bufferedSource = Okio.buffer(new ForwardingSource(delegate.source()) {
                long read;

                @Override
                public long read(Buffer sink, long byteCount) throws IOException {
                    long n = super.read(sink, byteCount);
                    // End of stream returns -1, which is not added; the call that hits it reports
                    // done with the count unchanged.
                    read += n != -1 ? n : 0;
                    if (listener != null) {
                        // The total comes from the delegate and is -1 when the length is unknown.
                        listener.onProgress(read, delegate.contentLength(), n == -1);
                    }
                    return n;
                }
            });
        }
        return bufferedSource;
    }
}
