/* Stand-in for the LRecyclerView library's OnLoadMoreListener (not served), written from this app's calls. */
package com.github.jdsjlzx.interfaces;

public interface OnLoadMoreListener {
    void onLoadMore();
}
