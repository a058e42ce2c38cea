/* Stand-in for the LRecyclerView library's OnItemClickListener (not served), written from this app's calls. */
package com.github.jdsjlzx.interfaces;

import android.view.View;

public interface OnItemClickListener {
    void onItemClick(View view, int position);
}
