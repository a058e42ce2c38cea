/*
 * Checks that CommonActivity lists the two questions, that expanding the second one shows its
 * answer, and that the back arrow finishes the screen.
 */
package com.like.huajiedianbei;

import android.widget.ExpandableListView;

import com.like.huajiedianbei.main.mine.activity.CommonActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class CommonActivityTest extends AppTestBase {

    @Test
    public void listsTheQuestionsAndAQuestionOpensToItsAnswer() {
        CommonActivity activity = start(CommonActivity.class, null);
        ExpandableListView list = activity.findViewById(R.id.expanded_list);
        // Waits until the reply has filled the adapter; the idle that follows lets the list lay
        // out its rows.
        waitFor(() -> list.getExpandableListAdapter().getGroupCount() == 2);
        idle();
        assertEquals("Q1", text(list.getChildAt(0)));
        list.expandGroup(1);
        idle();
        // With group 1 expanded the rows are Q1, Q2 and A2, so A2 is the child view at index 2.
        assertEquals("A2", text(list.getChildAt(2)));
        tapBack(activity);
        assertTrue(activity.isFinishing());
    }
}
