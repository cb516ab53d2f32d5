package com.bx.core.base;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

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
        final Deque<String> pages = new ArrayDeque<>();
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
            adapter.register(0, new LayoutItem<>(android.R.layout.simple_list_item_1));
        }

        @Override
        public Flowable<?> createRequest() {
            requests++;
            ResponseResult<PageModel<String>> page = new Gson().fromJson(pages.poll(),
                    new TypeToken<ResponseResult<PageModel<String>>>() {}.getType());
            return Flowable.just(page);
        }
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
        assertEquals(2, fragment.bxBaseAdapter.getItemCount());

        fragment.loadMore();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("阿杰", "小美", "大卫"), new ArrayList<>(fragment.bxBaseAdapter.getData()));
        // The last page shows the "no more data" row after the items.
        assertEquals(4, fragment.bxBaseAdapter.getItemCount());

        // Past the end no further page is requested.
        fragment.loadMore();
        assertEquals(2, fragment.requests);
    }
}
