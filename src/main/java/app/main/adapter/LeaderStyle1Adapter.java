/*
 * Renders every LeaderBean with the single style-1 layout and holder: registerHolder binds type 1
 * to them, and getItemType returns that type for all items.
 */
package app.main.adapter;

import android.content.Context;

import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.main.LeaderBean;
import com.dravator.basic.main.R;
import com.dravator.basic.main.holder.LeaderStyle1ItemHolder;

import app.adapter.MultiItemAdapter;

public class LeaderStyle1Adapter extends MultiItemAdapter<LeaderBean, XYBaseViewHolder> {

	public static final int TYPE_STYLE1 = 1;

	public LeaderStyle1Adapter(Context context) {
		super(context);
		registerHolder(TYPE_STYLE1, R.layout.item_leader_style1, LeaderStyle1ItemHolder.class);
	}

	@Override public int getItemType(LeaderBean leaderBean) {
		return TYPE_STYLE1;
	}

	/**
	 * Every item yields a null key, so no item is told apart by key.
	 */
	@Override
	public String getItemKey(LeaderBean leaderBean) {
		return null;
	}
}
