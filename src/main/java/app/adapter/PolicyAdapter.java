/*
 * Binds policy entries into list rows showing the name and creation time. When a search keyword is
 * set, it is highlighted in the title using the theme base color.
 */
package app.adapter;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.download.CountFormatUtils;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.news.CqljPolicyBean;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class PolicyAdapter extends BaseQuickAdapter<CqljPolicyBean, BaseViewHolder> {

    public String keyword;

    public PolicyAdapter() {
        super(R.layout.item_cqlj_policy_list);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, CqljPolicyBean item) {
        if (TextUtils.isEmpty(keyword)) {
            // Appending an empty string turns a null name into the text null instead of passing
            // null to setText.
            holder.setText(R.id.tv_title, item.getName() + "");
        } else {
            holder.setText(R.id.tv_title, CountFormatUtils.highlightKeyword(AppThemeInstance.getInstance().getThemeBaseColor(), item.getName() + "", keyword));
        }
        holder.setText(R.id.tv_time, item.getCreateTime() + "");
    }

    /**
     * Does not notify the adapter, so only rows bound afterwards use the new keyword.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
