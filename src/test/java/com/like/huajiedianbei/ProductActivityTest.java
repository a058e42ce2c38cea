/*
 * Opens ProductActivity for category type 1 and checks its title, its pages of products, a refresh
 * and the product that a tapped row opens.
 */
package com.like.huajiedianbei;

import android.content.Intent;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.like.huajiedianbei.main.home.activity.ProductActivity;
import com.like.huajiedianbei.main.loan.activity.LoanActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class ProductActivityTest extends AppTestBase {

    @Test
    public void listsTheTypesProductsPageByPageAndOpensARow() {
        ProductActivity activity = start(ProductActivity.class,
                new Intent().putExtra("title", "信用贷款").putExtra("type", "1"));
        assertEquals("信用贷款", text(activity.findViewById(R.id.toolbar_text)));
        LRecyclerView list = activity.findViewById(R.id.product_recyclerview);
        // This list has no header, so 12 products plus the footer make 13 rows.
        waitFor(() -> rows(list) == 13);
        scrollToEnd(list);
        // product 14 is of another type
        waitFor(() -> rows(list) == 14);
        // With no header, product n sits at row n - 1, so P13 is at row 12.
        assertEquals("P13", text(row(list, 12).findViewById(R.id.product_title)));

        pullDown(list);
        waitFor(() -> rows(list) == 13);
        // Row 3 is the fourth product, whose id is 4.
        row(list, 3).performClick();
        assertEquals("4", started(activity, LoanActivity.class).getStringExtra("id"));
    }

}
