/*
 * Checks the dialog fragment that shows a MultiSelectCardView. Selection through a SelectAdapter
 * is capped at maxCount, and multiSelectListener is told when a click goes past the cap. The
 * confirm button hands the list to the ResultListener and dismisses the fragment. The test wires
 * the card, adapter, RecyclerView and fragment together by hand. It lays the list out itself,
 * because rows have view holders only after a measure and layout.
 */
package com.elralix.zedui.widget.multiselectcard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import app.select.SelectAdapter;
import app.select.Selectable;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MultiSelectFragmentTest {

    /**
     * A minimal Selectable whose selected flag the adapter sets. The cards list holds these so the
     * test can read each flag afterwards.
     */
    static class Card implements Selectable {
        final String name;
        boolean selected;

        Card(String name) {
            this.name = name;
        }

        @Override
        public String getName() {
            return name;
        }

        @Override
        public boolean isSelected() {
            return selected;
        }

        @Override
        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }

    @Test
    public void cardsAreChosenUpToTheLimitAndConfirmedFromTheDialog() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        MultiSelectCardView card = new MultiSelectCardView(activity);
        // The adapter gets a mutable ArrayList rather than the immutable list that List.of
        // returns.
        List<Selectable> cards = new ArrayList<>(List.of(new Card("唱歌"), new Card("游戏"), new Card("聊天")));
        SelectAdapter adapter = new SelectAdapter(cards);
        adapter.maxCount = 2;
        List<String> heard = new ArrayList<>();
        adapter.multiSelectListener = () -> heard.add("max");
        // The card reaches the adapter through its field, and the fragment through card.fragment
        // below. Both are set before show.
        card.adapter = adapter;
        RecyclerView list = card.findViewById(res.ResIds.recyclerView);
        // The RecyclerView needs a layout manager before it can place any rows.
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        List<List<Selectable>> confirmed = new ArrayList<>();
        card.setOnResultListener(new MultiSelectCardView.ResultListener() {
            @Override
            public void onConfirm(List<Selectable> result, boolean isAutoDismiss) {
                confirmed.add(result);
            }

            @Override
            public void onCancel() {
            }
        });

        MultiSelectFragment fragment = new MultiSelectFragment(card);
        card.fragment = fragment;
        fragment.show(activity.getSupportFragmentManager(), "multi");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(fragment.getDialog().isShowing());
        // A non-cancelable dialog is not closed by a back press or a tap outside it.
        assertFalse(shadowOf(fragment.getDialog()).isCancelable());

        // Lays the list out before clicking so that rows 0 and 1 have view holders. It does so
        // again after idling, so row 2's holder is current when it is clicked.
        layOut(list);
        rowOf(list, 0).performClick();
        rowOf(list, 1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        layOut(list);
        // A third card is over the limit: it stays unselected and the listener is told.
        rowOf(list, 2).performClick();
        assertEquals(List.of("max"), heard);
        assertEquals(2, adapter.selectedCount);
        assertFalse(cards.get(2).isSelected());

        card.findViewById(res.ResIds.yubMultiConfirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, confirmed.size());
        // The confirmed list should begin with the two cards that were selected.
        assertTrue(confirmed.get(0).get(0).isSelected() && confirmed.get(0).get(1).isSelected());
        assertFalse(fragment.isAdded());
    }

    /** A shown dialog that the system recreates (a rotation) is closed: it has no card of its own to show. */
    @Test
    public void aRecreatedDialogIsClosed() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
        new MultiSelectFragment(new MultiSelectCardView(controller.get())).show(controller.get().getSupportFragmentManager(), "multi");
        shadowOf(Looper.getMainLooper()).idle();

        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(controller.get().getSupportFragmentManager().findFragmentByTag("multi"));
    }

    /**
     * Measures and lays the view out at a fixed 600 by 1200 px, so the RecyclerView creates
     * holders for the rows that fit.
     */
    private static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 600, 1200);
    }

    /**
     * findViewHolderForAdapterPosition returns null for a row that is not laid out, so layOut has
     * to run first.
     */
    private static View rowOf(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
