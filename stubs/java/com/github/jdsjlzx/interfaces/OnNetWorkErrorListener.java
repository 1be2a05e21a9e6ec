// Stand-in for LRecyclerView (com.github.jdsjlzx:LRecyclerView 1.5.x, JitPack): retry tap on the footer's network-error state.
package com.github.jdsjlzx.interfaces;

public interface OnNetWorkErrorListener {
    void reload();
}
