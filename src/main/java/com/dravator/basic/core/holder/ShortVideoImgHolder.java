/*
 * Binds a short-video cover tile with a title, a play count and, for content type 18, a live-state
 * badge. The play count comes from the adapter's properties for the bean. It is refreshed on its
 * own when a PAYLOAD_PROPERTIES payload arrives, without reloading the cover. Spacer views v_left
 * and v_right alternate with the parity of the position.
 */
package com.dravator.basic.core.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravator.basic.core.R;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.NewsPropertiesBean;

import app.adapter.NewsListAdapter2;
import app.adapter.ShortVideoImgAdapter;

import java.util.List;

import app.holder.BaseItemHolder;

import app.download.CountFormatUtils;

import app.ui.ImageLoader;

public class ShortVideoImgHolder extends BaseItemHolder<ShortVideoImgAdapter, XYBaseViewHolder, NewsItemBean> {


    public ShortVideoImgHolder(ShortVideoImgAdapter adapter) {
        super(adapter);

    }

    /**
     * Reads the read count from the adapter's properties for this bean. A count of 0 hides
     * tv_visit, and otherwise the formatted count is shown with a "次播放" suffix. Layouts without
     * tv_visit are left alone, although the properties are still fetched.
     */
    private void setNewsProperties(XYBaseViewHolder holder, NewsItemBean bean, int position) {
        TextView tv_visit = (TextView) holder.getViewOrNull(R.id.tv_visit);
        NewsPropertiesBean newsPropertiesBean = getAdapter().getProperties(bean);
        if (tv_visit != null) {
            int pv = newsPropertiesBean.getReadCount();
            if (pv == 0)
                tv_visit.setVisibility(View.GONE);
            else {
                tv_visit.setVisibility(View.VISIBLE);
                tv_visit.setText(CountFormatUtils.format(pv)+"次播放");
            }
        }
    }

    @Override
    public void bindData(XYBaseViewHolder holder, NewsItemBean bean, int position) {
        ImageView iv_pic = holder.getImageView(R.id.iv_pic);
        holder.setTag(AppThemeInstance.getInstance().getThemeColorString());
        ImageLoader.getInstance().display(holder.getContext(), iv_pic, 2, "9:16", 4);
        // Both badge views start hidden, so a recycled tile does not keep a badge from an earlier
        // item. Only content type 18 turns one of them back on.
        holder.setVisible(R.id.ll_living, false);
        holder.setVisible(R.id.iv_cast_state, false);

        holder.loadPortraitImage(iv_pic.getId(), bean.getMCoverImg_s());

        holder.setTextOrHide(R.id.tv_content, bean.getTitle());

        setNewsProperties(holder,bean,position);

        // Even positions show the right spacer and odd positions show the left one. For example,
        // position 0 shows v_right and position 1 shows v_left.
        if (position % 2 == 0) {
            holder.setViewVisibility(R.id.v_left,View.GONE);
            holder.setViewVisibility(R.id.v_right,View.VISIBLE);

        } else {
            holder.setViewVisibility(R.id.v_left, View.VISIBLE);
            holder.setViewVisibility(R.id.v_right, View.GONE);
        }

        // Content types 4 and 13 take no extra step. Only type 18 reads the media bean's cast
        // state.
        if (bean.getContentType() == 4) {

        } else if (bean.getContentType() == 13) {

        } else if (bean.getContentType() == 18) {
            int castState = bean.getMediaBean().getCastState();
            // Cast states 0 and 3 show ll_living. States 1, 2 and 5 show the finished icon, and
            // any other value shows the broadcast icon.
            switch (castState) {
                case 0:
                case 3:
                    holder.setVisible(R.id.ll_living, true);
                    holder.setVisible(R.id.iv_cast_state, false);
                    break;
                case 1:
                case 2:
                case 5:
                    holder.setVisible(R.id.ll_living, false);
                    holder.setVisible(R.id.iv_cast_state, true);
                    holder.showImageResource(R.id.iv_cast_state, R.drawable.ic_show_live_finished);
                    break;
                default:
                    holder.setVisible(R.id.ll_living, false);
                    holder.setVisible(R.id.iv_cast_state, true);
                    holder.showImageResource(R.id.iv_cast_state, R.drawable.ic_show_live_broadcast);
            }
        }

    }



    @Override
    public void bindDataPayloads(XYBaseViewHolder holder, NewsItemBean bean, int position, List<Object> payloads) {
        super.bindDataPayloads(holder, bean, position, payloads);
        // Only Integer payloads equal to PAYLOAD_PROPERTIES refresh the play count, and other
        // payloads are ignored here after the base handling.
        if (!payloads.isEmpty()) {
            for (Object item : payloads) {
                if (item instanceof Integer) {
                    int v = (int) item;
                    if (v == NewsListAdapter2.PAYLOAD_PROPERTIES) {
                        setNewsProperties(holder, bean, position);
                    }
                }
            }
        }
    }

}
