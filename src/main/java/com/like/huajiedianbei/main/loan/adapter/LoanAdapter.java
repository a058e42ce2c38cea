/*
 * Shows a list of ProductBean.DataBean items as product_item rows. onCreateViewHolder inflates the
 * row, and ViewHolder looks up its views once. onBindViewHolder then fills in the image through
 * Glide, the success count, the name and the day rate. The list is stored by reference, so later
 * changes to it show only after the adapter is told about them.
 */
package com.like.huajiedianbei.main.loan.adapter;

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
import com.like.huajiedianbei.main.home.bean.ProductBean;

import java.util.List;

public class LoanAdapter extends RecyclerView.Adapter<LoanAdapter.ViewHolder> {

    private Context mContext;
    /**
     * The list must not be null, because getItemCount calls size() on it.
     */
    private List<ProductBean.DataBean> mList;

    public LoanAdapter(Context mContext, List<ProductBean.DataBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.product_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The image is loaded only when a context exists; the text fields are set in every case.
        if (mContext != null) {
            Glide.with(mContext).load(mList.get(position).getImg()).into(holder.productImg);
        }
        holder.productSqrs.setText(mList.get(position).getSuccessApply());
        holder.productTitle.setText(mList.get(position).getNames());
        // A day rate of "0.05" is shown as "日利率：0.05".
        holder.rate.setText("日利率："+mList.get(position).getDayRate());
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public  class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView productImg;
        private TextView productSqrs;
        private TextView productTitle;
        private TextView rate;
        private RelativeLayout homeLayout;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            productImg = itemView.findViewById(R.id.product_img);
            productSqrs = itemView.findViewById(R.id.product_sqrs);
            productTitle = itemView.findViewById(R.id.product_title);
            rate = itemView.findViewById(R.id.rate);
            homeLayout = itemView.findViewById(R.id.home_item_layout);
        }
    }
}
