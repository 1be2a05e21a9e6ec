/*
 * Binds a picture advert row. It takes the first picture of the item's AdvertBean, sizes the image
 * view by that picture's aspect ratio, and loads it with rounded corners. It then shows the
 * advert's label. Nothing is bound when the item has no AdvertBean, and the label is still set
 * when the picture list is empty.
 */
package com.dravator.basic.core.holder;

import android.text.TextUtils;

import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.advert.AdvertBean;
import com.dravator.basic.dao.model.response.advert.AdvertFileBean;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

import app.adapter.NewsListAdapter2;
import app.ui.ImageLoader;

import java.util.List;

import app.holder.BaseItemHolder;

public class NewsAdvertPictureHolder extends BaseItemHolder<NewsListAdapter2, XYBaseViewHolder, NewsItemBean> {


    public NewsAdvertPictureHolder(NewsListAdapter2 adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, NewsItemBean item, int position) {
        AdvertBean advertBean = item.getAdvertBean();
        if (advertBean != null) {
            List<AdvertFileBean> picList = advertBean.getPicList();
            if (picList != null && !picList.isEmpty()) {
                // Only the first picture is used; a null first entry skips the image but not the
                // label.
                AdvertFileBean fileBean = picList.get(0);
                if (fileBean != null) {
                    String ratio = fileBean.getRatio();

                    String picRatio = "16:9";
                    // A ratio is accepted only if non-empty and containing a colon, e.g. "4:3"; ""
                    // or "1.5" fall back to "16:9".
                    if (!TextUtils.isEmpty(ratio) && ratio.contains(":")) {
                        picRatio = ratio;
                    }
                    ImageLoader.getInstance().resizeByRatio(holder.getContext(), holder.getImageView(R.id.iv_news_pic),1, picRatio, 24);
                    // The same 16:9 default drawable serves as placeholder and error image.
                    holder.loadImageRounded(R.id.iv_news_pic, fileBean.getUrl(), R.drawable.vc_default_image_16_9, R.drawable.vc_default_image_16_9);
                }
            }
            String label = advertBean.getLabel();
            // An empty label defaults to "广告" ("advert").
            if (TextUtils.isEmpty(label)) {
                label = "广告";
            }
            holder.setTextOrHide(R.id.tv_label, label);
        }
    }
}
