package app.loadmore

/**
 * Each state has its own view in the QuickLoadMoreView layout.
 */
enum class LoadState {
    Complete,
    /**加载中**/
    Loading,
    /**加载失败**/
    Fail,
    /**加载结束**/
    End
}
