/*
 * Checks the strategy tab of MainActivity: its article rows, a second page loaded by scrolling,
 * and that a tapped article opens WebViewActivity with its address and the title 详情.
 */
package com.like.huajiedianbei;

import android.content.Intent;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.like.huajiedianbei.main.strategy.activity.WebViewActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class StrategyFragmentTest extends AppTestBase {

    @Test
    public void listsArticlesPageByPageAndOpensOne() {
        MainActivity main = startMain(3).get();
        LRecyclerView list = main.findViewById(R.id.strategy_recyclerview);
        // Six articles plus the footer and no header, so A1 is at row 0.
        waitFor(() -> rows(list) == 7);
        assertEquals("A1", text(row(list, 0).findViewById(R.id.title)));
        assertEquals("2026-12-01", text(row(list, 0).findViewById(R.id.date)));
        scrollToEnd(list);
        waitFor(() -> rows(list) == 8);

        // Row 6 is the seventh article, so its address ends in /a/7.
        row(list, 6).performClick();
        Intent intent = started(main, WebViewActivity.class);
        assertTrue(intent.getStringExtra("url").endsWith("/a/7"));
        assertEquals("详情", intent.getStringExtra("title"));
    }
}
