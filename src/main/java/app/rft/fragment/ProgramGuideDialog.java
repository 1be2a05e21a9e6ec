/*
 * Shows one channel's program guide in a bottom dialog over the playback page, with the current
 * program name above an EPGFragment. newInstance stores the channel, program and selection in the
 * arguments, and onCreateView reads them and adds the EPGFragment as a child. The dialog stays
 * registered on the default EventBus from onCreate to onDestroy. A ChangeProgramEvent for its
 * channel updates the title and closes the dialog.
 */
package app.rft.fragment;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.dravator.basic.dao.model.events.ChangeProgramEvent;
import com.dravator.basic.rft.R;
import com.dravator.basic.rft.fragment.EPGFragment;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.widget.DisplayUtils;

/**
 * 电台 - 播放页面节目单
 * <b>名称</b>：ProgramGuideDialog<br/>
 */
public class ProgramGuideDialog extends DialogFragment {
    /**
     * Assigned in onCreateView; until then it is null, which onEvent checks.
     */
    public TextView programNameView;
    /**
     * Read from the arguments in onCreateView and used both to build the EPGFragment and to filter
     * ChangeProgramEvent.
     */
    public String channelId;
    public boolean openRecord;

    private void dismissOnClick(View view) {
        dismiss();
    }

    /**
     * The first argument is stored under "topMargin" and applied as the content's top margin;
     * position and programId mark the program that the guide selects.
     */
    public static ProgramGuideDialog newInstance(int leftMargin, boolean openRecord, String channelId, String programName, int position, String programId) {
        Bundle args = new Bundle();
        args.putString("channelId", channelId);
        args.putInt("topMargin", leftMargin);
        args.putString("programName", programName);
        args.putInt("SELECT_IDX", position);
        args.putString("SELECT_PROGRAM_ID", programId);
        args.putBoolean("IS_OPEN_RECORD", openRecord);
        ProgramGuideDialog fragment = new ProgramGuideDialog();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.Theme_Dialog_BaseBottom_DimFalse);
        setCancelable(true);
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        int currentIdx = getArguments().getInt("SELECT_IDX");
        String currentProgramId = getArguments().getString("SELECT_PROGRAM_ID");
        if (getDialog() != null) {
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
            getDialog().setCanceledOnTouchOutside(true);

        }
        Window window = getDialog().getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setBackgroundDrawable(new ColorDrawable());
        View view = inflater.inflate(R.layout.layout_dialog_program_guides, container, false);
        view.setOnClickListener(this::dismissOnClick);
        if (getArguments() != null) {
            // channelId and openRecord must be read here, before the EPGFragment below is built
            // from them.
            channelId = getArguments().getString("channelId");
            openRecord = getArguments().getBoolean("IS_OPEN_RECORD");
            LinearLayout content_layout = view.findViewById(R.id.content_layout);
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) content_layout.getLayoutParams();
            lp.topMargin = getArguments().getInt("topMargin");
        }
        programNameView = view.findViewById(R.id.tv_current_program_name);
        programNameView.setText(getArguments().getString("programName"));
        // The guide is added only when the container holds no fragment, so a view rebuilt from
        // restored state does not get a second one.
        if (getChildFragmentManager().findFragmentById(R.id.epg_fragment_container) == null) {
            EPGFragment fragment = EPGFragment.newInstance(openRecord, channelId, currentIdx, currentProgramId, false, 0);
            getChildFragmentManager().beginTransaction().add(R.id.epg_fragment_container, fragment).commitAllowingStateLoss();
        }

        return view;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ChangeProgramEvent event) {
        // Ignores events for other channels, and events that arrive before the view exists.
        if (TextUtils.equals(event.getBelongToChannelId(), channelId) && programNameView != null) {
            programNameView.setText(event.getEpgBean().getTitle());
            dismiss();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        if (window != null) {
            window.setWindowAnimations(R.style.dialog_anim);
            window.setBackgroundDrawable(new ColorDrawable(0));
            window.getDecorView().getLayoutParams();
            WindowManager.LayoutParams attributes = window.getAttributes();
            if (attributes != null) {
                attributes.dimAmount = 0f;
                // Anchors the dialog at the bottom at full screen width, with the dialog_anim
                // window animation and no dimming.
                attributes.gravity = Gravity.BOTTOM;
                attributes.width = (int) DisplayUtils.getScreenWidth(getContext());
                window.setAttributes(attributes);
            }
        }
    }


}
