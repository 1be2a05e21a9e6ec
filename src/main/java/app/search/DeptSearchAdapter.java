/*
 * Binds department search results to rows, showing each name with the current keyword highlighted
 * in the theme's base color.
 */
package app.search;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.search.SearchDeptBean;
import com.dravator.basic.main.R;

import app.download.CountFormatUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * @Describe：单位适配
 */
public class DeptSearchAdapter extends BaseQuickAdapter<SearchDeptBean, BaseViewHolder> {
    public String keyword;

    public DeptSearchAdapter() {
        super(R.layout.item_dept);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, SearchDeptBean item) {
        // keyword stays null until setKeyword is called and is passed to highlightKeyword as is.
        helper.setText(R.id.tv_name, CountFormatUtils.highlightKeyword(AppThemeInstance.getInstance().getThemeBaseColor(), item.getName(),keyword));
    }

    /**
     * Affects only rows bound after this call; rows already shown keep their old highlight until
     * rebound.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
