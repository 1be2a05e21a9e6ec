package subscribe.adapter;

import android.content.Context;

import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.subscribe.R;
import com.dravator.basic.subscribe.holder.PaiHolder;

import app.adapter.MultiItemAdapter;

/**
 * Pai (user clip) cards. listType 209 is the user's own list, where PaiHolder also shows the review
 * state and the edit button; searchKeyword, when set, is highlighted in the titles.
 */
public class PaiAdapter extends MultiItemAdapter<NewsItemBean, XYBaseViewHolder> {
    public static final int TYPE_PAI = 1;
    public int listType;
    public String searchKeyword;

    public PaiAdapter(Context context) {
        super(context);
        registerHolder(TYPE_PAI, R.layout.item_pai, PaiHolder.class);
    }

    public PaiAdapter(Context context, int listType) {
        this(context);
        this.listType = listType;
    }

    @Override
    public int getItemType(NewsItemBean data) {
        return TYPE_PAI;
    }

    @Override
    public String getItemKey(NewsItemBean data) {
        return data.getId();
    }

    public int getListType() {
        return listType;
    }

    public void setListType(int listType) {
        this.listType = listType;
    }

    public String getSearchKeyword() {
        return searchKeyword;
    }

    public void setSearchKeyword(String searchKeyword) {
        this.searchKeyword = searchKeyword;
    }
}
