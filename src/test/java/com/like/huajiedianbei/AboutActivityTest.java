/*
 * Checks AboutActivity's two links. Each tap starts WebViewActivity with the right title and url
 * extras. The agreement page then shows its title and loads that url, and the toolbar's back arrow
 * finishes both screens.
 */
package com.like.huajiedianbei;

import android.content.Intent;
import android.webkit.WebView;

import com.like.huajiedianbei.main.mine.activity.AboutActivity;
import com.like.huajiedianbei.main.strategy.activity.WebViewActivity;
import com.like.huajiedianbei.weiget.Dialog;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AboutActivityTest extends AppTestBase {

    @Test
    public void theLinksOpenTheAgreementAndThePrivacyStatementInAPageThatBackCloses() {
        AboutActivity activity = start(AboutActivity.class, null);
        // started takes the next started intent off the queue, so each click is checked right
        // after it happens and before the next click adds another intent.
        activity.findViewById(R.id.yszc).performClick();
        Intent privacy = started(activity, WebViewActivity.class);
        assertEquals("用户隐私声明", privacy.getStringExtra("title"));
        assertEquals(Dialog.url_yssm, privacy.getStringExtra("url"));
        activity.findViewById(R.id.yhxy).performClick();
        Intent agreement = started(activity, WebViewActivity.class);
        assertEquals(Dialog.url_yhxy, agreement.getStringExtra("url"));

        // Starts the page from the captured intent, so its extras are exactly what AboutActivity
        // sent.
        WebViewActivity page = start(WebViewActivity.class, agreement);
        assertEquals("用户协议", text(page.findViewById(R.id.toolbar_text)));
        assertEquals(Dialog.url_yhxy, shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());
        tapBack(page);
        assertTrue(page.isFinishing());
        tapBack(activity);
        assertTrue(activity.isFinishing());
    }
}
