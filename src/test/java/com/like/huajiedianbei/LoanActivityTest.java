/*
 * Opens LoanActivity for a product id and checks three cases: what it shows once the details
 * arrive, what stays on screen for an id with no product, and that applying needs a saved phone
 * before the apply page opens.
 */
package com.like.huajiedianbei;

import android.content.Context;
import android.content.Intent;

import com.like.huajiedianbei.main.loan.activity.LoanActivity;
import com.like.huajiedianbei.main.strategy.activity.WebViewActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoanActivityTest extends AppTestBase {

    /**
     * Each test passes the id as the string extra "id", the same extra that the list screens' taps
     * are checked for.
     */
    private LoanActivity open(String id) {
        return start(LoanActivity.class, new Intent().putExtra("id", id));
    }

    @Test
    public void showsTheProductsDetails() {
        LoanActivity activity = open("7");
        // The details arrive after the screen opens, so the test waits for the title before it
        // reads the other fields.
        waitFor(() -> text(activity.findViewById(R.id.details_title)).equals("P7"));
        assertEquals("已有70申请", text(activity.findViewById(R.id.details_sqrs)));
        assertEquals("7000", text(activity.findViewById(R.id.details_money)));
        assertEquals("2小时", text(activity.findViewById(R.id.details_date)));
        tapBack(activity);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void anUnknownProductLeavesTheScreenUnfilled() throws InterruptedException {
        LoanActivity activity = open("999");
        // Nothing on screen should change, so there is no condition to wait for: the test gives
        // the reply 300 ms and runs idle, then expects an empty title and the default toolbar
        // text.
        Thread.sleep(300);
        idle();
        assertEquals("", text(activity.findViewById(R.id.details_title)));
        assertEquals("详情", text(activity.findViewById(R.id.toolbar_text)));
    }

    @Test
    public void applyingAsksForLoginThenOpensTheApplyPage() {
        LoanActivity activity = open("7");
        activity.findViewById(R.id.lhsq_text).performClick();
        started(activity, LoginActivity.class);

        // commit writes the phone at once, before the next tap reads it; with no phone saved, the
        // first tap opened LoginActivity instead.
        activity.getSharedPreferences("login", Context.MODE_PRIVATE).edit().putString("phone", "13800000000").commit();
        activity.findViewById(R.id.lhsq_text1).performClick();
        // The apply page starts only after an asynchronous step, so the test waits until a start
        // is queued.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertTrue(started(activity, WebViewActivity.class).getStringExtra("url").endsWith("/apply/7"));
        // getNextStartedActivity removes what it returns, so null here means no second start is
        // left queued by the tap.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
