/*
 * Binds product entries to product_item rows, loading each image with Glide and setting the
 * applied-count and name texts. ProductActivity passes its own productList here and changes it in
 * place, then calls notifyDataSetChanged rather than passing in a new list.
 */
package com.like.huajiedianbei.main.home.adapter;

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
import com.like.huajiedianbei.main.home.bean.ProductBean;

import java.util.List;

public class ProductAdapter extends RecyclerView.Adapter<ProductAdapter.ViewHolder> {

    private List<ProductBean.DataBean> mList;
    private Context mContext;

    public ProductAdapter(Context mContext, List<ProductBean.DataBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with the parent for layout params but not attached, leaving attachment to
        // RecyclerView.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.product_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ProductAdapter.ViewHolder holder, int position) {

        // Without a context the image is not requested, and the texts below are bound anyway.
        if (mContext != null) {
            Glide.with(mContext).load(mList.get(position).getImg()).into(holder.productImg);
        }
        holder.productSqrs.setText(mList.get(position).getSuccessApply());
        holder.productTitle.setText(mList.get(position).getNames());

    }

    @Override
    public int getItemCount() {
        // The row count follows the shared list, so it changes as soon as the activity clears or
        // appends rows.
        return mList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView productImg;
        private TextView productSqrs;
        private TextView productTitle;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            productImg = itemView.findViewById(R.id.product_img);
            productSqrs = itemView.findViewById(R.id.product_sqrs);
            productTitle = itemView.findViewById(R.id.product_title);
        }
    }
}
