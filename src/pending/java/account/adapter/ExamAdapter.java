/*
 * Adapter for exam, special, score and barrier lists in which all items share one view type set by
 * setExamType. The constructor registers a holder and layout for each type. TYPE_EXAM and
 * TYPE_SPECIAL share a layout but use different holders.
 */
package account.adapter;

import android.content.Context;

import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.me.R;
import com.dravator.basic.me.holder.ExamBarrierListHolder;
import com.dravator.basic.me.holder.ExamListHolder;
import com.dravator.basic.me.holder.ExamScoreListHolder;
import com.dravator.basic.me.holder.ExamSpecialListHolder;

import app.adapter.MultiItemAdapter;

/**
 * 考试、挑战、积分列表集合
 */
public class ExamAdapter<T> extends MultiItemAdapter<T, XYBaseViewHolder> {

    public static final int TYPE_EXAM = 0;
    public static final int TYPE_SPECIAL = 1;
    public static final int TYPE_SCORE = 2;
    public static final int TYPE_BARRIER = 3;

    public int viewType;

    public ExamAdapter(Context context) {
        super(context);
        registerHolder(TYPE_EXAM, R.layout.item_examination_list, ExamListHolder.class);
        registerHolder(TYPE_BARRIER, R.layout.item_examination_barrier_list, ExamBarrierListHolder.class);
        registerHolder(TYPE_SPECIAL, R.layout.item_examination_list, ExamSpecialListHolder.class);
        registerHolder(TYPE_SCORE, R.layout.item_examination_score_list, ExamScoreListHolder.class);
    }

    @Override
    public int getItemType(T data) {
        // Ignores the item, so every row takes the current viewType.
        return viewType;
    }

    @Override
    public String getItemKey(T data) {
        return null;
    }

    public int getViewType(){
        return viewType;
    }

    /**
     * Values up to 2, including zero and negatives, give TYPE_EXAM; 3 gives TYPE_BARRIER, 4
     * TYPE_SPECIAL and 5 TYPE_SCORE. Anything above 5 leaves viewType as it was, and it starts at
     * TYPE_EXAM.
     */
    public void setExamType(int random){
        if (random <= 2){
            viewType = TYPE_EXAM;
        }else if (random == 3){
            viewType = TYPE_BARRIER;
        }else if (random == 4){
            viewType = TYPE_SPECIAL;
        }else if (random == 5){
            viewType = TYPE_SCORE;
        }
    }
}
