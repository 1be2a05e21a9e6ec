/*
 * Binds top news headlines into scrolling marquee rows. Each bind picks text and icon colors from
 * the background drawable, sets the title, opens the news item on click and starts the marquee.
 * Marquee start and end events are forwarded to whichever listener is set when the event fires.
 */
package app.adapter;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.dravator.basic.common.base.BaseViewHolderKt;
import com.dravator.basic.core.R;
import com.dravator.basic.core.widget.MarqueeTextView;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

import app.advert.AppFlags;
import com.chad.library.adapter.base.BaseQuickAdapter;
import app.ui.AppRouter;

import java.util.List;

public class TopNewsAdapter2 extends BaseQuickAdapter<NewsItemBean, BaseViewHolderKt> {
    public final Drawable background;
    public MarqueeTextView.MarqueeTextViewListener marqueeListener;

    public TopNewsAdapter2(int layoutResId, Drawable background, List<NewsItemBean> data) {
        super(layoutResId, data);
        this.background = background;
    }

    @Override
    protected void convert(@NonNull BaseViewHolderKt helper, NewsItemBean item) {
        MarqueeTextView marqueeTextView = helper.getViewOrNull(R.id.tv_top_new);
        ImageView topNewsImageView = helper.getViewOrNull(R.id.ivTopNews);
        // Only a ColorDrawable whose color is not -1 (opaque white as an ARGB int) switches text
        // and icon to white. A null, non-color or white background uses the day/night text color
        // and the theme base color tint.
        if (background != null && background instanceof ColorDrawable && ((ColorDrawable) background).getColor() != -1) {
            marqueeTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            topNewsImageView.setColorFilter(ContextCompat.getColor(getContext(), R.color.white));
        } else {
            marqueeTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.day_black_night_white));
            topNewsImageView.setColorFilter(AppThemeInstance.getInstance().getThemeBaseColor());
        }

        // The primary channel uses 14 sp text; all others use 16 sp.
        marqueeTextView.setTextSize(AppFlags.isChannelPrimary() ? 14f : 16f);
        marqueeTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppRouter.openNewsItem(getContext(), item);
            }
        });
        // The wrapper reads marqueeListener when the event fires, so a listener set after binding
        // still receives events, and a null listener is ignored.
        marqueeTextView.setOnMarqueeListener(new MarqueeTextView.MarqueeTextViewListener() {
            @Override
            public void onMarqueeEnd() {
                if (marqueeListener != null) {
                    marqueeListener.onMarqueeEnd();
                }
            }

            @Override
            public void onMarqueeStart() {
                if (marqueeListener != null) {
                    marqueeListener.onMarqueeStart();
                }
            }
        });
        marqueeTextView.setText(item.getTitle());
        marqueeTextView.startMarquee();

    }

    /**
     * Also takes effect for rows already bound, because their wrappers read this field at event
     * time.
     */
    public void setMarqueeListener(MarqueeTextView.MarqueeTextViewListener marqueeListener) {
        this.marqueeListener = marqueeListener;
    }

}
