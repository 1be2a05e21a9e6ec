/*
 * A custom FrameLayout that shows a sign-in card for one activity: a status button, a summary line
 * and a horizontal list of dates. setActivityDetail must be called before any click, because every
 * click handler reads activityDetail, which only that method sets. That method styles the button
 * and then fetches a JSON rule file. SignInRuleObserver receives the result on the main thread,
 * fills the summary text and hands the rule, the detail and a date list to the adapter. Each click
 * ends in openH5Page, which builds a page address from a type code and opens it through
 * AppNavigator.
 */
package com.dravator.basic.me.widget

import account.adapter.ActivitySignInAdapter
import android.content.Context
import android.text.Html
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import app.api.BasicApiService2
import com.dravator.basic.dao.model.response.user.ActivityDetail
import com.dravator.basic.dao.model.response.user.ActivitySignInBean
import com.dravator.basic.dao.model.response.user.ActivitySignInRuleBean
import com.dravator.basic.me.R
import com.dravator.basic.me.databinding.LayoutActivitySignInBinding
import app.advert.AppFlags
import app.advert.RxLifecycleUtils
import decoration.SpaceItemDecoration
import app.advert.DateUtil
import io.reactivex.Observer
import app.http.HttpClient
import java.util.Calendar
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import navigation.AppNavigator
import io.reactivex.schedulers.Schedulers
import app.download.ClickUtils
import app.widget.DisplayUtils

class ActivitySignInView : FrameLayout {

    private lateinit var binding: LayoutActivitySignInBinding
    private lateinit var activitySignInAdapter: ActivitySignInAdapter
    /**
     * Stays uninitialised until setActivityDetail runs, so the listeners set up in initView depend
     * on that call.
     */
    private lateinit var activityDetail: ActivityDetail

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView()
    }

    private fun initView() {
        binding = LayoutActivitySignInBinding.inflate(LayoutInflater.from(context), this, true)

        binding.tvSignIn.setOnClickListener {
            // Type null opens the plain activity page, while type 1 asks the page for the sign-in
            // flow.
            val type = if (activityDetail.currentSign == 1) {
                //已经签到
                null
            } else {
                //未签到
                1
            }
            openH5Page(type)
        }

        binding.flMoreSignInActivity.setOnClickListener {
            openH5Page(3)
        }

        activitySignInAdapter = ActivitySignInAdapter().apply {
            // repairDate is built for every item, but openH5Page only puts it in the address when
            // actionType is 2.
            setOnItemClickListener { _, _, position ->
                val signInBean = getItem(position)
                openH5Page(signInBean.actionType, DateUtil.formatDate(signInBean.date, "yyyy-MM-dd"))
            }
        }

        binding.rvActivitySignIn.adapter = activitySignInAdapter
        // Adds the 5dp spacing only when none is present, so spacing cannot stack if a decoration
        // was already attached.
        if (binding.rvActivitySignIn.itemDecorationCount == 0) {
            binding.rvActivitySignIn.addItemDecoration(
                SpaceItemDecoration(
                    DisplayUtils.dp2px(
                        binding.rvActivitySignIn.context, 5f
                    ).toInt()
                )
            )
        }
    }

    /**
     * The type picks the query string. Null or any unknown value keeps only activityId. 1 adds
     * type, 2 adds type and repairDate, and 3 drops activityId. For id 42 and type 1, the query
     * ends "activityId=42&cid=&type=1&showOutlinkMenu=0".
     */
    private fun openH5Page(type: Int? = null, repairDate: String = "") {
        // Drops repeated taps that ClickUtils counts as too fast, so a double tap opens only one
        // page.
        if (ClickUtils.isFastClick()) return

        var url =
            "https://activity.newsportal.example/statics/cloud-signIn-h5/index.html#/?activityId=${activityDetail.id}&cid="
        when (type) {
            1 -> {
                url =
                    "https://activity.newsportal.example/statics/cloud-signIn-h5/index.html#/?activityId=${activityDetail.id}&cid=&type=$type"
            }
            2 -> {
                url =
                    "https://activity.newsportal.example/statics/cloud-signIn-h5/index.html#/?activityId=${activityDetail.id}&cid=&type=$type&repairDate=$repairDate"
            }
            3 -> {
                url =
                    "https://activity.newsportal.example/statics/cloud-signIn-h5/index.html#/?cid=&type=$type"
            }
        }

        // The menu flag is appended in every case, after whichever query string was chosen.
        AppNavigator.openUrl(context, "$url&showOutlinkMenu=0")
    }

    fun setActivityDetail(activityDetail: ActivityDetail) {
        this.activityDetail = activityDetail

        binding.tvSignIn.apply {
            // currentSign 1 means already signed in, matching the check in the tvSignIn click
            // handler.
            if (activityDetail.currentSign == 1) {
                text = context.getString(R.string.signed_in)
                background =
                    ContextCompat.getDrawable(context, R.drawable.shape_signed_in_btn_bg)
            } else {
                text = context.getString(R.string.sign_in)
                background =
                    ContextCompat.getDrawable(context, R.drawable.shape_sign_in_btn_bg)
            }
        }

        binding.rlContainer.setOnClickListener {
            openH5Page()
        }

        // Partner and beta builds read the preview rule file, and all other builds read the
        // published one.
        val url =
            if (AppFlags.isPartnerBuild() || AppFlags.isBetaBuild()) "https://mediacloud-pub-test-oss.newsportal.example/sign/activity//${activityDetail.id}/preview/index.json"
            else "https://mediacloud-pub-oss.newsportal.example/sign/activity//${activityDetail.id}/publish/index.json"

        HttpClient.getInstance().createService(BasicApiService2::class.java)
            .getSignInRule(url)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .compose(RxLifecycleUtils.bindContext(context))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(SignInRuleObserver(binding, activityDetail, this))
    }

    /**
     * A nested class rather than an inner one, so it reaches the adapter through the view passed
     * in.
     */
    class SignInRuleObserver(
        private val binding: LayoutActivitySignInBinding,
        private val detail: ActivityDetail,
        private val view: ActivitySignInView
    ) : Observer<ActivitySignInRuleBean> {
        override fun onSubscribe(d: Disposable) = Unit

        /**
         * Failures are ignored, so the summary text and the list keep whatever they showed before.
         */
        override fun onError(e: Throwable) = Unit

        override fun onComplete() = Unit

        override fun onNext(ruleBean: ActivitySignInRuleBean) {
            // A null ruleInfo leaves the card unchanged. The cumulative wording is chosen only
            // when an award is set and continueSignType is not 1. There, only type 2 changes the
            // text: signCycleType 1 gives the weekly wording, 2 the monthly one, and anything else
            // the plain cumulative one. With award 0 or type 1, the continuous-days text is shown
            // instead.
            ruleBean.ruleInfo?.let { rule ->
                if (rule.continueSignAward != 0 && rule.continueSignType != 1) {
                    if (rule.continueSignType == 2) {//累计签到奖励
                        binding.tvSignInSituation.text = when (rule.signCycleType) {
                            1 -> {
                                Html.fromHtml("本周累计签到<b><font color='#FFFF690F'>${detail.cumulativeDays}</font></b>天")
                            }
                            2 -> {
                                Html.fromHtml("本月累计签到<b><font color='#FFFF690F'>${detail.cumulativeDays}</font></b>天")
                            }
                            else -> {
                                Html.fromHtml("累计签到<b><font color='#FFFF690F'>${detail.cumulativeDays}</font></b>天")
                            }
                        }
                    }
                } else {//连续签到
                    binding.tvSignInSituation.text =
                        Html.fromHtml("连续签到<b><font color='#FFFF690F'>${detail.continuityDays}</font></b>天")
                }
                // Resets hour, minute and second so the dates are built from the start of today.
                // Milliseconds are left as they are.
                val calendar = Calendar.getInstance()
                calendar.set(Calendar.HOUR_OF_DAY, 0)
                calendar.set(Calendar.MINUTE, 0)
                calendar.set(Calendar.SECOND, 0)
                val list = DateUtil.getDateList(calendar.time)
                val datas = ArrayList<ActivitySignInBean>()
                // A null list from DateUtil gives an empty datas, which still replaces the
                // adapter's rows.
                list?.forEach {
                    val startTime = ruleBean.startTime
                    val endTime = ruleBean.endTime
                    datas.add(ActivitySignInBean(it, startTime, endTime))
                }

                // The detail and rule are passed to the adapter before setList supplies the rows
                // that use them.
                view.activitySignInAdapter.updateActivityDetail(detail)
                view.activitySignInAdapter.updateRuleInfo(rule)
                view.activitySignInAdapter.setList(datas)
            }
        }
    }
}
