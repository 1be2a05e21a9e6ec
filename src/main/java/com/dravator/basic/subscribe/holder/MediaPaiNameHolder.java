/*
 * Binds a selectable media-name row: the name, a check tag visible only when select is 1, and a
 * flag drawable to the right of the name chosen from the media id. The holder is raw-typed, so
 * each item is cast to MediaIdListBean.
 */
package com.dravator.basic.subscribe.holder;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.user.MediaIdListBean;
import com.dravator.basic.subscribe.R;

import app.holder.BaseItemHolder;

public class MediaPaiNameHolder extends BaseItemHolder {
    public MediaPaiNameHolder(RecyclerView.Adapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, Object data, int position) {
        MediaIdListBean mediaIdListBean = (MediaIdListBean) data;
        ImageView ivSelectTag = holder.getImageView(R.id.iv_select_tag);
        TextView textView = (TextView) holder.getTextView(R.id.tv_media_name);
        textView.setText(mediaIdListBean.getName());
        ivSelectTag.setVisibility(mediaIdListBean.getSelect() == 1 ? View.VISIBLE : View.GONE);
        Drawable drawable = null;
        // Three cases pick the trailing drawable: the literal id "persion" gets the personal flag,
        // an empty or null id gets none, and any other id gets the media flag.
        if (TextUtils.equals(mediaIdListBean.getMediaId(), "persion")) {
            drawable = textView.getContext().getResources().getDrawable(R.mipmap.ic_personal_flag);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            textView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        } else if (TextUtils.isEmpty(mediaIdListBean.getMediaId())) {
            // The drawable is cleared explicitly because rows are reused, so an item without an id
            // would otherwise keep the flag of the item previously bound to that view.
            drawable = null;
            textView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        } else {
            drawable = textView.getContext().getResources().getDrawable(R.mipmap.ic_media_flag);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            textView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        }
    }
}
