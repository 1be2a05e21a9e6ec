/*
 * Checks whether a URL answers. isUrlReachable sends a HEAD request with 2-second connect and read
 * timeouts and counts statuses 100–399 as reachable. checkUrlAsync runs that check on the IO
 * scheduler and reports the result on the main thread.
 */
package app.ui;

import java.net.HttpURLConnection;
import java.net.URL;

import io.reactivex.disposables.Disposable;

public class UrlChecker {

    public static Boolean isUrlReachable(String spec) {
        try {
            URL url = new URL(spec);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setUseCaches(false);
            // A redirect is followed, so the redirected target's status is what gets judged.
            connection.setInstanceFollowRedirects(true);
            connection.setConnectTimeout(2000);
            connection.setReadTimeout(2000);
            connection.setRequestMethod("HEAD");
            try {
                connection.connect();
            } catch (Exception e) {
                e.printStackTrace();
                // A failed connect counts as unreachable.
                return false;
            }
            int responseCode = connection.getResponseCode();
            // Example: 200 or 302 gives true; 404 or 500 falls through to false. Any exception
            // also gives false.
            if ((responseCode >= 100) && (responseCode < 400)) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public interface ResultCallback {
        void onResult(boolean reachable);
    }

    public static void checkUrlAsync(String spec, ResultCallback callback) {
        io.reactivex.Observable.just(spec)
                .map(UrlChecker::isUrlReachable)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean isReachable) {
                        callback.onResult(isReachable);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Stream errors are reported as unreachable, so the callback still gets an
                        // answer.
                        callback.onResult(false);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
