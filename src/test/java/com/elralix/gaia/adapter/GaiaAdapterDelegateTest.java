/*
 * Checks that a view holder reused after being detached from the window still passes its newly
 * bound row to the board. The test builds a real activity, a board with no element ids, an empty
 * element on that board and a holder around it. It binds one row, detaches the holder, binds
 * another row at a later position, and then reads the board's data.
 */
package com.elralix.gaia.adapter;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStoreOwner;

import com.elralix.gaia.elements.EmptyElement;
import com.elralix.gaia.elements.GaiaContainer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import entity.MultiItemEntity;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class GaiaAdapterDelegateTest {

    /**
     * Lists no element ids; it serves only as the board that the delegate and element are built on
     * and whose data the test reads.
     */
    static class Board extends GaiaContainer {
        Board(Context context, ViewModelStoreOwner store, LifecycleOwner owner) {
            super(context, store, owner);
        }

        @Override
        public List<String> gaiaElementIDs() {
            return new ArrayList<>();
        }
    }

    static class Row implements MultiItemEntity {
        final String name;

        Row(String name) {
            this.name = name;
        }

        @Override
        public int getItemType() {
            return 10000;
        }
    }

    @Test
    public void holderBackOnScreenAfterADetachStillTakesItsRow() {
        // The activity serves as context, view-model store and lifecycle owner at once.
        ComponentActivity activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        Board board = new Board(activity, activity, activity);
        GaiaAdapterDelegate<Row> delegate = new GaiaAdapterDelegate<>(board);
        EmptyElement element = new EmptyElement(board);
        element.initElement(null);
        GaiaAdapterDelegate.GaiaElementViewHolder holder = new GaiaAdapterDelegate.GaiaElementViewHolder(element);

        delegate.onBindViewHolder(holder, 0, new Row("first"));
        // The row scrolls off screen; its holder comes back from the cache for another row.
        delegate.onViewDetachedFromWindow(holder, 0);
        delegate.onBindViewHolder(holder, 3, new Row("fourth"));

        // Passes only if the second bind, made after the detach, replaced the first row in the
        // board's data.
        assertEquals("fourth", board.getData(Row.class).name);
    }
}
