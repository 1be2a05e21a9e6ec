/*
 * Binds live-room chat messages into single-line rows, colouring the text according to message
 * type. New messages append through addItem. Once 100 are held, the oldest is dropped. A type-14
 * message sets liveEnded, and every later addItem is ignored from then on. Each row also forwards
 * touch down, move and up to an optional TouchStateListener, which lets the host know whether the
 * user is touching the list.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.span.ClickableTextSpan;

import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.others.ChatRoomMsgBean;
import com.dravator.basic.dao.model.others.XYMsgBean;

import app.download.AppContext;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ChatMessageAdapter extends BaseListAdapter<ChatRoomMsgBean, ChatMessageAdapter.MessageViewHolder> {
    /**
     * Once true, it is never reset by this class, so a new live session needs a new adapter or an
     * external reset.
     */
    public boolean liveEnded = false;

    /**
     * The cap is applied twice. addItem trims the list, and getItemCount hides anything beyond 100
     * if the list was filled elsewhere.
     */
    private static final int MAX_MESSAGES = 100;

    public TouchStateListener listener;

    public ChatMessageAdapter(Context context, List<ChatRoomMsgBean> items) {
        super(context, items);
    }

    /**
     * DOWN and MOVE report false and UP reports true. CANCEL and other actions report nothing, so
     * a cancelled gesture leaves the listener in the "touching" state.
     */
    private boolean handleTouch(View v, MotionEvent event) {
        Log.d("TAG", event.getAction()+"---------");
        if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE) {
            if(listener != null) {
                listener.onTouchStateChanged(false);
            }
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            if(listener != null) {
                listener.onTouchStateChanged(true);
            }
        }
        return false;  // 让 RecyclerView 也处理事件
    }


    public static class MessageViewHolder extends RecyclerView.ViewHolder {
        public TextView contentView;

        public MessageViewHolder(@NonNull View itemView) {
            super(itemView);
            contentView = itemView.findViewById(R.id.tv_content);
        }
        public static TextView getContentView(MessageViewHolder viewHolder) {
            return viewHolder.contentView;
        }
    }

    @Override
    public int getItemCount() {
        // A list of 130 items shown through this adapter would display only the first 100.
        return items == null ? 0 : Math.min(items.size(), MAX_MESSAGES);
    }

    @Override
    public int getLayoutId() {
        return R.layout.al_msg_item;
    }

    @Override
    public void addItem(ChatRoomMsgBean item) {
        if(liveEnded){  //如果直播已经结束，则不再添加消息
            return;
        }

        // With 100 messages held, adding a 101st removes index 0 first, so the size stays at 100.
        if (items.size() >= MAX_MESSAGES) {
            items.remove(items.get(0));
        }
        items.add(item);
        // The whole list is refreshed because every position shifts when the head is removed.
        notifyDataSetChanged();

        // 如果消息类型是直播结束，则停止添加消息
        if (item.getMsgType() == 14) {
            liveEnded = true;
        }
    }

    @Override
    public void bindItem(@NonNull MessageViewHolder holder, final ChatRoomMsgBean item,
                         final int position) {
        // Color and text are reset first because rows are recycled. Type 12 and 19 rows without
        // extend data show no text.
        MessageViewHolder.getContentView(holder).setTextColor(context.getResources().getColor(R.color.white));
        MessageViewHolder.getContentView(holder).setText("");
        // Type -1 shows the raw message text in amber, with no name prefix.
        if (item.getMsgType() == -1) {
            MessageViewHolder.getContentView(holder).setText(item.getMsg());
            MessageViewHolder.getContentView(holder).setTextColor(Color.parseColor("#FFC467"));
        } else if(item.getMsgType() == 12){
            if(item.getDetail().getExtend() != null){
                MessageViewHolder.getContentView(holder).setText(item.getDetail().getExtend().getUserName() + " 被主播禁言");
                MessageViewHolder.getContentView(holder).setTextColor(Color.parseColor("#E05151"));
            }
        } else if(item.getMsgType() == 19){
            if(item.getDetail().getExtend() != null){
                MessageViewHolder.getContentView(holder).setText(item.getDetail().getExtend().getUserName() + " 被主播解除禁言");
                MessageViewHolder.getContentView(holder).setTextColor(Color.parseColor("#309B7E"));
            }
        } else {
            MessageViewHolder.getContentView(holder).setTextColor(Color.parseColor("#FFFFFF"));
            bindMessageText(holder, item, position);
        }
        // A new touch listener is attached on each bind; it replaces the old one.
        holder.itemView.setOnTouchListener((v, event) -> handleTouch(v, event));
    }

    /**
     * Picks one of six name colours by position modulo 6. For example, position 7 gives 7 % 6 = 1,
     * which is colorSendName1. A negative position gives a negative remainder and falls to the
     * default colour.
     */
    public final int getNameColor(int position) {
        switch (position % 6) {
            case 0:
                return AppContext.getContext().getResources().getColor(R.color.colorSendName);
            case 1:
                return AppContext.getContext().getResources().getColor(R.color.colorSendName1);
            case 2:
                return AppContext.getContext().getResources().getColor(R.color.colorSendName2);
            case 3:
                return AppContext.getContext().getResources().getColor(R.color.colorSendName3);
            case 4:
                return AppContext.getContext().getResources().getColor(R.color.colorSendName4);
            case 5:
                return AppContext.getContext().getResources().getColor(R.color.colorSendName5);
            default:
                return AppContext.getContext().getResources().getColor(R.color.colorSendName);
        }
    }

    @Override
    public MessageViewHolder createViewHolder(View view) {
        return new MessageViewHolder(view);
    }

    /**
     * Names longer than 10 characters keep their first 5 and last 5 characters. For example,
     * "abcdefghijkl" (12 characters) becomes "abcde...hijkl". Names of 10 characters or fewer are
     * returned unchanged. A null name would throw.
     */
    public final String abbreviate(String name) {
        int length = name.length();
        if (length > 10) {
            String start = name.substring(0, 5);
            String end = name.substring(length - 5, length);
            return start + "..." + end;
        } else {
            return name;
        }
    }

    /**
     * Joins name and message with two spaces and colours only the name range. For example, "Tom："
     * with "hi" gives "Tom：  hi", with characters 0 to 4 coloured. Rows with an empty message
     * still end in two trailing spaces.
     */
    public final void setStyledText(MessageViewHolder viewHolder, String name, String message, int position) {
        String text = name + "  " + message;
        SpannableString spannable = new SpannableString(text);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(getNameColor(position));
        spannable.setSpan(colorSpan, 0, name.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        MessageViewHolder.getContentView(viewHolder).setText(spannable);
    }

    /**
     * Gift rows are gold overall, with the name coloured as in setStyledText.
     */
    public final void setGiftText(MessageViewHolder viewHolder, String name, String message, String iconUrl, int position) {
        MessageViewHolder.getContentView(viewHolder).setTextColor(Color.parseColor("#F8CC37"));
        String text = name + "  " + message;
        SpannableString spannable = new SpannableString(text);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(getNameColor(position));
        spannable.setSpan(colorSpan, 0, name.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        // 使用正则表达式处理星星部分
        Pattern pattern = Pattern.compile("★");
        Matcher matcher = pattern.matcher(text);
        while (matcher.find()) {
            // Each ★ in the text is covered by a ClickableTextSpan that carries the gift icon URL
            // and the TextView.
            spannable.setSpan(new ClickableTextSpan(iconUrl,MessageViewHolder.getContentView(viewHolder)), matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        MessageViewHolder.getContentView(viewHolder).setText(spannable);
    }

    public void setListener(TouchStateListener listener) {
        this.listener = listener;
    }

    /**
     * Receives false while a finger is down or moving on a row, and true when it lifts.
     */
    public interface TouchStateListener {
        void onTouchStateChanged(boolean isTouch);
    }

    /**
     * Types not listed set no text, so the row stays blank. Type 15, like the other cases,
     * shows nothing without extend data.
     */
    public final void bindMessageText(MessageViewHolder holder, ChatRoomMsgBean item,
                                 int position) {
        // Types 0, 10, 11 and 15 need extend data for the user name. Types 14, 17, 18, 6 and 7 use
        // fixed text only, with the whole label in the name colour.
        switch (item.getMsgType()) {
            case 0:
                if (item.getDetail().getExtend() != null) {
                    setStyledText(holder, item.getDetail().getExtend().getUserName() + "：", item.getMsg(), position);
                }
                break;
            case 10:
                if (item.getDetail().getExtend() != null) {
                    setStyledText(holder, item.getDetail().getExtend().getUserName() + " ", item.getMsg(), position);
                }
                break;
            case 14:
                setStyledText(holder, "直播结束", "", position);
                break;
            case 11:
                if (item.getDetail().getExtend() != null) {
                    setStyledText(holder, item.getDetail().getExtend().getUserName() + " ", "关注了主播", position);
                }
                break;
            case 15:
                XYMsgBean.DetailBean.ExtendBean extend1 = item.getDetail().getExtend();
                if (extend1 != null) {
                    // A present count of 0 or less is shown as 1. For example, a count of 0 gives
                    // "送出<gift> ★ x1".
                    int num = 1;
                    if (extend1.getPresentNum() > 0) {
                        num = extend1.getPresentNum();
                    }
                    setGiftText(holder, extend1.getUserName() + ":", "送出" + extend1.getPresentName() + " ★ x" + num, extend1.getIconUrl(), position);
                }
                break;
            case 17:
                setStyledText(holder, "主播离开一下，马上回来", "", position);
                break;
            case 18:
                setStyledText(holder, "主播回来啦，视频马上恢复", "", position);
                break;
            case 6:
                setStyledText(holder, "管理员：", "直播间已开启全体禁言", position);
                break;
            case 7:
                setStyledText(holder, "管理员：", "直播间全体禁言已被解除", position);
                break;
        }
    }
}
