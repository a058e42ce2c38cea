/*
 * Opens the web page passed in by the starting Intent. The "title" extra becomes the toolbar text,
 * the "url" extra is loaded into the WebView, and the back arrow closes the screen.
 */
package com.like.huajiedianbei.main.strategy.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.like.huajiedianbei.R;
import com.like.huajiedianbei.base.BaseActivity;

/**
 * Shows the "url" extra in a WebView under the "title" extra.
 */
public class WebViewActivity extends BaseActivity {

    @Override
    protected void initView() {
        Toolbar toolbar = findViewById(R.id.tool_bar);
        ((TextView) findViewById(R.id.toolbar_text)).setText(getIntent().getStringExtra("title"));
        toolbar.setNavigationIcon(R.mipmap.back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        WebView webView = findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        // With the default WebViewClient, links tapped in the page load inside this WebView
        // instead of being handed to an outside browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_webview;
    }
}
