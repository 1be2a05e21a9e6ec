/*
 * Shows suggested search strings as rows, highlighting the current keyword in the app theme color.
 * setKeyword changes the keyword used for later binds without refreshing rows.
 */
package app.search;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.main.R;

import app.download.CountFormatUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * @Describe：辅助搜索适配器
 */
public class AuxiliarySearchAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public String keyword;

    public AuxiliarySearchAdapter() {
        super(R.layout.item_auxiliary_search);
    }

    /**
     * The color comes from getThemeColorInt, while the department and service adapters use
     * getThemeBaseColor.
     */
    @Override
    public void convert(@NonNull BaseViewHolder helper, String item) {
        ((TextView) helper.getView(R.id.tv_name)).setText(CountFormatUtils.highlightKeyword(AppThemeInstance.getInstance().getThemeColorInt(), item,keyword));
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }


}
