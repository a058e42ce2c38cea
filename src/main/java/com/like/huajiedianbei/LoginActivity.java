/*
 * Logs a user in by phone number: a tap on the button checks that the field isn't empty, then
 * posts the phone together with the sign, app, channel, user, device and version values. The reply
 * comes back on MyHandler with what 1. A ret of 0 stores the phone and the returned user id in the
 * "login" preferences, where ParamUtils reads them for later requests, and closes the screen; any
 * other ret shows the server's msg. BaseActivity runs initView before initListener, so loginBtn is
 * bound before its listener is set.
 */
package com.like.huajiedianbei;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.like.huajiedianbei.base.BaseActivity;
import com.like.huajiedianbei.bean.LoginBean;
import com.like.huajiedianbei.http.CallUrls;
import com.like.huajiedianbei.http.OkHttpUtils;
import com.like.huajiedianbei.utils.DeviceUtils;
import com.like.huajiedianbei.utils.ParamUtils;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * 登录: a successful login keeps the phone and the user id in the "login" preferences.
 */
public class LoginActivity extends BaseActivity {

    private Toolbar toolbar;
    private TextView toolbarText;
    private EditText loginPhone;
    private TextView loginBtn;
    /**
     * Set on each tap and read again by MyHandler when the reply arrives, so the stored phone is
     * the value from the latest tap.
     */
    private String phone;
    /**
     * Built during field initialisation with this activity, which it holds only weakly so that a
     * late reply does not keep a closed screen reachable.
     */
    private Handler handler = new MyHandler(this);

    @Override
    protected void initView() {
        toolbar = findViewById(R.id.tool_bar);
        toolbarText = findViewById(R.id.toolbar_text);
        toolbarText.setText("登录");
        toolbar.setNavigationIcon(R.mipmap.back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        loginPhone = findViewById(R.id.login_phone);
        loginBtn = findViewById(R.id.login_btn);
    }

    @Override
    protected void initListener() {
        loginBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Concatenating with "" turns the Editable into a String. Only a completely empty
                // field counts as missing, so a field of spaces is still sent.
                phone = "" + loginPhone.getText();
                if (phone.equals("")) {
                    Toast.makeText(LoginActivity.this, "请输入手机号", Toast.LENGTH_SHORT).show();
                } else {
                    requestData();
                }
            }
        });
    }

    private void requestData() {
        Map<String, String> map = new HashMap<>();
        map.put("sign", ParamUtils.getSign(this));
        map.put("appId", MyApplication.getAppPackageID() + "");
        map.put("channelId", MyApplication.getChannelID() + "");
        // Before the first login this is the empty string that ParamUtils returns when no user id
        // is stored.
        map.put("userId", ParamUtils.getUserId(this));
        map.put("device", DeviceUtils.getUniqueId(this));
        map.put("version", ParamUtils.getVersionCode(this) + "");
        map.put("phone", phone);
        // The reply is parsed as LoginBean on OkHttp's thread and posted to handler with what 1,
        // the value that handleMessage checks for.
        OkHttpUtils.doPost(this, CallUrls.UserLogin, map, LoginBean.class, handler, 1);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_login;
    }

    private static class MyHandler extends Handler {

        private WeakReference<Activity> weakReference = null;

        public MyHandler(Activity activity) {
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            LoginActivity activity = (LoginActivity) weakReference.get();
            // Drops the reply if the activity has been collected, if the message isn't the login
            // reply, or if the call or the parsing failed (obj is null). In the failure case the
            // user sees nothing.
            if (activity == null || msg.what != 1 || msg.obj == null) {
                return;
            }
            LoginBean bean = (LoginBean) msg.obj;
            if (bean.getRet() == 0) {
                // commit writes synchronously, so the phone and user id are stored before finish
                // returns the user to the previous screen.
                activity.getSharedPreferences("login", MODE_PRIVATE).edit()
                        .putString("phone", activity.phone)
                        .putString("userId", bean.getData().getUserID())
                        .commit();
                activity.finish();
            } else {
                Toast.makeText(activity, bean.getMsg(), Toast.LENGTH_SHORT).show();
            }
        }
    }
}
