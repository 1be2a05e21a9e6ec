/*
 * Shows a plain list of requirement strings, each set on one text view through setTextOrHide.
 */
package app.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.core.R;
import com.dravator.basic.core.holder.XYBaseViewHolder;

public class RequireAdapter extends BaseQuickAdapter<String, XYBaseViewHolder> {

    public RequireAdapter() {
        super(R.layout.item_rct_require);
    }

    @Override
    public void convert(@NonNull XYBaseViewHolder helper, String item) {
        helper.setTextOrHide(R.id.tv_require, item);
    }
}
