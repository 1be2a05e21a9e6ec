/*
 * Voice-input dialog for search that restyles one inflated layout as recognition moves between
 * recording, loading, idle, cancel and error views. initView binds every view field and builds the
 * loading animation, so it has to run before any show method or callback touches those fields.
 * Recognizer callbacks write partial text into resultText, and the completed callback also
 * forwards the final text to resultListener and closes the dialog. applyErrorStyle and showIdle
 * change the hint and result text in opposite directions, so the idle view after an error restores
 * the normal colour, size, weight and margin.
 */
package speech;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.dravator.intelligentspeech.R;
import com.dravator.intelligentspeech.aWordRecognize.callback.RecognizeInfo;

public class SearchVoiceDialog extends BaseVoiceDialog {

    public static final String TAG = "AliTTS";
    public View speechRoot;
    public LinearLayout cancelRoot;
    public RelativeLayout inputRoot;
    public TextView dismissView;
    public ImageView speechButton;
    public TextView hintText;
    public TextView resultText;
    public View touchArea;

    public SearchVoiceDialog(@NonNull Context context) {
        super(context, R.style.search_voice_dialog);
    }

    @Override
    public void showRecording() {
        // Text is cleared only when state is 0 or 3; in any other state the text already shown
        // stays while recording resumes.
        if (this.state == 0
                || this.state == 3) {
            resultText.setText("");
        }
        // Undo the bold set by applyErrorStyle and reset colour and size, since an error view may
        // have come just before recording.
        resultText.getPaint().setFakeBoldText(false);
        resultText.setTextColor(ContextCompat.getColor(context, R.color.color_tv_speech_result));
        // getDimensionPixelSize already returns pixels, hence the COMPLEX_UNIT_PX unit; passing
        // the same number as sp would scale it a second time.
        resultText.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.dimen_tv_speech_result));
        hintText.setText(R.string.hint_up_cancel);
        speechButton.setImageResource(R.mipmap.voice_btn_ing);
        cancelRoot.setVisibility(View.INVISIBLE);
    }

    @Override
    public void startLoading() {
        // The whole speech root plays the animation built in initView; stopLoading clears it from
        // the same view.
        speechRoot.startAnimation(loadingAnimation);
    }

    @Override
    public void stopLoading() {
        speechRoot.clearAnimation();
    }

    @Override
    public void onRecognizedStarted(RecognizeInfo info, int errorCode) {

    }

    @Override
    public void onRecognizedCompleted(RecognizeInfo info, int errorCode) {
        // Any non-null payload dismisses the dialog, even when its result is null; only a non-null
        // result is shown and passed to resultListener.
        if (info != null && info.getPayload() != null) {
            String result = info.getPayload().getResult();
            if (result != null) {
                resultText.setText(result);
                resultListener.onResult(result);

            }

            dismiss();
        }
    }

    @Override
    public void onChannelClosed() {

    }

    @Override
    public void onRecognizedResultChanged(RecognizeInfo info, int errorCode) {
        // Partial results replace the shown text without notifying the listener or dismissing.
        if (info != null && info.getPayload() != null) {
            String result = info.getPayload().getResult();
            if (result != null) {
                resultText.setText(result);
            }
        }
    }

    @Override
    public void onVoiceData(byte[] data, int size) {

    }

    @Override
    public void onVoiceVolume(int volume) {

    }

    @Override
    public int getTouchAreaTop() {
        // getLocationOnScreen fills an [x, y] pair; index 1 is the screen y of the touch area's
        // top edge, e.g. 1520 for a view whose top sits 1520 px down the screen.
        int[] point = new int[2];
        touchArea.getLocationOnScreen(point);
        return point[1];
    }

    @Override
    public int getLayoutId() {
        return R.layout.search_voice_board;
    }

    @Override
    public void initView() {
        cancelRoot = findViewById(R.id.ll_speechCancleRoot);
        inputRoot = findViewById(R.id.rl_voiceInputRoot);
        dismissView = findViewById(R.id.tv_dismissVoiceBoard);
        speechButton = findViewById(R.id.iv_speechBtn);
        hintText = findViewById(R.id.tv_speechOperationHint);
        resultText = findViewById(R.id.tv_speechResult);
        touchArea = findViewById(R.id.hold_touch_area);
        speechRoot = findViewById(R.id.view_speechRoot);

        dismissView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        // A linear interpolator makes the loaded animation progress at an even rate instead of
        // easing at the start and end of each cycle.
        loadingAnimation = AnimationUtils.loadAnimation(context, R.anim.speech_loading);
        LinearInterpolator lin = new LinearInterpolator();
        loadingAnimation.setInterpolator(lin);
    }

    @Override
    public void initListener() {
        // The dialog itself is the touch listener, so presses, moves and releases on the button
        // reach its onTouch handler.
        speechButton.setOnTouchListener(this);
    }


    @Override
    public void applyErrorStyle() {
        // Error style recolours and resizes the hint, bolds the result and applies the error
        // bottom margin; showIdle reverts all four.
        hintText.setTextColor(ContextCompat.getColor(context, R.color.color_tv_speech_operation_error));
        hintText.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.dimen_tv_speech_operation_error_hint));
        resultText.getPaint().setFakeBoldText(true);
        applyBottomMargin(resultText, R.dimen.dimen_tv_speech_error_result_margin_bottom);
    }


    @Override
    public void showNetworkError() {
        resultText.setText(R.string.hint_error_network);
        hintText.setText(R.string.hint_check_network);
        speechButton.setImageResource(R.mipmap.search_btn_dark);
        // Hide the cancel area; showCancelHint is the only method here that makes it visible.
        cancelRoot.setVisibility(View.INVISIBLE);

    }

    @Override
    public void showMicrophoneUnavailable() {
        resultText.setText(R.string.hint_microphone_no_use);
        hintText.setText(R.string.hint_access_microphone);
        // The button stays disabled until showIdle re-enables it; no other method here sets it
        // back.
        speechButton.setEnabled(false);
        speechButton.setImageResource(R.mipmap.search_btn_dark);
        cancelRoot.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showNotRecognized() {
        resultText.setText(R.string.sorry_no_listener);
        hintText.setText(R.string.change_place_retry);
        speechButton.setImageResource(R.mipmap.search_btn_right);
        cancelRoot.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showIdle() {
        resultText.getPaint().setFakeBoldText(false);
        // Clearing the text and restoring the normal margin, hint colour and hint size reverses
        // what applyErrorStyle set.
        resultText.setText("");
        applyBottomMargin(resultText, R.dimen.dimen_tv_speech_result_margin_bottom);
        hintText.setText(R.string.hint_speech_speak);
        hintText.setTextColor(ContextCompat.getColor(context, R.color.color_tv_speech_operation));
        hintText.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.dimen_tv_speech_operation_hint));
        speechButton.setImageResource(R.mipmap.search_btn_right);
        speechButton.setEnabled(true);
        cancelRoot.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showCancelHint() {
        hintText.setText(R.string.hint_up_cancel);
        speechButton.setImageResource(R.mipmap.search_btn_right);
        cancelRoot.setVisibility(View.VISIBLE);
    }

    public void applyBottomMargin(TextView textView, int dimenResId) {
        ViewGroup.LayoutParams lp = textView.getLayoutParams();
        // Only RelativeLayout params are changed; under any other parent the call does nothing.
        // getDimension returns a float that the int cast truncates, e.g. 12.7 becomes 12.
        if (lp instanceof RelativeLayout.LayoutParams) {
            ((RelativeLayout.LayoutParams) lp).bottomMargin = (int) context.getResources().getDimension(dimenResId);
            // Setting the params back is what makes the view re-layout with the new margin.
            textView.setLayoutParams(lp);
        }
    }


}
