/*
 * Binds a single headline row of the top-news adapter. A full bind renders the title as HTML,
 * applies the read colour by item id, and shows or hides the badge according to the adapter's
 * isShowTop flag. A payload bind that carries the refresh payload only reapplies the read colour.
 * Every other payload list falls back to the full bind.
 */
package com.dravator.basic.core.holder;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

import java.util.List;

import app.adapter.NewsListAdapter2;
import app.adapter.NoPicTopAdapter;
import app.advert.ReadStateColor;
import app.download.ColorParser;
import app.holder.BaseItemHolder;

/**
 * One headline of the no-picture top-news block: the title (greyed once read) and, when the
 * block shows top marks, a "置顶" badge in the theme colour.
 */
public class NewsNoPicTopStyle5Holder extends BaseItemHolder<NoPicTopAdapter, XYBaseViewHolder, NewsItemBean> {

    public NewsNoPicTopStyle5Holder(NoPicTopAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, NewsItemBean item, int position) {
        TextView title = holder.getTextView(R.id.tv_news_title);
        // A null or empty title becomes "" so Html.fromHtml always gets a string; any markup in
        // the title is rendered as styled text.
        title.setText(Html.fromHtml(TextUtils.isEmpty(item.getTitle()) ? "" : item.getTitle()));
        // The read colour is keyed by the item id and is reapplied on every bind, so a recycled
        // row takes the colour of its new item.
        ReadStateColor.setReadColor(title, item.getId());
        TextView top = holder.getTextView(R.id.tv_top);
        if (getAdapter().isShowTop()) {
            // The text colour and the badge background both come from the same theme colour, read
            // on every bind.
            int color = AppThemeInstance.getInstance().getThemeBaseColor();
            top.setVisibility(View.VISIBLE);
            top.setTextColor(color);
            // The background is built from the theme colour twice: once as given, and once with
            // its alpha set to 0.06. Two dp sizes, 0.5 and 1, are converted to pixels for the
            // current screen.
            top.setBackground(ColorParser.createStrokeDrawable(SizeUtils.dp2px(0.5f), color,
                ColorUtils.setAlphaComponent(color, 0.06f), SizeUtils.dp2px(1f)));
        } else {
            // The badge is set to GONE explicitly, so a recycled row that showed it does not keep
            // it.
            top.setVisibility(View.GONE);
        }
    }

    /** After the item was opened its title is greyed as read. */
    @Override
    public void bindDataPayloads(XYBaseViewHolder holder, NewsItemBean item, int position, List<Object> payloads) {
        for (Object payload : payloads) {
            // Only an Integer payload equal to PAYLOAD_REFRESH_ITEM takes the light path, and the
            // loop stops at the first match.
            if (payload instanceof Integer && (Integer) payload == NewsListAdapter2.PAYLOAD_REFRESH_ITEM) {
                ReadStateColor.setReadColor(holder.getTextView(R.id.tv_news_title), item.getId());
                return;
            }
        }
        // Reached for an empty payload list or one without the refresh payload, so the whole row
        // is bound again.
        bindData(holder, item, position);
    }
}
