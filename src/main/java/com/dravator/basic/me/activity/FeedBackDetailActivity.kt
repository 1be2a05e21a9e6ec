/*
 * Shows one feedback entry: its reply status, reply text, content, time and attachment images.
 * initBundle reads the FeedbackBean stored under "feedback", initData fills the binding from it,
 * and initWidget sets up the title bar. Tapping an attachment opens a media preview at that image,
 * and the back button finishes the screen.
 */
package com.dravator.basic.me.activity

import android.os.Bundle
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.SizeUtils
import com.dravator.basic.core.base.BaseTitleActivity
import com.dravator.basic.dao.model.response.feedback.FeedbackAttachBean
import com.dravator.basic.dao.model.response.feedback.FeedbackBean
import com.dravator.basic.me.R
import com.dravator.basic.me.databinding.ActivityFeedbackDetailBinding
import decoration.SpaceItemDecoration
import account.adapter.FeedbackImageAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.alibaba.android.arouter.launcher.ARouter
import android.text.TextUtils

@Route(path = "/me/FeedBackDetailActivity")
class FeedBackDetailActivity: BaseTitleActivity<ActivityFeedbackDetailBinding>() {
    /**
     * Null until initBundle or setFeedbackData sets it. All reads below use safe calls, so a null
     * entry shows the no-reply views and blank texts.
     */
    private var feedback: FeedbackBean? = null

    override fun initBundle(savedInstanceState: Bundle?): Boolean {
        // The key matches the one FeedBackListActivity uses when it opens this page.
        feedback = savedInstanceState?.getParcelable("feedback")
        return super.initBundle(savedInstanceState)
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)

        binding.apply {
            val answer = feedback?.replyStatus
            // replyStatus 1 means replied and 0 means not replied, and each has its own text and
            // color. Null or any other value leaves the status view as laid out.
            when(answer) {
                1 -> {
                    tvStatus.text = tvStatus.context.getString(R.string.me_reply)
                    tvStatus.setTextColor(ContextCompat.getColor(tvStatus.context, R.color.color_003CA0))
                }
                0 -> {
                    tvStatus.text = tvStatus.context.getString(R.string.me_not_reply)
                    tvStatus.setTextColor(ContextCompat.getColor(tvStatus.context, R.color.color_FF5600))
                }
            }


            // A null or empty reply shows the no-reply text and image. Otherwise only the reply
            // text is set, and those two views keep their layout visibility.
            if (TextUtils.isEmpty(feedback?.replyContent)) {
                tvNoReply.visibility = View.VISIBLE
                ivNoReply.visibility = View.VISIBLE
            } else {
                tvReplyContain.text = feedback?.replyContent
            }

            tvTitle.text = feedback?.content

            tvTime.text = feedback?.createtime

            val imageData: List<FeedbackAttachBean>? = feedback?.attachList
            // The three-column grid with 4dp spacing is set up only when at least one attachment
            // exists.
            if (!imageData.isNullOrEmpty()) {
                FeedbackImageAdapter().apply imageAdapter@{
                    setList(imageData)
                    setOnItemClickListener { adapter, v, position ->
                        onAttachmentClick(imageData, adapter, v, position)
                    }
                    recyclerViewImage.apply {
                        layoutManager = GridLayoutManager(context, 3)
                        addItemDecoration(SpaceItemDecoration(SizeUtils.dp2px(4f)))
                        // The label selects the FeedbackImageAdapter, because a bare adapter here
                        // would refer to the RecyclerView's own property.
                        adapter = this@imageAdapter
                    }
                }
            }

        }
    }

    override fun initWidget(savedInstanceState: Bundle?) {
        super.initWidget(savedInstanceState)

        titleBar.apply {
            setTitle(R.string.m_string_feedback)
            setLeftButton(0, R.drawable.ic_back_black) {onBackClick(this@FeedBackDetailActivity, it)}
        }

        // Makes the title line full width and 2 pixels high. The params are FrameLayout ones.
        titleLine.layoutParams = FrameLayout.LayoutParams(MATCH_PARENT, 2)
    }

    fun getFeedbackData(): FeedbackBean? {
        return feedback
    }

    fun setFeedbackData(feedbackData: FeedbackBean?) {
        feedback = feedbackData
    }

    companion object {
        @JvmStatic
        fun onAttachmentClick(imgs: List<FeedbackAttachBean>, adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            // Attachments with a null path are left out of the list handed to the preview.
            val imgsUrl = arrayListOf<String>()
            // Example: with paths a, null, b and a tap at position 2, the list is [a, b] and the
            // index is 1, which points at b.
            imgs.forEach {
                it.path?.let {path-> imgsUrl.add(path) }
            }
            // The preview starts at the tapped attachment, counted among those kept.
            ARouter.getInstance().build("/topics/MediaPreviewActivity")
                    .withStringArrayList("MEDIA_LIST", imgsUrl)
                    .withInt("SELECT_INDEX", imgs.take(position).count { it.path != null })
                    .navigation()
        }

        @JvmStatic
        fun onBackClick(activity: FeedBackDetailActivity, view: View) {
            activity.finish()
        }


    }
}
