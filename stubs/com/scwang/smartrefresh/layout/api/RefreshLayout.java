// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), written from the app's
// callers: only the members the app calls, with the library's signatures.
package com.scwang.smartrefresh.layout.api;

/**
 * The refresh layout as its listeners see it.
 */
public interface RefreshLayout {

    /**
     * Ends the running refresh after delayed ms.
     */
    RefreshLayout finishRefresh(int delayed);

    /**
     * Ends the running load-more after delayed ms.
     */
    RefreshLayout finishLoadMore(int delayed);
}
