/*
 * Auto-scrolls RecyclerViews one item every two seconds, only while the theme setting is 1.
 * maybeStartAutoScroll starts an Rx interval for the view, stores it in a shared map, and attaches
 * one shared scroll listener and one shared attach-state listener. A user drag disposes that
 * view's timer, and the idle state after the drag starts it again. Detaching from the window
 * disposes the timer and removes its entry, and reattaching starts a new one. Each tick snaps the
 * next item to the start edge and wraps back to item 0 before the last item.
 */
package app.ui

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.dravator.basic.dao.appConifg.AppThemeInstance
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.HashMap
import java.util.concurrent.TimeUnit

object RecyclerAutoScroller {

    private fun attach(view: RecyclerView) {
        // Remove first, so repeated starts never register the shared listeners twice.
        detach(view)
        view.addOnScrollListener(scrollListener)
        // The attach listener is also removed before it is added, so it is registered only once
        // per view.
        view.removeOnAttachStateChangeListener(attachListener)
        view.addOnAttachStateChangeListener(attachListener)
    }

    private fun detach(view: RecyclerView) {
        view.removeOnScrollListener(scrollListener)
    }

    private val scrollListener by lazy { AutoScrollListener() }
    private val attachListener by lazy {
        object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                maybeStartAutoScroll(v as RecyclerView)
            }

            override fun onViewDetachedFromWindow(v: View) {
                disposables.remove(v as RecyclerView)?.dispose()
            }
        }
    }
    /**
     * Maps each view to its timer; a null or disposed entry counts as stopped, and entries leave
     * the map only when the view detaches from the window.
     */
    private val disposables by lazy { HashMap<RecyclerView, Disposable?>() }

    /**
     * With a LinearLayoutManager, the target is the item after the first fully visible one, and 0
     * when that item would be the last; for example, with 5 items, first visible 2 gives 3, and
     * first visible 3 gives 4 == count-1, so 0. Otherwise the tick count is wrapped by count-1, so
     * tick 7 with 5 items gives 3.
     */
    private fun computeNextPosition(view: RecyclerView, position: Int): Int {
        val count = view.adapter?.itemCount ?: 0
        if (count <= 2) {
            // two items or fewer, no auto scroll
            return 0
        }

        val nextPosition: Int
        val layoutManager = view.layoutManager
        if (layoutManager is LinearLayoutManager) {
            nextPosition = layoutManager.findFirstCompletelyVisibleItemPosition() + 1
            if (nextPosition == count - 1) {
                // reset scroll position when last item is to be seen
                return 0
            }
        } else {
            // fall back to the tick count
            nextPosition = position % (count - 1)
        }

        return nextPosition
    }

    /**
     * Returns null for fewer than three items; maybeStartAutoScroll stores that null, so a later
     * call tries again.
     */
    private fun startAutoScroll(view: RecyclerView): Disposable? {
        val adapter = view.adapter
        if (adapter == null || adapter.itemCount <= 2) {
            return null
        }

        val visibleRect = Rect()
        val context = view.context
        // One scroller and one Rect are reused by every tick of this timer.
        val scroller = StartSnapScroller(context)
        // interval counts up from 0 every 2 seconds off the main thread; observeOn moves each tick
        // to the main thread before the view is touched.
        return Observable.interval(2, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { interval ->
                if (!view.isAttachedToWindow) {
                    return@subscribe
                }
                view.getLocalVisibleRect(visibleRect)
                // A nonzero left edge means the view is clipped on its left side, so this tick is
                // skipped.
                if (visibleRect.left != 0) {
                    return@subscribe
                }
                scroller.targetPosition = computeNextPosition(view, interval.toInt())
                view.layoutManager?.startSmoothScroll(scroller)
            }
    }


    fun maybeStartAutoScroll(recyclerView: RecyclerView) {
        // An existing timer that is not disposed is left running, so repeated calls never stack
        // timers on one view.
        if (AppThemeInstance.getInstance().homePageSpecialCarouselSetting == 1) {
            if (disposables[recyclerView] == null
                || disposables[recyclerView]?.isDisposed == true
            ) {
                disposables[recyclerView] = startAutoScroll(recyclerView)
                attach(recyclerView)
            }
        }
    }

    /**
     * Disposes the timer but keeps its map entry, so maybeStartAutoScroll sees isDisposed and
     * restarts it.
     */
    private fun cancelScroll(view: RecyclerView) {
        if (!disposables.containsKey(view)) {
            return
        }
        disposables[view]?.dispose()
    }

    private class AutoScrollListener : RecyclerView.OnScrollListener() {
        /**
         * One listener instance serves every view, so this flag is shared across all of them, not
         * kept per view.
         */
        var scrolling = false
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            when (newState) {
                RecyclerView.SCROLL_STATE_DRAGGING -> {
                    scrolling = true
                    cancelScroll(recyclerView)
                }

                // Only an idle state that follows a drag restarts the timer; idle after an
                // automatic smooth scroll does nothing.
                RecyclerView.SCROLL_STATE_IDLE -> {
                    if (scrolling) {
                        scrolling = false
                        maybeStartAutoScroll(recyclerView)
                    }
                }
            }
        }
    }

    private class StartSnapScroller(context: Context) : LinearSmoothScroller(context) {
        override fun getHorizontalSnapPreference(): Int {
            return LinearSmoothScroller.SNAP_TO_START
        }
    }
}
