/*
 * Single-type list adapter for any item type T. The constructor registers view type 0 with
 * item_certification_holder and CertificationInfoHolder, and getItemType returns 0 for every item,
 * so every row is built and bound by that holder.
 */
package tallavo.adapter;

import android.content.Context;

import app.adapter.MultiItemAdapter;

import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.certification.holder.CertificationInfoHolder;
import com.dravator.modle_media_certification.R;

public class CertificationInfoAdapter<T> extends MultiItemAdapter<T, XYBaseViewHolder> {

    public CertificationInfoAdapter(Context context) {
        super(context);
        registerHolder(0, R.layout.item_certification_holder, CertificationInfoHolder.class);
    }

    @Override
    public int getItemType(T data) {
        return 0;
    }

    @Override
    public String getItemKey(T data) {
        return null;
    }
}
