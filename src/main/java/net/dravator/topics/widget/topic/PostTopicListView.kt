/*
 * Custom FrameLayout that shows post topics as wrapping tags. Every constructor runs initView. It
 * inflates the layout, sets up the RecyclerView with a FlowLayoutManager and PostTopicAdapter, and
 * installs a click handler. Tapping a topic routes to the topic second-level page with the topic's
 * id, name and a type of 1. setTopicList shows the view only when there is data.
 */
package net.dravator.topics.widget.topic

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import app.ui.AppRouter
import com.dravator.basic.core.widget.flow.FlowLayoutManager
import com.dravator.basic.dao.model.response.strait.PostTopicData
import com.chad.library.adapter.base.BaseQuickAdapter
import net.dravator.topics.R
import topic.adapter.PostTopicAdapter

class PostTopicListView : FrameLayout {

    private lateinit var rootView: View
    private lateinit var adapter: PostTopicAdapter
    private lateinit var context: Context

    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView(context)
    }

    private fun initView(context: Context) {
        // Inflating with this view as root attaches the layout's contents to this FrameLayout.
        rootView = inflate(context, R.layout.sc_view_post_topic_list, this)
        this.context = context
        // The `!!` fails immediately if the layout lacks sc_recycler_topic.
        val rvTopic = findViewById<RecyclerView>(R.id.sc_recycler_topic)!!
        rvTopic.layoutManager = FlowLayoutManager()
        adapter = PostTopicAdapter()
        adapter.setOnItemClickListener { baseAdapter: BaseQuickAdapter<*, *>, view: View, i: Int ->
            val bundle = Bundle()
            // Items are cast to PostTopicData, so the adapter must only ever hold that type, as
            // supplied by setTopicList.
            bundle.putString("KEY_ID", (adapter.getItem(i) as PostTopicData).topicId)
            bundle.putString("KEY_TITLE", (adapter.getItem(i) as PostTopicData).topicName)
            bundle.putInt("KEY_TYPE", 1)
            AppRouter.openPageWithBundle(
                "/topics/TopicSecondActivity",
                bundle
            )
        }
        rvTopic.adapter = adapter
    }

    fun setTopicList(data: List<PostTopicData>?) {
        // A null or empty list hides the view but does not clear the adapter, so the previous
        // items stay in it while hidden.
        if (data != null && !data.isEmpty()) {
            visibility = VISIBLE
            // setList replaces the adapter's whole list.
            adapter.setList(data)
        } else {
            visibility = GONE
        }
    }


}
