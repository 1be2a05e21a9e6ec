/*
 * Builds on BaseQuickAdapter's own data list: updateData replaces it with setList or extends it
 * with addData. A full bind fills in the avatar, name, text, time and reply button, then the
 * praise label and the reply box. A payload bind, with any payload, redraws only the praise label,
 * so notifying with PAYLOAD_PRAISE after a praise toggle skips reloading the avatar and rebuilding
 * the replies. Items that are not CommentBean are left unbound.
 */
package adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.news.CommentBean;

import java.util.List;

import app.advert.DateUtil;
import app.download.ImageLoader;

/**
 * First-level comments of a content: avatar, name, text, time, praise count and a reply action,
 * with up to two replies under each. Row children iv_comment_action (reply), tv_comment_praise
 * (praise) and rlv_child_comment (open the thread) are reported as item child clicks.
 */
public class CommentListAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {

    /** Payload that redraws only the praise count and state. */
    public static final int PAYLOAD_PRAISE = 1;
    /**
     * The most replies drawn under a comment; any beyond these are summed up by a count line.
     */
    private static final int SHOWN_REPLIES = 2;

    private int sourceType;
    /**
     * Starts at 1, so the reply button shows until setCommentSwitch(0) is called.
     */
    private int commentSwitch = 1;

    public CommentListAdapter() {
        super(R.layout.item_comment_list);
        addChildClickViewIds(R.id.iv_comment_action, R.id.tv_comment_praise, R.id.rlv_child_comment);
    }

    public CommentListAdapter(Context context) {
        this();
    }

    /** Where the comments come from (11: news detail), kept for the rows' callers. */
    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public int getSourceType() {
        return sourceType;
    }

    /** 0 turns replying off. */
    public void setCommentSwitch(int commentSwitch) {
        this.commentSwitch = commentSwitch;
    }

    /** Replaces the rows on refresh, appends them otherwise. */
    public void updateData(boolean refresh, List<? extends T> items) {
        if (refresh) {
            setList(items);
        } else if (items != null) {
            // When appending, a null list is skipped.
            addData(items);
        }
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, T item) {
        if (!(item instanceof CommentBean)) {
            return;
        }
        CommentBean bean = (CommentBean) item;
        ImageLoader.load(ImageLoader.TYPE_CIRCLE, getContext(), holder.getView(R.id.iv_comment_avatar), bean.getHeadImage());
        holder.setText(R.id.tv_comment_user, bean.getUserName());
        holder.setText(R.id.tv_comment_content, bean.getContent());
        holder.setText(R.id.tv_comment_time, TextUtils.isEmpty(bean.getCreateTime()) ? "" : DateUtil.formatTime(bean.getCreateTime()));
        // Any value other than 0 keeps the reply button visible.
        holder.setGone(R.id.iv_comment_action, commentSwitch == 0);
        bindPraise(holder, bean);
        bindReplies(holder, bean);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, T item, @NonNull List<?> payloads) {
        if (item instanceof CommentBean) {
            bindPraise(holder, (CommentBean) item);
        }
    }

    private void bindPraise(BaseViewHolder holder, CommentBean bean) {
        // The praise flag and count arrive as strings: "1" means praised, and an empty or "0"
        // count shows no number. Example: praised with count "12" gives "已赞 12"; not praised with
        // "0" gives "赞".
        boolean praised = "1".equals(bean.getIsPraise());
        String count = bean.getPraiseNum();
        String text = (praised ? "已赞" : "赞") + (TextUtils.isEmpty(count) || "0".equals(count) ? "" : " " + count);
        holder.setText(R.id.tv_comment_praise, text);
        holder.setTextColor(R.id.tv_comment_praise, praised ? 0xFFE02717 : 0xFF999999);
    }

    private void bindReplies(BaseViewHolder holder, CommentBean bean) {
        LinearLayout box = holder.getView(R.id.rlv_child_comment);
        // The box is filled with new TextViews on every bind, so the old lines must be removed
        // first or a recycled row would pile them up.
        box.removeAllViews();
        List<CommentBean> replies = bean.getList();
        if (replies == null || replies.isEmpty()) {
            box.setVisibility(View.GONE);
            return;
        }
        box.setVisibility(View.VISIBLE);
        for (int i = 0; i < replies.size() && i < SHOWN_REPLIES; i++) {
            CommentBean reply = replies.get(i);
            TextView line = new TextView(getContext());
            line.setTextSize(14);
            line.setTextColor(0xFF333333);
            line.setText(reply.getUserName() + "：" + reply.getContent());
            box.addView(line);
        }
        // The total comes from childNum, not from the size of the reply list, so the count line
        // shows whenever the server reports more than two replies. Example: childNum "5" with two
        // replies sent shows both replies and then "共5条回复 >".
        int total = parseCount(bean.getChildNum());
        if (total > SHOWN_REPLIES) {
            TextView more = new TextView(getContext());
            more.setTextSize(13);
            more.setTextColor(0xFF3D7EFF);
            more.setText("共" + total + "条回复 >");
            box.addView(more);
        }
    }

    private static int parseCount(String value) {
        try {
            // Null, blank or non-numeric values count as 0, which keeps the count line hidden.
            return value == null ? 0 : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
