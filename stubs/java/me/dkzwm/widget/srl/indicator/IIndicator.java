// Stand-in for SmoothRefreshLayout (me.dkzwm.widget.srl:core 1.7.x): how far the content has been pulled.
package me.dkzwm.widget.srl.indicator;

public interface IIndicator {
    /** Current offset of the content, in px (positive while a header or footer is pulled out). */
    int getCurrentPos();

    /** Offset past which a release starts a refresh / load-more. */
    int getOffsetToRefresh();

    int getOffsetToLoadMore();

    boolean hasTouched();
}
