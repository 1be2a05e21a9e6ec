package app.adapter;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;


import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

/**
 * Base of the video lists: the like icons (the liked one tinted with the theme colour), an optional
 * card look and a fixed item type when one is set.
 */
public class BaseVideoAdapter extends NewsListAdapter2 {
    public int themeColor;
    public boolean showCard;

    public BaseVideoAdapter(Context context) {
        super(context);
        themeColor = AppThemeInstance.getInstance().getThemeBaseColor();
    }

    /** The fixed item type when setItemType was called, else the list pattern of the item. */
    @Override
    public int getItemType(NewsItemBean newsItemBean) {
        if (itemType != 0) {
            return itemType;
        }
        return super.getItemType(newsItemBean);
    }

    public Drawable getLikeDrawable() {
        return getUnpraisedDrawable();
    }

    public Drawable getLikedDrawable() {
        Drawable drawable = getPraisedDrawable();
        if (drawable != null) {
            drawable = drawable.mutate();
            drawable.setColorFilter(themeColor, PorterDuff.Mode.SRC_ATOP);
        }
        return drawable;
    }

    public void setShowCard(boolean showCard) {
        this.showCard = showCard;
    }

    public boolean isShowCard() {
        return showCard;
    }
}
