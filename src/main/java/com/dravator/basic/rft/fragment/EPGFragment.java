/*
 * Builds the guide list from arguments written by newInstance and read back in onViewCreated, then
 * asks RtfListPresenter for that day's EPG. The result arrives in handleEPGResult, which marks the
 * preselected row, fills EpgAdapter and scrolls to it. Taps are filtered by the state
 * EpgAdapter.stateOf computes from the current clock. A tapped row becomes the adapter's
 * selectedId before the event is posted. The presenter is created lazily and destroyed in
 * onDestroy.
 */
package com.dravator.basic.rft.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.dao.model.events.ChangeProgramEvent;
import com.dravator.basic.dao.model.params.news.NewsLiveProgramParams;
import com.dravator.basic.dao.model.params.rft.ChoiceListParams;
import com.dravator.basic.dao.model.params.rft.EPGParams;
import com.dravator.basic.dao.model.params.rft.LiveListParams;
import com.dravator.basic.dao.model.params.rft.VodProgramListParams;
import com.dravator.basic.dao.model.response.rtf.ChoiceListResult;
import com.dravator.basic.dao.model.response.rtf.EPGBean;
import com.dravator.basic.dao.model.response.rtf.EPGResult;
import com.dravator.basic.dao.model.response.rtf.LiveListResult;
import com.dravator.basic.dao.presenter.rtf.RtfListPresenter;
import com.dravator.basic.dao.wrapper.rtf.RtfListWrapper;
import com.dravator.basic.rft.R;

import org.greenrobot.eventbus.EventBus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Programme guide (EPG) of one channel for one day. The programme on air and past programmes that
 * have a recording can be picked: picking posts a ChangeProgramEvent for the channel, whose live
 * flag is true for a recording (the player then plays the EPG entry) and false for the programme
 * on air (the player goes back to the live stream). Later programmes cannot be picked. Guide times
 * are epoch milliseconds.
 */
@Route(path = "/rft/EPGFragment")
public class EPGFragment extends Fragment implements RtfListWrapper.View {

    /**
     * Argument keys shared by newInstance and onViewCreated; a value written under one name is
     * only read back under the same constant.
     */
    private static final String KEY_OPEN_RECORD = "IS_OPEN_RECORD";
    private static final String KEY_CHANNEL_ID = "channelId";
    private static final String KEY_SELECT_IDX = "SELECT_IDX";
    private static final String KEY_SELECT_PROGRAM_ID = "SELECT_PROGRAM_ID";
    // The last two arguments are kept as the caller passes them; the guide shows the day that many
    // days from today.
    private static final String KEY_FLAG = "EPG_FLAG";
    private static final String KEY_DAY_OFFSET = "DAY_OFFSET";

    /**
     * Created on the first requestEpg unless setPresenter supplied one earlier; set back to null
     * in onDestroy after destroy.
     */
    private RtfListWrapper.Presenter presenter;
    private EpgAdapter adapter;
    private RecyclerView recyclerView;
    private TextView emptyView;
    private String channelId;
    private boolean openRecord;
    /**
     * Row position to preselect when no programme id is given; -1 means none.
     */
    private int selectIdx;
    private String selectProgramId;
    private int dayOffset;

    /**
     * Stores every value in the arguments Bundle so that they survive the fragment being recreated
     * and are read again in onViewCreated.
     */
    public static EPGFragment newInstance(boolean openRecord, String channelId, int selectIdx, String selectProgramId,
                                          boolean flag, int dayOffset) {
        Bundle args = new Bundle();
        args.putBoolean(KEY_OPEN_RECORD, openRecord);
        args.putString(KEY_CHANNEL_ID, channelId);
        args.putInt(KEY_SELECT_IDX, selectIdx);
        args.putString(KEY_SELECT_PROGRAM_ID, selectProgramId);
        args.putBoolean(KEY_FLAG, flag);
        args.putInt(KEY_DAY_OFFSET, dayOffset);
        EPGFragment fragment = new EPGFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.rft_fragment_epg, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without arguments the fields keep Java defaults: channelId and selectProgramId stay null
        // and selectIdx stays 0, not -1, so the first row is preselected.
        Bundle args = getArguments();
        if (args != null) {
            channelId = args.getString(KEY_CHANNEL_ID);
            openRecord = args.getBoolean(KEY_OPEN_RECORD);
            selectIdx = args.getInt(KEY_SELECT_IDX, -1);
            selectProgramId = args.getString(KEY_SELECT_PROGRAM_ID);
            dayOffset = args.getInt(KEY_DAY_OFFSET);
        }
        recyclerView = view.findViewById(R.id.epg_recycler);
        emptyView = view.findViewById(R.id.tv_epg_empty);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new EpgAdapter();
        adapter.setOnItemClickListener((a, v, position) -> onProgramClick(position));
        recyclerView.setAdapter(adapter);
        // Requested only after the adapter and empty view exist, because handleEPGResult writes to
        // both.
        requestEpg();
    }

    private void requestEpg() {
        // Lazy creation, so a presenter passed in earlier through setPresenter is kept.
        if (presenter == null) {
            presenter = new RtfListPresenter(getContext(), this);
        }
        // Today on the device clock moved by dayOffset days; Calendar.add rolls over month and
        // year ends, so an offset of -1 on the first of a month asks for the last day of the
        // previous month.
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, dayOffset);
        EPGParams params = new EPGParams();
        params.setChannelId(channelId);
        params.setDateTime(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(day.getTime()));
        presenter.requestEPG(params);
    }

    /**
     * State is recomputed with the clock at tap time, so a row drawn as coming that has since
     * started counts as on air. Rows still to come, and past rows without recording support or a
     * playback URL, ignore the tap.
     */
    private void onProgramClick(int position) {
        EPGBean bean = adapter.getItem(position);
        long now = System.currentTimeMillis();
        int state = adapter.stateOf(bean, now);
        if (state == EpgAdapter.STATE_ON_AIR) {
            // The row is marked first and the event posted after, so the highlight follows the tap
            // even if the receiver does not act on the event.
            select(position, bean);
            EventBus.getDefault().post(new ChangeProgramEvent(channelId, bean, false));
        } else if (state == EpgAdapter.STATE_PAST && openRecord && !TextUtils.isEmpty(bean.getPlayBackUrl())) {
            select(position, bean);
            EventBus.getDefault().post(new ChangeProgramEvent(channelId, bean, true));
        }
    }

    /**
     * Keeps both the index and the id so that a later EPG result keeps this row selected; a full
     * refresh redraws the old and new highlighted rows together.
     */
    private void select(int position, EPGBean bean) {
        selectIdx = position;
        selectProgramId = bean.getId();
        adapter.selectedId = bean.getId();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void handleEPGResult(EPGResult result) {
        // A null list from the server is treated as an empty guide.
        List<EPGBean> list = result.getList() != null ? result.getList() : new ArrayList<>();
        // A programme id wins over a row index, since ids still match when the list order differs.
        // The index is used only when it falls inside the list.
        if (!TextUtils.isEmpty(selectProgramId)) {
            adapter.selectedId = selectProgramId;
        } else if (selectIdx >= 0 && selectIdx < list.size()) {
            adapter.selectedId = list.get(selectIdx).getId();
        }
        // Set before setList, because rows are drawn in convert with this flag.
        adapter.openRecord = openRecord;
        adapter.setList(list);
        emptyView.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
        // Returns -1 when the selected id is not in this day's list, and then no scrolling
        // happens.
        int selected = adapter.indexOfSelected();
        if (selected >= 0) {
            recyclerView.scrollToPosition(selected);
        }
    }

    @Override
    public void handleError(boolean success, String tag, int code, String message) {
        // The message is shown only while the list is empty, so an error after a successful load
        // leaves the shown guide alone. The null checks cover a callback arriving before
        // onViewCreated has set up the views.
        if (adapter != null && adapter.getItemCount() == 0 && emptyView != null) {
            emptyView.setText(TextUtils.isEmpty(message) ? getString(R.string.error_nodata) : message);
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The fragment only ever calls requestEPG, so the list results of this interface are not
     * handled.
     */
    @Override
    public void handleLiveListResult(LiveListResult result) {
    }

    @Override
    public void handleChoiceListResult(ChoiceListResult result) {
    }

    /**
     * Replaces the presenter; requestEpg only creates its own when this is still null.
     */
    @Override
    public void setPresenter(RtfListWrapper.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Released here rather than in onDestroyView, so the presenter lives as long as the
        // fragment object.
        if (presenter != null) {
            presenter.destroy();
            presenter = null;
        }
    }

    /** Rows of the guide: time span, title, and whether the programme is on air, past or to come. */
    static class EpgAdapter extends BaseQuickAdapter<EPGBean, BaseViewHolder> {
        /**
         * Values returned by stateOf and compared in onProgramClick and convert.
         */
        static final int STATE_PAST = 0;
        static final int STATE_ON_AIR = 1;
        static final int STATE_COMING = 2;

        /**
         * Id of the highlighted row, compared with TextUtils.equals in indexOfSelected and
         * convert; written by the fragment, never by the adapter.
         */
        String selectedId;
        boolean openRecord;

        EpgAdapter() {
            super(R.layout.rft_item_epg);
        }

        /**
         * Linear scan for the first row whose id equals selectedId, returning its position or -1.
         */
        int indexOfSelected() {
            for (int i = 0; i < getData().size(); i++) {
                if (TextUtils.equals(getData().get(i).getId(), selectedId)) {
                    return i;
                }
            }
            return -1;
        }

        /**
         * Start is inclusive and end exclusive: a programme with start 1000 and end 2000 is on air
         * for now between 1000 and 1999 and past from 2000 on.
         */
        int stateOf(EPGBean bean, long now) {
            if (now >= bean.getEndTime()) {
                return STATE_PAST;
            }
            return now >= bean.getStartTime() ? STATE_ON_AIR : STATE_COMING;
        }

        /**
         * Formats epoch milliseconds as hour and minute in the device's default time zone.
         */
        private static String clock(long millis) {
            return new SimpleDateFormat("HH:mm", Locale.CHINA).format(millis);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, EPGBean item) {
            holder.setText(R.id.tv_time, clock(item.getStartTime()) + "-" + clock(item.getEndTime()));
            holder.setText(R.id.tv_title, item.getTitle());
            // Labels are computed when a row is bound, so they only change when the row is drawn
            // again, such as after select or setList.
            int state = stateOf(item, System.currentTimeMillis());
            int label;
            if (state == STATE_ON_AIR) {
                label = R.string.rft_epg_on_air;
            } else if (state == STATE_PAST) {
                // A past programme reads as playback only when recordings are enabled and it has a
                // playback URL; otherwise it reads as ended.
                label = openRecord && !TextUtils.isEmpty(item.getPlayBackUrl()) ? R.string.rft_epg_playback : R.string.rft_epg_ended;
            } else {
                label = R.string.rft_epg_coming;
            }
            holder.setText(R.id.tv_state, label);
            // Drives the selected state of the row view, which the row layout can use to draw the
            // highlight.
            holder.itemView.setSelected(TextUtils.equals(item.getId(), selectedId));
        }
    }
}
