/*
 * Checks DensityUtils.dp2px at hdpi density under Robolectric, including how a half pixel rounds
 * for positive and negative values.
 */
package app.text2;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The hdpi qualifier sets the display density the context reports, and every expected value
 * depends on it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class, qualifiers = "hdpi")
public class DensityUtilsTest {

    @Test
    public void dpRoundHalfAwayFromZeroAtTheScreensDensity() {
        Context context = RuntimeEnvironment.getApplication();
        // hdpi is density 1.5: 1 dp is 1.5 px, rounded to 2; -1 dp to -2; 10 dp is exactly 15.
        assertEquals(2, DensityUtils.dp2px(context, 1f));
        assertEquals(-2, DensityUtils.dp2px(context, -1f));
        assertEquals(15, DensityUtils.dp2px(context, 10f));
    }
}
