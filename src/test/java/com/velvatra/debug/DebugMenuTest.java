/*
 * Drives the debug menu under Robolectric. ARouter resolves "/debug/menu" to DebugMenuActivity,
 * the activity is built from the captured intent, and its RecyclerView rows are clicked by
 * position. Row 0 starts the API environment screen for a result. After a stored preference
 * changes and the result comes back, that row's status text must show the new value. Row 4 shows a
 * toast and starts the WebView debug screen.
 */
package com.velvatra.debug;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.velvatra.debug.menu.DebugMenuActivity;
import com.velvatra.debug.menu.apienv.SwitchApiEnvActivity;
import com.velvatra.debug.menu.webview.WebViewDebugActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import debug.panel.DebugItemAdapter;
import debugprefs.DebugPrefs;
import debugres.ResId;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Debug menu (/debug/menu): its rows open the debug screens; a changed setting shows when the screen returns. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DebugMenuTest {

    @Test
    public void rowsOpenDebugScreensAndStatusRefreshesOnReturn() {
        Application app = RuntimeEnvironment.getApplication();
        // ARouter is initialised before build() so the path can be resolved.
        ARouter.init(app);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ARouter.getInstance().build("/debug/menu").navigation(host);
        Intent open = shadowOf(host).getNextStartedActivity();
        assertEquals(DebugMenuActivity.class.getName(), open.getComponent().getClassName());
        DebugMenuActivity menu = Robolectric.buildActivity(DebugMenuActivity.class, open).setup().get();
        RecyclerView list = menu.findViewById(ResId.recycler_view);
        // Robolectric does not lay out views by itself, so the list is measured and laid out at
        // 1080x1920 to create the row children that getChildAt reads.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);

        // "API环境" opens the environment switch for a result.
        list.getChildAt(0).performClick();
        ShadowActivity.IntentForResult apiEnv = shadowOf(menu).getNextStartedActivityForResult();
        assertEquals(SwitchApiEnvActivity.class.getName(), apiEnv.intent.getComponent().getClassName());
        assertEquals(1001, apiEnv.requestCode);
        // The preference is written before the result is delivered, so the refresh the menu runs
        // on return reads "uat".
        DebugPrefs.put("key_api_env", "uat");
        shadowOf(menu).receiveResult(apiEnv.intent, Activity.RESULT_OK, null);
        // Idling the main looper lets work posted from the result run, and the second layout
        // rebinds the visible rows before the status text is read.
        shadowOf(Looper.getMainLooper()).idle();
        list.layout(0, 0, 1080, 1920);
        assertEquals("uat", ((DebugItemAdapter.ItemViewHolder) list.getChildViewHolder(list.getChildAt(0))).statusView.getText().toString());

        // "WebView调试" turns WebView debugging on and opens its screen.
        list.getChildAt(4).performClick();
        assertEquals("WebView Debug已打开", ShadowToast.getTextOfLatestToast());
        // This screen is started through the application rather than the menu, so the intent is
        // read from the application's shadow.
        Intent webview = shadowOf(app).getNextStartedActivity();
        assertNotNull(webview);
        assertEquals(WebViewDebugActivity.class.getName(), webview.getComponent().getClassName());
    }
}
