/*
 * Binds post comments into a list. Each row shows the author, time, region and content, a praise
 * count with a liked or unliked icon, and up to two nested replies. A full bind goes through
 * convert, which calls bindContent, bindPraise and bindChildComments in turn. A PAYLOAD_PRAISE
 * partial update reruns only bindPraise. isReplyMode and commentName are fixed at construction: in
 * reply mode the "reply to" prefix can appear and the nested-reply block is hidden.
 */
package topic.adapter

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.advert.DateUtil
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dravator.basic.common.base.BaseViewHolderKt
import com.dravator.basic.dao.db.AppDataBase
import com.dravator.basic.dao.model.response.strait.PostCommentData
import net.dravator.topics.R

class PostCommentAdapter(private val isReplyMode: Boolean = false,
                         private val commentName: String = ""):
    BaseQuickAdapter<PostCommentData, BaseViewHolderKt>(R.layout.sc_item_post_comment) {

    companion object {
        // 点赞的更新
        const val PAYLOAD_PRAISE = 666
    }

    init {
        // The host listens for taps on these four views through the adapter's child-click
        // callback.
        addChildClickViewIds(R.id.sc_tv_praise, R.id.sc_tv_reply_first, R.id.sc_tv_reply_second, R.id.sc_tv_reply_more)
    }

    override fun convert(holder: BaseViewHolderKt, item: PostCommentData) {
        Glide.with(context)
            .load(item.headImage)
            .placeholder(R.drawable.ic_user_default)
            .into(holder.getView<ImageView>(R.id.sc_iv_head))
        holder.setText(R.id.sc_tv_name, item.userName)
        holder.setText(R.id.sc_tv_time, DateUtil.formatTime(item.createtime))
        // A count of zero or below leaves the label blank instead of showing "0".
        holder.setText(R.id.sc_tv_child_num, if (item.commentCount > 0) item.commentCount.toString() else "")
        // A null or empty region hides the label, so a recycled row never keeps a previous row's
        // region.
        item.getRegion().let {
            if (it.isNullOrEmpty()) {
                holder.setVisible(R.id.tv_comment_ip, false)
            } else {
                holder.setVisible(R.id.tv_comment_ip, true)
                holder.setText(R.id.tv_comment_ip, it)
            }
        }

        // 内容，可以以"回复xxx"开头
        bindContent(holder, item)
        // 点赞
        bindPraise(holder, item)
        // 二级评论
        bindChildComments(holder, item)
    }

    override fun convert(holder: BaseViewHolderKt, item: PostCommentData, payloads: List<Any>) {
        super.convert(holder, item, payloads)
        for (payload in payloads) {
            when (payload as Int) {
                PAYLOAD_PRAISE -> {
                    bindPraise(holder, item)
                    // Stops after the first praise payload, so the icon is rebound once even when
                    // several praise updates were merged.
                    break
                }
            }
        }
    }

    private fun bindContent(holder: BaseViewHolderKt, data: PostCommentData) {
        val replyName = data.replyName

        // 用户名进行蓝色标记
        if (isReplyMode && !replyName.isNullOrEmpty() && replyName != commentName) {
            val content = SpannableStringBuilder()
            val part1 = context.getString(R.string.string_reply)
            val part3 = "："
            content.append(part1).append(replyName).append(part3).append(data.content)
            val color = ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_theme_blue))
            // Colors from index 2 up to, but not including, replyName.length + 3. For a
            // three-character name that is indices 2 to 5.
            content.setSpan(color, 2, replyName.length + 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            holder.setText(R.id.sc_tv_content, content)
        } else {
            holder.setText(R.id.sc_tv_content, data.content)
        }
    }

    private fun bindPraise(holder: BaseViewHolderKt, data: PostCommentData) {
        val tvPraise = holder.getView<TextView>(R.id.sc_tv_praise)
        tvPraise.text = data.praiseCount.toString()

        // 从本地数据库查找本地是否点赞
        val praiseRecord =
            AppDataBase.getInstance(tvPraise.context).livePwdVerDao().findPraise(4, data.id)
        if (praiseRecord != null) {
            tvPraise.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(tvPraise.context, R.drawable.sc_ic_post_comment_praise_selected),
                null, null, null)
        } else {
            tvPraise.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(tvPraise.context, R.drawable.sc_ic_post_comment_praise_normal),
                null, null, null)
        }
    }

    private fun bindChildComments(holder: BaseViewHolderKt, data: PostCommentData) {
        val children = data.childrenComment

        // Reply mode always hides the nested block, as does an empty or null child list. The early
        // return skips all reply binding.
        if (isReplyMode || children.isNullOrEmpty()) {
            holder.setGone(R.id.sc_ll_reply, true)
            return
        }

        holder.setGone(R.id.sc_ll_reply, false)

        val commentFirst = children[0]
        holder.setText(R.id.sc_tv_reply_first, buildReplyText(commentFirst))

        val tvReplySecond = holder.getView<TextView>(R.id.sc_tv_reply_second)
        val tvReplyMore = holder.getView<TextView>(R.id.sc_tv_reply_more)

        // With one child only the first line shows. With two or more the second line shows too,
        // and the "more" line depends on commentCount, not on the list size.
        if (children.size == 1) {
            tvReplySecond.isVisible = false
            tvReplyMore.isVisible = false
        } else {
            tvReplySecond.isVisible = true
            val commentSecond = children[1]
            tvReplySecond.text = buildReplyText(commentSecond)

            // For example, commentCount 5 with two children loaded shows both replies plus the
            // total text formatted with 5. With commentCount 2 the "more" line is hidden.
            if (data.commentCount > 2) {
                tvReplyMore.isVisible = true
                val moreText = context.getString(R.string.string_child_total)
                tvReplyMore.text = String.format(moreText, data.commentCount)
            } else {
                tvReplyMore.isVisible = false
            }
        }
    }

    private fun buildReplyText(data: PostCommentData): SpannableStringBuilder {
        val result = SpannableStringBuilder()
        result.append(data.userName.orEmpty())
            .append(" ")
            .append(context.getString(R.string.sc_string_post_comment_reply))
            .append(" ")
            .append(data.replyName.orEmpty())
            .append("：")
            .append(data.content.orEmpty())

        val color = ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_theme_blue))
        // Only the author name is colored. A null userName gives a zero-length span, so nothing is
        // colored.
        result.setSpan(color, 0, data.userName?.length ?: 0, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        return result
    }

}
