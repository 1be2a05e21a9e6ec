// Stand-in for LRecyclerView (com.github.jdsjlzx:LRecyclerView 1.5.x, JitPack): load-more callback.
package com.github.jdsjlzx.interfaces;

public interface OnLoadMoreListener {
    void onLoadMore();
}
