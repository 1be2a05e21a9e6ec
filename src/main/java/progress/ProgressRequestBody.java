/*
 * Wraps an OkHttp request body so each chunk written to the network is counted and reported.
 * writeTo wraps the given sink in a counting ForwardingSink, buffers it, and lets the delegate
 * write into that buffer. It then flushes, so the last buffered bytes reach the counter before the
 * call returns.
 */
package progress;

import java.io.IOException;

import app.http.HttpClient;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

/**
 * Wraps an upload body and reports the bytes written so far to an upload listener.
 */
public class ProgressRequestBody extends RequestBody {

    private final RequestBody delegate;
    private final HttpClient.UploadProgressListener listener;

    public ProgressRequestBody(RequestBody delegate, HttpClient.UploadProgressListener listener) {
        this.delegate = delegate;
        this.listener = listener;
    }

    @Override
    public MediaType contentType() {
        return delegate.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return delegate.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        final long total = contentLength();
        // A new counter is made per writeTo call, so a request that is written again starts again
        // from zero.
        Sink counting = new ForwardingSink(sink) {
            long written;

            @Override
            public void write(Buffer source, long byteCount) throws IOException {
                super.write(source, byteCount);
                written += byteCount;
                if (listener != null) {
                    // done is true once written reaches a known total, e.g. with a total of 100 it
                    // is true on the write that brings written to 100; with an unknown length (-1)
                    // it is never true.
                    listener.onProgress(written, total, total >= 0 && written >= total);
                }
            }
        };
        BufferedSink bufferedSink = Okio.buffer(counting);
        delegate.writeTo(bufferedSink);
        // Without this flush, bytes still held in the buffer would not pass through the counting
        // sink or be reported.
        bufferedSink.flush();
    }
}
