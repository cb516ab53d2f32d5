/*
 * Grants the app the camera permission only, opens the permission-setting screen and checks that
 * each row's subtitle reflects the permission's state. The camera row reads "已开启" and the location
 * row, whose permission was not granted, reads "去设置".
 */
package com.mt.aboutme;

import android.Manifest;
import android.app.Activity;

import aboutme.Screens;
import backend.BackendServer;
import backend.TestBackend;
import com.bx.core.base.SmartRecycleView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PermissionSettingScreenTest {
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
    public void rowsShowWhichPermissionsTheAppHolds() throws Exception {
        // The grant is made before the screen opens, so its first check of permissions already
        // sees the camera as held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Activity activity = Screens.open("/about/permission");
        SmartRecycleView list = activity.findViewById(com.mt.aboutme.R.id.recyclerView);
        // The four rows appear asynchronously, so the test polls before asserting on them.
        TestBackend.await(() -> list.getAdapter().getItemCount() == 4);
        assertEquals(4, list.getAdapter().getItemCount());
        // Screens.cell finds a row's cell by its title text, so these checks do not depend on row
        // order.
        assertEquals("已开启", Screens.cell(list.getRecyclerView(), com.mt.aboutme.R.id.permission_item, "相机").getSubTitle().getText().toString());
        assertEquals("去设置", Screens.cell(list.getRecyclerView(), com.mt.aboutme.R.id.permission_item, "位置信息").getSubTitle().getText().toString());
    }
}
