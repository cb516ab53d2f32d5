/*
 * Puts a component on the test backend and loads it through the download manager, waiting on a
 * callback that records success or failure. It opens the bundle browser by route and expects two
 * rows, a key row and its copy. Clicking the copy must start the editor with "name.version" as its
 * filename, and the editor must list the bundle's two lines. Robolectric only records started
 * intents, so each activity is built from the captured intent.
 */
package com.velvatra.android.doricdownload.view.jsbrowse;

import android.app.Application;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.routes.ARouter$$Group$$doricdownload;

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

import backend.BackendServer;
import com.velvatra.android.doricdownload.R;
import backend.DoricEndpoints;
import backend.TestBackend;
import doric.DoricDownloadManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The bundle browser lists the bundles held on the device (a key row, then its copy); tapping a
 * copy opens the editor, which shows the bundle's lines.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class JsBrowseTest {

    /**
     * Started in setUp and stopped in tearDown.
     */
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = TestBackend.start();
        // Registers the doricdownload routes that the browser route uses.
        ARouter.getInstance().addRouteGroup(new ARouter$$Group$$doricdownload());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void heldBundleIsListedAndOpensInTheEditor() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Component "Shop_List" at version "4", whose content has two lines split by a newline.
        server.area(DoricEndpoints.class).components.put("Shop_List",
                new DoricEndpoints.Component("4", "var a = 1;\nvar b = 2;", "Shop", "1"));
        List<String> loaded = new ArrayList<>();
        // Either callback ends the wait, and a failure shows up later as a wrong row or line
        // count, since "failed" is not checked here.
        DoricDownloadManager.getInstance(app).loadComponent("Shop_List", true, true,
                new DoricDownloadManager.ComponentDownloadCallback() {
                    @Override
                    public void success(String bundle) {
                        loaded.add(bundle);
                    }

                    @Override
                    public void failed(Exception exception) {
                        loaded.add("failed");
                    }
                });
        TestBackend.await(() -> !loaded.isEmpty());

        // Navigation only records the intent under Robolectric, so the activity is built from it
        // next.
        ARouter.getInstance().build("/doricdownload/briralioJsBrowse").navigation(app);
        Intent browse = shadowOf(app).getNextStartedActivity();
        assertNotNull(browse);
        DoricJsBrowseActivity browser = Robolectric.buildActivity(DoricJsBrowseActivity.class, browse).setup().get();
        RecyclerView list = browser.findViewById(R.id.recyclerView);
        // Measuring and laying out the list makes the RecyclerView create its child views; without
        // this, getChildAt would return null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // One held bundle gives two rows: its key row and the copy row.
        assertEquals(2, list.getAdapter().getItemCount());

        // Child 1 is the copy row, which opens the editor.
        list.getChildAt(1).performClick();
        Intent edit = shadowOf(app).getNextStartedActivity();
        assertNotNull(edit);
        // The filename is the component name, a dot and the version: "Shop_List" and "4" give
        // "Shop_List.4".
        assertEquals("Shop_List.4", edit.getStringExtra("filename"));
        DoricJsEditActivity editor = Robolectric.buildActivity(DoricJsEditActivity.class, edit).setup().get();
        // The editor loads lines asynchronously; "var a = 1;\nvar b = 2;" gives two items, with
        // item 1 the second line.
        TestBackend.await(() -> editor.getAdapter().getItemCount() == 2);
        assertEquals("var b = 2;", editor.getAdapter().getItem(1));
    }
}
