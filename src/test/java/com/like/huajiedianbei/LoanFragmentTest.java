/*
 * Runs through the loan tab of MainActivity: product rows under a category header, a second page
 * loaded by scrolling, opening a product and a category, and a late reply that must leave the list
 * as it is.
 */
package com.like.huajiedianbei;

import android.content.Intent;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.like.huajiedianbei.main.home.activity.ProductActivity;
import com.like.huajiedianbei.main.home.bean.ProductBean;
import com.like.huajiedianbei.main.loan.activity.LoanActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class LoanFragmentTest extends AppTestBase {

    @Test
    public void listsProductsWithDayRatePagesAndOpensRowsAndCategories() throws ReflectiveOperationException {
        MainActivity main = startMain(1).get();
        assertEquals("贷款列表", text(main.findViewById(R.id.toolbar_text)));
        LRecyclerView list = main.findViewById(R.id.loan_recyclerview);
        // the category header, 12 products, the footer
        waitFor(() -> rows(list) == 14);
        assertEquals("日利率：0.1", text(row(list, 1).findViewById(R.id.rate)));
        scrollToEnd(list);
        // The second page adds one product, P13, so the list has 1 + 13 + 1 = 15 rows.
        waitFor(() -> rows(list) == 15);

        // The header takes row 0, so row 13 is product 13.
        row(list, 13).performClick();
        assertEquals("13", started(main, LoanActivity.class).getStringExtra("id"));
        // After the scroll to the end, the header row holding dedk_layout may be off screen, so
        // the list goes back to the top and is laid out before the view is looked up.
        list.scrollToPosition(0);
        idle();
        main.findViewById(R.id.dedk_layout).performClick();
        Intent intent = started(main, ProductActivity.class);
        assertEquals("大额贷款", intent.getStringExtra("title"));
        assertEquals("4", intent.getStringExtra("type"));

        // a reply that comes in after the fragment was collected is dropped
        replyAfterCollected(main.getSupportFragmentManager().findFragmentById(R.id.main_content), new ProductBean());
        assertEquals(15, rows(list));
    }
}
