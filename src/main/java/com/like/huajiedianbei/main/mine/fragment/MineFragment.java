/*
 * Shows the user's login state, read from the "login" SharedPreferences, and opens screens,
 * dialogs or toasts when menu rows are tapped. initView finds the views and fills in the phone
 * label and tc_send visibility, and onResume repeats that read. initListener routes every row and
 * tc_send to onClick, which dispatches on the view id. It needs the views from initView, so it
 * must run after it. The phone field is shared by the login row check and the logout dialog
 * callback, and an empty string in it means nobody is logged in.
 */
package com.like.huajiedianbei.main.mine.fragment;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.like.huajiedianbei.LoginActivity;
import com.like.huajiedianbei.R;
import com.like.huajiedianbei.base.BaseFragment;
import com.like.huajiedianbei.main.mine.activity.AboutActivity;
import com.like.huajiedianbei.main.mine.activity.CommonActivity;
import com.like.huajiedianbei.main.mine.activity.FeedbackActivity;
import com.like.huajiedianbei.utils.AlertDialog;

public class MineFragment extends BaseFragment implements View.OnClickListener{
    private RelativeLayout cjwtLayout,yjfkLayout,gywmLayout,swhzLayout,jcgxLayout,loginLayout;
    private TextView loginText,tcText;
    /**
     * Kept as a field because the logout dialog callback edits it after onClick has returned.
     */
    SharedPreferences sPreferences;
    /**
     * Empty string means logged out; it is set in initView and onResume, cleared on logout, and
     * checked before opening LoginActivity.
     */
    private String phone;
    @Override
    protected int getLayoutID() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initView(View view) {
        sPreferences = getActivity().getSharedPreferences("login", Context.MODE_PRIVATE);
        // The "" default makes a missing key read the same as a logged-out state, so later checks
        // only compare against "".
        phone = sPreferences.getString("phone", "");
        loginLayout = view.findViewById(R.id.login_layout);
        cjwtLayout = view.findViewById(R.id.cjwt_layout);
        yjfkLayout = view.findViewById(R.id.yjfk_layout);
        gywmLayout = view.findViewById(R.id.gywm_layout);
        swhzLayout = view.findViewById(R.id.swhz_layout);
        jcgxLayout = view.findViewById(R.id.jcgx_layout);
        loginText = view.findViewById(R.id.login_text);
        tcText = view.findViewById(R.id.tc_send);
        // When logged out, loginText is left as it is and only tc_send is hidden.
        if (!phone.equals("")) {
            loginText.setText(""+phone);
            tcText.setVisibility(View.VISIBLE);
        } else {
            tcText.setVisibility(View.GONE);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // The preferences are read again on every resume, so a phone saved while another screen
        // was in front shows without rebuilding the view.
        sPreferences = getActivity().getSharedPreferences("login", Context.MODE_PRIVATE);
        phone = sPreferences.getString("phone", "");
        if (!phone.equals("")) {
            loginText.setText(""+phone);
            tcText.setVisibility(View.VISIBLE);
        } else {
            tcText.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initListener() {
        cjwtLayout.setOnClickListener(this);
        yjfkLayout.setOnClickListener(this);
        gywmLayout.setOnClickListener(this);
        swhzLayout.setOnClickListener(this);
        jcgxLayout.setOnClickListener(this);
        loginLayout.setOnClickListener(this);
        tcText.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.login_layout:
                // Once a phone is stored, tapping the login row does nothing.
                if (phone.equals("")) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
                break;
            case R.id.tc_send:
                new AlertDialog(getActivity()).builder()
                        .setMsg("确认退出")
                        .setPositiveButton("退出", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // commit() writes synchronously. Storing "" rather than removing
                                // the key gives the same value a missing key would read as.
                                SharedPreferences.Editor editor = sPreferences.edit();
                                editor.putString("phone","");
                                editor.commit();
                                // The field and the views are updated directly, so the screen
                                // shows the logout at once instead of waiting for the next
                                // onResume.
                                phone = "";
                                tcText.setVisibility(View.GONE);
                                loginText.setText("立即登录");

                            }
                        })
                        .setNegativeButton("取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                            }
                        }).show();
                break;
            case R.id.cjwt_layout:
                startActivity(new Intent(getActivity(), CommonActivity.class));
                break;
            case R.id.yjfk_layout:
                startActivity(new Intent(getActivity(), FeedbackActivity.class));
                break;
            case R.id.gywm_layout:
                startActivity(new Intent(getActivity(), AboutActivity.class));
                break;
            case R.id.swhz_layout:
                new AlertDialog(getActivity()).builder()
                        .setMsg("合作邮箱：cooperation@mail.example")
                        .setPositiveButton("复制邮箱",  new View.OnClickListener() {

                            @Override
                            public void onClick(View view) {
                                // Copies the same address that the dialog message shows.
                                ClipboardManager cmb = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                                cmb.setText("cooperation@mail.example");
                                Toast.makeText(getActivity(),"复制成功",Toast.LENGTH_SHORT).show();
                            }
                        }).show();
                break;
            case R.id.jcgx_layout:
                // Only shows a toast; nothing is checked or downloaded.
                Toast.makeText(getActivity(),"已经是最新版本了",Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
