/*
 * Shows each reporter's name as a text label padded 7dp on the left and right, with no vertical
 * padding.
 */
package app.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dravator.basic.common.base.BaseViewHolderKt;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.news.ReporterArrBean;

import app.widget.DisplayUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class ReporterTextAdapter extends BaseQuickAdapter<ReporterArrBean, BaseViewHolderKt> {
    public ReporterTextAdapter(List<ReporterArrBean> data) {
        super(R.layout.layout_news_detail_text_reporters, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolderKt holder, ReporterArrBean reporterArrBean) {
        TextView textView = holder.getView(R.id.tv_reporter);
        // dp2px turns 7dp into pixels for the current density, for example 21 px at density 3, and
        // it is applied to both sides on each bind.
        int dimension = DisplayUtils.dp2px(7.0F);
        textView.setPadding(dimension, 0, dimension, 0);
        textView.setText(reporterArrBean.getReporterName());
    }
}
