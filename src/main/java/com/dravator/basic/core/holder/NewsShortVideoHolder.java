/*
 * Binds a news item into a card with a 16:9 picture, a close button, up to three comma-separated
 * tags and, for one list type, a praise counter. bindData is the entry point. It sets up the
 * picture and the close button, and fills title, time, source and tags only for article items,
 * using bindTagView for the tags. It then handles the praise count and ends with setTheme, which
 * recolors the tag and top labels with the app theme's base color. The iv field keeps the picture
 * view from the latest bind.
 */
package com.dravator.basic.core.holder;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.news.NewsArticleBean;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

import app.adapter.BaseTypedAdapter;
import app.adapter.NewsListAdapter2;
import app.advert.DateUtil;
import app.advert.ReadStateColor;
import app.download.ColorParser;
import app.download.CountFormatUtils;
import app.ui.ImageLoader;

import app.holder.BaseItemHolder;

public class NewsShortVideoHolder extends BaseItemHolder<NewsListAdapter2, XYBaseViewHolder, NewsItemBean> {

    /**
     * Reassigned on every bindData call, so it refers to the picture view of the item bound most
     * recently.
     */
    public ImageView iv;

    public NewsShortVideoHolder(NewsListAdapter2 baseTypedAdapter) {
        super(baseTypedAdapter);
    }


    /**
     * Colors the three tag views and the top label with the theme base color. The top label also
     * gets a bordered background built from that color: a 0.5dp stroke, a 1dp corner radius and a
     * fill of the same color at alpha 0.06. The top label may be absent from the layout, hence the
     * null check.
     */
    private void setTheme(XYBaseViewHolder holder) {
        int color = AppThemeInstance.getInstance().getThemeBaseColor();
        holder.setTextColor(R.id.tv_news_special1, color);
        holder.setTextColor(R.id.tv_news_special2, color);
        holder.setTextColor(R.id.tv_news_special3, color);
        TextView tvTop = holder.getTextView(R.id.tv_top);
        if (tvTop != null) {
            tvTop.setTextColor(color);
            int stroke = SizeUtils.dp2px(0.5F);
            int radius = SizeUtils.dp2px(1.0F);
            Drawable drawable = ColorParser.createGradientDrawable(stroke, color, ColorUtils.setAlphaComponent(color, 0.06F), radius);
            tvTop.setBackground(drawable);
        }
    }

    public void bindTagView(XYBaseViewHolder holder, NewsItemBean item) {
        TextView tvSpecial1 = (TextView) holder.getView(R.id.tv_news_special1);
        TextView tvSpecial2 = (TextView) holder.getView(R.id.tv_news_special2);
        TextView tvSpecial3 = (TextView) holder.getView(R.id.tv_news_special3);

        String tally = item.getTally();
        if (TextUtils.isEmpty(tally)) {
            tvSpecial1.setVisibility(View.GONE);
            tvSpecial2.setVisibility(View.GONE);
            tvSpecial3.setVisibility(View.GONE);
        } else {
            // Splitting "a,b,c,d" gives four parts, so the first three fill the three tag views
            // and the fourth is dropped, while "a" shows only the first tag. Because split drops
            // trailing empty strings, a tally made only of commas yields an empty array, and the
            // else branches below hide all three views.
            String[] tags = tally.split(",");
            if (tags.length > 2) {
                tvSpecial3.setVisibility(View.VISIBLE);
                tvSpecial3.setText(tags[2]);
            } else {
                tvSpecial3.setVisibility(View.GONE);
            }
            if (tags.length > 1) {
                tvSpecial2.setVisibility(View.VISIBLE);
                tvSpecial2.setText(tags[1]);
            } else {
                tvSpecial2.setVisibility(View.GONE);
            }
            if (tags.length > 0) {
                tvSpecial1.setVisibility(View.VISIBLE);
                tvSpecial1.setText(tags[0]);
            } else {
                tvSpecial1.setVisibility(View.GONE);
            }
        }
    }


    @Override
    public void bindData(XYBaseViewHolder holder, NewsItemBean item, int position) {
        iv = holder.getImageView(R.id.iv_news_pic);
        ImageLoader.getInstance().displayImage(holder.getContext(), iv, "16:9");
        // The close button shows only when the adapter's listType is 107 and the item is not
        // fixed. A click forwards the position given to this bind to the adapter's item click
        // listener, if one is set.
        holder.setViewVisibility(R.id.iv_news_close, getAdapter().listType == 107 && !item.isFixed() ? View.VISIBLE : View.GONE);
        holder.getView(R.id.iv_news_close).setOnClickListener(v -> {
            if (getAdapter().getItemViewClickListener() != null) {
                getAdapter().getItemViewClickListener().itemViewClick((BaseTypedAdapter) getAdapter(), v, position);
            }
        });

        // Cover, title, read color, time, source and tags are filled only for article items; other
        // items get just the picture setup above and the praise handling below.
        if (item.isArticle()) {
            TextView tvTitle = holder.getTextView(R.id.tv_news_title);
            holder.limitTwoLines(tvTitle);
            NewsArticleBean article = item.getArticleBean();
            holder.setRoundRadius(3);
            holder.loadDefaultImage(R.id.iv_news_pic, article.getMCoverImg_s());
            // A non-empty short title takes precedence over the full title.
            holder.setTextOrHide(R.id.tv_news_title, TextUtils.isEmpty(article.getShorttitle()) ? article.getTitle() : article.getShorttitle());
            ReadStateColor.setReadColor(tvTitle, article.getId());
            holder.setTextOrHide(R.id.tv_news_time, DateUtil.formatTime(article.getPublishTime(), false, false));
            holder.setTextOrHide(R.id.tv_news_source, article.getSourceName());
            bindTagView(holder, item);
        }
        // With listType 111 the praise count is shown next to a filled or empty praise icon,
        // depending on whether the item is praised; any other list type hides the count.
        if (getAdapter().listType == 111) {
            TextView tv = holder.getTextView(R.id.tv_praise_count);
            tv.setVisibility(View.VISIBLE);
            tv.setText(CountFormatUtils.formatCount(item.getMediaDetailPraiseCount()));
            Drawable drawable;
            if (item.mediaNewsIsPraise()) {
                drawable = ContextCompat.getDrawable(holder.getContext(), R.drawable.ic_praise);
            } else {
                drawable = ContextCompat.getDrawable(holder.getContext(), R.drawable.ic_un_praise);
            }
            // setCompoundDrawables uses the drawable's current bounds, so the icon is first sized
            // to its minimum width and height.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tv.setCompoundDrawables(drawable, null, null, null);
        } else {
            holder.setViewVisibility(R.id.tv_praise_count, View.GONE);
        }
        setTheme(holder);

    }

}
