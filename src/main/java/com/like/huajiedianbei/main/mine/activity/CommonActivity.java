/*
 * Loads the list of common questions once and shows it in an expandable list with the default
 * group arrow removed. initView sets up the toolbar and an empty commList that it shares with
 * CommonProblemAdapter, then sends a single signed request. MyHandler gets the parsed
 * CommonProblemBean on the main thread, adds its entries to the list and refreshes the adapter. A
 * null result, or any exception while reading it, shows a toast asking the user to check the
 * network instead.
 */
package com.like.huajiedianbei.main.mine.activity;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;
import android.widget.Toast;

import com.like.huajiedianbei.R;
import com.like.huajiedianbei.base.BaseActivity;
import com.like.huajiedianbei.http.CallUrls1;
import com.like.huajiedianbei.http.OkHttpUtils;
import com.like.huajiedianbei.main.mine.adapter.CommonProblemAdapter;
import com.like.huajiedianbei.main.mine.bean.CommonProblemBean;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommonActivity extends BaseActivity {

    private Toolbar toolbar;

    private TextView toolbarText;

    private ExpandableListView expandedList;

    private CommonProblemAdapter commonAdapter;

    /**
     * The adapter shares this list by reference. It only grows, because the handler adds to it and
     * never clears it.
     */
    private List<CommonProblemBean.DataBean.ListBean> commList;

    /**
     * PageNum is used only in the signature and stays 1 in this class.
     */
    private int PageNum = 1;

    @Override
    protected void initView() {
        toolbar = findViewById(R.id.tool_bar);
        toolbarText = findViewById(R.id.toolbar_text);
        toolbarText.setText("常见问题");

        toolbar.setNavigationIcon(R.mipmap.back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        expandedList = findViewById(R.id.expanded_list);

        commList = new ArrayList<>();

        commonAdapter = new CommonProblemAdapter(this, commList);

        expandedList.setAdapter(commonAdapter);

        // Passing null removes the built-in expand indicator, so only the adapter's own row views
        // show the state.
        expandedList.setGroupIndicator(null);

        // FOCUS_AFTER_DESCENDANTS lets focusable views inside the rows take focus first; the list
        // takes focus only if none of them does.
        expandedList.setDescendantFocusability(ExpandableListView.FOCUS_AFTER_DESCENDANTS);

        requestData();
    }

    private void requestData() {
        Map<String, String> params = new HashMap<>();
        params.put("page", "1");
        // The sign is the MD5 of the text "page", then PageNum, then a fixed suffix. The page
        // value "1" sent here matches PageNum only while PageNum stays 1.
        params.put("sign", OkHttpUtils.md5_encrypt("page" + String.valueOf(PageNum) + "serviceProduct.problemAPI_SECRET_PLACEHOLDER"));
        // doPost1 sends the request to a CallUrls1 endpoint and reports the result to handler with
        // what 1.
        OkHttpUtils.doPost1(this, CallUrls1.PROBLEM, params, CommonProblemBean.class, handler, 1);
    }


    @Override
    protected int getLayoutID() {
        return R.layout.activity_common;
    }

    private Handler handler = new MyHandler(this);

    private static class MyHandler extends Handler {

        private WeakReference<Activity> weakReference = null;

        public MyHandler(Activity activity) {
            weakReference = new WeakReference<Activity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // A weak reference is used so the pending response does not keep the activity alive
            // after it closes.
            CommonActivity commonActivity = (CommonActivity) weakReference.get();
            // the activity may already be gone when the response arrives
            if (commonActivity == null) {
                return;
            }
            if (msg.what == 1) {
                CommonProblemBean commonProblemBean = (CommonProblemBean) msg.obj;
                try {
                    if (commonProblemBean != null) {
                        // If getData() returns null, or addAll receives a null list, the exception
                        // is caught below, so a malformed body gives the same toast as a missing
                        // one.
                        commonActivity.commList.addAll(commonProblemBean.getData().getList());
                        commonActivity.commonAdapter.notifyDataSetChanged();
                    } else {
                        Toast.makeText(commonActivity, "请检查网络是否断开", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    Toast.makeText(commonActivity, "请检查网络是否断开", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }
}
