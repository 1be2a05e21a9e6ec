/*
 * Lists substations with icon and name. When a search keyword is set, it highlights the first
 * case-insensitive match in the theme base color. The constructor builds the HTML font tag once
 * and setKeyword changes what convert highlights.
 */
package app.main.adapter;

import android.content.Context;
import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.main.R;

import app.bean.SubstationBean;
import app.download.ImageLoader;
import app.update.ColorUtils2;

public class SubstationAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<SubstationBean, BaseViewHolder> {
    public String keyword;
    /**
     * The {appColor} placeholder is replaced once in the constructor, so later theme color changes
     * do not reach this adapter.
     */
    public String highlightColorTag = "<font color='{appColor}'>";

    public SubstationAdapter(Context ctx) {
        super(R.layout.list_item_substation);
        String appColor = ColorUtils2.toHexColor(AppThemeInstance.getInstance().getThemeBaseColor());
        highlightColorTag = highlightColorTag.replace("{appColor}", appColor);
    }

    @Override
    public void convert(BaseViewHolder helper, SubstationBean item) {
        TextView tvName = (TextView) helper.getView(R.id.tv_name);
        ImageView ivImg = helper.getView(R.id.iv_img);
        ImageLoader.with(getContext()).placeholder(R.drawable.vc_default_image_1_1).load(item.getIcon()).into(ivImg);

        String name = item.getName();
        // A null or empty keyword shows the plain name.
        if (keyword == null || "".equals(keyword)) {
            tvName.setText(name);
        } else if (name.toLowerCase().contains(keyword.toLowerCase())) {
            // Here end holds the keyword length, not an end index. For example, name "NewTown"
            // with keyword "town" gives start 3 and end 4, which wraps "Town" in the colored font
            // tag.
            int start = name.toLowerCase().indexOf(keyword.toLowerCase());
            int end = keyword.length();
            tvName.setText(Html.fromHtml(name.substring(0, start)
                    + highlightColorTag + name.substring(start, start + end)
                    + "</font>" + name.substring(start + end)));
        } else {
            tvName.setText(name);
        }
    }


    /**
     * Does not refresh the list; callers must notify the adapter for the new highlight to show.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
