/*
 * Shows a paged, pull-to-refresh list of products of one type, fetched from the ProdGetList
 * service. initView reads the title and type extras, wires up the toolbar and list, and sends the
 * first request; initListener adds the load-more, item-click and refresh handlers. Responses come
 * back through a weak-referenced Handler as message 1, which replaces the list on page 1 and
 * appends to it on later pages. The page counter is shared state: refresh resets it to 1 and
 * load-more increments it before each request.
 */
package com.like.huajiedianbei.main.home.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.like.huajiedianbei.MyApplication;
import com.like.huajiedianbei.R;
import com.like.huajiedianbei.base.BaseActivity;
import com.like.huajiedianbei.http.CallUrls;
import com.like.huajiedianbei.http.OkHttpUtils;
import com.like.huajiedianbei.main.home.adapter.ProductAdapter;
import com.like.huajiedianbei.main.home.bean.ProductBean;
import com.like.huajiedianbei.main.loan.activity.LoanActivity;
import com.like.huajiedianbei.utils.DeviceUtils;
import com.like.huajiedianbei.utils.ParamUtils;
import com.like.huajiedianbei.utils.RecyclerViewUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProductActivity extends BaseActivity {

    private LRecyclerView productRecyclerview;

    private Toolbar toolbar;
    private List<ProductBean.DataBean> productList;
    private ProductAdapter productAdapter;
    private LRecyclerViewAdapter lRecyclerViewAdapter;
    private String title;
    private String type;
    /**
     * page is 1-based, and the handler treats page 1 as a fresh load that clears the list.
     */
    private int page = 1;
    /**
     * Page size, sent as limit and compared with the list size to decide whether more pages may
     * exist.
     */
    private int pageNum = 12;

    private TextView toolbarText;

    /**
     * A static handler holding only a weak reference keeps pending responses from keeping the
     * activity alive.
     */
    private Handler handler = new MyHandler(this);


    @Override
    protected void initView() {

        title = getIntent().getStringExtra("title");
        type = getIntent().getStringExtra("type");

        toolbar = findViewById(R.id.tool_bar);
        toolbarText = findViewById(R.id.toolbar_text);
        toolbarText.setText(title);
        toolbar.setNavigationIcon(R.mipmap.back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        productRecyclerview = findViewById(R.id.product_recyclerview);
        // The adapter keeps this same list instance, so later clear and addAll calls need only
        // notifyDataSetChanged on the wrapper.
        productList = new ArrayList<>();
        productAdapter = new ProductAdapter(this, productList);
        // The wrapper is what LRecyclerView uses to add its refresh and load-more views around the
        // product rows.
        lRecyclerViewAdapter = new LRecyclerViewAdapter(productAdapter);
        productRecyclerview.setLayoutManager(new GridLayoutManager(this, 1));
        productRecyclerview.setAdapter(lRecyclerViewAdapter);
        productRecyclerview.setPullRefreshEnabled(true);
        productRecyclerview.setLoadMoreEnabled(true);
        productRecyclerview.refreshComplete(1);
        RecyclerViewUtil.setStyle(productRecyclerview);
        // The first request goes out as soon as the views exist, with page still at 1.
        requestData();

    }

    @Override
    protected void initListener() {
        super.initListener();


        productRecyclerview.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Asks for more only while every page so far came back full. With 12 rows after
                // page 1, 12*1 <= 12, so page becomes 2. With 8 rows, 12 > 8 and the footer
                // switches to no more.
                if (pageNum * page <= productList.size()) {
                    page++;
                    requestData();
                } else {
                    productRecyclerview.setNoMore(true);
                }

            }
        });

        lRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(ProductActivity.this, LoanActivity.class);
                // position is used directly as an index into productList, and the product id is
                // sent as a string extra.
                intent.putExtra("id", "" + productList.get(position).getProdID());
                startActivity(intent);
            }
        });

        productRecyclerview.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Setting page back to 1 makes the handler clear the old rows and re-enable
                // load-more when the reply arrives.
                page = 1;
                requestData();
            }
        });
    }

    /**
     * Builds the parameter map for the current page and type. The parsed ProductBean reply is
     * posted to handler as message 1.
     */
    private void requestData() {
        Map<String, String> map = new HashMap<>();
        map.put("sign", ParamUtils.getSign(this));
        map.put("appId", MyApplication.getAppPackageID() + "");
        map.put("channelId", MyApplication.getChannelID() + "");
        map.put("userId", ParamUtils.getUserId(this));
        map.put("phone", ParamUtils.getPhone(this));
        map.put("device", DeviceUtils.getUniqueId(this));
        map.put("version", ParamUtils.getVersionCode(this) + "");
        // If the type extra was missing, concatenation sends the text "null".
        map.put("type", type + "");
        map.put("classid", "1");
        map.put("page", "" + page);
        map.put("limit", pageNum + "");
        OkHttpUtils.doPost(this, CallUrls.ProdGetList, map, ProductBean.class, handler, 1);

    }


    @Override
    protected int getLayoutID() {
        return R.layout.activity_product;
    }

    private static class MyHandler extends Handler {

        private WeakReference<Activity> weakReference = null;

        public MyHandler(Activity activity) {
            weakReference = new WeakReference<>(activity);
        }


        @Override
        public void handleMessage(Message msg) {
            // The cast assumes this handler is only ever built with a ProductActivity.
            final ProductActivity activity = (ProductActivity) weakReference.get();
            // the activity may already be gone when the response arrives
            if (activity == null) {
                return;
            }
            switch (msg.what) {
                case 1:
                    if (msg == null || msg.obj == null) {
                        return;
                    }
                    ProductBean entity = (ProductBean) msg.obj;
                    if (entity != null) {
                        try {
                            if (entity != null) {

                                // page is read when the reply arrives, not when it was sent, so a
                                // refresh that resets page to 1 decides whether this reply
                                // replaces or appends.
                                if(activity.page == 1){
                                    activity.productList.clear();
                                    activity.productRecyclerview.setNoMore(false);
                                }
                                // Pages after the first append, and a null data list throws here
                                // and falls to the catch.
                                activity.productList.addAll(entity.getData());
                                // Stops whichever indicator is showing, refresh or load-more.
                                activity.productRecyclerview.refreshComplete(1);
                                activity.lRecyclerViewAdapter.notifyDataSetChanged();
                            }else{
                                Toast.makeText(activity, "请检查网络是否断开", Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            // Any failure while applying the page still stops the indicator, so
                            // the list is not left spinning.
                            activity.productRecyclerview.refreshComplete(1);
                            Toast.makeText(activity, "请检查网络是否断开", Toast.LENGTH_SHORT).show();
                        }
                    }
                    break;
            }
        }
    }
}
