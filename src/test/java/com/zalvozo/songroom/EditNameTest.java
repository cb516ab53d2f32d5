/*
 * Drives the nickname activity under Robolectric against a test backend. setUp registers the
 * account route group and the app lifecycle and signs in u-8. Each test opens the activity with an
 * old name, types into the name field and clicks the save item found by its label. It then checks
 * the backend profile, whether the activity finishes and, for a saved name, the result intent or,
 * for a blank one, the latest toast.
 */
package com.zalvozo.songroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.routes.ARouter$$Group$$account;
import com.alibaba.android.arouter.launcher.ARouter;
import com.zalvozo.songroom.module.edituserinfo.EditNameActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import backend.AboutMeEndpoints;
import backend.BackendServer;
import backend.TestBackend;
import lifecycle.StApplicationLifeCycle;

/**
 * The song room's nickname screen: a new name typed in is saved through the backend and handed
 * back to the caller; a blank one is refused on the spot.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EditNameTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = TestBackend.start();
        Application app = RuntimeEnvironment.getApplication();
        ARouter.getInstance().addRouteGroup(new ARouter$$Group$$account());
        StApplicationLifeCycle.register(app);
        // The shared sign-in helper also sets the backend's current user, so the profile asserted
        // below is u-8's.
        EntSongRoomTest.logIn(server, "u-8");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * The screen reads the current name from the "name" extra; setup() takes it through create,
     * start and resume.
     */
    private Activity open(String name) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditNameActivity.class);
        intent.putExtra("name", name);
        return Robolectric.buildActivity(EditNameActivity.class, intent).setup().get();
    }

    /**
     * Depth-first search for the first TextView whose text equals the given string; contentEquals
     * compares with any CharSequence, styled text included. Returns null when nothing in the tree
     * matches.
     */
    private static View withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private void typeAndSave(Activity activity, String text) {
        EditText field = activity.findViewById(R.id.editName);
        field.setText(text);
        // The save item is found by its label text from the decor view down, since the test holds
        // no id for it; a missing item fails with the "save item" message.
        View save = withText(activity.getWindow().getDecorView(), "保存");
        assertNotNull("save item", save);
        save.performClick();
    }

    @Test
    public void aNewNameIsSavedAndHandedBack() throws Exception {
        Activity activity = open("Old");
        typeAndSave(activity, "Night Singer");

        // Waits until the activity finishes, then reads the name stored on the backend and the
        // nickname extra of the result intent.
        TestBackend.await(activity::isFinishing);

        assertTrue(activity.isFinishing());
        assertEquals("Night Singer", server.area(AboutMeEndpoints.class).profile("u-8").nickname);
        Intent result = org.robolectric.Shadows.shadowOf(activity).getResultIntent();
        assertEquals("Night Singer", result.getStringExtra("nickname"));
    }

    @Test
    public void aBlankNameIsRefusedWithoutACall() throws Exception {
        // Read before anything happens, so the last check proves the blank attempt stored nothing.
        String before = server.area(AboutMeEndpoints.class).profile("u-8").nickname;
        Activity activity = open("Old");
        // Three spaces are not an empty field, yet the name is expected to be refused as blank.
        typeAndSave(activity, "   ");
        // Runs pending main-thread work so the toast is shown before its text is read.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();

        assertEquals("请填写昵称", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        assertEquals(before, server.area(AboutMeEndpoints.class).profile("u-8").nickname);
    }
}
