/*
 * Moves a ViewPager, ViewPager2 or VerticalViewPager to another page by animating a fake drag
 * instead of setting the item directly. smoothScrollToPage fills in a cached interpolator and a
 * 400 ms duration. The distance is one page extent times the index difference. animateFakeDrag
 * runs a ValueAnimator from 0 to that distance, beginning the fake drag on start and ending it on
 * end. Each frame, updateFakeDrag drags by the change since the previous frame, using a static map
 * from pager to last animated value. All state is static, so the map and interpolator are shared
 * by every pager.
 */
package app.pager;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.Interpolator;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.dravator.carousel.VerticalViewPager;

import java.util.HashMap;
import java.util.Map;

public class PagerScroller {
    /**
     * Milliseconds, the unit ValueAnimator uses for durations.
     */
    public static final int DEFAULT_DURATION = 400;
    /**
     * Created on the first smoothScrollToPage call and reused for all later scrolls that pass no
     * interpolator.
     */
    public static Interpolator interpolator;
    /**
     * Last animated drag value per pager. It lets each frame apply only the increment, and its
     * entry is removed when the animation ends.
     */
    public static Map<View, Integer> scrollOffsets;
    public static Map getScrollOffsets() {
        return scrollOffsets;
    }

    public static Map setScrollOffsets(Map map) {
        scrollOffsets = map;
        return map;
    }

    public static void animateFakeDrag(final View view, int totalDragDistance, Interpolator interpolator, long duration) {
        // A negative distance animates downward from 0 and drags toward the previous pages.
        ValueAnimator animator = ValueAnimator.ofInt(0, totalDragDistance);
        animator.addUpdateListener(animation -> PagerScroller.updateFakeDrag(view, animation));
        animator.addListener(new ValueAnimator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator1) {
                if (view instanceof ViewPager2) {
                    ((ViewPager2) view).beginFakeDrag();
                } else if (view instanceof ViewPager) {
                    ((ViewPager) view).beginFakeDrag();
                } else if (view instanceof VerticalViewPager) {
                    ((VerticalViewPager) view).beginFakeDrag();
                }
                // A freshly created map has no entry for the view, which updateFakeDrag treats as
                // 0. Otherwise the entry is reset so a leftover value from an earlier run is not
                // subtracted.
                if (PagerScroller.getScrollOffsets() == null) {
                    PagerScroller.setScrollOffsets(new HashMap<>(8));
                } else {
                    PagerScroller.getScrollOffsets().put(view, 0);
                }
            }

            @Override
            public void onAnimationEnd(Animator animator1) {
                if (view instanceof ViewPager2) {
                    ((ViewPager2) view).endFakeDrag();
                } else if (view instanceof ViewPager) {
                    ((ViewPager) view).endFakeDrag();
                } else if (view instanceof VerticalViewPager) {
                    ((VerticalViewPager) view).endFakeDrag();
                }
                // Removing the entry keeps the static map from holding finished pagers.
                if (PagerScroller.getScrollOffsets() != null) {
                    PagerScroller.getScrollOffsets().remove(view);
                }
            }

            @Override
            public void onAnimationCancel(Animator animator1) {
            }

            @Override
            public void onAnimationRepeat(Animator animator1) {
            }
        });
        animator.setInterpolator(interpolator);
        animator.setDuration(duration);
        animator.start();
    }

    /**
     * Converts absolute animated values into per-frame deltas. For values 0, 120, 300 it drags by
     * 120 and then by 180. The delta is negated because a positive distance means moving forward,
     * which needs the content dragged in the negative direction.
     */
    public static void updateFakeDrag(View view, ValueAnimator animator) {
        if (scrollOffsets == null) {
            scrollOffsets = new HashMap<>(8);
        }
        Integer p = scrollOffsets.get(view);
        if (p == null) {
            p = 0;
        }
        // ofInt produces Integer values, so the cast matches the animator built in
        // animateFakeDrag.
        int dragValue = (Integer) animator.getAnimatedValue();
        float dragOffset = dragValue - p;
        if (view instanceof ViewPager2) {
            ((ViewPager2) view).fakeDragBy(-dragOffset);
        } else if (view instanceof ViewPager) {
            ((ViewPager) view).fakeDragBy(-dragOffset);
        } else if (view instanceof VerticalViewPager) {
            ((VerticalViewPager) view).fakeDragBy(-dragOffset);
        }

        // Stores the value so the next frame's delta is measured from here.
        scrollOffsets.put(view, dragValue);
    }

    public static void smoothScrollToPage(View pager, int toIndex) {
        if (interpolator == null) {
            // Built once and kept in the static field.
            interpolator = InterpolatorFactory.create(-1);
        }
        smoothScrollToPageWithInterpolator(pager, toIndex, interpolator);
    }

    public static void smoothScrollToPageWithInterpolator(View pager, int toIndex, Interpolator interpolator) {
        // Uses a fixed 400 ms duration.
        smoothScrollToPageWithDuration(pager, toIndex, interpolator, 400);
    }

    public static void smoothScrollToPageWithDuration(View pager, int toIndex, Interpolator interpolator, long duration) {
        int cur;
        int size;
        if (pager instanceof ViewPager2) {
            ViewPager2 viewPager2 = (ViewPager2) pager;
            cur = viewPager2.getCurrentItem();

            int orientation = viewPager2.getOrientation();
            if (orientation == ViewPager2.ORIENTATION_VERTICAL) {
                size = viewPager2.getHeight();
            } else {
                size = viewPager2.getWidth();
            }
            // ViewPager2's first child is its internal RecyclerView. The leading padding is
            // subtracted twice, treating both sides as equal, so inset pages scroll by their real
            // extent. A width of 1080 with padding 60 gives 960 per page.
            View internalView = viewPager2.getChildAt(0);
            if (internalView instanceof RecyclerView) {
                RecyclerView internalRecyclerView = (RecyclerView) internalView;
                int padding = 0;
                if (orientation == ViewPager2.ORIENTATION_VERTICAL) {
                    padding = internalRecyclerView.getPaddingTop();
                } else {
                    padding = internalRecyclerView.getPaddingLeft();
                }
                size -= padding * 2;
            }
        } else if (pager instanceof ViewPager) {
            ViewPager viewPager = (ViewPager) pager;
            cur = viewPager.getCurrentItem();

            // The classic ViewPager is treated as horizontal only and ignores padding.
            size = viewPager.getWidth();
        } else if (pager instanceof VerticalViewPager) {
            VerticalViewPager viewPager = (VerticalViewPager) pager;
            cur = viewPager.getCurrentItem();

            size = viewPager.getHeight();
        } else {
            // Any other view type is ignored without animating.
            return;
        }
        // Going from page 2 to page 0 with a 960 extent gives -1920. The same index gives 0, which
        // still begins and ends a fake drag.
        int totalDragDistance = size * (toIndex - cur);
        animateFakeDrag(pager, totalDragDistance, interpolator, duration);
    }

}
