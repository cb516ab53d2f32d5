/*
 * Checks how a container builds its root when its element ids name no registered element class and
 * one id appears twice. Each copy should become its own EmptyElement, reachable by id and
 * occurrence index, and each should add one view under the activity's content.
 */
package com.elralix.gaia.elements;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStoreOwner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class GaiaContainerTest {

    /** A board of two copies of an element id no element class is registered for. */
    static class Board extends GaiaContainer {
        Board(Context context, ViewModelStoreOwner store, LifecycleOwner owner) {
            super(context, store, owner);
        }

        @Override
        public List<String> gaiaElementIDs() {
            // A new mutable list holding the same id twice, so the two copies can only be told
            // apart by index.
            return new ArrayList<>(Arrays.asList("board/unknown", "board/unknown"));
        }
    }

    @Test
    public void unknownElementsShowEmptyAndRepeatedIdsGetNumbered() {
        ComponentActivity activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        Board board = new Board(activity, activity, activity);
        board.initRootContainer();

        assertTrue(board.getElement("board/unknown", 0) instanceof EmptyElement);
        assertTrue(board.getElement("board/unknown", 1) instanceof EmptyElement);
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Expects the root container to be the first child of the activity's content view, holding
        // one child per id: two here.
        ViewGroup root = (ViewGroup) content.getChildAt(0);
        assertEquals(2, root.getChildCount());
    }
}
