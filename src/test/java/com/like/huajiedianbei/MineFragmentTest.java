/*
 * Checks the mine tab of MainActivity: logging out after a confirm dialog, and the rows that open
 * other screens, copy an address or show a toast. tapInDialog taps a button in the latest dialog
 * and expects that dialog to be closed, so each dialog step must follow the tap that opens the
 * dialog.
 */
package com.like.huajiedianbei;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.like.huajiedianbei.main.mine.activity.AboutActivity;
import com.like.huajiedianbei.main.mine.activity.CommonActivity;
import com.like.huajiedianbei.main.mine.activity.FeedbackActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class MineFragmentTest extends AppTestBase {

    private static void tapInDialog(int button) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(button).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void logoutAsksFirstAndClearsThePhone() {
        MainActivity main = startMain(0).get();
        // The phone is saved before the mine tab is opened, so the tab finds a logged-in user when
        // it loads.
        main.getSharedPreferences("login", Context.MODE_PRIVATE).edit().putString("phone", "13912345678").commit();
        ((ViewGroup) main.findViewById(R.id.main_tabs)).getChildAt(4).performClick();
        idle();
        View logout = main.findViewById(R.id.tc_send);

        logout.performClick();
        // btn_neg cancels, so the phone still shows.
        tapInDialog(R.id.btn_neg);
        assertEquals("13912345678", text(main.findViewById(R.id.login_text)));

        logout.performClick();
        tapInDialog(R.id.btn_pos);
        assertEquals("立即登录", text(main.findViewById(R.id.login_text)));
        assertEquals(View.GONE, logout.getVisibility());
        // With null as the default, this check passes only if the phone was overwritten with an
        // empty string; a removed key would give null.
        assertEquals("", main.getSharedPreferences("login", Context.MODE_PRIVATE).getString("phone", null));
    }

    @Test
    public void rowsOpenTheirScreensCopyTheMailAndCheckForUpdates() {
        MainActivity main = startMain(4).get();
        main.findViewById(R.id.cjwt_layout).performClick();
        started(main, CommonActivity.class);
        main.findViewById(R.id.yjfk_layout).performClick();
        started(main, FeedbackActivity.class);
        main.findViewById(R.id.gywm_layout).performClick();
        started(main, AboutActivity.class);

        main.findViewById(R.id.swhz_layout).performClick();
        // The business row asks first; btn_pos copies the mail address and confirms with a toast.
        tapInDialog(R.id.btn_pos);
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("cooperation@mail.example", clipboard.getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());

        main.findViewById(R.id.jcgx_layout).performClick();
        assertEquals("已经是最新版本了", ShadowToast.getTextOfLatestToast());
    }
}
