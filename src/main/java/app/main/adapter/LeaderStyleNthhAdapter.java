/*
 * Renders every LeaderBean with the single Nthh-style layout and holder: registerHolder binds type
 * 1 to them, and getItemType returns that type for all items.
 */
package app.main.adapter;

import android.content.Context;

import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.main.LeaderBean;
import com.dravator.basic.main.R;
import com.dravator.basic.main.holder.LeaderStyleNthhItemHolder;

import app.adapter.MultiItemAdapter;

public class LeaderStyleNthhAdapter extends MultiItemAdapter<LeaderBean, XYBaseViewHolder> {

	public static final int TYPE_STYLE = 1;

	public LeaderStyleNthhAdapter(Context context) {
		super(context);
		registerHolder(TYPE_STYLE, R.layout.item_leader_style_nthh, LeaderStyleNthhItemHolder.class);
	}

	@Override public int getItemType(LeaderBean leaderBean) {
		return TYPE_STYLE;
	}

	/**
	 * Every item yields a null key, so no item is told apart by key.
	 */
	@Override
	public String getItemKey(LeaderBean leaderBean) {
		return null;
	}
}
