/*
 * Renders each page as a horizontal LinearLayout built in code, not inflated, and fills it at bind
 * time with one inflated entry for each channel in that page's list. Every entry and every filler
 * gets zero width and weight 1, so the children share the row evenly across five columns. The
 * outer list is used as handed in and already split into pages; this adapter does not cut it into
 * groups of five.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.politics.gy.R;

import java.util.List;

import app.download.ImageLoader;
import app.ui.AppRouter;

/**
 * Pages of the 问政 home's channel entries (ViewPager2): each page is one row of up to five
 * channels, icon over name; a tap opens the channel.
 */
public class GyQmpChannelPagerAdapter extends RecyclerView.Adapter<GyQmpChannelPagerAdapter.PageHolder> {
    public final List<List<ChannelBean>> pages;

    public GyQmpChannelPagerAdapter(List<List<ChannelBean>> pages) {
        this.pages = pages;
    }

    @NonNull
    @Override
    public PageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row itself is the holder's view. ViewPager2 needs each page to fill the pager, hence
        // MATCH_PARENT in both directions.
        LinearLayout row = new LinearLayout(parent.getContext());
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new PageHolder(row);
    }

    @Override
    public void onBindViewHolder(@NonNull PageHolder holder, int position) {
        LinearLayout row = holder.row;
        // Page views are recycled, so the previous page's entries are removed before this page's
        // entries are added.
        row.removeAllViews();
        Context context = row.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        for (final ChannelBean channel : pages.get(position)) {
            View item = inflater.inflate(R.layout.priralor_item_channel_entry, row, false);
            // Zero width with weight 1 makes the LinearLayout divide the row width evenly among
            // all its children.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
            ImageView icon = item.findViewById(R.id.iv_channel_icon);
            TextView name = item.findViewById(R.id.tv_channel_name);
            // ic_circle_replace is the fallback drawable passed to the loader together with the
            // channel logo.
            ImageLoader.loadImage(1, context, icon, channel.getLogo(), R.drawable.ic_circle_replace);
            name.setText(channel.getName());
            // channel is a fresh final variable on each loop pass, so each listener opens its own
            // channel.
            item.setOnClickListener(v -> AppRouter.openChannel(v.getContext(), channel));
            row.addView(item, params);
        }
        // Short pages keep the same column width as full ones.
        for (int i = pages.get(position).size(); i < 5; i++) {
            // With 3 channels, 2 blank views of weight 1 follow, so each entry takes a fifth of
            // the width. A page of 5 or more channels adds no blank views, and its entries just
            // share the row.
            row.addView(new View(context), new LinearLayout.LayoutParams(0, 1, 1f));
        }
    }

    @Override
    public int getItemCount() {
        // A null pages list gives an empty pager instead of a NullPointerException.
        return pages == null ? 0 : pages.size();
    }

    public static class PageHolder extends RecyclerView.ViewHolder {
        public final LinearLayout row;

        public PageHolder(LinearLayout row) {
            super(row);
            this.row = row;
        }
    }
}
