package swipe;

import com.dravator.xinhuasdk.base.swipeback.SwipeBackLayout;

/**
 * An activity that can be closed by swiping from the edge.
 */
public interface SwipeBackSupport {

    SwipeBackLayout getBackLayout();

    void setBackEnable(boolean enable);

    void scrollToFinishActivity();
}
