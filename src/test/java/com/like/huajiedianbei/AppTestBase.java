/*
 * Base class for the app's Robolectric tests. Before each test it makes sure one ApiServer built
 * from testData exists, and points the app at it. The helpers run the main looper by hand, because
 * OkHttp replies arrive on other threads and are handled only when the looper runs. They also
 * start activities, read started intents, tap the toolbar's back arrow and scroll lists the way a
 * user would. replyAfterCollected reaches into an activity's handler by reflection to test the
 * path where a reply arrives late.
 */
package com.like.huajiedianbei;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import apistub.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Runs the app against the API stand-in with the test data below. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    private static ApiServer server;

    @Before
    public void pointAtStandIn() throws IOException {
        if (server == null) {
            server = new ApiServer(testData());
        }
        server.pointApp();
    }

    /** Products 1 to 13 of type 1 and 14 of type 2: lists of 12 take two pages. 7 articles: pages of 6. */
    private static String testData() {
        StringBuilder products = new StringBuilder();
        StringBuilder articles = new StringBuilder();
        // For product i, SuccessApply is i*10, DayRate is "0.i" and MaxMoney is i followed by
        // "000". For i = 12 that gives "120", "0.12" and "12000". Only i = 14 gets Type 2.
        for (int i = 1; i <= 14; i++) {
            // The comma is added only from the second entry on, so the joined rows form a valid
            // JSON array.
            products.append(i > 1 ? "," : "").append(String.format("{\"ProdID\":%d,\"Type\":%d,\"Names\":\"P%d\","
                    + "\"SuccessApply\":\"%d\",\"DayRate\":\"0.%d\",\"MaxMoney\":\"%d000\",\"LendingTime\":\"2\","
                    + "\"ApplyUrl\":\"{base}apply/%d\"}", i, i < 14 ? 1 : 2, i, i * 10, i, i, i));
            // Only the first 7 steps add an article, A1 to A7, so the day always has a single
            // digit and "0%d" gives a two-digit day.
            if (i <= 7) {
                articles.append(i > 1 ? "," : "").append(String.format("{\"Names\":\"A%d\",\"DateHis\":\"2026-12-0%d\",\"Url\":\"{base}a/%d\"}", i, i, i));
            }
        }
        // Also adds one prod row, two slides with LinkType 0 and 1, and two problems, Q1/A1 and
        // Q2/A2, which CommonActivityTest expects as its two groups.
        return "{\"prod\":[{\"ProdID\":5,\"Money\":\"88000\"}],"
                + "\"slides\":[{\"LinkType\":0,\"ProdOrUrl\":\"3\"},{\"LinkType\":1,\"ProdOrUrl\":\"{base}s\"}],"
                + "\"products\":[" + products + "],\"articles\":[" + articles + "],"
                + "\"problems\":[{\"Question\":\"Q1\",\"Answer\":\"A1\"},{\"Question\":\"Q2\",\"Answer\":\"A2\"}]}";
    }

    /** Lets the main looper run until done holds, as replies come in from OkHttp's threads. */
    protected static void waitFor(BooleanSupplier done) {
        // Runs up to 300 rounds of a 10 ms real sleep plus 10 ms of looper time, about 3 s of wall
        // time at most, before the final assertion fails the test.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            try {
                // The real sleep gives OkHttp's threads time to post their replies; idleFor then
                // runs what they posted on the paused main looper.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        // Checks once more after the loop, so a timeout fails here with an assertion instead of
        // later in the test.
        assertTrue(done.getAsBoolean());
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** MainActivity as the launcher starts it, on the given tab. */
    protected static ActivityController<MainActivity> startMain(int tab) {
        // setup runs the activity through create, start and resume and makes it visible, so
        // onCreate has already shown tab 0 before the requested tab is clicked.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        ((ViewGroup) main.get().findViewById(R.id.main_tabs)).getChildAt(tab).performClick();
        // The click's fragment transaction is committed but not yet executed; idle lets it run.
        idle();
        return main;
    }

    protected static <T extends Activity> T start(Class<T> activity, Intent intent) {
        return Robolectric.buildActivity(activity, intent).setup().get();
    }

    /** The next activity started from this one, checked to be of the given class. */
    protected static Intent started(Activity from, Class<?> activity) {
        // getNextStartedActivity removes the intent it returns, so each call sees the next start.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(activity.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** A tap on the toolbar's back arrow. */
    protected static void tapBack(Activity activity) {
        ViewGroup toolbar = activity.findViewById(R.id.tool_bar);
        // The Toolbar's navigation icon is an ImageButton child; clicking it fires the listener
        // set with setNavigationOnClickListener.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
    }

    /** Hands reply to owner's handler as it would come in after owner was garbage collected. */
    protected static void replyAfterCollected(Object owner, Object reply) throws ReflectiveOperationException {
        // Reads the owner's field named handler and then that handler's field weakReference,
        // matching the names used in LoginActivity and MyHandler.
        Handler handler = (Handler) field(owner, "handler");
        ((WeakReference<?>) field(handler, "weakReference")).clear();
        // what 1 is the value MyHandler accepts, so the cleared reference is the only reason for
        // it to return early.
        handler.obtainMessage(1, reply).sendToTarget();
        idle();
    }

    private static Object field(Object owner, String name) throws ReflectiveOperationException {
        // getDeclaredField looks only at the exact runtime class, so the field must be declared
        // there and not in a superclass.
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    protected static String text(Object view) {
        return ((android.widget.TextView) view).getText().toString();
    }

    protected static int rows(RecyclerView list) {
        return list.getAdapter().getItemCount();
    }

    protected static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        idle();
        // Scrolling and idling first lays the row out; findViewHolderForAdapterPosition returns
        // null for a row that isn't laid out.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** A finger scrolling the list to its end. */
    protected static void scrollToEnd(RecyclerView list) {
        // Uses a distance larger than the test lists need; scrollBy stops at the end of the
        // content.
        list.scrollBy(0, 100000);
        idle();
    }

    /** A finger pulling the list down from its top. */
    protected static void pullDown(RecyclerView list) {
        list.scrollToPosition(0);
        idle();
        // The gesture is a down at y 10, a move to y 300 at 50 ms and an up at 100 ms: a 290 px
        // drag downward from the top of the list.
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 50, 10, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 50, 300, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 50, 300, 0));
    }
}
