/*
 * Checks the bottom tab bar of MainActivity: its five titles in order, that the home tab starts
 * out selected, and that tapping the last tab selects it and swaps the home content for the mine
 * content.
 */
package com.like.huajiedianbei;

import android.view.ViewGroup;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class MainActivityTest extends AppTestBase {

    @Test
    public void showsFiveTabsAndSwitchesFragmentOnATap() {
        MainActivity main = startMain(0).get();
        ViewGroup tabs = main.findViewById(R.id.main_tabs);
        String[] titles = {"首页", "贷款", "咨询", "攻略", "我的"};
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], text(tabs.getChildAt(i).findViewById(R.id.tab_text)));
        }
        assertTrue(tabs.getChildAt(0).isSelected());
        assertNotNull(main.findViewById(R.id.home_recyclerview));

        tabs.getChildAt(4).performClick();
        // The fragment swap runs later on the main looper, so idle runs it before the checks.
        idle();
        assertTrue(tabs.getChildAt(4).isSelected());
        assertFalse(tabs.getChildAt(0).isSelected());
        // findViewById returns null, so the home list has been removed from the activity, not just
        // hidden.
        assertNull(main.findViewById(R.id.home_recyclerview));
        assertNotNull(main.findViewById(R.id.login_layout));
    }
}
