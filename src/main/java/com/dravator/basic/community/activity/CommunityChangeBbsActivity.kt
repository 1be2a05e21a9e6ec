package com.dravator.basic.community.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api3.Resource2
import com.alibaba.android.arouter.facade.annotation.Route
import com.dravator.basic.dao.model.response.community.CommunityChannelBean
import net.dravator.topics.R
import topic.adapter.CommunityChannelChooseAdapter
import topics.viewmodel.SideViewModel

/**
 * Picks the forum board. Extras in: BBS_CODE (current board), BBS_NAME, PAGE_STYLE. A tap returns
 * RESULT_OK with BBS_CODE, BBS_NAME and pageStyle of the chosen board.
 */
@Route(path = "/community/activity/CommunityChangeBbsActivity")
class CommunityChangeBbsActivity : AppCompatActivity() {

    private val viewModel by viewModels<SideViewModel>()

    private val adapter = CommunityChannelChooseAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.community_activity_change_bbs)
        findViewById<View>(R.id.iv_back)!!.setOnClickListener { finish() }
        findViewById<TextView>(R.id.tv_current)!!.text = intent.getCharSequenceExtra("BBS_NAME") ?: ""
        intent.getStringExtra("BBS_CODE")?.let { adapter.selectedCode = it }
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)!!
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter
        adapter.setOnItemClickListener { _, _, position -> choose(adapter.getItem(position)) }
        viewModel.loadCommunityChannels("root").observe(this) {
            if (it is Resource2.Success) {
                adapter.setList(it.data.list ?: mutableListOf())
            } else if (it is Resource2.Failure) {
                it.showError()
            }
        }
    }

    private fun choose(board: CommunityChannelBean) {
        setResult(RESULT_OK, Intent()
            .putExtra("BBS_CODE", board.code)
            .putExtra("BBS_NAME", board.name)
            .putExtra("pageStyle", board.pageStyle))
        finish()
    }
}
