/*
 * Custom FrameLayout that lists topics as wrapping tags through PostTopicAdapter2, using the same
 * layout as PostTopicListView. Every constructor runs initView, which sets up the RecyclerView
 * with a FlowLayoutManager and a click handler. Tapping a topic routes to the topic detail page,
 * passing only the topic id. setTopicList shows or hides the view depending on whether data is
 * present.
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
import topic.adapter.PostTopicAdapter2

class ScTopicListView : FrameLayout {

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

    /**
     * Declared after the constructors, but these lateinit fields have no initializers, so the
     * values initView assigns are not overwritten.
     */
    private lateinit var rootView: View
    private lateinit var adapter: PostTopicAdapter2
    private lateinit var context: Context
    private fun initView(context: Context) {
        rootView = inflate(context, R.layout.sc_view_post_topic_list, this)
        this.context = context
        // The `!!` fails immediately if the layout lacks sc_recycler_topic.
        val rvTopic = findViewById<RecyclerView>(R.id.sc_recycler_topic)!!
        rvTopic.layoutManager = FlowLayoutManager()
        adapter = PostTopicAdapter2()
        adapter.setOnItemClickListener { baseAdapter: BaseQuickAdapter<*, *>, view: View, i: Int ->
            val topicId = (adapter.getItem(i) as PostTopicData).topicId
            val bundle = Bundle()
            bundle.putString("KEY_ID", topicId)
            AppRouter.openPageWithBundle("/topics/TopicDetailActivity", bundle)
        }
        rvTopic.adapter = adapter
    }

    fun setTopicList(data: List<PostTopicData>?) {
        // A null or empty list hides the view and leaves the adapter's old items in place.
        if (data != null && !data.isEmpty()) {
            visibility = VISIBLE
            adapter.setList(data)
        }else{
            visibility = GONE
        }
    }



}
