/*
 * Checks that the pager title view reports selection through its TabSelectListener, and that
 * deselecting the selected tab does not count as a reselect. Each listener callback appends a
 * labelled entry to a list, so one equality check covers both which events fired and their order.
 */
package com.mivomex.common.view.magicIndicator;

import static org.junit.Assert.assertEquals;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import ui.tab.TabSelectListener;

@RunWith(RobolectricTestRunner.class)
public class UniverPagerTitleViewTest {

    @Test
    public void switchingAwayFromATabReportsNoReselect() {
        // A Robolectric-built activity gives the view a real context without starting any app
        // screen.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        UniverPagerTitleView first = new UniverPagerTitleView(activity);
        List<String> events = new ArrayList<>();
        first.setOnTabSelectListener(new TabSelectListener() {
            @Override
            public void onTabReselect(int position) {
                events.add("reselect " + position);
            }

            @Override
            public void onTabSelect(int position) {
                events.add("select " + position);
            }
        });

        // The first tab is selected, then the user switches to the second one.
        first.onSelected(0, 2);
        // Deselecting index 0 out of 2 tabs is what the view receives when the user moves to tab
        // 1.
        first.onDeselected(0, 2);

        // Exactly one entry must arrive; any "reselect 0" or a second select makes the lists
        // differ.
        assertEquals(List.of("select 0"), events);
    }
}
