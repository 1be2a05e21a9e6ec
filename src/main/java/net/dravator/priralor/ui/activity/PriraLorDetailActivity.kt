/*
 * Shows one event's detail by hosting a detail fragment in this screen's container. start puts the
 * event into the intent under KEY_DATA, and initBundle reads it back into eventData. initWidget
 * then hands the event's id to the fragment and wires the title bar's back button to finish.
 * initWidget relies on eventData already being set.
 */
package net.dravator.priralor.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import com.blankj.utilcode.util.FragmentUtils
import com.dravator.basic.core.base.BaseTitleActivity
import com.dravator.basic.dao.model.response.priralor.PriraLorEventListData
import com.dravator.politics.gy.R
import com.dravator.politics.gy.databinding.PriralorActivityNewsDetailBinding
import fragments.GyQmpEventDetailFragment

class PriraLorDetailActivity: BaseTitleActivity<PriralorActivityNewsDetailBinding>() {
    var eventData: PriraLorEventListData? = null

    override fun initBundle(bundle: Bundle): Boolean {
        // Stays null when the extra is absent; the fragment then gets an empty id.
        eventData = bundle.getParcelable<PriraLorEventListData>("KEY_DATA")
        return super.initBundle(bundle)
    }

    override fun initWidget(bundle: Bundle?) {
        super.initWidget(bundle)
        // The fragment's class name doubles as its tag in the container.
        FragmentUtils.add(supportFragmentManager, GyQmpEventDetailFragment.newInstance(eventData?.id ?: ""), R.id.news_detail_fragment_container, GyQmpEventDetailFragment::class.java.name)
        titleBar.setLeftButton(0, R.drawable.ic_left_back_black) {
            onBackClick(it)
        }
    }

    private fun onBackClick(view: View) {
        finish()
    }

    companion object {
        fun start(context: Context, data: PriraLorEventListData?) {
            val intent = Intent(context, PriraLorDetailActivity::class.java)
            intent.putExtra("KEY_DATA", data)
            context.startActivity(intent)
        }
    }
}
