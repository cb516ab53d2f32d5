/*
 * Exercises four debug screens. An API call made through ApiServiceManager is captured by
 * RequestRecorder, listed in RequestListActivity, shown in RequestViewerActivity and then cleared.
 * The scheme tester and the mock page both start ScannerActivity and get the scanned text back
 * through receiveResult with the scanner's own result key and code. The mock tests keep the switch
 * in DebugPrefs and check that a reopened MockActivity rebuilds its URL and status from what was
 * kept.
 */
package com.velvatra.debug;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elralix.net.ApiServiceManager;
import com.velvatra.debug.menu.mock.MockActivity;
import com.velvatra.debug.menu.request.RequestItem;
import com.velvatra.debug.menu.request.RequestListActivity;
import com.velvatra.debug.menu.request.RequestViewerActivity;
import com.velvatra.debug.menu.scheme.SchemeActivity;
import com.velvatra.pushservice.repository.model.PushSwitchRequest;
import com.velvatra.qrcode.ScannerActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import backend.BackendServer;
import backend.TestBackend;
import debugprefs.DebugPrefs;
import push.service.PushApi;
import requestlog.RequestRecorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Debug menu screens: request list and viewer, scheme tester, mock switch. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DebugScreensTest {
    /**
     * Not every test starts a server, so this may stay null, and stop() checks for that.
     */
    private BackendServer server;

    @After
    public void stop() {
        if (server != null) server.stop();
    }

    @Test
    public void apiCallIsListedAndViewed() throws Exception {
        server = TestBackend.start();
        // blockingFirst makes the push-switch call finish before the list screen is built, so the
        // list can be read right away.
        ApiServiceManager.getInstance().obtainService(PushApi.class)
                .setPushSwitch(new PushSwitchRequest(1, "device1", "1")).blockingFirst();

        RequestListActivity list = Robolectric.buildActivity(RequestListActivity.class).setup().get();
        RecyclerView rows = list.findViewById(res.R.id.list);
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        assertEquals(1, rows.getAdapter().getItemCount());
        TextView first = (TextView) rows.getChildAt(0);
        assertTrue(first.getText().toString().endsWith("/config/push/pushswitch"));

        // The viewer gets the recorded item as its "requestData" extra, and the same item's url
        // and response are then compared.
        RequestItem item = RequestRecorder.getInstance().getRequests().get(0);
        Intent open = new Intent().putExtra("requestData", item);
        RequestViewerActivity viewer = Robolectric.buildActivity(RequestViewerActivity.class, open).setup().get();
        assertEquals(item.url, ((TextView) viewer.findViewById(res.R.id.request_url)).getText().toString());
        // The recorded response body holds the backend's reply, which carries code "8000" for this
        // call.
        assertTrue(item.response.contains("\"code\":\"8000\""));

        list.findViewById(res.R.id.clear).performClick();
        // Clear empties the list adapter, so the count drops from 1 to 0.
        assertEquals(0, rows.getAdapter().getItemCount());
    }

    @Test
    public void scannedSchemeIsKeptInHistory() {
        SchemeActivity activity = Robolectric.buildActivity(SchemeActivity.class).setup().get();
        // Click handlers are called directly with a null view instead of tapping a button.
        activity.schemeQrCode(null);
        Intent scan = shadowOf(activity).getNextStartedActivity();
        assertEquals(ScannerActivity.class.getName(), scan.getComponent().getClassName());

        Intent result = new Intent().putExtra(ScannerActivity.resultKey, "/debug/menu/webview");
        // The scanned text comes back on the same intent that started the scanner.
        shadowOf(activity).receiveResult(scan, ScannerActivity.resultCode, result);

        // The scheme is kept both in the static history and as the first TextView in the on-screen
        // container.
        assertTrue(SchemeActivity.SchemeHistory.getSchemes().contains("/debug/menu/webview"));
        LinearLayout container = activity.findViewById(res.R.id.scheme_container);
        assertEquals("/debug/menu/webview", ((TextView) container.getChildAt(0)).getText().toString());
    }

    @Test
    public void unreachableMockServerStillTurnsMockOnAndCloseTurnsItOff() throws Exception {
        server = TestBackend.start();
        // The switch starts off, so the later wait only ends once registering turns it on.
        DebugPrefs.put("key_mock", false);
        MockActivity activity = Robolectric.buildActivity(MockActivity.class).setup().get();
        // The registration URL is a loopback address the test treats as unreachable; the switch is
        // still expected to open.
        activity.mockUrl = "http://127.0.0.1:1/register";
        activity.mockRegister(null);
        TestBackend.await(() -> DebugPrefs.get("key_mock", false));
        // Idling the main looper runs the posted UI update that writes "open" to the status view.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(DebugPrefs.get("key_mock", false));
        assertEquals("open", activity.statusView.getText().toString());

        // Closing is checked with no wait: the preference and the status text change at once.
        activity.mockClose(null);
        assertEquals(false, DebugPrefs.get("key_mock", true));
        assertEquals("close", activity.statusView.getText().toString());
    }

    @Test
    public void reopenedMockPageShowsTheScannedUrlAndOpenSwitch() throws Exception {
        server = TestBackend.start();
        MockActivity activity = Robolectric.buildActivity(MockActivity.class).setup().get();
        activity.mockQrCode(null);
        Intent scan = shadowOf(activity).getNextStartedActivity();
        Intent result = new Intent().putExtra(ScannerActivity.resultKey, "http://127.0.0.1:1/register");
        shadowOf(activity).receiveResult(scan, ScannerActivity.resultCode, result);
        // The switch is reset to off after the scan so the wait below only ends when registering
        // turns it on.
        DebugPrefs.put("key_mock", false);
        activity.mockRegister(null);
        TestBackend.await(() -> DebugPrefs.get("key_mock", false));
        shadowOf(Looper.getMainLooper()).idle();

        // A second MockActivity with no extras must rebuild its URL field, status text and mockUrl
        // from what the first one stored.
        MockActivity reopened = Robolectric.buildActivity(MockActivity.class).setup().get();
        assertEquals("http://127.0.0.1:1/register", reopened.urlView.getText().toString());
        assertEquals("open", reopened.statusView.getText().toString());
        assertEquals("http://127.0.0.1:1/register", reopened.mockUrl);
    }
}
