/*
 * Binds hot-product entries to home_item rows. Each row loads the entry's image with Glide and
 * shows its name and applied count, followed by a fixed label. The adapter keeps the caller's list
 * reference, so the caller changes that list and then notifies the adapter.
 */
package com.like.huajiedianbei.main.home.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.like.huajiedianbei.R;
import com.like.huajiedianbei.main.home.bean.HomeBean;

import java.util.List;

public class HomeAdapter extends RecyclerView.Adapter<HomeAdapter.ViewHolder> {

    private List<HomeBean.DataBean.ProdHotListBean> mList;
    private Context mContext;

    public HomeAdapter(Context mContext, List<HomeBean.DataBean.ProdHotListBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated against parent without being attached, so its layout params apply
        // and RecyclerView attaches it itself.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.home_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull HomeAdapter.ViewHolder holder, int position) {

        // Image loading is skipped when no context was given, but the text fields are still bound.
        if (mContext != null) {
            Glide.with(mContext).load(mList.get(position).getImg()).into(holder.loanImg);
        }
        holder.title.setText(mList.get(position).getNames());
        // Concatenation turns the count into text whatever its type, so the String overload of
        // setText is used.
        holder.people.setText(mList.get(position).getSuccessApply() + "已申请");

    }

    @Override
    public int getItemCount() {
        // mList must be non-null, and its current size is the row count.
        return mList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView loanImg;
        private TextView title;
        private TextView people;
        private RelativeLayout homeLayout;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            loanImg = itemView.findViewById(R.id.loan_img);
            title = itemView.findViewById(R.id.title);
            people = itemView.findViewById(R.id.people);
            homeLayout = itemView.findViewById(R.id.home_item_layout);
        }
    }
}
