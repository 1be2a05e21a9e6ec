/*
 * Lazily creates one OkHttpClientProvider per instance; the volatile field and a second null check
 * under the lock stop concurrent first calls from building two.
 */
package app.http2;

import android.content.Context;

import client.OkHttpClientProvider;
import http.HttpClientProvider;

public class ClientProvider {
    public volatile HttpClientProvider client;

    public HttpClientProvider getClient(Context context) {
        if (client == null) {
            synchronized (ClientProvider.class) {
                if (client == null) {
                    client = new OkHttpClientProvider(context);
                }
            }
        }
        return client;
    }
}
