// Stand-in for SmoothRefreshLayout (me.dkzwm.widget.srl:core 1.7.x): empty OnRefreshListener to override from.
package me.dkzwm.widget.srl;

public class RefreshingListenerAdapter implements SmoothRefreshLayout.OnRefreshListener {
    @Override
    public void onRefreshing() {
    }

    @Override
    public void onLoadingMore() {
    }
}
