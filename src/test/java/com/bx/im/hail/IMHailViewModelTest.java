/*
 * Builds IMHailViewModel and seeds it with an empty hail list. It observes the LiveData, recording
 * the size of each emitted list. Two greeting sessions are then pushed back to back through
 * RecentManager.INSTANCE.notifyListeners. Three emissions are expected, the empty start plus one
 * per greeting, and the final list must hold both greetings.
 */
package com.bx.im.hail;

import static org.junit.Assert.assertEquals;

import com.velvatra.hermes.adapter.entity.HMSession;
import com.velvatra.hermes.db.entity.HSessionEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import appcontext.AppContextHolder;
import backend.BackendServer;
import backend.TestBackend;
import recent.RecentManager;

/** The say-hello list (/message/sayhello) as greetings from strangers arrive. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class IMHailViewModelTest {

    private BackendServer server;

    @Before
    public void startBackend() throws Exception {
        server = TestBackend.start();
        AppContextHolder.init(RuntimeEnvironment.getApplication(), new AppContextHolder.Config());
    }

    @After
    public void stopBackend() {
        server.stop();
    }

    @Test
    public void twoGreetingsArrivingTogetherBothShow() throws Exception {
        IMHailViewModel model = new IMHailViewModel(RuntimeEnvironment.getApplication());
        // Seeding with an empty list gives the first emission.
        model.updateHailContactList(Collections.emptyList());
        List<Integer> shown = new ArrayList<>();
        model.getHailLiveData().observeForever(list -> shown.add(list.size()));
        // Waiting for that first emission means the later count starts from a known value of 1.
        TestBackend.await(() -> shown.size() == 1);
        RecentManager.INSTANCE.notifyListeners(greeting("u-1", 1000L));
        RecentManager.INSTANCE.notifyListeners(greeting("u-2", 2000L));
        // Two more emissions, one per greeting, bring the count to 3.
        TestBackend.await(() -> shown.size() == 3);
        assertEquals(2, model.getHailLiveData().getValue().size());
    }

    /**
     * Builds a session for the uid with set type 1002 and the given last-message time; the two
     * greetings use different uids and times.
     */
    private static HMSession greeting(String uid, long time) {
        HSessionEntity session = new HSessionEntity(uid);
        session.setSetType(1002);
        session.setLastMsgTime(time);
        return new HMSession(session);
    }
}
