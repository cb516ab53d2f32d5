/*
 * Calls TeamManager.INSTANCE.createGroupFromBundle with a Bundle holding two friend ids under
 * "uIdList" and a type of 1. It then waits until the backend's groups map gains an entry and
 * checks that entry's owner and member count. Current user "1001" must be the owner and one of the
 * three members.
 */
package com.bx.im.group;

import static org.junit.Assert.assertEquals;

import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;

import appcontext.AppContextHolder;
import backend.BackendServer;
import backend.ImScreenEndpoints;
import backend.TestBackend;
import team.TeamManager;

/** Creating a group with two friends: the server holds it, owned by the user, with the three of them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CreateGroupTest {

    private BackendServer server;

    @Before
    public void startBackend() throws Exception {
        server = TestBackend.start();
        server.currentUser = "1001";
        // The app context is set up before TeamManager runs, as the other IM tests do.
        AppContextHolder.init(RuntimeEnvironment.getApplication(), new AppContextHolder.Config());
    }

    @After
    public void stopBackend() {
        server.stop();
    }

    @Test
    public void theGroupIsCreatedWithTheChosenFriends() throws Exception {
        android.os.Bundle args = new android.os.Bundle();
        // putStringArrayList takes an ArrayList, so the fixed-size Arrays.asList list is copied
        // into one.
        args.putStringArrayList("uIdList", new ArrayList<>(Arrays.asList("1002", "1003")));
        args.putInt("type", 1);
        TeamManager.INSTANCE.createGroupFromBundle(args);
        ImScreenEndpoints area = server.area(ImScreenEndpoints.class);
        // Creation is asynchronous, so the test waits for the first group. With only one group
        // expected, the iterator's first value is that group.
        TestBackend.await(() -> !area.groups.isEmpty());
        ImScreenEndpoints.Group group = area.groups.values().iterator().next();
        assertEquals("1001", group.ownerUid);
        assertEquals(3, group.members.size());
    }
}
