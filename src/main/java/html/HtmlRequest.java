package html;

import java.io.IOException;

import app.api.ApiService;
import app.http.HttpClient;
import okhttp3.ResponseBody;
import retrofit2.Response;

/**
 * A GET of one address through the app's HttpClient; getContent blocks, so it runs off the main
 * thread.
 */
public class HtmlRequest {

    private final String url;

    private HtmlRequest(String url) {
        this.url = url;
    }

    /**
     * The body text of the address, or null when the address is empty or the request fails.
     */
    public String getContent() {
        if (url == null || url.isEmpty()) {
            return null;
        }
        try {
            Response<ResponseBody> response = HttpClient.getInstance().createService(ApiService.class).fetchRawBody(url).execute();
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                return null;
            }
            return body.string();
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static class Builder {

        private String url;

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public HtmlRequest build() {
            return new HtmlRequest(url);
        }
    }
}
