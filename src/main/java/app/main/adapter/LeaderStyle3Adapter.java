/*
 * Gives the first leader in the data the large style-3 layout and holder, and every other leader
 * the regular one. The constructor registers both view types and getItemType picks between them by
 * position.
 */
package app.main.adapter;

import android.content.Context;

import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.main.LeaderBean;
import com.dravator.basic.main.R;
import com.dravator.basic.main.holder.LeaderStyle3ItemHolder;
import com.dravator.basic.main.holder.LeaderStyle3MaxItemHolder;

import app.adapter.MultiItemAdapter;

public class LeaderStyle3Adapter extends MultiItemAdapter<LeaderBean, XYBaseViewHolder> {

	public static final int TYPE_MAX = 0;
	public static final int TYPE_OTHER = 1;

	public LeaderStyle3Adapter(Context context) {
		super(context);
		registerHolder(TYPE_MAX, R.layout.item_max_leader_style3, LeaderStyle3MaxItemHolder.class);
		registerHolder(TYPE_OTHER, R.layout.item_other_leader_style3, LeaderStyle3ItemHolder.class);
	}

	/**
	 * indexOf uses equals, so an item equal to the first one is also TYPE_MAX, and an item not
	 * found (-1) is TYPE_OTHER. For example, data [a, b, c] gives a MAX and b and c OTHER.
	 */
	@Override public int getItemType(LeaderBean leaderBean) {
		return getData().indexOf(leaderBean) == 0 ? TYPE_MAX : TYPE_OTHER;
	}

	/**
	 * Every item yields a null key.
	 */
	@Override
	public String getItemKey(LeaderBean leaderBean) {
		return null;
	}
}
