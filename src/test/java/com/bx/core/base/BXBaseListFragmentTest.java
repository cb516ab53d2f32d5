/*
 * Tests BXBaseListFragment's paging with subclasses whose createRequest serves queued JSON pages
 * and counts its calls. Gson parses each page into ResponseResult<PageModel<String>>, with code
 * "8000" marking success. refresh loads the first page, and loadMore appends the next until a page
 * says end, which adds a footer row and stops further requests. Scrolling near the bottom reads
 * on, but an empty page stops that even when end is false. A view torn down and made anew gets the
 * adapter again. Each test registers the environment route group and idles the main looper after
 * each load so posted work runs before asserting.
 */
package com.bx.core.base;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.routes.ARouter$$Group$$environment;
import com.bx.core.base.list.adapter.BXBaseAdapter;
import com.elralix.net.bean.ResponseResult;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mt.repository.model.PageModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

import adapter.LayoutItem;
import io.reactivex.Flowable;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BXBaseListFragmentTest {

    /** A paged list of names: each request takes the next page the server would send. */
    public static class NamesFragment extends BXBaseListFragment<Object> {
        /**
         * Pages are served first in, first out, one per createRequest call, so tests queue them in
         * the order the server would send them.
         */
        final Deque<String> pages = new ArrayDeque<>();
        /**
         * Counts calls to createRequest; the tests compare it to prove when no further page is
         * asked for.
         */
        int requests;

        @Override
        public boolean isDefaultAdapterEnabled() {
            return true;
        }

        @Override
        public boolean isLoadMoreEnabled() {
            return true;
        }

        @Override
        public void initDefaultAdapter(BXBaseAdapter adapter) {
            // Registers view type 0 with Android's built-in one-line text layout, so each name
            // gets a plain row.
            adapter.register(0, new LayoutItem<>(android.R.layout.simple_list_item_1));
        }

        @Override
        public Flowable<?> createRequest() {
            requests++;
            // The anonymous TypeToken subclass keeps the full generic type, so Gson parses the
            // list elements as Strings.
            ResponseResult<PageModel<String>> page = new Gson().fromJson(pages.poll(),
                    new TypeToken<ResponseResult<PageModel<String>>>() {}.getType());
            return Flowable.just(page);
        }
    }

    /** The same list laid out row under row, so that scrolling it near its end reads on. */
    public static class ScrolledNamesFragment extends NamesFragment {
        @Override
        public void initRecyclerView(RecyclerView recyclerView) {
            // super runs first so the base setup is kept, and only then is a linear layout manager
            // set, giving the rows scrollable positions.
            super.initRecyclerView(recyclerView);
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        }

        @Override
        public Flowable<?> createRequest() {
            // Past its last page the server answers with an empty one, though it does not say end.
            if (pages.isEmpty()) {
                pages.add("{\"code\":\"8000\",\"data\":{\"list\":[],\"end\":false,\"anchor\":\"20\"}}");
            }
            return super.createRequest();
        }
    }

    @Test
    public void anEmptyLaterPageEndsTheReadingOnWhileScrolling() {
        ARouter.init(RuntimeEnvironment.getApplication());
        ARouter.getInstance().addRouteGroup(new ARouter$$Group$$environment());
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ScrolledNamesFragment fragment = new ScrolledNamesFragment();
        StringBuilder names = new StringBuilder();
        for (int i = 1; i <= 20; i++) {
            // Builds "name1","name2",…,"name20": there is a comma before every item except the
            // first, giving a 20-row first page.
            names.append(i == 1 ? "" : ",").append("\"name").append(i).append("\"");
        }
        fragment.pages.add("{\"code\":\"8000\",\"data\":{\"list\":[" + names + "],\"end\":false,\"anchor\":\"20\"}}");
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // refresh makes request 1, which takes the 20-name page.
        fragment.refresh();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = fragment.getRecyclerView();

        // The user scrolls down to the last rows: the next page is asked for, and it is empty.
        list.scrollBy(0, 100000);
        shadowOf(Looper.getMainLooper()).idle();
        // 2 is the refresh plus one load-more.
        assertEquals(2, fragment.requests);

        // Scrolling up and down again near the end asks for nothing more.
        list.scrollBy(0, -20);
        shadowOf(Looper.getMainLooper()).idle();
        list.scrollBy(0, 20);
        shadowOf(Looper.getMainLooper()).idle();
        // Had the empty page not ended the reading, the small scroll back down near the end would
        // have made request 3.
        assertEquals(2, fragment.requests);
    }

    @Test
    public void aViewMadeAnewShowsTheList() {
        ARouter.init(RuntimeEnvironment.getApplication());
        ARouter.getInstance().addRouteGroup(new ARouter$$Group$$environment());
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        NamesFragment fragment = new NamesFragment();
        fragment.pages.add("{\"code\":\"8000\",\"data\":{\"list\":[\"阿杰\",\"小美\"],\"end\":true,\"anchor\":\"2\"}}");
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // The page's view is torn down and made anew, as when it comes back from the back stack.
        activity.getSupportFragmentManager().beginTransaction().detach(fragment).commitNow();
        activity.getSupportFragmentManager().beginTransaction().attach(fragment).commitNow();

        fragment.refresh();
        shadowOf(Looper.getMainLooper()).idle();
        // The list is looked up in the current view by id, so the assertions check the
        // RecyclerView of the new view.
        RecyclerView list = fragment.requireView().findViewById(res.R.id.rv_layout);
        assertEquals(fragment.bxBaseAdapter, list.getAdapter());
        // 3 is the two names plus the footer row, because this only page says end true.
        assertEquals(3, list.getAdapter().getItemCount());
    }

    @Test
    public void pagesAreAppendedUntilTheEndWhichShowsTheFooter() {
        ARouter.init(RuntimeEnvironment.getApplication());
        ARouter.getInstance().addRouteGroup(new ARouter$$Group$$environment());
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        NamesFragment fragment = new NamesFragment();
        fragment.pages.add("{\"code\":\"8000\",\"data\":{\"list\":[\"阿杰\",\"小美\"],\"end\":false,\"anchor\":\"2\"}}");
        fragment.pages.add("{\"code\":\"8000\",\"data\":{\"list\":[\"大卫\"],\"end\":true,\"anchor\":\"3\"}}");
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        fragment.refresh();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("阿杰", "小美"), new ArrayList<>(fragment.bxBaseAdapter.getData()));
        // 2 items and no footer yet, because the first page says end false.
        assertEquals(2, fragment.bxBaseAdapter.getItemCount());

        fragment.loadMore();
        shadowOf(Looper.getMainLooper()).idle();
        // The second page is appended after the first, not put in its place.
        assertEquals(List.of("阿杰", "小美", "大卫"), new ArrayList<>(fragment.bxBaseAdapter.getData()));
        // The last page shows the "no more data" row after the items.
        assertEquals(4, fragment.bxBaseAdapter.getItemCount());

        // Past the end no further page is requested.
        fragment.loadMore();
        // The extra loadMore after the end makes no call to createRequest, so the count is still
        // refresh plus one loadMore.
        assertEquals(2, fragment.requests);
    }
}
