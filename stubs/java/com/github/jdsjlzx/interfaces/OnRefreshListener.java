/* Stand-in for the LRecyclerView library's OnRefreshListener (not served), written from this app's calls. */
package com.github.jdsjlzx.interfaces;

public interface OnRefreshListener {
    void onRefresh();
}
