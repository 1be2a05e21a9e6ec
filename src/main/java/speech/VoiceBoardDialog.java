/*
 * Voice-input board with the same callback flow as the search dialog, but with literal strings,
 * parsed colours and sp sizes instead of resources, and a separate image that spins while loading.
 * initView binds the views and builds a centred rotation, so it must run before the other methods.
 * Partial recognition text updates resultText; completion forwards a non-null result to
 * resultListener and dismisses. The input root, not a dedicated touch view, marks the top of the
 * touch area.
 */
package speech;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dravator.intelligentspeech.R;
import com.dravator.intelligentspeech.aWordRecognize.callback.RecognizeInfo;

public class VoiceBoardDialog extends BaseVoiceDialog {

    public LinearLayout cancelRoot;
    public RelativeLayout inputRoot;
    public ImageView dismissView;
    public ImageView speechButton;
    public TextView hintText;
    public TextView resultText;
    public ImageView loadingView;

    public VoiceBoardDialog(@NonNull Context context) {
        super(context, R.style.search_voice_dialog);
    }

    @Override
    public void showRecording() {
        // Only states 0 and 3 wipe earlier text before recording; other states keep it.
        if (this.state == 0
                || this.state == 3) {
            resultText.setText("");
        }
        // Recording restores the dark 14sp result style that showIdle and applyErrorStyle replace
        // with grey 18sp.
        resultText.setTextColor(Color.parseColor("#1C1C1C"));
        resultText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        hintText.setText("松开结束,上滑取消");
        speechButton.setImageResource(R.mipmap.second_voice_btn_ing);
        cancelRoot.setVisibility(View.INVISIBLE);
    }

    @Override
    public void startLoading() {
        // The loading image is visible only while it animates; stopLoading hides it again and
        // clears the rotation.
        loadingView.setVisibility(View.VISIBLE);
        loadingView.startAnimation(loadingAnimation);
    }

    @Override
    public void stopLoading() {
        loadingView.setVisibility(View.INVISIBLE);
        loadingView.clearAnimation();
    }

    @Override
    public void onRecognizedStarted(RecognizeInfo info, int errorCode) {

    }

    @Override
    public void onRecognizedCompleted(RecognizeInfo info, int errorCode) {
        // A non-null payload always dismisses the board, whether or not its result is null; the
        // listener receives only non-null results.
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
        // Intermediate text replaces the display but does not reach the listener.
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
        int[] point = new int[2];
        // Index 1 of the [x, y] pair is the screen y of the input root's top edge.
        inputRoot.getLocationOnScreen(point);
        return point[1];
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_voice_board;
    }

    @Override
    public void initView() {
        cancelRoot = findViewById(R.id.ll_speechCancleRoot);
        inputRoot = findViewById(R.id.rl_voiceInputRoot);
        dismissView = findViewById(R.id.iv_dismissVoiceBoard);
        speechButton = findViewById(R.id.iv_speechBtn);
        hintText = findViewById(R.id.tv_speechOperationHint);
        resultText = findViewById(R.id.tv_speechResult);
        loadingView = findViewById(R.id.iv_speechLoding);

        // Clicks go through dismissBoard, which only closes the dialog.
        dismissView.setOnClickListener(view -> dismissBoard(view));

        // Rotates from 0 to 359 degrees about the image centre (pivots 0.5 relative to itself) at
        // 500 ms per turn; a repeat count of 500 gives 501 turns, about 250.5 seconds of spinning
        // per start.
        loadingAnimation = new RotateAnimation(0, 359,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        loadingAnimation.setDuration(500);
        loadingAnimation.setRepeatMode(Animation.RESTART);
        loadingAnimation.setRepeatCount(500);
        // Linear interpolation keeps the angular speed constant through each turn.
        loadingAnimation.setInterpolator(new LinearInterpolator());
    }

    private void dismissBoard(View view) {
        dismiss();
    }

    @Override
    public void initListener() {
        speechButton.setOnTouchListener(this);
    }


    @Override
    public void applyErrorStyle() {
        // Error style only greys and enlarges the result text; the hint and margins stay as they
        // were.
        resultText.setTextColor(Color.parseColor("#999999"));
        resultText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
    }


    @Override
    public void showNetworkError() {
        resultText.setText("网络无法连接");
        hintText.setText("请查看网络连接或稍后重试");
        speechButton.setImageResource(R.mipmap.second_search_btn_dark);
        cancelRoot.setVisibility(View.INVISIBLE);

    }

    @Override
    public void showMicrophoneUnavailable() {
        resultText.setText("麦克风不可用");
        hintText.setText("请允许访问您的麦克风");
        // Unlike SearchVoiceDialog, the button is left enabled here.
        speechButton.setImageResource(R.mipmap.second_search_btn_dark);
        cancelRoot.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showNotRecognized() {
        resultText.setText("抱歉，我没听清楚");
        hintText.setText("请说话大声点或换个安静的环境重新试试");
        speechButton.setImageResource(R.mipmap.second_search_btn_right);
        cancelRoot.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showIdle() {
        // Idle puts a prompt into resultText itself rather than clearing it, and empties the hint
        // instead.
        resultText.setText("按住说话");
        resultText.setTextColor(Color.parseColor("#999999"));
        resultText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        hintText.setText("");
        speechButton.setImageResource(R.mipmap.second_search_btn_right);
        cancelRoot.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showCancelHint() {
        // Only the cancel hint shows the cancel area; every other view state hides it.
        hintText.setText("松开结束,上滑取消");
        speechButton.setImageResource(R.mipmap.second_search_btn_right);
        cancelRoot.setVisibility(View.VISIBLE);
    }
}
