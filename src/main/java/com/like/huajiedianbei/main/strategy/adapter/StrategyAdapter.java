/*
 * Binds each DataListBean into a strategy_item row, showing its name, its getDateHis value and an
 * image that Glide loads from getImg. The adapter keeps the caller's list reference rather than a
 * copy, so the owner can change the list and then call notify to refresh the rows.
 */
package com.like.huajiedianbei.main.strategy.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.like.huajiedianbei.R;
import com.like.huajiedianbei.main.strategy.bean.WebBean;

import java.util.List;

public class StrategyAdapter extends RecyclerView.Adapter<StrategyAdapter.ViewHolder> {
    /**
     * The same list object the caller passed in; getItemCount and binding read it live.
     */
    private List<WebBean.DataBean.DataListBean> mList;
    private Context mContext;
    public StrategyAdapter(Context context, List<WebBean.DataBean.DataListBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    @NonNull
    @Override
    public StrategyAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent is still
        // passed so the layout params are resolved.
        return new StrategyAdapter.ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.strategy_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.title.setText(mList.get(position).getNames());
        holder.year.setText(mList.get(position).getDateHis());
        holder.date.setText(mList.get(position).getDateHis());
        // With a null context the image load is skipped and the text fields are still bound.
        if (mContext!=null) {
            Glide.with(mContext).load(mList.get(position).getImg()).into(holder.titleImg);
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView title, year, date;
        private ImageView titleImg;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            year = itemView.findViewById(R.id.year);
            date = itemView.findViewById(R.id.date);
            titleImg = itemView.findViewById(R.id.title_img);

        }
    }
}
