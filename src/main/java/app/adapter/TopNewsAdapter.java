/*
 * Binds top-news rows, setting the title, the publish time formatted by DateUtil, and a
 * theme-colored 2dp stroke on the image's background. Every view is looked up with getViewOrNull,
 * so the adapter works with whatever layout is passed to the constructor and skips any view that
 * layout lacks.
 */
package app.adapter;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.SizeUtils;
import com.dravator.basic.common.base.BaseViewHolderKt;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

import app.advert.DateUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class TopNewsAdapter extends BaseQuickAdapter<NewsItemBean, BaseViewHolderKt> {

    public TopNewsAdapter(int layoutResId, @Nullable List<NewsItemBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolderKt helper, NewsItemBean item) {
        TextView mTvTopNew = helper.getViewOrNull(R.id.tv_top_new);
        if (mTvTopNew != null) {
            mTvTopNew.setText(item.getTitle());
        }
        TextView mTvNewsTime = helper.getViewOrNull(R.id.tv_news_time);
        if (mTvNewsTime != null) {
            mTvNewsTime.setText(DateUtil.formatDate(item.getPublishTime()));
        }
        ImageView mIvTopNews = helper.getViewOrNull(R.id.ivTopNews);
        if (mIvTopNews != null) {
            Drawable drawable = mIvTopNews.getBackground();
            // The stroke is set only when the background is a GradientDrawable. Any other
            // background is left unchanged.
            if (drawable instanceof GradientDrawable) {
                ((GradientDrawable) drawable).setStroke(SizeUtils.dp2px(2.0F), AppThemeInstance.getInstance().getThemeBaseColor());
            }
        }
    }
}
