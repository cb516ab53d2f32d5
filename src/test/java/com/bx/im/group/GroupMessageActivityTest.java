/*
 * Drives GroupMessageActivity against a backend where "u-7" is already signed in to IM. Two tests
 * check how route extras reach the screen's fields and title. Two others open a group the backend
 * holds and wait for its settings. One of these sends typed text and looks for it both in the list
 * and in NimEndpoints.events. The other posts a member's message straight to the backend's
 * /nim/send and waits for it to show. Polls idle the main looper first, so work posted from other
 * threads has run before the views are checked.
 */
package com.bx.im.group;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import backend.BackendServer;
import backend.NimEndpoints;
import backend.TestBackend;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The group chat screen (route /message/group) takes its group from the route's extras through
 * its Autowired class, shows the group's name with its member count, and shows the group's
 * messages: those the user sends and those a member sends.
 */
@RunWith(RobolectricTestRunner.class)
public class GroupMessageActivityTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        // Starts the backend and signs u-7 in to IM, returning the running server.
        server = com.bx.baseim.login.AutoLoginServiceImplTest.startImSignedIn("u-7");
    }

    @After
    public void tearDown() {
        // the IM session ends with the test, as with its process: the next test logs in to its own server
        com.velvatra.imservice.IMService.getInstance().getLoginService().logout();
        server.stop();
    }

    /**
     * Idling the main looper after setup runs the work posted during creation before any
     * assertion.
     */
    private GroupMessageActivity open(Intent intent) {
        GroupMessageActivity activity = Robolectric.buildActivity(GroupMessageActivity.class, intent).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Opens a group the server holds, once its settings have loaded (the screen sends after that). */
    private GroupMessageActivity openGroup(String groupId) throws InterruptedException {
        // The group is stored with owner u-7 before the screen opens, so the settings load finds
        // it.
        server.area(backend.ImScreenEndpoints.class).addGroup(groupId, "u-7", "开黑");
        GroupMessageActivity activity = open(new Intent(RuntimeEnvironment.getApplication(), GroupMessageActivity.class)
                .putExtra("groupId", groupId).putExtra("groupName", "开黑"));
        TestBackend.await(() -> activity.getGroupViewModel().getGroupSettingLiveData().getValue() != null);
        return activity;
    }

    @Test
    public void showsTheGroupFromTheRouteExtras() {
        // Carries every extra: the title should join the name and the count of 3, and unreadCount
        // 5 should reach its field.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GroupMessageActivity.class)
                .putExtra("groupId", "g-42")
                .putExtra("groupName", "周末开黑")
                .putExtra("groupMemberNumber", 3)
                .putExtra("unreadCount", 5);
        GroupMessageActivity activity = open(intent);

        assertEquals("g-42", activity.groupId);
        assertEquals(5, activity.unreadCount);
        // Name "周末开黑" with count 3 gives "周末开黑(3)".
        assertEquals("周末开黑(3)", ((TextView) activity.findViewById(R.id.tv_group_title)).getText().toString());
    }

    @Test
    public void aGroupWithoutAKnownMemberCountShowsItsNameOnly() {
        // No groupMemberNumber is passed, so the title is the name alone.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GroupMessageActivity.class)
                .putExtra("groupId", "g-7")
                .putExtra("groupName", "新群");
        GroupMessageActivity activity = open(intent);

        assertEquals("新群", ((TextView) activity.findViewById(R.id.tv_group_title)).getText().toString());
    }

    @Test
    public void aTypedTextShowsInTheGroupAndReachesItsMembers() throws Exception {
        GroupMessageActivity activity = openGroup("g-1");

        // Text is put into the input's edit field and sent through sendInputText, as the send
        // action does.
        activity.<com.bx.im.view.InputView>findViewById(R.id.inputView).getInputView().setText("hello group");
        activity.<com.bx.im.view.InputView>findViewById(R.id.inputView).sendInputText();
        TestBackend.await(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            return shows(activity.recyclerView, "hello group");
        });
        NimEndpoints nim = server.area(NimEndpoints.class);
        // has("content") skips events without that key, whose get would return null. sessionType 1
        // is the same team type that memberSends uses.
        TestBackend.await(() -> nim.events.stream().anyMatch(e -> e.has("content") && "hello group".equals(e.get("content").getAsString())
                && "g-1".equals(e.get("sessionId").getAsString()) && e.get("sessionType").getAsInt() == 1));
    }

    @Test
    public void aMembersMessageShowsInTheOpenGroup() throws Exception {
        // Registers team g-1 on the IM side with u-7 and u-8 before the screen opens.
        server.area(NimEndpoints.class).teams.put("g-1", Arrays.asList("u-7", "u-8"));
        GroupMessageActivity activity = openGroup("g-1");

        memberSends("u-8", "g-1", "hi from eight");

        TestBackend.await(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            return shows(activity.recyclerView, "hi from eight");
        });
    }

    /** What a member's own client does: sends a text, marked as a group message, to the team through the IM server. */
    private void memberSends(String member, String teamId, String text) throws Exception {
        // Builds the request as the member: a token issued for that member, the team id as session
        // id with type 1, and the text as content.
        NimEndpoints nim = server.area(NimEndpoints.class);
        JsonObject body = new JsonObject();
        body.addProperty("account", member);
        body.addProperty("token", nim.issueToken(member));
        body.addProperty("sessionId", teamId);
        body.addProperty("sessionType", 1);
        // The uuid comes from the member alone, for example "m-u-8", so two sends by one member
        // would share it.
        body.addProperty("uuid", "m-" + member);
        body.addProperty("content", text);
        // a member's client marks its team messages as group messages
        JsonObject ext = new JsonObject();
        ext.addProperty("groupMsg", 1);
        body.add("remoteExt", ext);
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "/nim/send").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        // getResponseCode sends the request; anything but 200 fails the test.
        assertEquals(200, c.getResponseCode());
    }

    /**
     * Depth-first search requiring an exact text match and isShown(), so text inside a hidden view
     * does not count.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString()) && view.isShown()) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
