/*
 * Binds each string item to a cover icon, using the array entry at the item's index in the adapter
 * data.
 */
package app.main.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.main.R;

import app.advert.ThemedIconLoader;

public class ElderEditionCoverAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<String, BaseViewHolder> {
	public String[] coverList;

	public ElderEditionCoverAdapter(Context ctx) {
		super(R.layout.item_elder_edition_modilar);
		coverList = ctx.getResources().getStringArray(R.array.older_column_cover_list);
	}

	@Override public void convert(@NonNull BaseViewHolder helper, String item) {
		ImageView ivCover = helper.getView(R.id.iv_cover);
		// indexOf matches by equals, so duplicate strings all get the first one's cover. The data
		// must not be longer than the cover array, or the lookup throws.
		ThemedIconLoader.setIconResourceName(ivCover, coverList[getData().indexOf(item)]);
	}
}
