/*
 * Drives LoginActivity through login(phone), which types the phone and taps the login button. The
 * tests check what a successful login stores in the "login" preferences and shows on the mine tab,
 * and what an empty or refused phone leads to.
 */
package com.like.huajiedianbei;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class LoginActivityTest extends AppTestBase {

    private LoginActivity login(String phone) {
        LoginActivity activity = start(LoginActivity.class, null);
        ((EditText) activity.findViewById(R.id.login_phone)).setText(phone);
        activity.findViewById(R.id.login_btn).performClick();
        return activity;
    }

    @Test
    public void loginFromMineKeepsThePhoneAndMineShowsIt() {
        ActivityController<MainActivity> main = startMain(4);
        main.get().findViewById(R.id.login_layout).performClick();
        started(main.get(), LoginActivity.class);

        LoginActivity activity = login("13912345678");
        // The screen closes only after the login reply, so the test waits for isFinishing.
        waitFor(activity::isFinishing);
        SharedPreferences login = activity.getSharedPreferences("login", Context.MODE_PRIVATE);
        assertEquals("13912345678", login.getString("phone", ""));
        assertFalse(login.getString("userId", "").isEmpty());

        // Pausing and resuming MainActivity makes the mine tab read the saved phone again; it then
        // shows the number and the logout row tc_send.
        main.pause().resume();
        assertEquals("13912345678", text(main.get().findViewById(R.id.login_text)));
        assertTrue(main.get().findViewById(R.id.tc_send).isShown());
    }

    @Test
    public void anEmptyPhoneIsRefusedAndARefusedLoginShowsItsMessage() {
        login("");
        // No wait is needed here, because the empty phone is refused at once, before anything is
        // sent.
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());

        LoginActivity refused = login("123");
        // The refusal comes back later. ApiServer in apistub accepts only a 1 followed by ten
        // digits, so "123" fails while "13912345678" passes.
        waitFor(() -> "手机号格式不正确".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(refused.isFinishing());
        assertEquals("", refused.getSharedPreferences("login", Context.MODE_PRIVATE).getString("phone", ""));
    }
}
