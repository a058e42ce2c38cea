/*
 * Gives an LRecyclerView's load-more footer the app's colours and its three hint texts: for
 * loading, for no more rows, and for a network failure.
 */
package com.like.huajiedianbei.utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.like.huajiedianbei.R;

/**
 * The one look of every list's load-more footer.
 */
public class RecyclerViewUtil {

    public static void setStyle(LRecyclerView recyclerView) {
        recyclerView.setFooterViewColor(R.color.colorPrimary, R.color.textcolor8, R.color.white);
        recyclerView.setFooterViewHint("拼命加载中", "已经全部为你呈现了", "网络不给力啊");
    }
}
