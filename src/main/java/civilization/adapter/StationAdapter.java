/*
 * Lists StationBean entries as single-choice rows in a RecyclerView, tracking one selected index
 * that starts at 0. The list starts null and arrives through setStations, which rebinds
 * everything. Binding shows each station's institute name and marks the selected row's text,
 * indicator and whole item view. Taps only pass the position to the listener, and the caller moves
 * the highlight with setSelectedPosition.
 */
package civilization.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.civilization.R;
import com.dravator.basic.dao.model.response.practice.StationBean;

import java.util.List;

public class StationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<StationBean>  stations;
    public OnStationClickListener listener;
    /**
     * Index of the highlighted row; setStations leaves it unchanged when it replaces the list.
     */
    public int selectedPosition = 0;
    public Context context;

    /**
     * Leaves stations null, so getItemCount reports 0 until setStations is called.
     */
    public StationAdapter(Context context) {
        this.context = context;
    }

    public interface OnStationClickListener {
        void onItemClick(int position);
    }



    public List<StationBean> getStations() {
        return stations;
    }

    public void setStations(List<StationBean> stations) {
        this.stations = stations;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return stations == null ? 0 : stations.size();
    }

    public void setOnItemClickListener(OnStationClickListener listener) {
        this.listener = listener;
    }

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        // Rebinds all rows so that the old and the new selected row both redraw.
        notifyDataSetChanged();
    }

    /**
     * The listener is called directly, so setOnItemClickListener must run before any row can be
     * tapped.
     */
    private void onItemClick(int position, View view) {
        listener.onItemClick(position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        StationHolder stationHolder = (StationHolder) holder;

        // 绑定数据
        stationHolder.nameView.setText(stations.get(position).getInstituteName());

        // 设置点击事件
        stationHolder.itemView.setOnClickListener(view -> onItemClick(position, view));

        // 处理选中状态
        if (position == selectedPosition) {
            stationHolder.nameView.setSelected(true);
            stationHolder.getIndicator(stationHolder).setVisibility(View.VISIBLE);
             // Unlike InstituteAdapter, the whole item view also gets the selected state, so
             // drawables on the row root that depend on that state switch too.
             holder.itemView.setSelected(true);
  } else {
            stationHolder.nameView.setSelected(false);
      stationHolder.getIndicator(stationHolder).setVisibility(View.INVISIBLE);
      holder.itemView.setSelected(false);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView =
                LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tree_list, parent, false);
        return new StationHolder(itemView);
    }

    public class StationHolder extends RecyclerView.ViewHolder {

        public TextView nameView;
        /**
         * Switched between VISIBLE and INVISIBLE on bind, so it keeps its space in the row when
         * hidden.
         */
        public View indicator;

        public StationHolder(@NonNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_text_name);
            indicator = itemView.findViewById(R.id.indicator);
        }

        public View getIndicator(StationAdapter.StationHolder brands) {
            return indicator;
        }
    }
}
