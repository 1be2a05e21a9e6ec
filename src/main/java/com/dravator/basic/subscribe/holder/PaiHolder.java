/*
 * Binds a media card for PaiAdapter: rounded cover, visit and praise counts, praise icon and
 * title, plus a review-state block shown only for one adapter list type. All work happens inside
 * the media-bean check, so an item without a media bean binds nothing. The title is highlighted in
 * the theme color when the adapter has a search keyword, and otherwise is set as HTML or as plain
 * text. In the review-state branch, taps on the edit icon go to the adapter's item click listener
 * with the row position.
 */
package com.dravator.basic.subscribe.holder;

import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;
import com.dravator.basic.subscribe.R;

import subscribe.adapter.PaiAdapter;

import app.holder.BaseItemHolder;

import app.download.ColorParser;
import app.download.CountFormatUtils;

public class PaiHolder extends BaseItemHolder<PaiAdapter, XYBaseViewHolder, NewsItemBean> {
    public PaiHolder(PaiAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, NewsItemBean data, int position) {
        MediaBean mediaBean = data.getMediaBean();
        final TextView tvPaiVisitCount = holder.getTextView(R.id.tv_pai_visit_count);
        final TextView tvPaiPraiseCount = holder.getTextView(R.id.tv_pai_praise_count);
        final ImageView ivImageState = holder.getImageView(R.id.iv_status);
        final ImageView ivEdit = holder.getImageView(R.id.iv_pai_edit);
        final TextView tvState = holder.getTextView(R.id.tv_status);
        if (mediaBean != null) {
            holder.setRoundRadius(4);
            holder.loadPortraitImage(R.id.iv_cover, mediaBean.getCoverImg());
            tvPaiVisitCount.setText(CountFormatUtils.formatCount(mediaBean.getVisitCount()));
            tvPaiPraiseCount.setText(CountFormatUtils.formatCount(mediaBean.getPraiseCount()));
            Drawable praiseDrawable;
            if (mediaBean.getIsPraise() == 1) {
                praiseDrawable = ContextCompat.getDrawable(holder.getContext(), R.drawable.ic_praise);
            } else {
                praiseDrawable = ContextCompat.getDrawable(holder.getContext(), R.drawable.ic_white_praise);
            }
            // Bounds are sized to the drawable's minimum size because setCompoundDrawables draws
            // with whatever bounds the drawable already has.
            praiseDrawable.setBounds(0, 0, praiseDrawable.getMinimumWidth(), praiseDrawable.getMinimumHeight());
            tvPaiPraiseCount.setCompoundDrawables(praiseDrawable, null, null, null);
            TextView titleView = (TextView) holder.getTextView(R.id.tv_title);
            String title = mediaBean.getTitle();
            // Highlighting needs both a non-empty title and a non-empty keyword; the theme color
            // string is parsed into a color int for the span.
            if (!TextUtils.isEmpty(title) && !TextUtils.isEmpty(getAdapter().getSearchKeyword())) {
                String theme = AppThemeInstance.getInstance().getThemeColorString();
                titleView.setText(CountFormatUtils.highlightKeyword(ColorParser.parseColor(theme), title, getAdapter().getSearchKeyword()));
            } else {
                // A title containing "<f" is rendered through Html.fromHtml; a null title skips
                // the check and setText receives null.
                if (title != null && title.contains("<f")) {
                    titleView.setText(Html.fromHtml(title));
                } else {
                    titleView.setText(title);
                }
            }

            // list type 209 shows the review state and the edit button
            if (getAdapter().getListType() == 209) {
                holder.setViewVisibility(R.id.ll_state, View.VISIBLE);
                // The state is turned into a string and matched against "5", "3" and "2"; any
                // other value goes to default, which uses the under-line icon and text. For
                // example, a state of 3 selects ic_pai_pass with the reviewed string. In every
                // case the edit icon shows only when auditMind is non-empty.
                switch (String.valueOf(mediaBean.getState())) {
                    case "5":
                        if (!TextUtils.isEmpty(mediaBean.getAuditMind())) {
                            ivEdit.setVisibility(View.VISIBLE);
                        } else {
                            ivEdit.setVisibility(View.GONE);
                        }
                        ivImageState.setImageResource(R.drawable.ic_pai_not_pass);
                        tvState.setText(holder.getContext().getResources().getString(R.string.string_state_not_pass));
                        break;
                    case "3":
                        if (!TextUtils.isEmpty(mediaBean.getAuditMind())) {
                            ivEdit.setVisibility(View.VISIBLE);
                        } else {
                            ivEdit.setVisibility(View.GONE);
                        }
                        ivImageState.setImageResource(R.drawable.ic_pai_pass);
                        tvState.setText(holder.getContext().getResources().getString(R.string.string_state_reviewed));
                        break;
                    case "2":
                        if (!TextUtils.isEmpty(mediaBean.getAuditMind())) {
                            ivEdit.setVisibility(View.VISIBLE);
                        } else {
                            ivEdit.setVisibility(View.GONE);
                        }
                        ivImageState.setImageResource(R.drawable.ic_pai_wait_reviewed);
                        tvState.setText(holder.getContext().getResources().getString(R.string.string_state_un_reviewed));
                        break;
                    default:
                        if (!TextUtils.isEmpty(mediaBean.getAuditMind())) {
                            ivEdit.setVisibility(View.VISIBLE);
                        } else {
                            ivEdit.setVisibility(View.GONE);
                        }
                        ivImageState.setImageResource(R.drawable.ic_pai_under_line);
                        tvState.setText(holder.getContext().getResources().getString(R.string.string_state_under_line));
                        break;
                }
                // The listener is attached only in this branch; the other branch hides the icon
                // instead.
                ivEdit.setOnClickListener(v -> {
                    if (getAdapter().getItemViewClickListener() != null) {
                        getAdapter().getItemViewClickListener().itemViewClick(getAdapter(), v, position);
                    }
                });
            } else {
                // Both the edit icon and the state block are hidden for other list types, so a
                // reused row shows no review data.
                ivEdit.setVisibility(View.GONE);
                holder.setViewVisibility(R.id.ll_state, View.GONE);
            }
        }
    }
}
