/*
 * Binds location entries to list rows, showing name and address with optional keyword highlighting
 * and a marker icon on the selected row. Callers set the keyword, the highlight flag, the colors
 * and the selected position through setters. convert reads these on every bind. The setters do not
 * refresh rows themselves, so changes appear only when rows are rebound.
 */
package app.location2;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.meltazo.R;
import com.dravator.meltazo.locationPoint.LocationPointEntity;

import app.widget.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * @Describe：位置适配器
 */
public class LocationPointAdapter extends BaseQuickAdapter<LocationPointEntity, BaseViewHolder> {
    /**
     * 表示没有位置被选中
     */
    public static final int NO_SELECTION = -1;
    /**
     * 适配器当前选中的位置
     */
    public int selectedPosition = NO_SELECTION +1;
    /** 选中坐标点的颜色 */
    @ColorRes
    public int selectColor;
    /** 地址标题颜色 */
    @ColorRes
    public int textColor;
    /**是否高亮*/
    public boolean highlight;
    /**
     * Highlighting happens only when this is non-empty and highlight is true; otherwise the plain
     * name and address are shown.
     */
    public String keyword;

    public int getTextColor() {
        return textColor;
    }

    public String getKeyword() {
        return keyword;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public int getSelectColor() {
        return selectColor;
    }

    public boolean isHighlight() {
        return highlight;
    }

    public void setHighlight(boolean highlight) {
        this.highlight = highlight;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    /**
     * The default is NO_SELECTION + 1, which is 0, so the first data row is marked until changed;
     * any negative value hides every marker.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public void setSelectColor(int selectColor) {
        this.selectColor = selectColor;
    }

    /**
     * Every row inflates the same layout_item_location layout.
     */
    public LocationPointAdapter() {
        super(R.layout.layout_item_location);
    }

    @Override
    protected void convert(BaseViewHolder helper, LocationPointEntity item) {
        // Row index as layout position minus getHeaderLayoutCount(); selectedPosition is compared against this
        // value.
        final int position = helper.getLayoutPosition() - getHeaderLayoutCount();
        // Blue is the fallback highlight color; a textColor of 0 counts as unset, since Android
        // resource ids are never 0.
        int txColor = ContextCompat.getColor(getContext(),R.color.text_color_blue);
        if(textColor != 0){
            txColor = ContextCompat.getColor(getContext(),textColor);
        }
        TextView tv_locationName = (TextView) helper.getView(R.id.tv_locationName);
        TextView tv_locationAddress = (TextView) helper.getView(R.id.tv_locationAddress);
        ImageView iv_locationSelect = (ImageView) helper.getView(R.id.iv_locationSelect);
        // Name and address are both highlighted in the same color.
        if(!TextUtils.isEmpty(keyword) && highlight){
            tv_locationName.setText(SpanUtils.highlight(txColor, item.getName(), keyword));
            tv_locationAddress.setText(SpanUtils.highlight(txColor, item.getAddress(), keyword));
        }else{
            tv_locationName.setText(item.getName());
            tv_locationAddress.setText(item.getAddress());
        }
        // With selectColor 0, the marker keeps the tint already on its image view.
        if(selectColor != 0){
            iv_locationSelect.setColorFilter(ContextCompat.getColor(getContext(),selectColor));
        }

        // With one header, layout position 3 maps to data index 2; both branches set visibility so
        // a recycled row never keeps a stale marker.
        if (selectedPosition >= 0 && selectedPosition == position) {
            iv_locationSelect.setVisibility(View.VISIBLE);
        } else {
            iv_locationSelect.setVisibility(View.GONE);
        }

    }
}
