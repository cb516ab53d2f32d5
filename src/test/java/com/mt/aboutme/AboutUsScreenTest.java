/*
 * Starts the about-us activity directly, waits until its list holds a header, the server's rows
 * and a footer, then checks row content by position. The rows come from the backend that setUp
 * starts as user "2001" and tearDown stops. The list is measured and laid out by hand because a
 * RecyclerView only creates child views during layout, and the positional lookups need those
 * children.
 */
package com.mt.aboutme;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import aboutme.Screens;
import app.res.IdRes2;
import backend.BackendServer;
import backend.TestBackend;
import com.mt.aboutme.activity.AboutUsActivity;
import com.velvatra.lux.widget.cell.LuxBaseCell;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AboutUsScreenTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        // Started before each test and stopped after it, so every test runs against a running
        // backend.
        server = Screens.start("2001");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void showsTheServerRowsBetweenHeaderAndServiceFooter() throws Exception {
        // Its route group (/about) compiles only once all its screens do; started as the route would.
        Activity activity = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        RecyclerView list = activity.findViewById(IdRes2.listViewAboutUs);
        // header + the two rows the backend holds + footer
        TestBackend.await(() -> list.getAdapter().getItemCount() == 4);
        list.measure(0, 0);
        // A 4000-pixel-tall layout leaves room for all four rows, so child index equals adapter
        // position.
        list.layout(0, 0, 1080, 4000);
        // Index 1 skips the header, so indices 1 and 2 are the server rows and index 3 is the
        // footer.
        LuxBaseCell first = list.getChildAt(1).findViewById(IdRes2.cellAboutUsItem);
        LuxBaseCell second = list.getChildAt(2).findViewById(IdRes2.cellAboutUsItem);
        assertEquals("检查更新", first.getTitle().toString());
        assertEquals("用户协议", second.getTitle().toString());
        TextView tel = list.getChildAt(3).findViewById(IdRes2.tvServiceNum);
        assertEquals("400-000-0000", tel.getText().toString());
    }
}
