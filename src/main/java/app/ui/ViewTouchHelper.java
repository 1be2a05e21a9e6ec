/*
 * Installs touch listeners on views. One tells taps from long presses by posting a delayed Handler
 * task. The other two let the user drag a view vertically, either by calling layout on it directly
 * or by changing its ConstraintLayout bottom margin. Each listener keeps its press position and
 * flags in its own anonymous instance, so state is per view and is reset on ACTION_DOWN. The drag
 * listeners return true only after movement has been seen, so a press without movement falls
 * through to the click listener registered alongside.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.download.AppContext;
import app.widget.DisplayUtils;

public class ViewTouchHelper {
    /**
     * Calls the listener with no null check, so the drag setup needs a non-null click listener.
     */
    public static void invokeClick(View.OnClickListener onClickListener, View v){
        onClickListener.onClick(v);
    }

    /**
     * 监听单击和长按事件
     */
    @SuppressLint("ClickableViewAccessibility")
    public static void setupTouchClickListener(final Handler handler, final View v, final long milliseconds, final View.OnLongClickListener onLongClickListener,
                                               final View.OnClickListener onClickListener){
        // onTouch returns true for every event, so the view's own click and long-click handling
        // never runs; clicks and long presses are delivered only through the passed callbacks.
        v.setOnTouchListener(new View.OnTouchListener() {
            //控制长按事件是否消耗
            boolean longClicked = false;

            //用于记录手指按下的位置
            private int lastX;
            private int lastY;

            //最小移动距离，我们任务handler的延时任务会在用户点击后长按的过程中由于手指抖动宣告失败，设置一个
            //最小移动距离，当手指移动距离超过这个距离认为用户想要拖拽
            private int touchSlop = 50;

            //触发长按回调，并标记长按已发生
            private void performLongClick(View.OnLongClickListener onLongClickListener, View v){
                // longClicked is only set when a long-click listener exists, so with a null one a
                // long hold still ends in a click on release.
                if(onLongClickListener != null) {
                    longClicked = true;
                    onLongClickListener.onLongClick(v);
                }
            }

            //long click event
            private Runnable longPressRunnable = () -> performLongClick(onLongClickListener, v);

            //handel touch event
            public boolean onTouch(View v, MotionEvent event) {
                //设置手指坐标
                int eventX = (int) event.getX();
                int eventY = (int) event.getY();

                // 监听操作状态，分四种状态
                switch (event.getAction()) {
                    // Removing before posting keeps at most one pending long-press task per view,
                    // even if a second down arrives while one is still queued.
                    case MotionEvent.ACTION_DOWN:
                        //在手指接触时，将传入longPressRunnable，并注册在milliseconds毫秒后执行
                        handler.removeCallbacks(longPressRunnable);
                        //记录按下坐标
                        lastX = eventX;
                        lastY = eventY;
                        handler.postDelayed(longPressRunnable, milliseconds);
                        break;
                    // Distance is measured from the down point, not from the previous move, so a
                    // slow drift that adds up to more than 50 px also cancels. Moving back inside
                    // the slop does not re-post the task; only the next down does.
                    case MotionEvent.ACTION_MOVE:
                        //当手指移动的距离大于touchSlop时认为想要拖动
                        if (Math.abs(lastX-eventX)>touchSlop || Math.abs(lastY-eventY)>touchSlop){
                            //拖动事件消耗，移除待执行的长按任务
                            handler.removeCallbacks(longPressRunnable);
                        }
                        break;
                    // The click is skipped only if the long press already ran. A drag that
                    // cancelled the long press still reports a click on release, since only
                    // longClicked is checked.
                    case MotionEvent.ACTION_UP:
                        //当手指释放时
                        //先移除将要执行的handle任务
                        handler.removeCallbacks(longPressRunnable);
                        //根据标识是否已经触发长按事件{ 长按事件点击事件不同发生 }
                        if(!longClicked){
                            //点击事件
                            onClickListener.onClick(v);
                        }
                        //重置长按标识
                        longClicked = false;
                        break;
                    // A cancelled gesture drops the pending long press and reports no click.
                    case MotionEvent.ACTION_CANCEL:
                        handler.removeCallbacks(longPressRunnable);
                        longClicked = false;
                        break;
                }
                return true;
            }
        });
    }

    /**
     * 监听拖拽事件
     */
    @SuppressLint("ClickableViewAccessibility")
    public static void setupDragListener(final View mContentView, final View.OnClickListener onClickListener){
        mContentView.setOnTouchListener(new View.OnTouchListener() {

            //记录按下位置
            private int lastRawX,lastRawY;
            //是否触发点击事件
            private boolean isMove = false;
            //控制浮窗是否移动
            private boolean isConsumed = false;

            //屏幕的宽高
            private int screenWidth = (int) DisplayUtils.getScreenWidth(AppContext.getContext());
            // Screen size is read once, when the listener is created. screenHeight is later
            // replaced by the parent's height whenever that is known.
            private int screenHeight = (int) DisplayUtils.getScreenHeight(AppContext.getContext());

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                switch (event.getAction()) {
                    // Flags reset at the start of every gesture.
                    case MotionEvent.ACTION_DOWN://手指按下
                        isConsumed = false;
                        isMove = false;
                        //记录按下坐标
                        lastRawX = (int) event.getRawX();
                        lastRawY = (int) event.getRawY();
                        break;
                    case MotionEvent.ACTION_MOVE://当手指移动
                        //获取坐标
                        int moveRawX = (int) event.getRawX();
                        int moveRawY = (int) event.getRawY();
                        // Any nonzero pixel change marks a move, and once isMove is true it stays
                        // true for the rest of the gesture, so consumption sticks until the next
                        // down.
                        if(moveRawX - lastRawX != 0 || moveRawY - lastRawY != 0 || isMove){
                            isConsumed = true;
                            isMove = true;
                        }else {
                            isMove = false;
                        }

                        // 水平位置保持不变，只随手指竖直移动
                        int left = v.getLeft();
                        // Only the vertical delta is applied and left is kept, so the horizontal
                        // clamps act only if the view already sits out of bounds. E.g. top 100,
                        // finger moving from rawY 500 to 520, gives top 120 and bottom 120 plus
                        // the view's height.
                        int top = v.getTop() + moveRawY - lastRawY;
                        int right = v.getWidth() + left;
                        int bottom = v.getHeight() + top;
                        // 设置不能出界
                        if (left < 0) {
                            left = 0;
                            right = left + v.getWidth();
                        }
                        if (right > screenWidth) {
                            right = screenWidth;
                            left = right - v.getWidth();
                        }
                        if (top < 0) {
                            top = 0;
                            bottom = top + v.getHeight();
                        }
                        //底部做自适应
                        ViewParent parent = mContentView.getParent();
                        if(parent != null){
                            // 获得root高度。
                            int height = ((ViewGroup) parent).getHeight();
                            // A parent height of 0, before layout, keeps the previous bound.
                            if(height != 0){
                                screenHeight = height;
                            }
                        }
                        // The bottom clamp runs after the top clamp, so a view taller than the
                        // bound ends up with a negative top.
                        if (bottom > screenHeight) {
                            bottom = screenHeight;
                            top = bottom - v.getHeight();
                        }
                        v.layout(left, top, right, bottom);
                        //记录坐标
                        lastRawX = moveRawX;
                        lastRawY = moveRawY;
                        break;
                    case MotionEvent.ACTION_UP://当手指抬起
                        break;

                }
                // Returning false until movement lets the view's normal click handling run the
                // click listener set below. Returning true after a move keeps that click from
                // firing.
                return isConsumed;
            }
        });
        mContentView.setOnClickListener(v->{
            invokeClick(onClickListener, v);
        });
    }

    @SuppressLint("ClickableViewAccessibility")
    public static void setupMarginDragListener(final View mContentView, final View.OnClickListener onClickListener){
        mContentView.setOnTouchListener(new View.OnTouchListener() {

            //记录按下位置
            private int lastRawX,lastRawY;
            //是否触发点击事件
            private boolean isMove = false;
            //控制浮窗是否移动
            private boolean isConsumed = false;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A gone view passes all events on untouched.
                if(v.getVisibility() == View.GONE){
                    return false;
                }
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN://手指按下
                        isConsumed = false;
                        isMove = false;
                        //记录按下坐标
                        lastRawX = (int) event.getRawX();
                        lastRawY = (int) event.getRawY();
                        break;
                    case MotionEvent.ACTION_MOVE://当手指移动
                        //获取坐标
                        int moveRawX = (int) event.getRawX();
                        int moveRawY = (int) event.getRawY();

                        int dinstance = moveRawX - lastRawX;
                        int disY = moveRawY - lastRawY;
                        // A step of at least 5 px in any direction marks a drag.
                        if(Math.abs(dinstance) >= 5 || Math.abs(disY) >= 5 || isMove){
                            isConsumed = true;
                            isMove = true;
                        }else {
                            isMove = false;
                        }
                        ViewGroup.LayoutParams params = mContentView.getLayoutParams();
                        if(params instanceof ConstraintLayout.LayoutParams){
                            ConstraintLayout.LayoutParams moribundParams = (ConstraintLayout.LayoutParams)params;
                            // A finger moving down makes disY positive and shrinks the bottom
                            // margin, lowering the view; e.g. margin 200 with disY 30 becomes 170.
                            moribundParams.bottomMargin -= disY;
                            //底部做自适应
                            ViewParent parent = mContentView.getParent();
                            if(parent != null){
                                // 获得root高度。
                                int height = ((ViewGroup) parent).getHeight();
                                if(height != 0){
                                    // 设置不能出界
                                    if (moribundParams.bottomMargin < 0) {
                                        moribundParams.bottomMargin = 0;
                                    }
                                    // The upper bound is the parent height minus the view height,
                                    // so the view's top stays inside the parent; e.g. parent 1000
                                    // and view 150 give a maximum margin of 850. Both clamps apply
                                    // only once the parent has a nonzero height.
                                    if(moribundParams.bottomMargin > (height - mContentView.getHeight())){
                                        moribundParams.bottomMargin = height - mContentView.getHeight();
                                    }
                                }
                            }
                        }
                        // Reapplying the params triggers relayout with the new margin; this also
                        // runs when the params are not ConstraintLayout params.
                        mContentView.setLayoutParams(params);

                        //记录坐标
                        lastRawX = moveRawX;
                        lastRawY = moveRawY;
                        break;
                    case MotionEvent.ACTION_UP://当手指抬起
                        break;

                }
                return isConsumed;
            }
        });
        mContentView.setOnClickListener(onClickListener);
    }
}
