/*
 * Shows the home screen: a pull-to-refresh, load-more list of hot products below a header that
 * holds a banner, an amount label and four shortcut tiles. initView builds the lists, the adapters
 * and the header, then fires the first POST request. The reply returns through MyHandler as
 * message 1, which clears the lists when page is 1, appends the page's data and redraws the header
 * and banner. initListener wires the tile, row, banner and hot-section clicks and the refresh and
 * load-more callbacks, which set page and then call requestData again. It uses views found in
 * initView, so it must run after it.
 */
package com.like.huajiedianbei.main.home.fragment;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.like.huajiedianbei.main.home.adapter.HomeAdapter;
import com.like.huajiedianbei.main.home.bean.HomeBean;
import com.like.huajiedianbei.main.loan.activity.LoanActivity;
import com.like.huajiedianbei.main.strategy.activity.WebViewActivity;
import com.like.huajiedianbei.utils.DeviceUtils;
import com.like.huajiedianbei.utils.GlideImageLoader;
import com.like.huajiedianbei.utils.ParamUtils;
import com.like.huajiedianbei.utils.RecyclerViewUtil;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 首页
 */
public class HomeFragment extends BaseFragment implements View.OnClickListener{
    private TextView toolbarText;
    // 列表
    private LRecyclerView homeRecyclerview;
    /**
     * Gets one DataBean per received page; the header and banner only ever read index 0, which is
     * the first page of the current refresh.
     */
    private List<HomeBean.DataBean> homeList;
    /**
     * Passed by reference to HomeAdapter in initView, so changing this list and then calling
     * notifyDataSetChanged is what updates the rows; it must never be replaced by a new list.
     */
    private List<HomeBean.DataBean.ProdHotListBean> prodList;
    private HomeAdapter homeAdapter;
    /**
     * Wraps homeAdapter and adds the inflated header above the rows.
     */
    private LRecyclerViewAdapter lRecyclerViewAdapter;
    // 头部
    private Banner homeBanner;
    private TextView homeMoney;
    private LinearLayout xydkLayout;
    private LinearLayout xptjLayout;
    private LinearLayout jsdkLayout;
    private LinearLayout dedkLayout;
    private RelativeLayout rmLayout;

    /**
     * Static and holding only a weak reference, so a pending network reply does not keep the
     * fragment alive.
     */
    private static class MyHandler extends Handler {
        private WeakReference<Fragment> weakReference = null;

        public MyHandler(Fragment fragment) {
            weakReference = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            HomeFragment fragment = (HomeFragment) weakReference.get();
            // the fragment may already have been collected when the response arrives
            if (fragment == null) {
                return;
            }
            // 1 matches the last argument passed to doPost in requestData.
            switch (msg.what) {
                case 1: {
                    if (msg != null && msg.obj != null) {
                        HomeBean bean = (HomeBean) msg.obj;
                        if (bean != null) {
                            // 清除填充
                            if (fragment.page == 1) {
                                fragment.homeList.clear();
                                fragment.prodList.clear();
                                fragment.homeRecyclerview.setNoMore(false);
                            }
                            fragment.homeList.add(bean.getData());
                            // 注意adapter里的数据也要跟着添加
                            fragment.prodList.addAll(bean.getData().getProdHotList());
                            // Ends the list's refresh or load-more indicator once the rows are in.
                            fragment.homeRecyclerview.refreshComplete(1);
                            fragment.lRecyclerViewAdapter.notifyDataSetChanged();
                            // Both methods read homeList.get(0), so a later page redraws the
                            // header and banner from the first page's data.
                            fragment.setData();
                            // setBanners
                            fragment.setBanners();
                        }
                    }
                }
            }
        }
    }
    private Handler handler = new MyHandler(this);
    /**
     * Starts at 1; pull refresh sets it back to 1, and load-more raises it by one before each
     * request.
     */
    private int page = 1;      // 当前页
    /**
     * Sent to the server as "limit" and used as the page size in the load-more check.
     */
    private int pageNum = 12;  // 页面条数

    private void setData() {
        homeMoney.setText(homeList.get(0).getProd().get(0).getMoney());
    }

    @Override
    protected void initView(View view) {
        toolbarText = view.findViewById(R.id.toolbar_text);
        toolbarText.setText(getString(R.string.app_name));

        // 列表
        homeRecyclerview = view.findViewById(R.id.home_recyclerview);
        homeList = new ArrayList<>();
        prodList = new ArrayList<>();
        homeAdapter = new HomeAdapter(getActivity(), prodList);
        lRecyclerViewAdapter = new LRecyclerViewAdapter(homeAdapter);
        // 头部
        View root = LayoutInflater.from(getActivity()).inflate(R.layout.home_head, getActivity().findViewById(android.R.id.content), false);
        homeBanner = root.findViewById(R.id.home_banner);
        homeMoney = root.findViewById(R.id.home_money);
        xydkLayout = root.findViewById(R.id.xydk_layout);
        xptjLayout = root.findViewById(R.id.xptj_layout);
        jsdkLayout = root.findViewById(R.id.jsdk_layout);
        dedkLayout = root.findViewById(R.id.dedk_layout);
        rmLayout = root.findViewById(R.id.rm_layout);
        // 请求数据
        requestData();
        lRecyclerViewAdapter.addHeaderView(root);

        // 设置列表
        homeRecyclerview.setLayoutManager(new GridLayoutManager(getActivity(), 1));
        homeRecyclerview.setAdapter(lRecyclerViewAdapter);
        homeRecyclerview.setPullRefreshEnabled(true);//设置是否可以下拉刷新
        homeRecyclerview.setLoadMoreEnabled(true);//设置是否可以上拉加载
        homeRecyclerview.refreshComplete(1);
        RecyclerViewUtil.setStyle(homeRecyclerview);
    }

    // banner设置
    private void setBanners() {
        List<String> homeImgList = new ArrayList<>();
        // Image URLs are gathered in slide order, so banner position i maps to slide i in the
        // click listener.
        for (int i = 0; i < homeList.get(0).getSlide().size(); i++) {
            homeImgList.add(homeList.get(0).getSlide().get(i).getImg());
        }
        // 3000 ms between slides.
        homeBanner.setDelayTime(3000);
        homeBanner.setImages(homeImgList);
        homeBanner.setIndicatorGravity(6);
        homeBanner.setBannerAnimation(Transformer.Default);
        homeBanner.setImageLoader(new GlideImageLoader());
        homeBanner.start();
    }

    /**
     * 获取数据
     */
    private void requestData() {
        Map<String, String> map = new HashMap<>();
        map.put("sign", ParamUtils.getSign(getActivity()));
        map.put("appId", MyApplication.getAppPackageID() + "");
        map.put("channelId", MyApplication.getChannelID() + "");
        map.put("userId", ParamUtils.getUserId(getActivity()));
        map.put("phone", ParamUtils.getPhone(getActivity()));
        map.put("device", DeviceUtils.getUniqueId(getActivity()));
        map.put("version", ParamUtils.getVersionCode(getActivity()) + "");
        // With page 2 and limit 12, the server is asked for the second group of 12 rows.
        map.put("page", page + "");
        map.put("limit", pageNum + "");
        OkHttpUtils.doPost(getActivity(), CallUrls.HomeGetInfo, map, HomeBean.class, handler, 1);

    }

    @Override
    protected void initListener() {
        xydkLayout.setOnClickListener(this);
        xptjLayout.setOnClickListener(this);
        jsdkLayout.setOnClickListener(this);
        dedkLayout.setOnClickListener(this);
        // 点击条目事件
        lRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(getActivity(), LoanActivity.class);
                // The click position is used directly as the index into prodList.
                intent.putExtra("id", "" + prodList.get(position).getProdID());
                startActivity(intent);
            }
        });
        // 热门点击事件
        rmLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), LoanActivity.class);
                // If reading the first product throws, for example because the list is empty or
                // missing, LoanActivity still opens, with id "0".
                try {
                    intent.putExtra("id", "" + homeList.get(0).getProd().get(0).getProdID());
                    startActivity(intent);
                } catch (Exception e) {
                    intent.putExtra("id", "0");
                    startActivity(intent);
                }
            }
        });

        // banner点击事件
        homeBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                try {
                    // LinkType 0 sends ProdOrUrl to LoanActivity as a product id; any other value
                    // sends it to WebViewActivity as a URL.
                    if (homeList.get(0).getSlide().get(position).getLinkType() == 0) {
                        // 商品
                        Intent intent = new Intent(getActivity(), LoanActivity.class);
                        intent.putExtra("id", "" + homeList.get(0).getSlide().get(position).getProdOrUrl());
                        startActivity(intent);
                    } else {
                        // 外链
                        Intent intent = new Intent(getActivity(), WebViewActivity.class);
                        intent.putExtra("url", "" + homeList.get(0).getSlide().get(position).getProdOrUrl());
                        startActivity(intent);
                    }
                } catch (Exception e) {
                    // Any failure while reading the slide falls back to LoanActivity with id "0".
                    Intent intent = new Intent(getActivity(), LoanActivity.class);
                    intent.putExtra("id", "0");
                    startActivity(intent);
                }
            }
        });

        // 加载
        homeRecyclerview.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Another page is requested only if every page so far came back full: with page 1
                // and 12 rows the next request asks for page 2, but with 9 rows setNoMore(true)
                // stops paging. At page 2, at least 24 rows are needed.
                if (pageNum * page <= prodList.size()) {
                    page = page + 1;
                    requestData();
                } else {
                    homeRecyclerview.setNoMore(true);
                }
            }
        });

        // 刷新
        homeRecyclerview.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Only page is reset here; the lists are cleared later, when the reply for page 1
                // reaches the handler.
                page = 1;
                requestData();
            }
        });

    }

    @Override
    public void onClick(View view) {
        // One intent serves all four tiles, which are the only views given this listener; each
        // case sets a display title and a type from "1" to "4" for ProductActivity.
        Intent intent = new Intent(getActivity(), ProductActivity.class);
        switch (view.getId()) {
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

    @Override
    protected int getLayoutID() {
        // Layout inflated for this fragment; it must contain toolbar_text and home_recyclerview.
        return R.layout.fragment_home;
    }

}
