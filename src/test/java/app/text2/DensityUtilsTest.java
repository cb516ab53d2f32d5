package app.text2;

import static org.junit.Assert.assertEquals;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.routes.ARouter$$Group$$environment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class, qualifiers = "hdpi")
public class DensityUtilsTest {

    @Before
    public void setUp() {
        ARouter.init(RuntimeEnvironment.getApplication());
        ARouter.getInstance().addRouteGroup(new ARouter$$Group$$environment());
    }

    @Test
    public void dpRoundHalfAwayFromZeroAtTheScreensDensity() {
        // hdpi is density 1.5: 1 dp is 1.5 px, rounded to 2; -1 dp to -2; 10 dp is exactly 15.
        assertEquals(2, DensityUtils.dp2px(1f));
        assertEquals(-2, DensityUtils.dp2px(-1f));
        assertEquals(15, DensityUtils.dp2px(10));
        assertEquals(1.5f, DensityUtils.dp2pxFloat(1f), 0f);
    }
}
