/*
 * Stand-in for the LRecyclerView library's LRecyclerViewAdapter (not served), written from this
 * app's calls: header rows, then the wrapped adapter's rows, then the footer of LRecyclerView.
 */
package com.github.jdsjlzx.recyclerview;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.github.jdsjlzx.interfaces.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class LRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** Header i has view type TYPE_HEADER + i. */
    private static final int TYPE_HEADER = 10000;
    private static final int TYPE_FOOTER = 20000;

    private final RecyclerView.Adapter inner;
    private final List<View> headers = new ArrayList<>();
    private OnItemClickListener onItemClickListener;
    /** Set by LRecyclerView.setAdapter. */
    View footerView;

    public LRecyclerViewAdapter(RecyclerView.Adapter innerAdapter) {
        inner = innerAdapter;
    }

    public void addHeaderView(View view) {
        headers.add(view);
        notifyDataSetChanged();
    }

    /** The listener gets the position in the wrapped adapter: headers are not counted. */
    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        // The count has no refresh header row, unlike the library's adapter, which puts one at
        // position 0 ahead of the added headers.
        return headers.size() + inner.getItemCount() + (footerView == null ? 0 : 1);
    }

    @Override
    public int getItemViewType(int position) {
        if (position < headers.size()) {
            return TYPE_HEADER + position;
        }
        if (position - headers.size() == inner.getItemCount()) {
            return TYPE_FOOTER;
        }
        return inner.getItemViewType(position - headers.size());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType >= TYPE_HEADER) {
            View view = viewType == TYPE_FOOTER ? footerView : headers.get(viewType - TYPE_HEADER);
            return new RecyclerView.ViewHolder(view) {
            };
        }
        return inner.onCreateViewHolder(parent, viewType);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) >= TYPE_HEADER) {
            return;
        }
        inner.onBindViewHolder(holder, position - headers.size());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(view, holder.getAdapterPosition() - headers.size());
                }
            }
        });
    }
}
