/*
 * Stand-in for SmartRefreshLayout 1.x (not served by any registry): the RefreshLayout interface,
 * only the methods the app calls.
 */
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public interface RefreshLayout {

    /**
     * Void here; the library's autoRefresh returns a boolean and the other methods return the
     * layout.
     */
    void autoRefresh();

    void finishRefresh();

    void finishRefresh(boolean success);

    /** Ends the refresh after the given delay in milliseconds. */
    void finishRefresh(int delayed);

    void finishLoadMore();

    void finishLoadMore(boolean success);

    void setNoMoreData(boolean noMoreData);

    void setEnableRefresh(boolean enabled);

    void setEnableLoadMore(boolean enabled);

    void setEnableAutoLoadMore(boolean enabled);

    void setDisableContentWhenLoading(boolean disable);

    void setDisableContentWhenRefresh(boolean disable);

    void setOnRefreshListener(OnRefreshListener listener);

    void setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener);
}
