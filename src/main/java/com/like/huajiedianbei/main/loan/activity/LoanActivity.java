/*
 * Shows one loan product's details and lets the user apply for it. initView reads the product id
 * from the intent, finds the views and posts a detail request tagged with code 1. MyHandler then
 * casts the reply to LoanBean and fills the views through setData. Both apply buttons check the
 * phone stored in the "login" preferences. With no phone they open LoginActivity; otherwise they
 * post an apply request tagged with code 2, and the handler opens WebViewActivity with the
 * returned data as its "url" extra.
 */
package com.like.huajiedianbei.main.loan.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.like.huajiedianbei.LoginActivity;
import com.like.huajiedianbei.MyApplication;
import com.like.huajiedianbei.R;
import com.like.huajiedianbei.base.BaseActivity;
import com.like.huajiedianbei.http.CallUrls;
import com.like.huajiedianbei.http.OkHttpUtils;
import com.like.huajiedianbei.main.loan.bean.DetailsBean;
import com.like.huajiedianbei.main.loan.bean.LoanBean;
import com.like.huajiedianbei.main.strategy.activity.WebViewActivity;
import com.like.huajiedianbei.utils.DeviceUtils;
import com.like.huajiedianbei.utils.ParamUtils;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * 贷款详情
 */
public class LoanActivity extends BaseActivity {
    /**
     * MyHandler holds this activity only through a weak reference, so a reply that arrives after
     * the screen is gone is dropped instead of touching dead views.
     */
    private Handler handler = new MyHandler(this);
    private TextView detailsTitle;
    private ImageView detailsImg;
    private TextView detailsSqrs;
    private TextView detailsMoney;
    private TextView detailsRll;
    private TextView detailsDate;
    private TextView detailsSxzl;
    private TextView detailsSqtj;
    private TextView detailsShsm;
    /**
     * The product id comes from the "id" intent extra and is sent with both the detail request and
     * the apply request; a missing extra leaves it null.
     */
    private String id;
    private TextView lhsqText;
    private TextView lhsqText1;
    /**
     * The phone saved in the "login" preferences; an empty string means no user is logged in.
     */
    String phone;
    SharedPreferences sPreferences;
    private Toolbar toolbar;
    private TextView toolbarText;
    private View toolbarShadow;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_loan;
    }

    /**
     * Fields joined with "" show the text "null" when absent, while MaxMoney is passed as is. A
     * null data object throws here, and the handler's catch shows the network toast.
     */
    private void setData(LoanBean loanBeans) {
        detailsTitle.setText(loanBeans.getData().getNames() + "");
        // For example, a SuccessApply of "4543" is shown as "已有4543申请".
        detailsSqrs.setText("已有" + loanBeans.getData().getSuccessApply() + "申请");
        detailsMoney.setText(loanBeans.getData().getMaxMoney());
        detailsRll.setText(loanBeans.getData().getRate() + "");
        // A LendingTime of "1" is shown as "1小时".
        detailsDate.setText(loanBeans.getData().getLendingTime() + "小时");
        detailsSxzl.setText(loanBeans.getData().getApplyInfo() + "");
        detailsSqtj.setText(loanBeans.getData().getApplication() + "");
        // This line always shows fixed text and uses no response field.
        detailsShsm.setText("无违纪记录");
        // Glide loads the Img address from the response into the product image.
        Glide.with(this).load(loanBeans.getData().getImg()).into(detailsImg);
    }

    @Override
    protected void initView() {
        initToolbar();
        // getStringExtra returns null when the extra is absent, and that null is passed on to both
        // requests unchanged.
        id = getIntent().getStringExtra("id");
        detailsImg = findViewById(R.id.details_img);
        detailsTitle = findViewById(R.id.details_title);
        detailsSqrs = findViewById(R.id.details_sqrs);
        detailsMoney = findViewById(R.id.details_money);
        detailsRll = findViewById(R.id.details_rll);
        detailsDate = findViewById(R.id.details_date);
        detailsSxzl = findViewById(R.id.details_sxzl);
        detailsSqtj = findViewById(R.id.details_sqtj);
        detailsShsm = findViewById(R.id.details_shsm);
        lhsqText = findViewById(R.id.lhsq_text);
        lhsqText1 = findViewById(R.id.lhsq_text1);
        // The views are looked up before this call, so setData has them to fill when the reply is
        // handled.
        requestData(id);
        lhsqText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // The preferences are read again on every click, so a login finished in
                // LoginActivity takes effect without reopening this screen.
                sPreferences = getSharedPreferences("login", MODE_PRIVATE);
                phone = sPreferences.getString("phone", "");
                if (phone.equals("")) {
                    startActivity(new Intent(LoanActivity.this, LoginActivity.class));
                } else {
                    requestApply(id);
                }
            }
        });
        // This second button follows exactly the same login check and apply path as lhsqText.
        lhsqText1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                sPreferences = getSharedPreferences("login", MODE_PRIVATE);
                phone = sPreferences.getString("phone", "");
                if (phone.equals("")) {
                    startActivity(new Intent(LoanActivity.this, LoginActivity.class));
                } else {
                    requestApply(id);
                }
            }
        });
    }


    @Override
    public void onResume() {

        super.onResume();

        // Refreshes the cached phone when the screen returns, for example after LoginActivity
        // closes; the click handlers still read it again themselves.
        sPreferences = getSharedPreferences("login", MODE_PRIVATE);
        phone = sPreferences.getString("phone", "");


    }


    /**
     * Being static, this class keeps no hidden link to the outer activity; the weak reference is
     * its only way to reach it.
     */
    private static class MyHandler extends Handler {

        private WeakReference<Activity> weakReference = null;

        public MyHandler(Activity loanActivity) {
            weakReference = new WeakReference<Activity>(loanActivity);
        }

        @Override
        public void handleMessage(Message msg) {
            // The cast needs the constructor to have been given a LoanActivity, which the handler
            // field guarantees.
            LoanActivity loanActivity = (LoanActivity) weakReference.get();
            // the activity may already be gone when the response arrives
            if (loanActivity == null) {
                return;
            }
            // These cases must match the codes given to OkHttpUtils.doPost in requestData (1) and
            // requestApply (2).
            switch (msg.what) {
                case 1:
                    if (msg != null) {
                        // Parsing problems show up here as a null object or as an exception from
                        // setData; the user sees the same network toast in both cases.
                        LoanBean loanBean = (LoanBean) msg.obj;
                        try {
                            if (loanBean != null) {
                                loanActivity.setData(loanBean);
                            } else {
                                Toast.makeText(loanActivity, "请检查网络是否断开", Toast.LENGTH_SHORT).show();
                            }

                        } catch (Exception e) {
                            Toast.makeText(loanActivity, "请检查网络是否断开", Toast.LENGTH_SHORT).show();
                        }
                    }
                    break;
                case 2:
                    if (msg != null) {
                        DetailsBean loanSubmitBean = (DetailsBean) msg.obj;
                        if (loanSubmitBean != null) {

                            Intent intent = new Intent(loanActivity, WebViewActivity.class);
                            // Joining getData() with "" means the extra is never null; a null data
                            // value becomes the text "null".
                            intent.putExtra("url", loanSubmitBean.getData() + "");
                            loanActivity.startActivity(intent);
                        } else {
                            Toast.makeText(loanActivity, "请检查网络是否断开", Toast.LENGTH_SHORT).show();
                        }
                    }

                    break;
            }
        }
    }

    // 获取贷款详情
    private void requestData(String prodId) {
        // Both requests send the same identity fields: sign, app id, channel id, user id, phone,
        // device id and version.
        Map<String, String> map = new HashMap<String, String>();
        map.put("sign", ParamUtils.getSign(this));
        map.put("appId", MyApplication.getAppPackageID() + "");
        map.put("channelId", MyApplication.getChannelID() + "");
        map.put("userId", ParamUtils.getUserId(this));
        map.put("phone", ParamUtils.getPhone(this));
        map.put("device", DeviceUtils.getUniqueId(this));
        // Here the product id goes under the key "proid", while requestApply uses "prodid".
        map.put("proid", prodId);
        map.put("version", ParamUtils.getVersionCode(this) + "");
        // Code 1 sends the reply to the handler's case 1, which casts it to the LoanBean class
        // given here.
        OkHttpUtils.doPost(this, CallUrls.ProdGetInfo, map, LoanBean.class, handler, 1);
    }

    //提交

    private void requestApply(String prodId) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("sign", ParamUtils.getSign(this));
        map.put("appId", MyApplication.getAppPackageID() + "");
        map.put("channelId", MyApplication.getChannelID() + "");
        map.put("userId", ParamUtils.getUserId(this));
        map.put("phone", ParamUtils.getPhone(this));
        map.put("device", DeviceUtils.getUniqueId(this));
        map.put("version", ParamUtils.getVersionCode(this) + "");
        map.put("prodid", prodId);
        // Code 2 sends the reply to the handler's case 2, which casts msg.obj to DetailsBean.
        OkHttpUtils.doPost(this, CallUrls.ProdApply, map, DetailsBean.class, handler, 2);
    }

    /**
     * 初始化toolbar
     */
    private void initToolbar() {
        toolbar = findViewById(R.id.tool_bar);
        toolbarText = findViewById(R.id.toolbar_text);
        toolbarShadow = findViewById(R.id.toolbar_shadow);
        // Shows the toolbar shadow and sets a black "详情" title for this screen.
        toolbarShadow.setVisibility(View.VISIBLE);
        toolbarText.setTextColor(getResources().getColor(R.color.black));
        toolbarText.setText("详情");
        toolbar.setNavigationIcon(R.mipmap.back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The back arrow closes this activity and returns to the previous screen.
                finish();
            }
        });
    }
}
