/*
 * Shows the About screen with a back button and two underlined links. Each link opens
 * WebViewActivity with a title and a URL read from static fields on Dialog, and all of this is
 * wired in initView.
 */
package com.like.huajiedianbei.main.mine.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.like.huajiedianbei.R;
import com.like.huajiedianbei.base.BaseActivity;
import com.like.huajiedianbei.main.strategy.activity.WebViewActivity;
import com.like.huajiedianbei.weiget.Dialog;

public class AboutActivity extends BaseActivity {

    private Toolbar toolbar;

    private TextView toolbarText;

    private TextView yhxy, yszc;

    @Override
    protected void initView() {
        toolbar = findViewById(R.id.tool_bar);
        toolbarText = findViewById(R.id.toolbar_text);
        toolbarText.setText("关于我们");

        yhxy = findViewById(R.id.yhxy);
        yszc = findViewById(R.id.yszc);

        // setFlags replaces all of the paint's flags with UNDERLINE_TEXT_FLAG alone, so earlier
        // flags such as anti-aliasing are not kept alongside it.
        yhxy.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        yszc.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        yhxy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The user-agreement and privacy links differ only in their title and url extras;
                // both use the same two keys.
                Intent intent = new Intent(AboutActivity.this, WebViewActivity.class);
                intent.putExtra("title", "用户协议");
                intent.putExtra("url", Dialog.url_yhxy);
                startActivity(intent);
            }
        });
        yszc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AboutActivity.this, WebViewActivity.class);
                intent.putExtra("title", "用户隐私声明");
                intent.putExtra("url", Dialog.url_yssm);
                startActivity(intent);
            }
        });

        toolbar.setNavigationIcon(R.mipmap.back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back arrow just finishes this activity and returns to the previous screen.
                finish();
            }
        });
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_about;
    }
}
