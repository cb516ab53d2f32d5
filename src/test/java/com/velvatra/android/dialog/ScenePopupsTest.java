/*
 * Seeds the backend's "home" scene with three pop-up entries, then builds the main screen and
 * walks through the pop-ups in the order they show. The first dialog must be the activity pop-up,
 * which means the "hi" entry before it was passed over. Its bottom close button must be visible
 * and closes it. The invite dialog must then show the seeded description, ticket count and title
 * and open the about screen. The backend's report list shows which pop-ups were reported.
 */
package com.velvatra.android.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.routes.ARouter$$Group$$about;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.st.container.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import app.dialog3.ActivityPopupDialog;
import app.dialog3.PopupInviteDialog;
import app.res3.ViewIds;
import backend.BackendServer;
import backend.PopupEndpoints;
import backend.TestBackend;

/**
 * The main screen's scene pop-ups in the server's order: an entry of an unknown type is skipped,
 * the activity pop-up closes with its bottom button, then the invite pop-up shows its numbers and
 * its button opens its route.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ScenePopupsTest {

    /**
     * Owned by this test; stopped in tearDown.
     */
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        // The shared helper signs in user u-8 on a server of its own.
        server = HomeUserAgreementDialogTest.signedInOnTheMainScreen("8");
        // Registers the about group so the invite entry's scheme "/about/aboutUs" resolves to an
        // activity.
        ARouter.getInstance().addRouteGroup(new ARouter$$Group$$about());
        // The list order is the order the server returns; it is stored before the test builds the
        // activity, whose fetch reads it.
        List<JsonObject> home = new ArrayList<>();
        home.add(JsonParser.parseString("{\"scene\":\"home\",\"type\":\"hi\",\"hiPopup\":{\"popupContentId\":\"h0\"}}").getAsJsonObject());
        home.add(JsonParser.parseString("{\"scene\":\"home\",\"type\":\"activity\",\"activityPopup\":"
                + "{\"popupContentId\":\"act1\",\"imageUrl\":\"" + server.baseUrl() + "/none.png\",\"showBottomClose\":1}}").getAsJsonObject());
        // ticketNum 3.0 is expected to show as "3", and popupContent plus popupContentNum ("2")
        // are expected to join into the title.
        home.add(JsonParser.parseString("{\"scene\":\"home\",\"type\":\"jctd\",\"jctdKPopupBO\":{\"popupContentId\":\"inv2\","
                + "\"desc\":\"邀请好友得券\",\"ticketNum\":3.0,\"buttonDesc\":\"去邀请\",\"scheme\":\"/about/aboutUs\","
                + "\"popupContent\":\"已邀请 \",\"popupContentNum\":\"2\"}}").getAsJsonObject());
        server.area(PopupEndpoints.class).popups.put("home", home);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void activityThenInvitePopupShowInTurn() throws Exception {
        MainActivity screen = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The first pop-up appears only after the scene fetch completes, hence the wait.
        TestBackend.await(() -> screen.getSupportFragmentManager().findFragmentByTag("bx_common_dialog_tag") != null);
        Fragment first = screen.getSupportFragmentManager().findFragmentByTag("bx_common_dialog_tag");
        assertTrue(first instanceof ActivityPopupDialog);
        View close = first.requireView().findViewById(ViewIds.bottomClose);
        assertEquals(View.VISIBLE, close.getVisibility());
        close.performClick();
        // Idling lets the dismissal finish and the next queued pop-up be added before the lookup.
        shadowOf(android.os.Looper.getMainLooper()).idle();

        Fragment second = screen.getSupportFragmentManager().findFragmentByTag("bx_common_dialog_tag");
        assertTrue(second instanceof PopupInviteDialog);
        assertEquals("邀请好友得券", ((TextView) second.requireView().findViewById(ViewIds.tv_center)).getText().toString());
        assertEquals("3", ((TextView) second.requireView().findViewById(ViewIds.tv_number)).getText().toString());
        assertEquals("已邀请 2", ((TextView) second.requireView().findViewById(ViewIds.tv_title)).getText().toString());
        // Clears activities started earlier so the next started intent is the one the invite
        // button opens.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        second.requireView().findViewById(ViewIds.tv_btn).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The invite button both dismisses the last pop-up and starts its route.
        assertTrue(screen.getSupportFragmentManager().findFragmentByTag("bx_common_dialog_tag") == null);
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.mt.aboutme.activity.AboutUsActivity", opened.getComponent().getClassName());
        // The activity pop-up was reported; the invite pop-up's report carries no content id (the
        // popup model reads none for its type), so the server takes it not; the skipped one was not sent.
        TestBackend.await(() -> server.area(PopupEndpoints.class).reports.size() == 1);
        // The one accepted report belongs to the activity pop-up.
        assertEquals("act1", server.area(PopupEndpoints.class).reports.get(0).get("popupContentId").getAsString());
    }
}
