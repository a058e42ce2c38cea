/*
 * Checks FeedbackActivity. The back arrow finishes it. A tapped category label turns textcolor7,
 * while the label tapped before it returns to textcolor8. The send button refuses an empty
 * description and then an empty phone, each with a toast, and accepts a filled form with a done
 * toast before the screen finishes.
 */
package com.like.huajiedianbei;

import android.widget.EditText;
import android.widget.TextView;

import com.like.huajiedianbei.main.mine.activity.FeedbackActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class FeedbackActivityTest extends AppTestBase {

    @Test
    public void theChosenTabStandsOutAndTheFormIsCheckedBeforeItIsSent() {
        // The back check uses its own instance, so the rest of the test runs on a screen that
        // isn't finishing.
        FeedbackActivity closed = start(FeedbackActivity.class, null);
        tapBack(closed);
        assertTrue(closed.isFinishing());
        FeedbackActivity activity = start(FeedbackActivity.class, null);
        TextView chosen = activity.findViewById(R.id.cpnx_text);
        TextView other = activity.findViewById(R.id.shjd_text);
        chosen.performClick();
        // getColor resolves the resource to the same ARGB int that getCurrentTextColor returns, so
        // the two can be compared directly.
        int chosenColor = activity.getResources().getColor(R.color.textcolor7);
        assertEquals(chosenColor, chosen.getCurrentTextColor());
        other.performClick();
        assertEquals(chosenColor, other.getCurrentTextColor());
        assertEquals(activity.getResources().getColor(R.color.textcolor8), chosen.getCurrentTextColor());

        TextView send = activity.findViewById(R.id.btn_send);
        send.performClick();
        // The description is checked before the phone, so with both fields empty only the
        // description toast shows.
        assertEquals("请输入详细描述", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.ms_text)).setText("slow");
        send.performClick();
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        // A refused send leaves the screen open.
        assertFalse(activity.isFinishing());
        ((EditText) activity.findViewById(R.id.phone_text)).setText("13912345678");
        send.performClick();
        assertEquals("提交完成", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }
}
