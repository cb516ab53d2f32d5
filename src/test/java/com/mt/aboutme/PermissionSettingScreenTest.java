package com.mt.aboutme;

import android.Manifest;
import android.app.Activity;

import aboutme.Screens;
import androidx.recyclerview.widget.RecyclerView;
import backend.BackendServer;
import backend.TestBackend;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.routes.ARouter$$Group$$about;
import com.bx.core.base.SmartRecycleView;
import com.velvatra.lux.widget.cell.LuxBaseCell;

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
        ARouter.getInstance().addRouteGroup(new ARouter$$Group$$about());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static String subTitleOf(RecyclerView rows, String title) {
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 4000);
        for (int i = 0; i < rows.getChildCount(); i++) {
            LuxBaseCell cell = rows.getChildAt(i).findViewById(com.mt.aboutme.R.id.permission_item);
            if (cell != null && title.contentEquals(cell.getTitle())) {
                return cell.getSubTitle().getText().toString();
            }
        }
        return null;
    }

    @Test
    public void rowsShowWhichPermissionsTheAppHolds() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Activity activity = Screens.open("/about/permission");
        SmartRecycleView list = activity.findViewById(com.mt.aboutme.R.id.recyclerView);
        TestBackend.await(() -> list.getAdapter().getItemCount() == 4);
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals("已开启", subTitleOf(list.getRecyclerView(), "相机"));
        assertEquals("去设置", subTitleOf(list.getRecyclerView(), "位置信息"));
    }
}
