/*
 * Robolectric tests of the quick adapter's header, click, removal and empty-view handling through
 * a real RecyclerView. Each test attaches a list to a plain activity and measures and lays it out
 * by hand at 400 by 2000 pixels, so that the row views exist to inspect. Every change to the
 * adapter's data is followed by another measure and layout pass. NameAdapter is the smallest
 * subclass and makes each row a TextView that shows its string item.
 */
package com.velvatra.adapter;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.adapter3.BaseViewHolder;

/**
 * Rows bind their items after the header, and a click reports the row's position in the data,
 * not in the list (the header is not counted).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BaseQuickAdapterTest {

    /**
     * Passes no layout id and no initial data; rows are built in code by onCreateDefViewHolder
     * instead of being inflated.
     */
    private static final class NameAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        NameAdapter() {
            super(app.adapter3.LayoutIds.NONE, null);
        }

        @Override
        protected BaseViewHolder onCreateDefViewHolder(android.view.ViewGroup parent, int viewType) {
            // Wraps a new TextView for each row, which is why the tests can cast itemView and the
            // list's children to TextView.
            return createBaseViewHolder(new TextView(parent.getContext()));
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            ((TextView) helper.itemView).setText(item);
        }
    }

    @Test
    public void clickGivesTheDataPositionBehindAHeader() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        activity.setContentView(list, new FrameLayout.LayoutParams(400, 2000));
        NameAdapter adapter = new NameAdapter();
        adapter.addHeaderView(new TextView(activity));
        adapter.setNewData(new ArrayList<>(Arrays.asList("甲", "乙", "丙")));
        List<String> clicked = new ArrayList<>();
        adapter.setOnItemClickListener((a, view, position) -> clicked.add(adapter.getItem(position)));
        list.setAdapter(adapter);
        // Without a measure and layout pass the RecyclerView has no children, so getChildAt would
        // find nothing to check.
        list.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 400, 2000);

        // Three items plus one header make four rows.
        assertEquals(4, adapter.getItemCount());
        // Child 0 is the header and child 1 the first item, so child 2 shows 乙, the item at data
        // position 1.
        TextView second = (TextView) list.getChildAt(2);
        assertEquals("乙", second.getText().toString());
        second.performClick();
        // Clicking the third row passes data position 1, not list position 2, so getItem yields 乙.
        assertEquals(Arrays.asList("乙"), clicked);

        // remove also takes a data position, so it drops 甲 rather than the header.
        adapter.remove(0);
        assertEquals(Arrays.asList("乙", "丙"), adapter.getData());
    }

    @Test
    public void rowsAddedToAnEmptyListReplaceItsEmptyView() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        activity.setContentView(list, new FrameLayout.LayoutParams(400, 2000));
        NameAdapter adapter = new NameAdapter();
        // The empty view takes the place of rows while the data list is empty.
        adapter.setEmptyView(new View(activity));
        list.setAdapter(adapter);
        list.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 400, 2000);

        // Adding to the empty list replaces the empty view, and after a fresh layout pass only the
        // two item rows remain as children.
        adapter.addData(Arrays.asList("甲", "乙"));
        list.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 400, 2000);

        assertEquals(2, list.getChildCount());
        assertEquals("甲", ((TextView) list.getChildAt(0)).getText().toString());
        assertEquals("乙", ((TextView) list.getChildAt(1)).getText().toString());
    }
}
