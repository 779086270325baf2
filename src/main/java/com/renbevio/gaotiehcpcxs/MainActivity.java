/*
 * Hosts four tab pages in one container and switches between them by showing and hiding, so each
 * page keeps its views and state. setView adds all four pages at once with only the first visible.
 * The bottom navigation listener then shows the page whose tab id matches the chosen item.
 */
package com.renbevio.gaotiehcpcxs;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.hfd.common.base.BaseActivity;
import com.renbevio.gaotiehcpcxs.fragment.bill.BillFragment;
import com.renbevio.gaotiehcpcxs.fragment.home.HomeFragment;
import com.renbevio.gaotiehcpcxs.fragment.specail.SpecialFragment;
import com.renbevio.gaotiehcpcxs.fragment.wode.WoDeFragment;

/**
 * Launcher screen: four tabs (home, bill, trips, mine), each a fragment kept alive and shown or
 * hidden.
 */
public class MainActivity extends BaseActivity {
    /**
     * fragments[i] belongs to tabIds[i], so both arrays must keep the same length and order.
     */
    private final Fragment[] fragments = {new HomeFragment(), new BillFragment(), new SpecialFragment(), new WoDeFragment()};
    private final int[] tabIds = {R.id.tab_home, R.id.tab_bill, R.id.tab_trip, R.id.tab_mine};

    @Override
    protected int setLayout() {
        return R.layout.activity_main;
    }

    @Override
    protected void setView() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            // All pages are added up front, so their views are created now rather than on first
            // selection.
            transaction.add(R.id.fl_content, fragments[i]);
            if (i > 0) {
                transaction.hide(fragments[i]);
            }
        }
        // commitNow applies the adds before setData and setClick run.
        transaction.commitNow();
    }

    @Override
    protected void setData() {
    }

    @Override
    protected void setClick() {
        BottomNavigationView navTabs = fvbi(R.id.nav_tabs);
        // An item id that is not in tabIds hides all four pages.
        navTabs.setOnNavigationItemSelectedListener(item -> {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            for (int i = 0; i < fragments.length; i++) {
                if (tabIds[i] == item.getItemId()) {
                    transaction.show(fragments[i]);
                } else {
                    transaction.hide(fragments[i]);
                }
            }
            transaction.commit();
            // Returning true marks the item as selected in the bar.
            return true;
        });
    }
}
