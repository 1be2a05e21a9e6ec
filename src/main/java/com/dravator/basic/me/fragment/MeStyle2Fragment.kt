/*
 * A profile screen fragment that shows the logged-in user's name, phone, avatar, points and a
 * configurable list of extra functions, or login prompts when nobody is logged in. Resume,
 * EventBus events and profile changes all lead into refreshUserView, which redraws the header and
 * then starts loadPersonalData and requestUserInfo through the LoginWrapper presenter. The
 * presenter answers through the handle* callbacks, which update views, UserManager and
 * AppThemeInstance, and several results are passed on to MeResultHelper. requestUserInfo assumes
 * the presenter already exists, created by initPresenterAndSiteInfo or loadPersonalData.
 */
package com.dravator.basic.me.fragment

import android.annotation.SuppressLint
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.OnClick

import account.adapter.MeItemAdapter

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.dravator.basic.common.base.BaseResponse3
import com.dravator.basic.common.base.CommonResponse
import com.dravator.basic.core.base.BaseFragment
import com.dravator.basic.dao.appConifg.AppThemeInstance
import com.dravator.basic.dao.logic.user.PersonalIntegralLogic
import com.dravator.basic.dao.model.events.LoginSuccessEvent
import com.dravator.basic.dao.model.events.MediaCheckEvent
import com.dravator.basic.dao.model.events.ModifyUserInfoEvent
import com.dravator.basic.dao.model.events.RefreshUserInfoEvent
import com.dravator.basic.dao.model.others.WebBean
import com.dravator.basic.dao.model.params.user.MyAccountParams
import com.dravator.basic.dao.model.params.user.O2OBaseParams
import com.dravator.basic.dao.model.params.user.PersonalIntegralParams
import com.dravator.basic.dao.model.params.user.UserInfoParams
import com.dravator.basic.dao.model.response.config.AppTheme
import com.dravator.basic.dao.model.response.config.FootListBean
import com.dravator.basic.dao.model.response.group.GroupLoginBean
import com.dravator.basic.dao.model.response.main.PersonalCenterConfig
import com.dravator.basic.dao.model.response.main.RequestSiteInfoResult
import com.dravator.basic.dao.model.response.news.AddIntegralHZResponse
import com.dravator.basic.dao.model.response.subscribe.MeItemBean
import com.dravator.basic.dao.model.response.user.CanPunchTheClockResponse
import com.dravator.basic.dao.model.response.user.LoginResult
import com.dravator.basic.dao.model.response.user.MediaIdListBean
import com.dravator.basic.dao.model.response.user.MyAccountResponse
import com.dravator.basic.dao.model.response.user.NumResponse
import com.dravator.basic.dao.model.response.user.O2OIsAdminResponse
import com.dravator.basic.dao.model.response.user.O2OObjResponse
import com.dravator.basic.dao.model.response.user.O2oTokenResponse
import com.dravator.basic.dao.model.response.user.PersonalIntegralResponse
import com.dravator.basic.dao.model.response.user.SignInActivityResponse
import com.dravator.basic.dao.model.response.user.ThirdLoginResult
import com.dravator.basic.dao.model.response.user.UserDeptResult
import com.dravator.basic.dao.model.response.user.UserInfoBean
import com.dravator.basic.dao.presenter.user.LoginPresenter
import com.dravator.basic.dao.wrapper.user.LoginWrapper
import com.dravator.basic.me.R

import app.advert.AppFlags
import decoration.DividerDecoration
import helper.MeResultHelper
import widgets.ChangeMediaPopup
import app.ui.AppRouter
import user.UserManager
import app.download.ClickUtils
import app.widget.DisplayUtils
import app.download.ImageLoader

import java.math.BigDecimal
import java.util.ArrayList

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Registered with ARouter under this path; fromActivity is only filled from the FROM_ACTIVITY
 * argument when initPresenterAndSiteInfo calls inject.
 */
@Route(path = "/me/meStyle2Fragment")
class MeStyle2Fragment : BaseFragment(), LoginWrapper.View {
    /**
     * Decides back button visibility in initPresenterAndSiteInfo; stays false when the argument is
     * missing.
     */
    @JvmField
    @Autowired(name = "FROM_ACTIVITY")
    var fromActivity = false

    /**
     * Nullable so onDestroy can drop it; created lazily by initPresenterAndSiteInfo or
     * loadPersonalData, or supplied through setPresenter.
     */
    @JvmField
    var presenter: LoginWrapper.Presenter? = null

    /**
     * Gates the O2O token and admin checks in loadPersonalData and handleO2oToken.
     */
    @JvmField
    var isO2oAdmin = false
    /**
     * Set from an admin O2O response and reset to 0 by a LoginSuccessEvent with an empty userId.
     */
    @JvmField
    var communityId = 0L

    /**
     * Epoch millis of the last logged-in refresh; refreshUserView skips any refresh within 10
     * seconds of it.
     */
    @JvmField
    var lastRefreshTime = 0L

    /**
     * Rebuilt on every logged-in refresh and set to null when logged out; the media switch click
     * returns early while it is null.
     */
    @JvmField
    var changeMediaPopup: ChangeMediaPopup? = null

    /**
     * ButterKnife binds these lateinit views from fragment_me2; touching one before binding throws
     * UninitializedPropertyAccessException.
     */
    @BindView(R.id.view_head)
    lateinit var clHead: View

    @BindView(R.id.iv_back)
    lateinit var ivBack: ImageView

    @BindView(R.id.iv_change_media_id)
    lateinit var ivChangeMedia: ImageView

    @BindView(R.id.iv_modify_info)
    lateinit var ivPersonal: ImageView

    @BindView(R.id.iv_user_logo)
    lateinit var ivUserLogo: ImageView

    @BindView(R.id.iv_user_logo_warning)
    lateinit var ivUserLogoWarning: ImageView

    @BindView(R.id.iv_desc)
    lateinit var iv_desc: TextView

    @BindView(R.id.barrier_ll_collect)
    lateinit var llCollect: TextView

    @BindView(R.id.ll_comment)
    lateinit var llComment: TextView

    @BindView(R.id.barrier_ll_score)
    lateinit var llScore: LinearLayout

    @BindView(R.id.ll_subscribe)
    lateinit var llSubscribe: TextView

    @BindView(R.id.recycler_other_function)
    lateinit var recyclerOtherFunction: RecyclerView

    @BindView(R.id.tv_integral_prompt)
    lateinit var tvIntegralPrompt: TextView

    @BindView(R.id.tv_score_detail)
    lateinit var tvScoreDetail: TextView

    @BindView(R.id.tv_use_integral)
    lateinit var tvUseIntegral: TextView

    @BindView(R.id.tv_username)
    lateinit var tvUsername: TextView

    @BindView(R.id.tv_score)
    lateinit var tv_score: TextView

    /**
     * Handles a pick from the media popup: it always dismisses the popup, but only switches media
     * and broadcasts LoginSuccessEvent when the picked mediaId differs from the current one, so
     * picking the active media changes nothing.
     */
    private fun changeMedia(bean: MediaIdListBean) {
        changeMediaPopup!!.dismiss()
        if (!TextUtils.equals(
                bean.mediaId,
                UserManager.getInstance().userInfo.mediaId
            )
        ) {
            // 注意顺序，必须先更新，再登录
            val userInfo = UserManager.getInstance().userInfo
            userInfo.currentChangeMediaId = bean.mediaId
            UserManager.getInstance().saveUserInfo(userInfo)
            UserManager.getInstance().updateMediaId(bean.mediaId)
            EventBus.getDefault().post(LoginSuccessEvent())
        }
    }

    /**
     * Only errors tagged with PersonalIntegralLogic's class name are handled, by showing 0 points;
     * every other failure leaves the view as it is.
     */
    override fun handleError(success: Boolean, tag: String?, code: Int, message: String?) {
        if (tag == PersonalIntegralLogic::class.java.name) {
            tvUseIntegral.visibility = View.VISIBLE
            tvUseIntegral.text = "0"
        }
    }

    /**
     * Returns early on a null response or missing data; for an admin it keeps the communityId from
     * the response.
     */
    override fun handleIsO2OAdmin(response: O2OIsAdminResponse?) {
        if (response == null || response.data == null)
            return
        val adminBean = response.data
        if (adminBean.isAdmin) {
            // 收到是o2o平台用户
            // 存储一下communityId
            communityId = adminBean.communityId
            isO2oAdmin = false
            val material = MeItemBean()
            material.item_txt = getString(R.string.upload_material)
            material.item_pic = R.drawable.ic_me_activity_material
        }
    }

    /**
     * Stores the O2O utoken and lesseeCode on the in-memory user info, which loadPersonalData
     * later reuses to skip a new token request, then runs the admin check only while isO2oAdmin is
     * set.
     */
    override fun handleO2oToken(response: O2oTokenResponse?) {
        if (null == response)
            return
        UserManager.getInstance().userInfo.utoken = response.utoken
        UserManager.getInstance().userInfo.lesseeCode = response.lesseeCode
        AppThemeInstance.getInstance().isInOpenMarket(activity)
        if (isO2oAdmin)
            presenter!!.isO2oAdmin(response)
    }

    override fun handleO2oUserInfo(response: O2OObjResponse?) {
        if (null == response)
            return
        val data = response.obj
        if (data != null) {
            val balance = BigDecimal(data.cardAccountBalance.toString())
            balance.stripTrailingZeros().toPlainString()
        }
    }

    /**
     * Always shows the points unit and label; a null response shows 0 rather than hiding the
     * value, e.g. availableIntegral 120 shows "120" and null shows "0".
     */
    override fun handlePersonalIntegral(response: PersonalIntegralResponse?) {
        tv_score.text = "分"
        tv_score.visibility = View.VISIBLE
        if (response != null) {

            tvIntegralPrompt.text = getString(R.string.me_score2)
            tvUseIntegral.text = response.availableIntegral.toString()
            tvUseIntegral.visibility = View.VISIBLE
        } else {
            tvIntegralPrompt.text = getString(R.string.me_score2)
            tvUseIntegral.visibility = View.VISIBLE
            tvUseIntegral.text = "0"
        }
    }

    /**
     * Same display as handlePersonalIntegral, but reads availableScore from a wrapped response and
     * treats missing data like a null response.
     */
    override fun handlePersonalIntegralHZ(response: BaseResponse3<AddIntegralHZResponse>?) {
        tv_score.text = "分"
        tv_score.visibility = View.VISIBLE
        if (response != null && response.data != null) {
            tvIntegralPrompt.text = getString(R.string.me_score2)
            tvUseIntegral.text = response.data.availableScore.toString()
            tvUseIntegral.visibility = View.VISIBLE
        } else {
            tvIntegralPrompt.text = getString(R.string.me_score2)
            tvUseIntegral.visibility = View.VISIBLE
            tvUseIntegral.text = "0"
        }
    }

    /**
     * Login, code sending, account and phone-verification results leave this screen unchanged, so
     * these callbacks are empty.
     */
    override fun handleLoginResult(result: LoginResult?) {
    }

    override fun handleSendCodeResult(response: CommonResponse?) {

    }

    override fun handleQueryMyAccount(response: MyAccountResponse?) {
    }

    override fun handleFindByVerifyPhone(verified: Boolean?) {
    }

    /**
     * These result callbacks pass this fragment and the result to MeResultHelper, which does the
     * handling.
     */
    override fun handleDraftLib(result: UserDeptResult?) {
        MeResultHelper.handleDraftLib(this, result)
    }

    override fun handleEedsEnterList(list: MutableList<MeItemBean>?) {
        MeResultHelper.handleEedsEnterList(this, list)
    }

    /**
     * Caches the site links and PaiPai flag in AppThemeInstance; once a non-empty privacy URL is
     * stored there, initPresenterAndSiteInfo skips fetching site info.
     */
    override fun handleSiteInfoResult(result: RequestSiteInfoResult) {
        AppThemeInstance.getInstance().privacyStatementUrl = result.privacyStatementUrl
        AppThemeInstance.getInstance().setArgumentUrl(result.agreementUrl)
        AppThemeInstance.getInstance().setOpenPaiPai(
            result.isOpenPaiPai)
    }

    /**
     * A null result or a _success other than true is ignored; on success the user detail request
     * follows, answered in handleUserInfo.
     */
    override fun handleThirdLoginResult(result: ThirdLoginResult?) {
        if (result?._success == true) {
            requestUserInfo(result.user.id)
        }
    }

    /**
     * Saves the fetched user, redraws the header and posts LoginSuccessEvent with the id; bean
     * must not be null, since the !! on the id would throw after saveUserInfo already ran.
     */
    override fun handleUserInfo(bean: UserInfoBean?) {
        UserManager.getInstance().saveUserInfo(bean)
        refreshUserView()
        EventBus.getDefault()
            .post(LoginSuccessEvent(bean!!.id))
    }
    override fun handleGroupLogin(bean: GroupLoginBean?) {
        MeResultHelper.handleGroupLogin(this,bean)
    }

    override fun handleSignInActivity(response: SignInActivityResponse?) {
        MeResultHelper.handleSignInActivity(this, response)
    }

    override fun handleUnAuditNum(response: NumResponse?) {
        MeResultHelper.handleUnAuditNum(this, response)
    }

    override fun handlePunchTheClock(response: CanPunchTheClockResponse?) {
        MeResultHelper.handlePunchTheClock(this, response)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_me2
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        initPresenterAndSiteInfo()
    }

    /**
     * Builds the function list from the cached PersonalCenterConfig, or a default one when none is
     * cached.
     */
    override fun initWidget(savedInstanceState: Bundle?) {
        super.initWidget(savedInstanceState)
        loadOtherFunctions()
    }


    /**
     * Switches the points card between two looks: with a score-rule entrance, the solemn
     * background, color_66 text and a grayscale header (saturation 0); otherwise the other
     * background and text color with the header at saturation 1, its own colors. Needs the
     * fragment attached because of activity!!.
     */
    fun updateScoreStyle(hasScoreRuleEntrance: Boolean) {
        if (hasScoreRuleEntrance) {
            llScore.background = ContextCompat.getDrawable(activity!!, R.drawable.shape_score_solemn)
            tvUseIntegral.setTextColor(ContextCompat.getColor(activity!!, R.color.color_66))
        } else {
            llScore.background = ContextCompat.getDrawable(activity!!, R.drawable.shape_score_bac)
            tvUseIntegral.setTextColor(ContextCompat.getColor(activity!!, R.color.color_A57C22))
       }
        val saturation = if (hasScoreRuleEntrance) 0 else 1
        clHead.background.colorFilter = getSaturationFilter(saturation)
    }


    /**
     * ColorMatrix.setSaturation treats 0 as grayscale and 1 as unchanged; the callers in this
     * class pass only 0 or 1.
     */
    fun getSaturationFilter(saturation: Int): ColorMatrixColorFilter {
        val cm = ColorMatrix()
        cm.setSaturation(saturation.toFloat())
        return ColorMatrixColorFilter(cm)
    }


     /**
      * Loads the drawable, applies the saturation filter and sets bounds to its minimum size so it
      * is ready to draw; throws if the fragment is detached or the resource resolves to null.
      */
     fun getTintedDrawable(
        @DrawableRes resId: Int,
        saturation: Int
    ): Drawable {
        val drawable = ContextCompat.getDrawable(activity!!, resId)!!
        drawable.colorFilter = getSaturationFilter(saturation)
        drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        return drawable
    }

    /**
     * Destroys the presenter once and clears the field, so a repeated call does nothing and
     * loadPersonalData would build a new one.
     */
    override fun onDestroy() {
        super.onDestroy()
        presenter?.let {
            it.destroy()
            presenter = null
        }
    }


    /**
     * An event with an empty userId is taken as logged out and clears communityId; a null event or
     * one carrying an id changes nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginChangedEvent(event: LoginSuccessEvent?) {
        if (event != null && TextUtils.isEmpty(event.userId))
            communityId = 0L
    }

    /**
     * Redraws after a profile edit, still subject to the 10-second throttle in refreshUserView.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onModifyUserInf(event: ModifyUserInfoEvent?) {
        refreshUserView()
    }

    /**
     * Every resume tries a header refresh; the throttle keeps quick back-and-forth resumes from
     * re-requesting data.
     */
    override fun onResume() {
        super.onResume()
        refreshUserView()
    }

    override fun onResumeLoaded() {
        super.onResumeLoaded()
        UserManager.getInstance().refresh()
    }


    override fun onBackPressed(): Boolean {
        return false
    }

    @OnClick(
        R.id.iv_user_logo,
        R.id.barrier_ll_collect,
        R.id.ll_comment,
        R.id.ll_subscribe,
        R.id.iv_modify_info,
        R.id.iv_back,
        R.id.iv_change_media_id,
        R.id.tv_score_detail,
        R.id.rl_read_history,
        R.id.tv_username
    )
    @SuppressLint("InvalidR2Usage")
    fun onViewClicked(v: View) {
        val id = v.id
        // The media page opens before the fast-click check, so this button is never debounced.
        if (id == R.id.iv_modify_info) {
            AppRouter.openMediaBySource(
                UserManager.getInstance().mediaId, "1"
            )
            return
        }
        // Every other click is dropped while ClickUtils reports a fast repeat click.
        if (ClickUtils.isFastClick()) {
            return
        }
        when (id) {
            // Tapping the username opens login only when logged out; when logged in it does
            // nothing.
            R.id.tv_username -> if (!UserManager.getInstance().isLogin) {
                AppRouter.openLogin(activity)
            }

            R.id.iv_user_logo -> if (UserManager.getInstance().isLogin) {
                AppRouter.openPage("/me/ModifyInfoActivity")
            } else {
                AppRouter.openLogin(activity)
            }

            R.id.barrier_ll_collect -> AppRouter.openPage("/me/MyCollectActivity")

            // Comments reuse the collect page with isComment set to true, and open only when
            // checkLoggedIn allows it.
            R.id.ll_comment -> if (AppRouter.checkLoggedIn()) {
                val tmpBundle = Bundle()
                tmpBundle.putBoolean("isComment", true)
                AppRouter.openPageWithBundle("/me/MyCollectActivity", tmpBundle)
            }

            R.id.ll_subscribe -> AppRouter.openPage("/me/MyMsgActivity")

            R.id.system_settings -> AppRouter.openPage("/me/activity/SettingActivity")
            R.id.iv_back -> activity!!.finish()
            // The popup shows only after a logged-in refresh created it and only while the switch
            // icon is visible.
            R.id.iv_change_media_id -> {
                if (changeMediaPopup == null) {
                    return
                }
                if (ivChangeMedia.visibility == View.VISIBLE) {
                    changeMediaPopup!!.showAsDropDown(ivChangeMedia)
                }
            }
            R.id.tv_score_detail -> {
                AppRouter.openIntegral(context)
            }
            R.id.rl_read_history ->{
                AppRouter.openPage("/me/HistoryActivity")
            }
        }
    }
    fun initPresenterAndSiteInfo() {
        ARouter.getInstance().inject(this);
        if (presenter == null) {
            presenter = LoginPresenter(context, this)
        }

        if (fromActivity) {
            ivBack.visibility = View.VISIBLE
        } else {
            ivBack.visibility = View.GONE
        }
        // 获取站点信息
        if (TextUtils.isEmpty(
                AppThemeInstance.getInstance().privacyStatementUrl
            )
        ) {
            AppFlags.fetchSiteInfo(context) { result ->
                handleSiteInfoResult(
                    result
                )
            }
        }
    }

    /**
     * Builds the function list from two resource arrays, texts and icons, matched by index;
     * promotion and invite-code items are dropped when their config flag is 0. Example: if text 2
     * is the invite-code string and getInvitationCode() is 0, index 2 is skipped and icon 2 is
     * never read.
     */
    fun initOtherFunctions(personalCenterConfig: PersonalCenterConfig) {
        val resources = resources
        val typedArray =
            resources.obtainTypedArray(R.array.me_other_function_array_icon_item2)
        val array =
            resources.getStringArray(R.array.me_other_function_array_text_item2)
        val strings = ArrayList<MeItemBean>()
        for (i in array.indices) {
            if (array[i] == getString(R.string.me_promotion) && personalCenterConfig.getToExpand() == 0 ||
                array[i] == getString(R.string.me_my_invite_code) && personalCenterConfig.getInvitationCode() == 0
            ){
                //隐藏推广有奖
            }
            else {
                val bean1 = MeItemBean()
                bean1.item_txt = array[i]
                // An index with no icon resource gives id 0.
                bean1.item_pic = typedArray.getResourceId(i, 0)
                strings.add(bean1)
            }
        }
        // Recycled once after the loop, after every icon id has been read.
        typedArray.recycle()


        val otherFunctionAdapter =
            MeItemAdapter(activity, strings)
        // A new adapter is set on each call, but the divider is added only once, since this runs
        // on every refresh and extra decorations would stack.
        if (recyclerOtherFunction.itemDecorationCount == 0) {
            recyclerOtherFunction.addItemDecoration(
                DividerDecoration(activity, R.drawable.shape_divider, 24)
            )
        }
        recyclerOtherFunction.adapter = otherFunctionAdapter
        otherFunctionAdapter.setOnItemClickListener { position: Int, item: Any?, view: View? ->
            onOtherFunctionItemClick(otherFunctionAdapter, position, item, view)
        }
    }
    /**
     * Falls back to a default-constructed PersonalCenterConfig so initOtherFunctions never
     * receives null.
     */
    fun loadOtherFunctions() {
        var personalCenterConfig: PersonalCenterConfig? = null
        if (AppThemeInstance.getInstance().getPersonalCenterConfig()
                .also { personalCenterConfig = it } == null
        ) {
            personalCenterConfig = PersonalCenterConfig()
        }
        initOtherFunctions(personalCenterConfig!!)
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshUserInfo(event: RefreshUserInfoEvent) {
        // Only a non-empty userId starts a detail request.
        if (!TextUtils.isEmpty(event.userId)) {
            requestUserInfo(event.userId)
        }
    }

    /**
     * Reports whether any footer tool in the current theme has the personal type; API 24 and up
     * uses a stream, older versions loop and remember the last match, giving the same answer.
     * valueOf throws IllegalArgumentException for an unknown type name.
     */
    fun hasPersonalFootTool(): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return AppThemeInstance.getInstance().appTheme.getFootList()
                .stream()
                .anyMatch { bean: FootListBean ->
                    isPersonalFootTool(
                        bean
                    )
                }
        } else {
            var hasPersonalCenter = false
            var bean: FootListBean? = null
            for (i in AppThemeInstance.getInstance().appTheme.getFootList().indices) {
                if (AppTheme.ToolType.valueOf(
                        (AppThemeInstance.getInstance().appTheme.getFootList()[i] as FootListBean).getToolType()
                    ) == AppTheme.ToolType.personal
                ) {
                    bean = AppThemeInstance.getInstance().appTheme.getFootList()[i] as FootListBean
                }
            }
            if (bean != null) {
                hasPersonalCenter = true
            }
            return hasPersonalCenter
        }
    }

    /**
     * 已登录时拉取积分、O2O 及账户数据
     */
    fun loadPersonalData() {
        // Nothing is requested while logged out.
        if (UserManager.getInstance().isLogin) {
            if (presenter == null) {
                presenter = LoginPresenter(context, this)
            }
            val integralParams = PersonalIntegralParams()
            // Points arrive in handlePersonalIntegral, or in handleError when that request fails.
            presenter!!.getPersonalIntegral(integralParams)
            AppThemeInstance.getInstance().isInOpenMarket(activity)
            // A cached utoken skips the token request and goes straight to the admin check;
            // otherwise the token response reaches handleO2oToken, which runs the check.
            if (isO2oAdmin) {
                val userInfo = UserManager.getInstance().userInfo
                if (!TextUtils.isEmpty(userInfo.utoken)) {
                    val response = O2oTokenResponse()
                    response.lesseeCode = userInfo.lesseeCode
                    response.utoken = userInfo.utoken
                    if (isO2oAdmin)
                        presenter!!.isO2oAdmin(response)
                } else {
                    val params: O2OBaseParams = O2OBaseParams()
                    presenter!!.getO2oToken(params)
                }
                // The points card is made visible in both branches.
                llScore.visibility = View.VISIBLE
            } else
                llScore.visibility = View.VISIBLE
            val params = MyAccountParams()
            params.setClientType(2)
            // The account query goes out with client type 2, and its result arrives in
            // handleQueryMyAccount.
            presenter!!.queryMyAccount(params)
        }
    }

    /**
     * Redraws the header from UserManager's user: a user with a non-empty id gets name, phone,
     * warnings, avatar, a new media popup and fresh data requests; anyone else gets login prompts.
     * The function list is rebuilt in both cases.
     */
    fun refreshUserView() {
        var bean: UserInfoBean? = UserManager.getInstance().userInfo
        if (bean != null && !TextUtils.isEmpty(bean.id)) {
            // Besides limiting resumes, this throttle stops the cycle refreshUserView,
            // requestUserInfo, handleUserInfo, refreshUserView; a user-info answer that comes back
            // within 10 seconds only rebuilds the function list.
            if (System.currentTimeMillis() - lastRefreshTime < 10 * 1000) return
            lastRefreshTime = System.currentTimeMillis()
            UserManager.getInstance().updateMediaId(bean.mediaId)
            if (TextUtils.isEmpty(
                    bean.mediaId
                )
            ) { // 后台不是媒体号了，则隐藏切换按钮
                ivPersonal.visibility = View.GONE
            } else {
                ivPersonal.visibility = View.VISIBLE
            }
            iv_desc.text = bean.getPhone()
            tvUsername.text = bean.getUsername()

            var warningDrawable: Drawable? = null
            // A usernameStatus of 3 puts a warning icon after the name, in grayscale when
            // compliance display is allowed and a personal footer tool exists, otherwise in its
            // own colors; any other status clears the icon.
            if (bean.usernameStatus == 3){
                if (AppThemeInstance.getInstance().canShowCompliance()
                    && this.hasPersonalFootTool()
                ) {
                    warningDrawable =
                        getTintedDrawable(R.drawable.vc_warning, 0)
                }else {
                     warningDrawable = ContextCompat.getDrawable(activity!!, R.drawable.vc_warning)
                    }
            }
            tvUsername.setCompoundDrawablesWithIntrinsicBounds(null, null, warningDrawable, null)
            // A headimgStatus of 3 shows the avatar warning badge; any other value hides it.
            ivUserLogoWarning.visibility =  if (bean.headimgStatus == 3){ View.VISIBLE} else { View.GONE}
            // With no avatar URL, the image load on the view is cleared and the default picture is
            // set; otherwise the URL loads with placeholder and error images.
            if (TextUtils.isEmpty(bean.getHeadimg())) {
                ImageLoader.clear(activity, ivUserLogo)
                ivUserLogo.setImageDrawable(
                    ContextCompat.getDrawable(
                        activity!!,
                        R.drawable.ic_user_default
                    )
                )
            } else {
                ImageLoader.loadImage(
                    3,
                    context,
                    ivUserLogo,
                    bean.getHeadimg(),
                    R.drawable.ic_circle_replace,
                    R.drawable.ic_user_default
                )
            }
            // Each logged-in refresh creates a new popup whose selection is routed to changeMedia.
            changeMediaPopup = ChangeMediaPopup(
                activity
            ) { bean1: MediaIdListBean -> changeMedia(bean1) }
            loadPersonalData()
            // loadPersonalData runs first and creates the presenter if needed, which
            // requestUserInfo then dereferences.
            requestUserInfo(bean.id)
        } else {
            // Clearing the popup makes the media switch click return early while logged out.
            changeMediaPopup = null
            ivPersonal.visibility = View.GONE
            val drawable =
                resources.getDrawable(R.mipmap.ic_ck_arrow_right)
            // The arrow gets explicit 7 by 10 dp bounds because setCompoundDrawables, unlike the
            // intrinsic-bounds call used above, draws nothing without bounds.
            drawable.setBounds(0, 0, DisplayUtils.dp2px(7f), DisplayUtils.dp2px(10f))
            tvUsername.setCompoundDrawables(null, null, drawable, null)
            tvUsername.text = resources.getString(R.string.me_login_account)
            iv_desc.text =
                resources.getString(R.string.me_login_more_experience)
            ivUserLogo.setImageDrawable(
                ContextCompat.getDrawable(
                    activity!!,
                    R.drawable.ic_user_default
                )
            )
            // The points value is GONE, while the unit is INVISIBLE so it keeps its space.
            tvIntegralPrompt.text = getText(R.string.me_login_before_show)
            tvUseIntegral.visibility = View.GONE
            tv_score.text = ""
            tv_score.visibility = View.INVISIBLE
            ivUserLogoWarning.visibility = View.GONE

        }

        // Runs for both branches, after the throttle check above lets a refresh through.
        loadOtherFunctions()
    }



    /**
     * 请求用户详情
     *
     * @param userId
     */
    fun requestUserInfo(userId: String) {
        // Sends the detail request; presenter must already exist, and the answer arrives in
        // handleUserInfo.
        var params = UserInfoParams()
        params.userId = (userId)
        presenter!!.getUserInfoDetail(params)
    }

    override fun setPresenter(presenter: LoginWrapper.Presenter) {
        this.presenter = presenter
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshUserInfo(event: MediaCheckEvent) {
        // Only the RELOAD_USER_UI type triggers a redraw; other MediaCheckEvent types are ignored.
        if (event.type == MediaCheckEvent.RELOAD_USER_UI) {
            refreshUserView()
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(): MeStyle2Fragment {
            return MeStyle2Fragment()
        }

        @JvmStatic
        fun isPersonalFootTool(bean: FootListBean): Boolean {
            // valueOf throws IllegalArgumentException when the tool type string matches no
            // ToolType name.
            return AppTheme.ToolType.valueOf(bean.getToolType()) == AppTheme.ToolType.personal
        }
    }


    private fun onOtherFunctionItemClick(
        otherFunctionAdapter: MeItemAdapter, position: Int, item: Any?, view: View?
    ) {
        // Items are dispatched by their displayed text, compared with string resources, so the
        // texts in the function array must match these strings exactly; text that matches none
        // does nothing.
        val itemText = (otherFunctionAdapter.data[position] as MeItemBean).item_txt
        if (ClickUtils.isFastClick()) {
            return
        }
        when (itemText) {
            resources.getString(R.string.ck_person_info) -> {
                if (UserManager.getInstance().isLogin) {
                    AppRouter.openPage("/me/ModifyInfoActivity")
                } else {
                    AppRouter.openLogin(activity)
                }
            }
            resources.getString(R.string.ck_text_size) -> AppRouter.openPage(
                "/me/FontSizeSettingActivity"
            )
            resources.getString(R.string.ck_more_setting) -> AppRouter.openPage("/me/activity/SettingActivity")
            // Opens the generic web route with the security center title and the cached
            // safeCenterUrl, asking the page to take its title from the HTML.
            resources.getString(R.string.security_center) -> ARouter.getInstance()
                .build("/main/url")
                .withParcelable(
                    "web_bean",
                    WebBean(
                        4,
                        resources.getString(R.string.security_center),
                        AppThemeInstance.getInstance().safeCenterUrl
                    )
                )
                .withBoolean(
                    "getHtmlTitle",
                    true
                ).navigation(activity)
            // Feedback opens only when logged in, through openPageIfLoggedIn.
            resources.getString(R.string.m_string_feedback_and_complaint) -> AppRouter.openPageIfLoggedIn(
                "/me/FeedBackActivity"
            )
        }
    }

}
