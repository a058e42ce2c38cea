/*
 * Shows a feedback form with four single-choice category tabs, a description field and a phone
 * field. initView finds the views and initListener wires them, so initListener relies on initView
 * having run first. The send button checks the two fields in order and, once both have text, shows
 * a completion toast and closes the screen.
 */
package com.like.huajiedianbei.main.mine.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.like.huajiedianbei.R;
import com.like.huajiedianbei.base.BaseActivity;

public class FeedbackActivity extends BaseActivity implements View.OnClickListener {

    private Toolbar toolbar;

    private TextView toolbarText;

    /**
     * The four category tabs. Which one looks highlighted is the only record of the user's choice.
     */
    private TextView shjdText, lcfsText, cpnxText, sytyText;

    /**
     * These are the two required inputs, read each time send is tapped.
     */
    private EditText msText, phoneText;

    private TextView btnSend;

    /**
     * These hold the text of the two inputs as it was at the most recent send tap.
     */
    String ms, phone;

    @Override
    protected void initView() {
        toolbar = findViewById(R.id.tool_bar);
        toolbarText = findViewById(R.id.toolbar_text);
        toolbarText.setText("意见反馈");

        toolbar.setNavigationIcon(R.mipmap.back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        msText = findViewById(R.id.ms_text);
        phoneText = findViewById(R.id.phone_text);
        btnSend = findViewById(R.id.btn_send);

        shjdText = findViewById(R.id.shjd_text);
        lcfsText = findViewById(R.id.lcfs_text);
        cpnxText = findViewById(R.id.cpnx_text);
        sytyText = findViewById(R.id.syty_text);
    }

    @Override
    protected void initListener() {
        super.initListener();
        shjdText.setOnClickListener(this);
        lcfsText.setOnClickListener(this);
        cpnxText.setOnClickListener(this);
        sytyText.setOnClickListener(this);

        btnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Concatenating with an empty string turns the Editable into a String. Text made
                // only of spaces is not empty, so it passes the checks below.
                ms = "" + msText.getText();
                phone = "" + phoneText.getText();
                // The description is checked before the phone, so when both are empty only the
                // description prompt appears. The phone text is checked only for emptiness, not
                // for format.
                if (ms.equals("")) {
                    Toast.makeText(FeedbackActivity.this, "请输入详细描述", Toast.LENGTH_LONG).show();
                } else if (phone.equals("")) {
                    Toast.makeText(FeedbackActivity.this, "请输入手机号", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(FeedbackActivity.this, "提交完成", Toast.LENGTH_LONG).show();
                    // The screen closes only after both fields have text; with any field empty the
                    // user stays on the form with their input kept.
                    finish();
                }
            }
        });
    }

    /**
     * Single-choice tabs: the tapped one gets feedback_normal with textcolor7, and the other three
     * get feedback_press with textcolor8. The choice is kept only in the views' look, not in a
     * field. Adding a tab means updating every case.
     */
    @Override
    public void onClick(View v) {
        // Only the four tab views are registered with this listener, so every tap here matches
        // exactly one case.
        switch (v.getId()) {
            case R.id.shjd_text:
                shjdText.setBackgroundResource(R.drawable.feedback_normal);
                shjdText.setTextColor(getResources().getColor(R.color.textcolor7));
                lcfsText.setBackgroundResource(R.drawable.feedback_press);
                lcfsText.setTextColor(getResources().getColor(R.color.textcolor8));
                cpnxText.setBackgroundResource(R.drawable.feedback_press);
                cpnxText.setTextColor(getResources().getColor(R.color.textcolor8));
                sytyText.setBackgroundResource(R.drawable.feedback_press);
                sytyText.setTextColor(getResources().getColor(R.color.textcolor8));
                break;
            case R.id.lcfs_text:
                lcfsText.setBackgroundResource(R.drawable.feedback_normal);
                lcfsText.setTextColor(getResources().getColor(R.color.textcolor7));
                shjdText.setBackgroundResource(R.drawable.feedback_press);
                shjdText.setTextColor(getResources().getColor(R.color.textcolor8));
                cpnxText.setBackgroundResource(R.drawable.feedback_press);
                cpnxText.setTextColor(getResources().getColor(R.color.textcolor8));
                sytyText.setBackgroundResource(R.drawable.feedback_press);
                sytyText.setTextColor(getResources().getColor(R.color.textcolor8));
                break;
            case R.id.cpnx_text:
                cpnxText.setBackgroundResource(R.drawable.feedback_normal);
                cpnxText.setTextColor(getResources().getColor(R.color.textcolor7));
                lcfsText.setBackgroundResource(R.drawable.feedback_press);
                lcfsText.setTextColor(getResources().getColor(R.color.textcolor8));
                shjdText.setBackgroundResource(R.drawable.feedback_press);
                shjdText.setTextColor(getResources().getColor(R.color.textcolor8));
                sytyText.setBackgroundResource(R.drawable.feedback_press);
                sytyText.setTextColor(getResources().getColor(R.color.textcolor8));
                break;
            case R.id.syty_text:
                sytyText.setBackgroundResource(R.drawable.feedback_normal);
                sytyText.setTextColor(getResources().getColor(R.color.textcolor7));
                lcfsText.setBackgroundResource(R.drawable.feedback_press);
                lcfsText.setTextColor(getResources().getColor(R.color.textcolor8));
                cpnxText.setBackgroundResource(R.drawable.feedback_press);
                cpnxText.setTextColor(getResources().getColor(R.color.textcolor8));
                shjdText.setBackgroundResource(R.drawable.feedback_press);
                shjdText.setTextColor(getResources().getColor(R.color.textcolor8));
                break;
        }
    }

    @Override
    protected int getLayoutID() {
        // This layout must contain every id looked up in initView, including the toolbar, the four
        // tabs, both inputs and the send button.
        return R.layout.activity_feedback;
    }
}
