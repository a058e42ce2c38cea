/*
 * Checks the home tab of MainActivity through its LRecyclerView, whose rows are a header, the hot
 * products and a footer. openHome runs before each test and waits for 14 rows, so every test
 * starts from the first page on screen. The tests then cover the header's figures and banner,
 * paging and refresh, a reply that comes in too late, and which screen each tap starts and with
 * which extras.
 */
package com.like.huajiedianbei;

import android.content.Intent;
import android.view.ViewGroup;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.like.huajiedianbei.main.home.activity.ProductActivity;
import com.like.huajiedianbei.main.home.bean.HomeBean;
import com.like.huajiedianbei.main.loan.activity.LoanActivity;
import com.like.huajiedianbei.main.strategy.activity.WebViewActivity;

import org.junit.Before;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class HomeFragmentTest extends AppTestBase {

    private MainActivity main;
    private LRecyclerView list;

    @Before
    public void openHome() {
        // MainActivityTest expects tab 0 to be selected after startMain(0), and tab 0 is the home
        // tab.
        main = startMain(0).get();
        list = main.findViewById(R.id.home_recyclerview);
        // the header, the first 12 hot products, the footer
        waitFor(() -> rows(list) == 14);
    }

    @Test
    public void showsHeaderMoneyBannerAndHotRows() {
        assertEquals("88000", text(main.findViewById(R.id.home_money)));
        ViewGroup pages = (ViewGroup) ((ViewGroup) main.findViewById(R.id.home_banner)).getChildAt(0);
        assertEquals(2, pages.getChildCount());
        // Row 0 is the header, so the first hot product, P1, sits at row 1, and its applicant
        // count 10 is shown with the suffix 已申请.
        assertEquals("P1", text(row(list, 1).findViewById(R.id.title)));
        assertEquals("10已申请", text(row(list, 1).findViewById(R.id.people)));
    }

    @Test
    public void loadsPagesWhileTheyComeBackFullAndRefreshReloadsTheFirst() {
        scrollToEnd(list);
        // The next page adds two products, P13 and P14, so the list has 1 header + 14 products + 1
        // footer = 16 rows, and P14 sits at row 14.
        waitFor(() -> rows(list) == 16);
        assertEquals("P14", text(row(list, 14).findViewById(R.id.title)));

        // The second page came back with fewer products than the first, so a further scroll must
        // load nothing: the footer at row 15 shows the no-more hint and the count stays at 16.
        scrollToEnd(list);
        assertEquals("已经全部为你呈现了", text(row(list, 15)));
        assertEquals(16, rows(list));

        // A pull down reloads only the first page and drops the second, so the count falls back to
        // 14.
        pullDown(list);
        waitFor(() -> rows(list) == 14);
    }

    @Test
    public void aReplyAfterTheFragmentIsCollectedIsDropped() throws ReflectiveOperationException {
        replyAfterCollected(main.getSupportFragmentManager().findFragmentById(R.id.main_content), new HomeBean());
        // 14 is the count openHome waited for, so any other count means the late reply reached the
        // list.
        assertEquals(14, rows(list));
    }

    @Test
    public void rowsHotSectionSlidesAndCategoriesOpenTheirScreens() {
        // Row 2 is the second hot product; the adapter passes position 1 because it leaves the
        // header out, and the test expects id 2.
        row(list, 2).performClick();
        assertEquals("2", started(main, LoanActivity.class).getStringExtra("id"));

        main.findViewById(R.id.rm_layout).performClick();
        assertEquals("5", started(main, LoanActivity.class).getStringExtra("id"));

        // The banner's pages are read from its first child, as in the first test; one slide must
        // lead to a LoanActivity and the other to a WebViewActivity.
        ViewGroup pages = (ViewGroup) ((ViewGroup) main.findViewById(R.id.home_banner)).getChildAt(0);
        pages.getChildAt(0).performClick();
        assertEquals("3", started(main, LoanActivity.class).getStringExtra("id"));
        pages.getChildAt(1).performClick();
        assertTrue(started(main, WebViewActivity.class).getStringExtra("url").endsWith("/s"));

        main.findViewById(R.id.jsdk_layout).performClick();
        Intent intent = started(main, ProductActivity.class);
        assertEquals("极速贷款", intent.getStringExtra("title"));
        assertEquals("3", intent.getStringExtra("type"));
    }
}
