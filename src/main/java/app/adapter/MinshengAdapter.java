/*
 * Binds public-service question and answer entries into one layout. The question and the answer
 * are parsed from HTML and shown with a leading icon when that icon drawable can be loaded. Text
 * is top-aligned, and the department and the submit time are shown beneath them.
 */
package app.adapter;

import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.Gravity;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.core.R;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.core.widget.text.SpannableTextView;
import com.dravator.basic.dao.model.response.news.MinshengBean;

import app.advert.DateUtil;

public class MinshengAdapter extends BaseQuickAdapter<MinshengBean, XYBaseViewHolder> {
    public MinshengAdapter() {
        super(R.layout.item_minsheng_express);
    }


    @Override
    public void convert(@NonNull XYBaseViewHolder helper, MinshengBean item) {
        SpannableTextView tvAsk = helper.getView(R.id.tv_ask);
		SpannableTextView tvAnswer = helper.getView(R.id.tv_answer);
        // Both drawables are fetched again on every bind. When either one is null, that field
        // shows the parsed HTML without an icon.
        Drawable colorDrawableAsk = ContextCompat.getDrawable(getContext(), R.mipmap.ic_minsheng_ask);
        Drawable colorDrawableAnswer = ContextCompat.getDrawable(getContext(), R.mipmap.ic_minsheng_answer);
        if(colorDrawableAsk != null) {
            tvAsk.setTextWithIcon(Html.fromHtml(item.getContent()), colorDrawableAsk);
        } else {
            tvAsk.setText(Html.fromHtml(item.getContent()));
        }

        if(colorDrawableAnswer != null) {
            tvAnswer.setTextWithIcon(Html.fromHtml(item.getDescribe()), colorDrawableAnswer);
        } else {
            tvAnswer.setText(Html.fromHtml(item.getDescribe()));
        }

        // Gravity is set after the text. Both views are top-aligned whichever branch set their
        // text.
        tvAsk.setGravity(Gravity.TOP);
        tvAnswer.setGravity(Gravity.TOP);
        helper.setTextOrHide(R.id.tv_depart, item.getDepartmentName());
        // The submit time is formatted with a month-day hour:minute pattern before it is shown.
        helper.setTextOrHide(R.id.tv_time, DateUtil.formatDate(item.getSubmitTime(), "MM-dd HH:mm"));
    }
}
