/*
 * Hosts a TreeListFragment built from a single Bundle routed under "bundle". initView injects that
 * Bundle, and initData unpacks the station list, request id, title, index and possessType from it
 * and sets up the title and buttons. The fragment is then created from those values and added to
 * fl_content. Order matters: argBundle is lateinit, so if the extra was never supplied, initData
 * fails with UninitializedPropertyAccessException.
 */
package com.dravator.basic.civilization.activity

import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.TextView

import butterknife.BindView
import butterknife.OnClick

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.dravator.basic.civilization.R
import com.dravator.basic.civilization.fragment.TreeListFragment
import com.dravator.basic.core.base.BaseActivity
import com.dravator.basic.dao.model.response.practice.StationBean

import com.alibaba.android.arouter.launcher.ARouter as RouterHelper

@Route(path = "/civilization/stationListActivity")
class StationListActivity : BaseActivity<Nothing>() {
    @BindView(11628)
    lateinit var leftBtn: ImageButton

    @BindView(12382)
    lateinit var titleTv: TextView

    @BindView(12042)
    lateinit var rightBtn: ImageButton

    /**
     * Assigned only by the injector, and only when the intent carries a non-null Bundle.
     */
    @Autowired(name = "bundle")
    lateinit var argBundle: Bundle

    /**
     * These fields are set only by initData. Missing keys give null for the list and strings, and
     * 0 for the integers.
     */
    var stationList: ArrayList<StationBean>? = null
    var requestId: String? = null
    var titleName: String ?= null
    var index: Int = 0
    /**
     * Only the value 2 turns the fragment's first flag off. The default 0 and every other value
     * turn it on.
     */
    var possessType: Int = 0

    override fun getContentView(): Int = R.layout.activity_tree_list

    override fun initView() {
        RouterHelper.getInstance().inject(this)
        initData()
        // For example, possessType 2 passes false here, while possessType 0 passes true.
        TreeListFragment.newInstance(
            possessType != 2
            , requestId, titleName, stationList, index
        ).run {
            addFragment(R.id.fl_content, this)
        }
    }

    override fun initData() {
        stationList = argBundle.getParcelableArrayList("stationList")
        requestId = argBundle.getString("requestId")
        titleName = argBundle.getString("titleName")
        index = argBundle.getInt("index")
        possessType = argBundle.getInt("possessType")
        setPageTitle(titleName)
        leftBtn.visibility = View.VISIBLE
        leftBtn.setImageResource(R.drawable.ic_left_back_black)
        // Hidden, even though its search icon is still set.
        rightBtn.visibility = View.GONE
        rightBtn.setImageResource(R.drawable.ic_search)
    }

    @OnClick(11628)
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.left_btn -> {
                finish()
            }
        }
    }

    fun setPageTitle(title: String?) {
        titleTv.visibility = View.VISIBLE
        // A null title shows as "null".
        titleTv.text = "$title"
    }
}
