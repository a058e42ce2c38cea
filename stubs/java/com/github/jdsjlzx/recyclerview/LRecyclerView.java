/*
 * Stand-in for the LRecyclerView library's LRecyclerView (not served), written from this app's
 * calls: a pull down at the top calls onRefresh; scrolling to the last row calls onLoadMore once
 * until refreshComplete, never while there is no more. Its footer row shows the loading and
 * no-more hints.
 */
package com.github.jdsjlzx.recyclerview;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.TextView;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;

public class LRecyclerView extends RecyclerView {

    private boolean pullRefreshEnabled = true;
    private boolean loadMoreEnabled = true;
    private boolean refreshing;
    private boolean loadingMore;
    private boolean noMore;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private final TextView footerView;
    private String loadingHint = "";
    private String noMoreHint = "";
    private int loadingColor;
    private int hintColor;
    private float downY;

    public LRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        footerView = new TextView(context);
        footerView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        footerView.setGravity(Gravity.CENTER);
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        footerView.setPadding(0, padding, 0, padding);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        ((LRecyclerViewAdapter) adapter).footerView = footerView;
        super.setAdapter(adapter);
    }

    public void setPullRefreshEnabled(boolean enabled) {
        pullRefreshEnabled = enabled;
    }

    public void setLoadMoreEnabled(boolean enabled) {
        loadMoreEnabled = enabled;
        updateFooter();
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    /** Ends a refresh or a load more. */
    public void refreshComplete(int pageSize) {
        refreshing = false;
        loadingMore = false;
        updateFooter();
    }

    public void setNoMore(boolean noMore) {
        this.noMore = noMore;
        loadingMore = false;
        updateFooter();
    }

    /** Colour resources: the loading hint's, the no-more hint's and the footer's background. */
    public void setFooterViewColor(int indicatorColor, int hintColor, int backgroundColor) {
        // The footer in this stub is a plain TextView with no progress indicator, unlike the
        // library's loading footer, so the indicator colour only tints the loading hint's text.
        loadingColor = ContextCompat.getColor(getContext(), indicatorColor);
        this.hintColor = ContextCompat.getColor(getContext(), hintColor);
        footerView.setBackgroundColor(ContextCompat.getColor(getContext(), backgroundColor));
        updateFooter();
    }

    /** This stand-in has no network state: a failed load leaves the loading hint. */
    public void setFooterViewHint(String loading, String noMore, String noNetwork) {
        loadingHint = loading;
        noMoreHint = noMore;
        updateFooter();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = e.getY();
        } else if (e.getActionMasked() == MotionEvent.ACTION_UP && pullRefreshEnabled && refreshListener != null
                && !refreshing && !loadingMore && e.getY() - downY > getHeight() / 5 && !canScrollVertically(-1)) {
            // In this stub a refresh starts when the finger lifts after moving down more than a
            // fifth of the view's height with the list at its top, and no pull header is shown;
            // the library's LRecyclerView draws a refresh header that follows the pull.
            refreshing = true;
            refreshListener.onRefresh();
        }
        return super.dispatchTouchEvent(e);
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        LayoutManager manager = getLayoutManager();
        if (dy > 0 && loadMoreEnabled && loadMoreListener != null && !refreshing && !loadingMore && !noMore
                && ((LinearLayoutManager) manager).findLastVisibleItemPosition() >= manager.getItemCount() - 1) {
            loadingMore = true;
            updateFooter();
            loadMoreListener.onLoadMore();
        }
    }

    private void updateFooter() {
        footerView.setText(noMore ? noMoreHint : loadingMore ? loadingHint : "");
        footerView.setTextColor(noMore ? hintColor : loadingColor);
        footerView.setVisibility(loadMoreEnabled ? VISIBLE : GONE);
    }
}
