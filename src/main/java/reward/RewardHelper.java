/*
 * Asks the user for a tip amount in a dialog, checks it, sends it as a form map through the
 * Retrofit payment call, and reports the outcome to a RewardCallback. The running call and the
 * open dialog are kept in fields so that release() can cancel and dismiss them. Every network
 * answer is posted to the main looper before it reaches the callback. Once release() has cleared
 * the callback, late answers are dropped.
 */
package reward;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;
import android.text.InputType;
import android.text.TextUtils;
import android.widget.EditText;

import com.dravator.basic.R;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.response.user.PayResponse;

import java.math.BigDecimal;
import java.util.HashMap;

import app.api.BasicApiService2;
import app.http.HttpClient;
import app.ui.AppRouter;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import user.UserManager;

/**
 * Tipping (reward) for one content of a detail page: a dialog asks the amount, and the content's
 * reward payment (BasicApiService2.payContentReward: contentId, contentType, userId, amount) is
 * made; the server's answer decides success or failure.
 */
public class RewardHelper {

    /**
     * In this class every success and error report passes true for isReward, including the
     * rejection of an invalid amount.
     */
    public interface RewardCallback {
        /** isReward: the reward was made from the dialog. */
        void onRewardSuccess(CommonResponse response, boolean isReward);

        void onRewardError(String msg, boolean isReward);
    }

    private Activity activity;
    private RewardCallback callback;
    private final int contentType;
    private final String contentId;
    /**
     * Results are posted through this main-looper handler, so the callback runs on the UI thread
     * whichever thread Retrofit used to deliver them.
     */
    private final Handler mainThread = new Handler(Looper.getMainLooper());
    /**
     * Kept so that release() can cancel a payment still in flight, and replaced by each new pay().
     */
    private Call<PayResponse> call;
    private AlertDialog dialog;

    /** showNow opens the dialog at once. */
    public RewardHelper(Activity activity, RewardCallback callback, int contentType, String contentId, boolean showNow) {
        this.activity = activity;
        this.callback = callback;
        this.contentType = contentType;
        this.contentId = contentId;
        if (showNow) {
            showRewardDialog();
        }
    }

    /** Asks for the amount (yuan); a visitor who is not logged in goes to the login page first. */
    public void showRewardDialog() {
        // A finishing or released helper must not attach a dialog, so the request is ignored.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (!UserManager.getInstance().isLogin()) {
            AppRouter.openLogin(activity);
            return;
        }
        EditText amountInput = new EditText(activity);
        // This is a decimal number keypad without the signed flag, so a minus sign cannot be typed
        // here.
        amountInput.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        amountInput.setHint(R.string.reward_amount_hint);
        dialog = new AlertDialog.Builder(activity)
                .setTitle(R.string.reward_title)
                .setView(amountInput)
                .setNegativeButton(R.string.reward_cancel, null)
                .setPositiveButton(R.string.reward_confirm, (d, which) -> pay(amountInput.getText().toString().trim()))
                .create();
        dialog.show();
    }

    private void pay(String amount) {
        BigDecimal value;
        try {
            // Blank or unparsable text becomes zero. For example, "abc" gives 0 and then the
            // invalid-amount error, while "1.50" gives 1.50.
            value = TextUtils.isEmpty(amount) ? BigDecimal.ZERO : new BigDecimal(amount);
        } catch (NumberFormatException e) {
            value = BigDecimal.ZERO;
        }
        // Zero and negative values are rejected before any request is made. "0.00" has signum 0
        // and is rejected.
        if (value.signum() <= 0) {
            if (callback != null) {
                callback.onRewardError(activity.getString(R.string.reward_amount_invalid), true);
            }
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("contentId", contentId);
        params.put("contentType", String.valueOf(contentType));
        params.put("userId", UserManager.getInstance().getUserId());
        // toPlainString never uses exponent form. Input "1E+2" parses fine and is sent as "100",
        // not "1E+2".
        params.put("amount", value.toPlainString());
        call = HttpClient.getInstance().createService(BasicApiService2.class).payContentReward(params);
        call.enqueue(new Callback<PayResponse>() {
            @Override
            public void onResponse(Call<PayResponse> c, Response<PayResponse> response) {
                // The body is null for a non-2xx response or an empty body. It is read here, on
                // the delivery thread, before the post.
                PayResponse body = response.body();
                mainThread.post(() -> {
                    // The callback is null after release(), so an answer that arrives after the
                    // screen has gone does nothing.
                    if (callback == null) {
                        return;
                    }
                    if (body != null && body.isSuccess()) {
                        CommonResponse result = new CommonResponse();
                        result.status = body.status;
                        result.msg = body.msg;
                        callback.onRewardSuccess(result, true);
                    } else {
                        // The server's own message is preferred. The generic failure text is used
                        // only when the body is missing or its msg is empty.
                        callback.onRewardError(body == null || TextUtils.isEmpty(body.msg)
                                ? activity.getString(R.string.reward_failed) : body.msg, true);
                    }
                });
            }

            @Override
            public void onFailure(Call<PayResponse> c, Throwable t) {
                mainThread.post(() -> {
                    // A cancelled call also ends up in onFailure. It is ignored here so that
                    // release() never produces an error report.
                    if (callback != null && !c.isCanceled()) {
                        callback.onRewardError(activity.getString(R.string.reward_failed), true);
                    }
                });
            }
        });
    }

    /** Cancels a payment request still running and closes the dialog. */
    public void release() {
        // Cancelling before the fields are cleared makes the pending onFailure see isCanceled()
        // and stay silent.
        if (call != null) {
            call.cancel();
            call = null;
        }
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
        callback = null;
        activity = null;
    }
}
