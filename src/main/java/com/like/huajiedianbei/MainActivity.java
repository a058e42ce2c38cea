/*
 * Builds the bottom tab bar from the fragments table, one inflated tab_item per entry with its
 * icon and title, and shows the first tab's fragment at start. Each tab carries its table index as
 * its tag. onClick reads that index back, marks only that tab as selected and replaces the content
 * area with a new instance of the matching fragment class.
 */
package com.like.huajiedianbei;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.like.huajiedianbei.bean.FragmentBean;
import com.like.huajiedianbei.main.consult.fragment.ConsultFragment;
import com.like.huajiedianbei.main.home.fragment.HomeFragment;
import com.like.huajiedianbei.main.loan.fragment.LoanFragment;
import com.like.huajiedianbei.main.mine.fragment.MineFragment;
import com.like.huajiedianbei.main.strategy.fragment.StrategyFragment;

/**
 * 主页: a tab per FragmentBean; a tap on a tab shows its fragment.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * The order here is the tab order, and each entry's index becomes its tab's tag, so adding an
     * entry adds a tab.
     */
    private FragmentBean[] fragments = {
            new FragmentBean(HomeFragment.class, R.string.tab_home, R.drawable.tab_icon),
            new FragmentBean(LoanFragment.class, R.string.tab_loan, R.drawable.tab_icon),
            new FragmentBean(ConsultFragment.class, R.string.tab_consult, R.drawable.tab_icon),
            new FragmentBean(StrategyFragment.class, R.string.tab_strategy, R.drawable.tab_icon),
            new FragmentBean(MineFragment.class, R.string.tab_mine, R.drawable.tab_icon)};
    private LinearLayout tabs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        tabs = findViewById(R.id.main_tabs);
        for (int i = 0; i < fragments.length; i++) {
            View tab = getLayoutInflater().inflate(R.layout.tab_item, tabs, false);
            ((ImageView) tab.findViewById(R.id.tab_img)).setImageResource(fragments[i].getImg());
            ((TextView) tab.findViewById(R.id.tab_text)).setText(fragments[i].getTitle());
            // The tag is the index, not the bean; onClick casts it back to int.
            tab.setTag(i);
            tab.setOnClickListener(this);
            tabs.addView(tab);
        }
        // Reuses the click path so that the first tab is marked selected and its fragment is shown
        // before any tap.
        onClick(tabs.getChildAt(0));
    }

    @Override
    public void onClick(View tab) {
        int index = (int) tab.getTag();
        for (int i = 0; i < tabs.getChildCount(); i++) {
            tabs.getChildAt(i).setSelected(i == index);
        }
        // A new fragment is created on every tap, even on the tab already showing, so a tab's
        // state isn't kept when the user switches tabs.
        Fragment fragment = Fragment.instantiate(this, fragments[index].getFragment().getName());
        getSupportFragmentManager().beginTransaction().replace(R.id.main_content, fragment).commit();
    }
}
