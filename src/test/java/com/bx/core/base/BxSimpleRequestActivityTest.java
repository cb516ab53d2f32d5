/*
 * Tests how BxSimpleRequestActivity handles its single request. NameScreen's createRequest parses
 * the static answer JSON into ResponseResult<String>, and after setup the test reads which state
 * the state container shows. Code "8000" with data reaches onDataLoaded, which switches to
 * "CoreState". Any other code shows "LuxNetErrorState", and "8000" without data shows
 * "LuxEmptyState"; neither of these calls onDataLoaded.
 */
package com.bx.core.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.routes.ARouter$$Group$$environment;
import com.elralix.net.bean.ResponseResult;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Flowable;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BxSimpleRequestActivityTest {

    /** The answer the next screen's request gets, as the server's JSON. */
    static String answer;

    public static class NameScreen extends BxSimpleRequestActivity<String> {
        final List<String> loaded = new ArrayList<>();

        @Override
        public int getLayoutId() {
            return android.R.layout.simple_list_item_1;
        }

        @Override
        public boolean needToolBar() {
            return true;
        }

        @Override
        public Flowable<ResponseResult<String>> createRequest() {
            ResponseResult<String> result = new Gson().fromJson(answer, new TypeToken<ResponseResult<String>>() {}.getType());
            return Flowable.just(result);
        }

        @Override
        public void onDataLoaded(String result) {
            loaded.add(result);
            // showNormal(null) is what moves the container to "CoreState" in the success test.
            showNormal(null);
        }
    }

    @Before
    public void router() {
        // The environment route group is registered before every test, ahead of any screen being
        // built.
        ARouter.init(RuntimeEnvironment.getApplication());
        ARouter.getInstance().addRouteGroup(new ARouter$$Group$$environment());
    }

    private NameScreen open(String json) {
        // This is set before the screen is built, because createRequest reads the field whenever
        // the screen makes its request.
        answer = json;
        NameScreen screen = Robolectric.buildActivity(NameScreen.class).setup().get();
        // Idling runs the work setup posted to the main looper, so loaded and the state are final
        // when the test reads them.
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    @Test
    public void theRequestedDataReachesTheScreen() {
        NameScreen screen = open("{\"code\":\"8000\",\"data\":\"小明\"}");
        assertEquals(List.of("小明"), screen.loaded);
        assertEquals("CoreState", screen.getStateContainer().getState());
    }

    @Test
    public void aFailedRequestShowsTheErrorState() {
        NameScreen screen = open("{\"code\":\"5001\",\"msg\":\"busy\"}");
        assertTrue(screen.loaded.isEmpty());
        // A non-8000 code never reaches onDataLoaded and leaves the screen in the network error
        // state.
        assertEquals("LuxNetErrorState", screen.getStateContainer().getState());
    }

    @Test
    public void aSuccessWithoutDataShowsTheEmptyState() {
        // With no data field, Gson leaves data null, and the screen shows the empty state even
        // though the code means success.
        NameScreen screen = open("{\"code\":\"8000\"}");
        assertTrue(screen.loaded.isEmpty());
        assertEquals("LuxEmptyState", screen.getStateContainer().getState());
    }
}
