package com.mt.aboutme;

import android.app.Activity;
import android.view.View;

import aboutme.Screens;
import app.res.IdRes2;
import app.util2.UserPreferences;
import backend.BackendServer;
import backend.TestBackend;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bx.core.base.SmartRecycleView;
import com.velvatra.lux.widget.cell.LuxBaseCell;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CommonSettingScreenTest {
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
    public void switchRowIsSentAndMirroredLocally() throws Exception {
        ARouter.getInstance().build("/about/commonSetting").withString("pageKey", "privacyPage")
                .navigation(org.robolectric.RuntimeEnvironment.getApplication());
        Activity activity = Screens.startNext();
        SmartRecycleView list = activity.findViewById(IdRes2.settingList);
        TestBackend.await(() -> list.getAdapter().getItemCount() == 5);
        LuxBaseCell chatRead = Screens.cell(list.getRecyclerView(), IdRes2.settingCell, "私聊已读状态");
        assertNotNull(chatRead);
        // the switch row's own switch
        android.widget.Switch toggle = findSwitch(chatRead);
        toggle.setChecked(!toggle.isChecked());
        boolean on = toggle.isChecked();
        // the server answers, then the local flag (stored inverted) follows
        TestBackend.await(() -> Boolean.valueOf(!on).equals(UserPreferences.getInstance().get("displayChatRead", on)));
        assertEquals(!on, UserPreferences.getInstance().get("displayChatRead", on));
    }

    private static android.widget.Switch findSwitch(View view) {
        if (view instanceof android.widget.Switch) {
            return (android.widget.Switch) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                android.widget.Switch found = findSwitch(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
