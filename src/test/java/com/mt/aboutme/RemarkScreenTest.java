/*
 * Opens the remark editor for user "2002" through its route with an empty alias, types a remark
 * padded with spaces and saves it. It then fetches the alias list from the server through the
 * repository. The first listed entry must be 2002 with the trimmed remark, so trimming happens
 * somewhere between input and the stored alias.
 */
package com.mt.aboutme;

import android.app.Activity;
import android.widget.EditText;

import aboutme.Screens;
import aboutme.api.UserSettingsRepository;
import app.res.IdRes2;
import backend.BackendServer;
import com.alibaba.android.arouter.launcher.ARouter;
import backend.TestBackend;
import com.mt.aboutme.database.entity.RemarkEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RemarkScreenTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = Screens.start("2001");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void savedRemarkIsWhatTheServerListsBack() throws Exception {
        ARouter.getInstance().build("/user/remark").withString("uid", "2002").withString("alias", "")
                .navigation(RuntimeEnvironment.getApplication());
        Activity activity = Screens.startNext();
        ((EditText) activity.findViewById(IdRes2.remarkInput)).setText(" 老同学 ");
        // Reuses the label search from ProfileEditScreenTest to find the save control.
        ProfileEditScreenTest.withText(activity.getWindow().getDecorView(), "保存").performClick();
        // The editor finishes once the save completes, so the alias list is fetched only after
        // that.
        TestBackend.await(activity::isFinishing);
        assertTrue(activity.isFinishing());

        List<RemarkEntity> listed = new ArrayList<>();
        UserSettingsRepository.getAliasList().subscribe(r -> listed.addAll(r.getData()));
        // The reply arrives asynchronously, so the test waits for any entry; the next lines then
        // read only the first one.
        TestBackend.await(() -> !listed.isEmpty());
        assertEquals("2002", listed.get(0).uid);
        assertEquals("老同学", listed.get(0).alias);
    }
}
