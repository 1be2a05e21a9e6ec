/*
 * Everything is wired in onViewCreated: arguments are read, the snippet whose id matches snippetId
 * starts playing at once, and the child fragments are added on first creation or looked up again
 * after recreation. EventBus registration made there is undone in onDestroyView, so events reach
 * the fragment only while its view exists. playingId records the snippet on screen, so an event
 * for that same snippet is ignored. The player follows onPause and onResume and is released when
 * the view goes away.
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

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.core.widget.media.XYVideoPlayer;
import com.dravator.basic.dao.model.events.ChangeVodProgramEvent;
import com.dravator.basic.dao.model.response.rtf.VodProgramBean;
import com.dravator.basic.rft.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;

import app.rft.fragment.RftProgramCommentFragment;
import app.rft.fragment.RftProgramVodListHorFragment;

/**
 * VOD detail with comments: the player on top, then the snippet row of the programme
 * (RftProgramVodListHorFragment, type 1, restored from the list the caller passed) and the comments
 * of the snippet being played (RftProgramCommentFragment). Picking a snippet (ChangeVodProgramEvent)
 * plays it and reloads its comments. The arguments are the extras RftProgramVodListHorFragment
 * opens RftVodDetailHaveCommentActivity with.
 */
@Route(path = "/rft/RftVodDetailHaveCommentFragment")
public class RftVodDetailHaveCommentFragment extends Fragment {

    private XYVideoPlayer player;
    private TextView titleView;
    private TextView summaryView;
    private RftProgramCommentFragment commentFragment;
    /**
     * Id of the snippet last passed to play; null until something plays.
     */
    private String playingId;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.rft_fragment_vod_detail_have_comment, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        player = view.findViewById(R.id.video_view);
        titleView = view.findViewById(R.id.tv_title);
        summaryView = view.findViewById(R.id.tv_summary);
        // The player's own back button acts like the system back key for the host activity.
        player.getBackButton().setOnClickListener(v -> requireActivity().onBackPressed());

        // Missing arguments become an empty Bundle, so the reads below get null ids, a null list,
        // and type and page 1.
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        String programId = args.getString("programId");
        String pid = args.getString("PID");
        String snippetId = args.getString("snippetId");
        int type = args.getInt("type", 1);
        int pageNum = args.getInt("page_num", 1);
        ArrayList<VodProgramBean> list = args.getParcelableArrayList("KEY_DATA");

        // The loop does not stop at a match, so with repeated ids the last matching bean is used.
        // No match, or no list, means nothing plays until a snippet is picked.
        VodProgramBean current = null;
        if (list != null) {
            for (VodProgramBean bean : list) {
                if (TextUtils.equals(bean.getId(), snippetId)) {
                    current = bean;
                }
            }
        }
        if (current != null) {
            play(current);
        }

        // Child fragments are added only on first creation. After recreation the child fragment
        // manager restores them itself, and adding them again would stack duplicates in both
        // containers.
        if (savedInstanceState == null) {
            RftProgramVodListHorFragment snippets = RftProgramVodListHorFragment.newInstance(programId, pid, snippetId,
                    false, type, pageNum, current, list);
            commentFragment = RftProgramCommentFragment.newInstance(snippetId);
            // commitAllowingStateLoss lets the commit go through even after state has been saved,
            // at the cost that such a commit may be lost on restore.
            getChildFragmentManager().beginTransaction()
                    .add(R.id.fl_snippets, snippets)
                    .add(R.id.fl_comments, commentFragment)
                    .commitAllowingStateLoss();
        } else {
            // After recreation the restored comment list is found by its container so that snippet
            // changes still reach it. If it is not found, commentFragment stays null and comments
            // are not reloaded.
            Fragment comments = getChildFragmentManager().findFragmentById(R.id.fl_comments);
            if (comments instanceof RftProgramCommentFragment) {
                commentFragment = (RftProgramCommentFragment) comments;
            }
        }
        // Registered once per view; EventBus throws if this object is registered again without an
        // unregister, which onDestroyView provides.
        EventBus.getDefault().register(this);
    }

    private void play(VodProgramBean bean) {
        // Set first so that an event for this same snippet, arriving during or after set-up, is
        // skipped in onEvent.
        playingId = bean.getId();
        titleView.setText(bean.getTitle());
        summaryView.setText(bean.getSummary());
        // An empty summary hides its text view instead of leaving a blank line.
        summaryView.setVisibility(TextUtils.isEmpty(bean.getSummary()) ? View.GONE : View.VISIBLE);
        // The previous stream is released before the new URL is set up.
        player.release();
        player.loadCoverImage(bean.getCoverImg(), R.drawable.vc_default_image_16_9);
        player.setUp(bean.getPlayUrl(), false, bean.getTitle());
        player.startPlayLogic();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ChangeVodProgramEvent event) {
        VodProgramBean bean = event.getVodProgramBean();
        // Ignores events without a bean and events for the snippet already playing, so re-picking
        // the current snippet neither restarts it nor reloads its comments.
        if (bean == null || TextUtils.equals(bean.getId(), playingId)) {
            return;
        }
        play(bean);
        // commentFragment may be null after a recreation in which the comment list could not be
        // found.
        if (commentFragment != null) {
            commentFragment.setVodIdAndReload(bean.getId());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses video when the fragment leaves the foreground; onResume resumes it.
        player.onVideoPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        player.onVideoResume();
    }

    @Override
    public void onDestroyView() {
        // Unregistered before the player is released, so no snippet event can reach a released
        // player or a destroyed view.
        EventBus.getDefault().unregister(this);
        player.release();
        super.onDestroyView();
    }
}
