/*
 * Shows image-based short videos in one item type with ShortVideoImgHolder. A per-item properties
 * cache is kept in a map keyed by bean id. updateProperties fills the cache from a server result
 * and then redraws the rows with a properties payload. Holders read each row's entry through
 * getProperties.
 */
package app.adapter;

import android.content.Context;

import androidx.annotation.NonNull;

import com.dravator.basic.core.R;
import com.dravator.basic.core.holder.ShortVideoImgHolder;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.NewsPropertiesBean;
import com.dravator.basic.dao.model.response.news.NewsPropertiesResult;

import java.util.HashMap;
import java.util.List;

public class ShortVideoImgAdapter extends MultiItemAdapter<NewsItemBean, XYBaseViewHolder> {

    public static final int TYPE_SHORT_IMG = 1;

    public HashMap<String, NewsPropertiesBean> propertiesMap;

    public ShortVideoImgAdapter(Context context) {
        super(context);
        this.propertiesMap = new HashMap<>();
        registerHolder(TYPE_SHORT_IMG, R.layout.item_short_video_img, ShortVideoImgHolder.class);
    }

    @Override
    public int getItemType(NewsItemBean newsItemBean) {
        return TYPE_SHORT_IMG;
    }

    @Override
    public String getItemKey(NewsItemBean item) {
        return item.getId();
    }

    @NonNull
    public NewsPropertiesBean getProperties(NewsItemBean bean) {
        HashMap<String, NewsPropertiesBean> propertiesMap = getPropertiesMap();
        if (propertiesMap != null) {
            NewsPropertiesBean aDefault = propertiesMap.get(bean.getId());
            if (aDefault != null) {
                return aDefault;
            }
        }
        return new NewsPropertiesBean(bean.getId());
    }

    public HashMap<String, NewsPropertiesBean> getPropertiesMap() {
        return propertiesMap;
    }

    /**
     * A null result, a null list and an empty list are all ignored without any redraw.
     */
    public void updateProperties(NewsPropertiesResult result) {
        if (result == null) {
            return;
        }
        List<NewsPropertiesBean> list = result.getList();
        if (list == null || list.isEmpty()) {
            return;
        }
        for (NewsPropertiesBean bean : list) {
            // Entries sharing a beanId overwrite each other, so the last one in the list wins.
            propertiesMap.put(bean.getBeanId(), bean);
        }
        // The range starts after the header rows and carries the PAYLOAD_PROPERTIES payload from
        // NewsListAdapter2, so holders can refresh only the properties part of a row.
        notifyItemRangeChanged(getHeaderLayoutCount(), getItemCount(), NewsListAdapter2.PAYLOAD_PROPERTIES);
    }
}
