/*
 * Video list adapter that adds three horizontal-video holder styles, registered under view types
 * 108 to 110. getItemType picks one of them for content types 4 and 14 from the channel code and
 * the theme setting; other content goes to BaseVideoAdapter. The like and liked icons are also
 * swapped for the channel code sptuijian.
 */
package app.adapter;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.dravator.basic.core.R;
import com.dravator.basic.core.holder.NewsHorVideoStyle1Holder;
import com.dravator.basic.core.holder.NewsHorVideoStyle2Holder;
import com.dravator.basic.core.holder.NewsHorVideoStyle3Holder;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

public class HorVideoAdapter extends BaseVideoAdapter {
    public static final int TYPE_VIDEO_STYLE1 = 108;//样式1
    public static final int TYPE_VIDEO_STYLE2 = 109;//样式2
    public static final int TYPE_VIDEO_STYLE3 = 110;//样式3

    public HorVideoAdapter(Context context) {
        super(context);
        registerHolder(TYPE_VIDEO_STYLE1, R.layout.news_item_hor_video_style_1, NewsHorVideoStyle1Holder.class);
        registerHolder(TYPE_VIDEO_STYLE2, R.layout.news_item_hor_video_style_2, NewsHorVideoStyle2Holder.class);
        registerHolder(TYPE_VIDEO_STYLE3, R.layout.news_item_hor_video_style_3, NewsHorVideoStyle3Holder.class);
    }

    /**
     * For channel code sptuijian, returns ic_lj_video_liked tinted with themeColor via SRC_ATOP,
     * which paints the colour over the icon's opaque pixels. If that drawable can't be loaded, or
     * for any other channel, the base class decides.
     */
    @Override
    public Drawable getLikedDrawable() {
        String itemId = getChannelCode();
        if (TextUtils.equals(itemId, "sptuijian")) {
            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.ic_lj_video_liked);
            if (drawable != null) {
                drawable.setColorFilter(themeColor, PorterDuff.Mode.SRC_ATOP);
                return drawable;
            }
        }

        return super.getLikedDrawable();
    }

    /**
     * Untinted counterpart: channel sptuijian gets ic_lj_video_like as it is.
     */
    @Override
    public Drawable getLikeDrawable() {
        String itemId = getChannelCode();
        if (TextUtils.equals(itemId, "sptuijian")) {
            return ContextCompat.getDrawable(context, R.drawable.ic_lj_video_like);
        }
        return super.getLikeDrawable();
    }

    @Override
    public int getItemType(NewsItemBean newsItemBean) {
        // Channel sptuijian always gets style 3 whatever the theme says. Otherwise a theme style
        // of 2 gives style 2, and any other value gives style 1. For example, style 5 in a
        // different channel yields TYPE_VIDEO_STYLE1.
        if (newsItemBean.getContentType() == 4 || newsItemBean.getContentType() == 14) {
            int style = AppThemeInstance.getInstance().getHorizontalVideoChannelStyle();
            String itemId = getChannelCode();
            if (TextUtils.equals(itemId, "sptuijian")) {
                return TYPE_VIDEO_STYLE3;
            }
            if (style == 2) {
                return TYPE_VIDEO_STYLE2;
            }
            return TYPE_VIDEO_STYLE1;
        }
        return super.getItemType(newsItemBean);
    }
}
