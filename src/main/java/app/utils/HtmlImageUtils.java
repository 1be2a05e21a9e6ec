/*
 * Renders HTML into a TextView in two passes. setHtmlText shows the text at once without images. A
 * background thread then parses the HTML again with an ImageGetter that downloads and scales each
 * image, and posts the finished text to the UI thread. Downloads go through HttpURLConnection and
 * block the thread they run on. The static mDrawable is overwritten by every download and holds
 * the most recent one.
 */
package app.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.TextView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Locale;

import org.xml.sax.XMLReader;

public class HtmlImageUtils {
    public static Drawable mDrawable;

    /***
     * 通过URL下载图片
     */
    public static Drawable loadDrawable(String url) {
        // Must run off the main thread, since Android throws NetworkOnMainThreadException for
        // network I/O there; any failure is caught and returns null.
        try {
            Drawable d;
            HttpURLConnection urlConnection = (HttpURLConnection) new URL(url)
                    .openConnection();
            urlConnection.setDoInput(true);
            urlConnection.connect();
            InputStream inputStream = urlConnection.getInputStream();

            d = Drawable.createFromStream(inputStream, null);
            inputStream.close();

            return d;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static Drawable loadScaledDrawable(String link) {
        Drawable d = loadDrawable(link);
        mDrawable = d;
        if (d != null) {
            int width = d.getIntrinsicWidth();
            int height = d.getIntrinsicHeight();
            // portrait images are scaled to a height of 400, landscape ones to a width of 1000
            if (width < height && height > 0) {
                // Portrait images are scaled to a height of 400 and landscape ones to a width of
                // 1000. For example, a 200 by 800 image gets rate 0.5 and bounds of 100 by 400. A
                // 2000 by 500 image also gets rate 0.5, with bounds of 1000 by 250. A square image
                // keeps its intrinsic size.
                float rate = 400 / (float) height;
                width = (int) (rate * width);
                height = (int) (rate * height);
            } else if (width > height && width > 0) {
                float rate = 1000 / (float) width;
                width = (int) (rate * width);
                height = (int) (rate * height);
            }
            // Without bounds a Drawable has zero size and draws nothing.
            d.setBounds(0, 0, width, height);
        } else {
            if (d == null) {
                return null;
            }
        }
        return d;
    }

    public static void setTextOnView(final TextView tv, CharSequence s) {
        tv.setText(s);
    }

    public static class ImageTagHandler implements Html.TagHandler {


        public Context c;

        public ImageTagHandler(Context c) {
            // The application context is kept, so the handler does not hold on to the Activity it
            // was given.
            this.c = c.getApplicationContext();
        }

        @Override
        public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
            // Runs on both the opening and the closing tag, since opening is not checked. It
            // relies on an ImageSpan ending at the last character of output, where images[0] is
            // read.
            if (tag.toLowerCase(Locale.getDefault()).equals("img")) {
                int len = output.length();
                int last = len - 1;
                ImageSpan[] images = output.getSpans(last, len, ImageSpan.class);
                String imgURL = images[0].getSource();
                output.setSpan(new ImageLinkSpan(c, imgURL), last, len,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        public class ImageLinkSpan extends ClickableSpan {
            public String source;
            public Context context;
            public ImageLinkSpan(Context context, String imgURL) {

                this.context = context;
                this.source = imgURL;
            }
            @Override
            public void onClick(View widget) {

            }
        }
    }

    public static void loadHtmlImages(final String html, final Activity act, final TextView tv) {
        Html.ImageGetter mImageGetter = new Html.ImageGetter() {
            public Drawable getDrawable(String source) {
                Drawable drawable = loadScaledDrawable(source);
                return drawable;
            }
        };
        // Html.fromHtml calls the ImageGetter for each image during parsing, so all downloads
        // finish on this background thread before the text is posted.
        final CharSequence text = Html.fromHtml(html, mImageGetter, new ImageTagHandler(act));
        act.runOnUiThread(new Runnable() {
            public void run() {
                setTextOnView(tv, text);
            }
        });
    }

    // 根据HTML字符串加载文本，支持图片
    public static void setHtmlText(final Activity act, final TextView tv, final String html) {
        if (TextUtils.isEmpty(html) || act == null || tv == null) {
            return;
        }
        // The lock covers only the calls made on the caller's thread; the started thread runs
        // outside it.
        synchronized (HtmlImageUtils.class) {
            tv.setMovementMethod(LinkMovementMethod.getInstance());
            tv.setText(Html.fromHtml(html));
            new Thread(() -> {
                HtmlImageUtils.loadHtmlImages(html, act, tv);
            }).start();
        }
    }
}
