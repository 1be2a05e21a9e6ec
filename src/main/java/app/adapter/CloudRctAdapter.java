/*
 * Binds job rows, where each CloudRctBean supplies a wage range, job title, company name, logo,
 * two badge flags and a comma-separated set of industry tags. formatWage shortens both wage bounds
 * and they are joined with a pay-period unit through the wage_format string. splitIndustryTags
 * feeds the tags to a nested RequireAdapter. A tap on any tag is passed to this adapter's own item
 * click listener as a tap on the whole row.
 */
package app.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.download.ImageLoader;

import com.dravator.basic.core.R;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.news.CloudRctBean;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CloudRctAdapter extends BaseQuickAdapter<CloudRctBean, XYBaseViewHolder> {
    public CloudRctAdapter() {
        super(R.layout.item_cloud_rct);
    }

    @Override
    protected void convert(@NonNull XYBaseViewHolder helper, CloudRctBean item) {
        String minimumWage = formatWage( item.getMinimumWage());
        String maximumWage = formatWage( item.getMaximumWage());
        String salaryType = "", unit = "";
        int type = item.getSalaryType();
        // Salary type 1 gives a monthly unit and 2 a daily one. Every other value, including 0,
        // falls to hourly.
        switch (type) {
            case 1:
                unit = "月";
                break;
            case 2:
                unit = "天";
                break;
            default:
                unit = "小时";
                break;
        }
        salaryType = unit;
        String formatWage = getContext().getString(R.string.wage_format,
                minimumWage, maximumWage, salaryType);
        RecyclerView rv_tags = helper.getView(R.id.rv_tags);
        List<String> list = splitIndustryTags(item.getIndustryInfo());
        // A fresh RequireAdapter is built on each bind, so a recycled row never keeps the tags of
        // the item it showed before.
        RequireAdapter adapter = new RequireAdapter();
        rv_tags.setAdapter(adapter);
        adapter.setList(list);
        adapter.setOnItemClickListener((baseQuickAdapter, view, position) ->
                dispatchTagClick(helper, item, baseQuickAdapter, view, position));
        helper.setTextOrHide(R.id.tv_treatment, formatWage);
        helper.setTextOrHide(R.id.tv_position, item.getPostName());
        helper.setTextOrHide(R.id.tv_enterprise_name, item.getBusinessName());
        ImageView imageView = helper.getImageView(R.id.iv_enterprise_logo);
        ImageLoader.with(getContext()).placeholder(R.drawable.ic_circle_replace).load(item.getLogo()).into(imageView);
        helper.setVisible(R.id.iv_recommend, item.getRecommend() == 1);
        helper.setVisible(R.id.iv_famous_business, item.getFamousBusiness() == 1);
    }

    private void dispatchTagClick(XYBaseViewHolder helper, CloudRctBean item, BaseQuickAdapter baseQuickAdapter, View view, int position) {
        if (getOnItemClickListener() != null) {
            // The tag's own position is dropped. getItemPosition(item) finds the row's index in
            // this adapter and the row's root view is passed, so the outer listener cannot tell a
            // tag tap from a row tap.
            getOnItemClickListener().onItemClick(this, helper.rootView, getItemPosition(item));
        }
    }

    public final List<String> splitIndustryTags(String tags) {
        if (TextUtils.isEmpty(tags)) {
            return new ArrayList<>();
        }
        String[] split = tags.split(",");
        // A string made only of commas, such as ",", is not empty but splits to length 0, so it
        // returns an empty list here. For other input, trailing empty parts are dropped by split,
        // so "IT,Finance," gives two tags.
        if (null == split || 0 == split.length) {
            return new ArrayList<>();
        }
        // Arrays.asList gives a fixed-size list backed by the split array, so callers cannot add
        // to or remove from it.
        List<String> list = Arrays.asList(split);
        return list;
    }

    /**
     * Values above 1000 are divided by 1000, shown with one decimal and suffixed "k": 4500 gives
     * "4.5k" and 12000 gives "12.0k". A value of exactly 1000, or anything below it, is printed as
     * a plain integer.
     */
    public final String formatWage(int oldWage) {
        String formatWage = String.valueOf(oldWage);
        if (oldWage > 1000) {
            DecimalFormat df = new DecimalFormat("#.0");
            formatWage = df.format(oldWage / 1000.f) + "k";
        }

        return formatWage;
    }
}
