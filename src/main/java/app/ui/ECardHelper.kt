/*
 * Checks whether a user has payment bound through ECardApi and opens the matching page, and loads
 * the user's card info as a sticky EventBus event. Both methods build ECardApi from the shared
 * HttpClient, run the request on the io scheduler and handle the result on the Android main
 * thread, so the callbacks can show dialogs and open pages. checkPayStatusAndOpen routes through
 * AppRouter.openUrl or a CommonDialog. loadECard posts ECardData sticky, so subscribers that
 * register later still receive the latest value.
 */
package app.ui

import android.app.Activity
import android.content.Context
import app.config.ECardApi
import app.config.ServiceUrls
import app.http.HttpClient
import user.UserManager
import dialog.CommonDialog
import com.dravator.basic.common.base.BaseResponse3
import com.dravator.basic.dao.model.params.hz.ECardParam
import com.dravator.basic.dao.model.response.hz.ECardData
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus
import java.util.HashMap

object ECardHelper {

    /**
     * type selects the target: 1 opens the pay route carrying qrCode, and 2 opens the root route
     * with payCode=1. With the default empty qrCode, type 1 yields an address ending in
     * #/pay?qrCode=. Other type values do nothing on a successful response, but they still fall
     * back to the base address when the request fails or reports no success.
     */
    fun checkPayStatusAndOpen(context: Context, type: Int, userId: String, qrCode: String = "") {
        val ecardAPi = HttpClient.getInstance().createService(ECardApi::class.java)
        ecardAPi.isBind(userId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<BaseResponse3<Boolean>> {
                override fun onNext(t: BaseResponse3<Boolean>) {
                    if (t.isSuccess()) {
                        // t.data is the flag returned by isBind: true leads to the payment routes,
                        // and false leads to the notice dialog.
                        if (t.data) {
                            if (type == 1) {
                                //跳转至zjfk
                                AppRouter.openUrl(
                                    context,
                                    "${ServiceUrls.getZjfkAppName()}#/pay?qrCode=${qrCode}"
                                )
                            } else if (type == 2) {
                                //跳转至zjfk
                                AppRouter.openUrl(
                                    context,
                                    "${ServiceUrls.getZjfkAppName()}#/?payCode=1"
                                )
                            }
                        } else {
                            if (type == 1 || type == 2) {
                                // The cast requires context to be an Activity, so any other
                                // Context throws ClassCastException here. This branch is reached
                                // only when the flag is false and type is 1 or 2.
                                CommonDialog.AlertDialogBuilder(context as Activity)
                                    .setMessage("您暂未开通示例号支付")
                                    .setMessagePadding(40, 40, 40, 40)
                                    .setSingleButton(true)
                                    .setConfirmText("确认")
                                    .setDialogListener(object : CommonDialog.CommonDialogListener {
                                        override fun onConfirm() {
                                            // Confirming the notice opens the base address from
                                            // ServiceUrls.getZjfkAppName() with no route appended.
                                            AppRouter.openUrl(
                                                context,
                                                ServiceUrls.getZjfkAppName()
                                            )
                                        }

                                        override fun onCancel() {
                                        }

                                        override fun onInput(s: String?) {
                                        }

                                    }).build().showDialog()
                            }
                        }
                    } else {
                        // A non-success response is handled the same way as a transport error in
                        // onError: it opens the base address with no route.
                        AppRouter.openUrl(context, ServiceUrls.getZjfkAppName())
                    }

                }

                override fun onError(e: Throwable) {
                    AppRouter.openUrl(context, ServiceUrls.getZjfkAppName())
                }

                override fun onComplete() {

                }

                override fun onSubscribe(d: io.reactivex.disposables.Disposable) {

                }

            })


    }



    /**
     * 加载E卡通信息
     */
    fun loadECard(
    ) {
        // A logged-out user gets a sticky ECardData(null) without a request, so subscribers can
        // clear any card state they hold.
        if (!UserManager.getInstance().isLogin()) {
            EventBus.getDefault().postSticky(ECardData(null))
            return
        }
        val mApi = HttpClient.getInstance().createService(ECardApi::class.java)
        mApi.getUserEcardInfo(ECardParam())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<BaseResponse3<HashMap<String, String>>> {
                override fun onComplete() {

                }

                override fun onError(e: Throwable) {
                }

                override fun onSubscribe(d: io.reactivex.disposables.Disposable) {
                }

                // Only a successful response posts. Failures and errors post nothing, so the
                // previously posted sticky value stays in place.
                override fun onNext(t: BaseResponse3<HashMap<String, String>>) {
                    if (t.isSuccess()) {
                        EventBus.getDefault().postSticky(ECardData(t.data))
                    }
                }

            })
    }
}
