/*
 * Binds a content item's engagement figures to a list row: the title plus four counters for
 * visits, shares, comments and praises. Each counter is formatted into its own string resource and
 * then gets one of two styles. When its count equals a fixed value it shows plain black text with
 * the regular icon; otherwise it shows bold red text with the bold variant of the icon. Both
 * colors are resolved once per bind and reused by all four counters.
 */
package account.adapter

import android.graphics.Typeface
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dravator.basic.dao.model.response.user.PunchTheClockBean
import com.dravator.basic.me.R
import com.chad.library.adapter.base.BaseQuickAdapter
import org.jetbrains.anko.textColor

class PunchTheClockAdapter : BaseQuickAdapter<PunchTheClockBean, BaseViewHolder>(R.layout.list_item_punch_the_clock) {
    override fun convert(helper: BaseViewHolder, bean: PunchTheClockBean) {
        val tvTitle = helper.getView<TextView>(R.id.tv_title)
        val tvReadRate = helper.getView<TextView>(R.id.tv_read_rate)
        val tvShareRate = helper.getView<TextView>(R.id.tv_share_rate)
        val tvCommentRate = helper.getView<TextView>(R.id.tv_comment_rate)
        val tvPraiseRate = helper.getView<TextView>(R.id.tv_praise_rate)
        val mColorBlack = ContextCompat.getColor(context, R.color.black_40)
        val mColorRed = ContextCompat.getColor(context, R.color.color_E60000)
        tvTitle.text = bean.contentTitle

        //阅读率
        tvReadRate.text = tvReadRate.context.getString(R.string.read_rate_format, bean.visitNum)
        // The drawable variable starts as the regular icon and is replaced by the bold one only in
        // the highlighted branch. The same variable is reused for each counter, so each section
        // reassigns it before its own check.
        var drawable = ContextCompat.getDrawable(tvReadRate.context, R.mipmap.ic_read_rate)
        // For visits, the plain style applies only when visitNum is 2. For example, visitNum 5
        // gives bold red text with ic_read_rate_bold, while visitNum 2 keeps black text with
        // ic_read_rate.
        if (bean.visitNum == 2) {
            tvReadRate.textColor = mColorBlack
            tvReadRate.setTypeface(Typeface.DEFAULT)
        } else {
            tvReadRate.textColor = mColorRed
            tvReadRate.setTypeface(Typeface.DEFAULT_BOLD)
            drawable = ContextCompat.getDrawable(tvReadRate.context, R.mipmap.ic_read_rate_bold)
        }
        // The icon is placed at the start of the text at its intrinsic size, replacing whatever
        // icon the row showed before.
        tvReadRate.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)

        //分享率
        tvShareRate.text = tvShareRate.context.getString(R.string.share_rate_format, bean.shareNum)
        drawable = ContextCompat.getDrawable(tvShareRate.context, R.mipmap.ic_share_rate)
        // Shares, comments and praises use 1 as the plain-style value, so a count of 0 or 2 is
        // shown in bold red with the bold icon.
        if (bean.shareNum == 1) {
            tvShareRate.textColor = mColorBlack
            tvShareRate.setTypeface(Typeface.DEFAULT)
        } else {
            tvShareRate.textColor = mColorRed
            tvShareRate.setTypeface(Typeface.DEFAULT_BOLD)
            drawable = ContextCompat.getDrawable(tvShareRate.context, R.mipmap.ic_share_rate_bold)
        }
        tvShareRate.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)

        //评论
        tvCommentRate.text = tvCommentRate.context.getString(R.string.comment_rate_format, bean.commentNum)
        drawable = ContextCompat.getDrawable(tvCommentRate.context, R.mipmap.ic_comment_rate)
        if (bean.commentNum == 1) {
            tvCommentRate.textColor = mColorBlack
            tvCommentRate.setTypeface(Typeface.DEFAULT)
        } else {
            tvCommentRate.textColor = mColorRed
            tvCommentRate.setTypeface(Typeface.DEFAULT_BOLD)
            drawable = ContextCompat.getDrawable(tvCommentRate.context, R.mipmap.ic_comment_rate_bold)
        }
        tvCommentRate.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)

        //点赞
        tvPraiseRate.text = tvPraiseRate.context.getString(R.string.praise_rate_format, bean.praiseNum)
        drawable = ContextCompat.getDrawable(tvPraiseRate.context, R.mipmap.ic_praise_rate)
        if (bean.praiseNum == 1) {
            tvPraiseRate.textColor = mColorBlack
            tvPraiseRate.setTypeface(Typeface.DEFAULT)
        } else {
            tvPraiseRate.textColor = mColorRed
            tvPraiseRate.setTypeface(Typeface.DEFAULT_BOLD)
            drawable = ContextCompat.getDrawable(tvPraiseRate.context, R.mipmap.ic_praise_rate_bold)
        }
        tvPraiseRate.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)

    }
}
