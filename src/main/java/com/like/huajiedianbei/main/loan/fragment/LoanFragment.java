/*
 * Shows a paged list of loan products under a header of four category tiles, and opens other
 * screens when a tile or a row is tapped. initView builds the list and header and makes the first
 * request, and initListener wires paging, refresh and clicks; initListener relies on initView
 * having run, since it uses the views and adapters made there. Every load goes through requestData
 * with the current page. MyHandler gets the parsed ProductBean on the main thread and either
 * replaces or extends the shared loanList depending on page.
 */
package com.like.huajiedianbei.main.loan.fragment;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.like.huajiedianbei.MyApplication;
import com.like.huajiedianbei.R;
import com.like.huajiedianbei.base.BaseFragment;
import com.like.huajiedianbei.http.CallUrls;
import com.like.huajiedianbei.http.OkHttpUtils;
import com.like.huajiedianbei.main.home.activity.ProductActivity;
import com.like.huajiedianbei.main.home.bean.ProductBean;
import com.like.huajiedianbei.main.loan.activity.LoanActivity;
import com.like.huajiedianbei.main.loan.adapter.LoanAdapter;
import com.like.huajiedianbei.utils.DeviceUtils;
import com.like.huajiedianbei.utils.ParamUtils;
import com.like.huajiedianbei.utils.RecyclerViewUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LoanFragment extends BaseFragment implements View.OnClickListener {

    private LRecyclerView loanRecyclerview;

    private LRecyclerViewAdapter lRecyclerViewAdapter;

    private LoanAdapter loanAdapter;

    private List<ProductBean.DataBean> loanList;

    private LinearLayout xydkLayout, xptjLayout, jsdkLayout, dedkLayout;

    /**
     * page is the 1-based page last asked for, and it is sent as page; pageNum is the page size,
     * sent as limit and also used to judge whether another page may exist.
     */
    private int page = 1, pageNum = 12;

    private TextView toolbarTxt;

    @Override
    protected void initView(View view) {
        toolbarTxt = view.findViewById(R.id.toolbar_text);
        toolbarTxt.setText("贷款列表");

        loanRecyclerview = view.findViewById(R.id.loan_recyclerview);

        // loanList is handed to LoanAdapter by reference, so the handler changes it in place and
        // then notifies the wrapping adapter; it must not be replaced with a new list.
        loanList = new ArrayList<>();

        loanAdapter = new LoanAdapter(getActivity(), loanList);

        lRecyclerViewAdapter = new LRecyclerViewAdapter(loanAdapter);

        // The content view is passed only so the header root's layout params can be resolved;
        // attachToRoot false leaves the attaching to addHeaderView.
        View headView = LayoutInflater.from(getActivity()).inflate(R.layout.loan_head, getActivity().findViewById(android.R.id.content), false);
        xydkLayout = headView.findViewById(R.id.xydk_layout);
        xptjLayout = headView.findViewById(R.id.xptj_layout);
        jsdkLayout = headView.findViewById(R.id.jsdk_layout);
        dedkLayout = headView.findViewById(R.id.dedk_layout);
        lRecyclerViewAdapter.addHeaderView(headView);

        // A one-column grid lays the rows out as a plain vertical list.
        loanRecyclerview.setLayoutManager(new GridLayoutManager(getActivity(), 1));

        loanRecyclerview.setAdapter(lRecyclerViewAdapter);

        loanRecyclerview.setPullRefreshEnabled(true);

        loanRecyclerview.setLoadMoreEnabled(true);

        loanRecyclerview.refreshComplete(1);

        RecyclerViewUtil.setStyle(loanRecyclerview);

        // The first load runs with page still 1, so the handler treats it the same way as a
        // pull-to-refresh.
        requestData();
    }

    @Override
    protected void initListener() {
        xydkLayout.setOnClickListener(this);
        xptjLayout.setOnClickListener(this);
        jsdkLayout.setOnClickListener(this);
        dedkLayout.setOnClickListener(this);

        loanRecyclerview.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // A full last page suggests more data. With 12 per page, after page 1 brings 12
                // rows the check is 12 <= 12, so page 2 is requested; if page 1 brought only 7,
                // then 12 > 7 and the list is marked as having no more.
                if (pageNum * page <= loanList.size()) {
                    page++;
                    requestData();
                } else {
                    loanRecyclerview.setNoMore(true);
                }
            }
        });

        lRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(getActivity(), LoanActivity.class);
                // The row's ProdID is turned into a string by concatenation and passed as the id
                // extra.
                intent.putExtra("id", "" + loanList.get(position).getProdID());
                startActivity(intent);
            }
        });

        loanRecyclerview.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Going back to page 1 makes the handler clear the old rows and turn load-more
                // back on before it adds the new results.
                page = 1;
                requestData();
            }
        });
    }

    @Override
    protected int getLayoutID() {
        return R.layout.fragment_loan;
    }

    @Override
    public void onClick(View v) {
        // Each of the four header tiles sets a display title and a type code string for
        // ProductActivity.
        Intent intent = new Intent(getActivity(), ProductActivity.class);
        switch (v.getId()) {
            case R.id.xydk_layout:
                intent.putExtra("title", "信用贷款");
                intent.putExtra("type", "1");
                break;
            case R.id.xptj_layout:
                intent.putExtra("title", "新品推荐");
                intent.putExtra("type", "2");
                break;
            case R.id.jsdk_layout:
                intent.putExtra("title", "极速贷款");
                intent.putExtra("type", "3");
                break;
            case R.id.dedk_layout:
                intent.putExtra("title", "大额贷款");
                intent.putExtra("type", "4");
                break;
        }
        startActivity(intent);
    }

    //获取产品列表
    private void requestData() {
        // Identity fields are sent with every list request: the signature, app and channel ids,
        // user id, phone, device id and version code.
        Map<String, String> params = new HashMap<>();
        params.put("sign", ParamUtils.getSign(getActivity()));
        params.put("appId", "" + MyApplication.getAppPackageID());
        params.put("channelId", "" + MyApplication.getChannelID());
        params.put("userId", ParamUtils.getUserId(getActivity()));
        params.put("phone", ParamUtils.getPhone(getActivity()));
        params.put("device", DeviceUtils.getUniqueId(getActivity()));
        params.put("version", "" + ParamUtils.getVersionCode(getActivity()));

        // type and classid are fixed, and only page changes between calls. The response is parsed
        // into ProductBean and posted to handler with what 1.
        params.put("type", "1");
        params.put("classid", "1");
        params.put("page", "" + page);
        params.put("limit", "" + pageNum);
        OkHttpUtils.doPost(getActivity(), CallUrls.ProdGetList, params, ProductBean.class, handler, 1);
    }

    /**
     * The handler is created when the fragment is constructed. MyHandler holds the fragment only
     * weakly, so a pending response does not keep it alive.
     */
    private Handler handler = new MyHandler(this);

    private static class MyHandler extends Handler {

        private WeakReference<Fragment> weakReference = null;

        public MyHandler(Fragment fragment) {
            weakReference = new WeakReference<Fragment>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            LoanFragment loanFragment = (LoanFragment) weakReference.get();
            // the fragment may already have been collected when the response arrives
            if (loanFragment == null) {
                return;
            }
            if (msg.what == 1 && msg != null && msg.obj != null) {
                ProductBean productBean = (ProductBean) msg.obj;
                if (productBean != null) {
                    // page is read when the response arrives, not when the request was sent. Page
                    // 1 means a fresh load, so the old rows are removed and load-more is
                    // re-enabled after any earlier setNoMore.
                    if (loanFragment.page == 1) {
                        loanFragment.loanList.clear();
                        loanFragment.loanRecyclerview.setNoMore(false);
                    }
                    // New rows are added after the existing ones. refreshComplete ends the refresh
                    // or load-more indicator, and notifyDataSetChanged redraws through the wrapper
                    // that also holds the header.
                    loanFragment.loanList.addAll(productBean.getData());
                    loanFragment.loanRecyclerview.refreshComplete(1);
                    loanFragment.lRecyclerViewAdapter.notifyDataSetChanged();
                }
            }
        }
    }
}
