package listener;

import com.dravator.basic.dao.model.response.priralor.PriraLorDeptData;

/**
 * A department was picked in a department list; index is the list's position in the picker.
 */
public interface OnDeptSelectListener {
    void onDeptSelected(PriraLorDeptData deptData, int index);
}
