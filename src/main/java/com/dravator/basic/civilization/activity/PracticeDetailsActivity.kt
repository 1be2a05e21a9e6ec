/*
 * Shows the detail page for one of four record kinds, chosen by the routed requestType: place,
 * team, activity resource or reservation. initView injects the route extras and then calls
 * loadDetail, which sends the matching request to the presenter. The presenter answers through one
 * of the handle callbacks. Each callback turns its bean into labelled strings for showInfo.
 * Injection must come first, because loadDetail reads requestType and requestId.
 */
package com.dravator.basic.civilization.activity

import android.text.TextUtils
import android.view.View
import android.widget.ImageButton
import android.widget.TextView

import butterknife.BindView
import butterknife.OnClick

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.dravator.basic.civilization.R
import com.dravator.basic.core.base.BaseActivity
import com.dravator.basic.dao.model.params.practice.PracticeDetailsParams
import com.dravator.basic.dao.model.params.practice.SubsDetailsParams
import com.dravator.basic.dao.model.response.practice.ActResBean
import com.dravator.basic.dao.model.response.practice.FieldBean
import com.dravator.basic.dao.model.response.practice.MySubsHistoryBean
import com.dravator.basic.dao.model.response.practice.TeamBean
import com.dravator.basic.dao.presenter.practice.PracticeDetailsPresenter
import com.dravator.basic.dao.wrapper.practice.PracticeDetailWrapper

import app.download.ToastUtils2
import app.utils.TypeNameUtils

import com.alibaba.android.arouter.launcher.ARouter as RouterHelper

@Route(path = "/civilization/practiceDetailsActivity")
class PracticeDetailsActivity : BaseActivity<PracticeDetailsPresenter>(), PracticeDetailWrapper.View {

    @BindView(11628)
    lateinit var leftBtn: ImageButton
    @BindView(12685)
    lateinit var mTvTitle: TextView
    @BindView(12572)
    lateinit var mTvName: TextView
    @BindView(12681)
    lateinit var mTvTel: TextView
    @BindView(12530)
    lateinit var mTvInfo:TextView
    @BindView(12493)
    lateinit var mTvDepart:TextView
    @BindView(12672)
    lateinit var mTvSubsInfo:TextView

    /**
     * Defaults to 0, and 0 matches no branch in loadDetail, so a route without this extra loads
     * nothing.
     */
    @Autowired
    @JvmField
    var requestType = 0

    /**
     * Sent as requestId for types 1 to 3, and as reservationId for type 4.
     */
    @Autowired
    @JvmField
    var requestId:String ?= null

    override fun getContentView(): Int = R.layout.activity_practice_details

    override fun initView() {
        // Without this call requestType stays 0 and requestId stays null, so loadDetail would send
        // no request.
        RouterHelper.getInstance().inject(this)
        leftBtn.visibility = View.VISIBLE
        leftBtn.setImageResource(R.drawable.ic_left_back_black)
        loadDetail()
    }

    fun loadDetail() {
        val detailsParams = PracticeDetailsParams().apply {
            type = requestType
            requestId = this@PracticeDetailsActivity.requestId
        }
        // Values outside 1 to 4 fall through silently. For requestType 4 the detailsParams built
        // above is not used, and a SubsDetailsParams is sent instead.
        when (requestType) {
            1 -> mPresenter.requestPlaceDetail(detailsParams)

            2 -> mPresenter.requestTeamDetail(detailsParams)

            3 -> mPresenter.requestActResDetail(detailsParams)

            TYPE_SUBS ->{
                val subsDetailsParams = SubsDetailsParams().apply {
                    reservationId=this@PracticeDetailsActivity.requestId
                }
                mPresenter.requestSubsDetail(subsDetailsParams)
            }
        }
    }

    /**
     * Kotlin templates render a null argument as the literal text "null", not as an empty string.
     */
    fun showInfo(title: String?, name: String?, phone: String?, info: String?) {
        mTvTitle.text = "$title"
        mTvName.text = "$name"
        mTvTel.text = "$phone"
        mTvInfo.text = "$info"
    }

    @OnClick(11628)
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.left_btn -> {
                finish()
            }
        }
    }

    override fun handlePlaceDetail(bean: FieldBean?) {
        // A null bean returns early and leaves the views as they were.
        bean ?: return
        // Null or empty introductions show a fixed placeholder instead.
        val info = if (TextUtils.isEmpty(bean.introduce)) "暂无" else bean.introduce
        showInfo(
            bean.placeName, "场地类型：${TypeNameUtils.getVenueTypeName(bean.placeType)}"
            , "场地地址：${bean.address}", "场地简介：${info}"
        )
    }

    override fun handleTeamDetail(bean: TeamBean?) {
        bean ?: return
        showInfo(
            bean.teamName, "负责人：${bean.userName}"
            , "电话：${bean.userPhone}", "队伍类型：${TypeNameUtils.getRuralTypeName(bean.teamType)}"
        )
    }

    override fun handleActResDetail(bean: ActResBean?) {
        bean ?: return
        val info = if (TextUtils.isEmpty(bean.comments)) "暂无" else bean.comments
        showInfo(
            TypeNameUtils.getActivityTypeName(bean.resourceType),
            "负责人：${bean.userName}"
            , "电话：${bean.userPhone}",
            "简介：${info}"
        )
    }

    override fun hanldleSubsDetail(bean: MySubsHistoryBean?) {
        bean ?: return
        // The labelled strings fill the name, phone and info slots in order, so the join count
        // lands in mTvName and the contact name lands in mTvTel.
        showInfo(bean.baseName,"预参加人数：${bean.joinCount}人","联系人：${bean.userName}","联系电话：${bean.userPhone}")
        // Only this callback makes the department and introduction views visible; other request
        // types leave them as the layout defines.
        mTvDepart.visibility=View.VISIBLE
        mTvDepart.text="所属单位：${bean.instituteName}"
        // The extra introduction view appears only when there is text for it.
        if (!TextUtils.isEmpty(bean.introduce)){
            mTvSubsInfo.visibility=View.VISIBLE
            mTvSubsInfo.text="${bean.introduce}"
        }
    }

    /**
     * Only the message is shown. success, tag and code are ignored, and the page keeps whatever it
     * already displays.
     */
    override fun handleError(success: Boolean, tag: String?, code: Int, message: String?) {
        ToastUtils2.show(message)
    }

    override fun setPresenter(presenter: PracticeDetailWrapper.Presenter?) {
        // A non-null presenter of another class makes this cast throw ClassCastException.
        mPresenter = presenter as PracticeDetailsPresenter?
    }

    companion object {
        /**
         * Selects the reservation branch of loadDetail.
         */
        const val TYPE_SUBS=4
    }
}
