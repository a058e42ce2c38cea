/*
 * Loads a paged article list from CallUrls.ArticleGetList and shows it in an LRecyclerView with
 * pull-to-refresh and load-more. requestData posts the current page and page size through
 * OkHttpUtils with MyHandler and message code 1. MyHandler clears strategyList when page is 1,
 * appends the returned items, and notifies the wrapping adapter. The page counter and strategyList
 * are shared between the listeners and the handler. Refresh resets page to 1, and load-more
 * increments it only while the earlier pages came back full.
 */
package com.like.huajiedianbei.main.strategy.fragment;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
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
import com.like.huajiedianbei.main.strategy.activity.WebViewActivity;
import com.like.huajiedianbei.main.strategy.adapter.StrategyAdapter;
import com.like.huajiedianbei.main.strategy.bean.WebBean;
import com.like.huajiedianbei.utils.DeviceUtils;
import com.like.huajiedianbei.utils.ParamUtils;
import com.like.huajiedianbei.utils.RecyclerViewUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StrategyFragment extends BaseFragment {
    private TextView toolbarTxt;
    private LRecyclerView strategyRecyclerview;
    private StrategyAdapter strategyAdapter;
    private LRecyclerViewAdapter lRecyclerViewAdapter;
    private List<WebBean.DataBean.DataListBean> strategyList;
    /**
     * One-based page number sent to the server; the handler also treats 1 as the signal to replace
     * the list.
     */
    private int page = 1;
    /**
     * Page size, sent as "limit" and used by load-more to decide whether a full page came back.
     */
    private int pageNum = 6;
    /**
     * Sent as both "type" and "class".
     */
    private String type = "1";
    /**
     * Created with the fragment itself; it holds only a weak reference to it.
     */
    private Handler handler = new MyHandler(this);

    @Override
    protected int getLayoutID() {
        return R.layout.fragment_strategy;
    }

    @Override
    protected void initView(View view) {
        // The request goes out before strategyList and the views exist. This relies on the
        // response being handled only after initView has returned.
        requestData();
        toolbarTxt = view.findViewById(R.id.toolbar_text);
        toolbarTxt.setText("贷款攻略");
        strategyRecyclerview = view.findViewById(R.id.strategy_recyclerview);
        strategyList = new ArrayList<>();
        // The adapter shares strategyList, so the handler changes this list and then notifies
        // lRecyclerViewAdapter, which wraps it.
        strategyAdapter = new StrategyAdapter(getActivity(), strategyList);
        lRecyclerViewAdapter = new LRecyclerViewAdapter(strategyAdapter);
        strategyRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        strategyRecyclerview.setAdapter(lRecyclerViewAdapter);
        strategyRecyclerview.setPullRefreshEnabled(true);
        strategyRecyclerview.setLoadMoreEnabled(true);
        strategyRecyclerview.refreshComplete(1);
        RecyclerViewUtil.setStyle(strategyRecyclerview);
    }

    @Override
    protected void initListener() {
        lRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                intent.putExtra("url", strategyList.get(position).getUrl());
                intent.putExtra("title","详情");
                startActivity(intent);
            }
        });

        strategyRecyclerview.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Load-more requests the next page only when every page so far was full. With
                // pageNum 6 and page 1, 6 items give 6 <= 6, so page 2 is requested; 4 items give
                // 6 > 4, so no more is set. After page 2, 12 items continue and 9 stop.
                if (pageNum * page <= strategyList.size()) {
                    page++;
                    requestData();
                } else {
                    strategyRecyclerview.setNoMore(true);
                }
            }
        });

        strategyRecyclerview.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting to 1 makes the handler clear the list instead of appending to it.
                page = 1;
                requestData();
            }
        });

    }

    private void requestData() {
        Map<String,String> map = new HashMap<>();
        map.put("sign", ParamUtils.getSign(getActivity()));
        map.put("appId", "" + MyApplication.getAppPackageID());
        map.put("channelId", "" + MyApplication.getChannelID());
        map.put("userId", ParamUtils.getUserId(getActivity()));
        map.put("phone", ParamUtils.getPhone(getActivity()));
        map.put("device", DeviceUtils.getUniqueId(getActivity()));
        map.put("version", "" + ParamUtils.getVersionCode(getActivity()));
        map.put("type", type);
        map.put("class", type);
        map.put("page", "" + page);
        map.put("limit", "" + pageNum);
        // Message code 1 is the one MyHandler acts on.
        OkHttpUtils.doPost(getActivity(), CallUrls.ArticleGetList, map, WebBean.class, handler, 1);
    }

    /**
     * Static, with a WeakReference, so a pending response does not keep a destroyed fragment
     * alive.
     */
    private static class MyHandler extends Handler {
        private WeakReference<Fragment> weakReference = null;
        public MyHandler(Fragment fragment) {
            weakReference = new WeakReference<Fragment>(fragment);
        }
        @Override
        public void handleMessage(Message msg) {
            StrategyFragment fragment = (StrategyFragment) weakReference.get();
            // the fragment may already have been collected when the response arrives
            if (fragment == null) {
                return;
            }
            // Any other code, or a null payload, is ignored, and refreshComplete is not called in
            // that case.
            if (msg.what == 1 && msg != null && msg.obj != null) {
                WebBean bean = (WebBean) msg.obj;
                // On the first page, old items are dropped and load-more is re-enabled after any
                // earlier setNoMore(true).
                if (fragment.page == 1) {
                    fragment.strategyList.clear();
                    fragment.strategyRecyclerview.setNoMore(false);
                }
                fragment.strategyList.addAll(bean.getData().getDataList());
                fragment.strategyRecyclerview.refreshComplete(1);
                // The wrapper is notified rather than the inner adapter, so its header and footer
                // positions stay in step.
                fragment.lRecyclerViewAdapter.notifyDataSetChanged();
            }
        }

    }
}
