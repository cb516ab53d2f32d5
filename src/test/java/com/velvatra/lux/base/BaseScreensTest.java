/*
 * Checks, under Robolectric, how screens built on MTBaseActivity lay out their content and switch
 * the states of their state layout. Two small activities are used. One asks for the toolbar and
 * one does not, and both inflate the platform's one-line list item, whose text view
 * (android.R.id.text1) stands for the screen's content. The tests call the show* methods and then
 * read the state layout's current state name and the content's visibility.
 */
package com.velvatra.lux.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;

import com.mt.repository.base.MTBaseActivity;
import com.velvatra.android.statemanager.StateLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BaseScreensTest {

    /** A screen on the base classes, with the toolbar and the state layout. */
    public static class ToolbarScreen extends MTBaseActivity {
        @Override
        public int getLayoutId() {
            // The platform layout holds a single TextView with id text1, so the tests can find the
            // content without a layout of their own.
            return android.R.layout.simple_list_item_1;
        }

        @Override
        public boolean needToolBar() {
            return true;
        }
    }

    /** A screen without toolbar: its layout is the window content as is. */
    public static class PlainScreen extends MTBaseActivity {
        @Override
        public int getLayoutId() {
            return android.R.layout.simple_list_item_1;
        }
    }

    @Test
    public void screenShowsToolbarAndSwitchesStates() {
        // setup() takes the activity through create, start and resume, so the toolbar and state
        // layout exist when the assertions run.
        ToolbarScreen screen = Robolectric.buildActivity(ToolbarScreen.class).setup().get();
        StateLayout states = screen.getStateContainer();
        View content = screen.findViewById(android.R.id.text1);
        assertEquals(View.VISIBLE, screen.getLuxToolbar().getVisibility());
        assertEquals("CoreState", states.getState());
        assertEquals(View.VISIBLE, content.getVisibility());

        screen.showLoading();
        assertEquals("LuxLoadingState", states.getState());
        assertEquals(View.GONE, content.getVisibility());

        List<String> events = new ArrayList<>();
        // The listener is set after the loading check, so the list gets only the retry button's
        // click in the error state, reported as that state's name followed by _CLICK.
        states.setStateEventListener((event, view) -> events.add(event));
        screen.showError();
        screen.findViewById(luxstate.R.id.lux_state_retry).performClick();
        assertEquals(List.of("BxNetErrorState_CLICK"), events);

        screen.showNormal();
        assertEquals("CoreState", states.getState());
        assertEquals(View.VISIBLE, content.getVisibility());
    }

    @Test
    public void unknownStateLeavesTheShownOne() {
        ToolbarScreen screen = Robolectric.buildActivity(ToolbarScreen.class).setup().get();
        screen.showEmpty();
        // A state name that is not known leaves the empty state in place rather than clearing it.
        screen.showStatus("NoSuchState");
        assertEquals("LuxEmptyState", screen.getStateContainer().getState());
    }

    @Test
    public void screenWithoutToolbarHasNoStateLayout() {
        PlainScreen screen = Robolectric.buildActivity(PlainScreen.class).setup().get();
        // Without the toolbar neither the state layout nor the toolbar is created, so both getters
        // return null.
        assertNull(screen.getStateContainer());
        assertNull(screen.getLuxToolbar());
        // The show* calls then change nothing and raise nothing.
        screen.showLoading();
        assertEquals(View.VISIBLE, screen.findViewById(android.R.id.text1).getVisibility());
    }
}
