/*
 * Checks shared UI widgets hosted in plain AppCompatActivity instances: the toolbar's second right
 * button, the click guard's time window, wrapping and tap reporting in the tag flow layout, and
 * rotation in the loop scroll view. The timing tests move Robolectric's clock and main looper
 * directly, so no real waiting happens.
 */
package com.mt.mtui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.mt.mtui.common.BxToolbar;
import com.mt.mtui.customtaglayout.CustomFlowLayout;
import com.mt.mtui.customtaglayout.CustomTagFlowLayout;
import com.mt.mtui.loopscroll.LoopScrollView;
import com.mt.mtui.loopscroll.UserAwardView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.award.UserAwardViewData;
import app.ui.tag.TagAdapter;
import util.ClickGuard;

@RunWith(RobolectricTestRunner.class)
public class BaseWidgetsTest {

    /**
     * Each call returns a fresh, fully set-up activity that supplies the context and window each
     * widget needs.
     */
    private AppCompatActivity activity() {
        return Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    @Test
    public void toolbarButtonsShowWhenGivenTextAndAnswerTaps() {
        AppCompatActivity activity = activity();
        BxToolbar toolbar = new BxToolbar(activity);
        View done = toolbar.findViewById(resourceid.R.id.title_bar_rt_b2);
        // The button stays hidden until text is given; setting the text is what makes it visible.
        assertEquals(View.GONE, done.getVisibility());
        List<String> taps = new ArrayList<>();
        toolbar.setRightButton2Text(android.R.string.ok);
        toolbar.setRightButton2Listener(v -> taps.add("done"));
        assertEquals(View.VISIBLE, done.getVisibility());
        done.performClick();
        assertEquals(List.of("done"), taps);
    }

    @Test
    public void fastSecondTapIsDroppedUntilTheWindowPasses() {
        // Moving the clock 10 s ahead puts any earlier recorded tap far outside the window, so the
        // first call counts as a fresh tap.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(10));
        assertFalse(ClickGuard.isFastClick());
        assertTrue(ClickGuard.isFastClick());
        ShadowSystemClock.advanceBy(Duration.ofMillis(600));
        // Together these calls bound the window: a repeat with no time elapsed is dropped, and one
        // 600 ms later is allowed.
        assertFalse(ClickGuard.isFastClick());
    }

    @Test
    public void tagLayoutWrapsRowsAndReportsTheTappedPosition() {
        AppCompatActivity activity = activity();
        CustomTagFlowLayout layout = new CustomTagFlowLayout(activity);
        List<Integer> clicked = new ArrayList<>();
        layout.setAdapter(new TagAdapter<String>(Arrays.asList("a", "b", "c")) {
            @Override
            public View createTagView(CustomFlowLayout parent, int position, String item) {
                TextView view = new TextView(activity);
                view.setText(item);
                // Each tag is a fixed 40 by 20 px, which makes the row arithmetic predictable.
                view.setLayoutParams(new ViewGroup.MarginLayoutParams(40, 20));
                return view;
            }
        });
        layout.setOnTagClickListener((view, position, parent) -> clicked.add(position));
        activity.setContentView(layout, new ViewGroup.LayoutParams(100, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Runs the pending layout pass so the children are measured and positioned before the
        // asserts.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(3, layout.getChildCount());
        // Two 40px tags fit in 100px, the third wraps to a second row.
        assertEquals(40, layout.getMeasuredHeight());
        assertEquals(20, layout.getChildAt(2).getTop());
        layout.getChildAt(2).performClick();
        assertEquals(List.of(2), clicked);
    }

    @Test
    public void loopViewRotatesOnlyWithThreeOrMoreEntries() {
        AppCompatActivity activity = activity();
        LoopScrollView view = new LoopScrollView(activity);
        activity.setContentView(view);
        List<UserAwardViewData> two = Arrays.asList(
                new UserAwardViewData("", "ann", "gold", Color.RED, null),
                new UserAwardViewData("", "bob", "silver", Color.RED, null));
        view.setViewData(two);
        UserAwardView primary = view.getPrimaryItem();
        // Ten seconds covers several 3 s intervals, yet with two entries the same primary item
        // remains.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertSame(primary, view.getPrimaryItem());

        List<UserAwardViewData> four = new ArrayList<>(two);
        four.add(new UserAwardViewData("", "cat", "gold", Color.RED, null));
        four.add(new UserAwardViewData("", "dan", "gold", Color.RED, null));
        view.setViewData(four);
        UserAwardView secondary = view.getSecondaryItem();
        // 3 s interval, then the 1.5 s slide: the secondary item takes the primary place.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4600));
        assertSame(secondary, view.getPrimaryItem());
        // Once it is in front, the item is back at full scale.
        assertEquals(1f, view.getPrimaryItem().getScaleX(), 0.01f);
    }
}
