/*
 * Tests the settings activity's cache row and a switch row. The first two tests put a file under
 * the cache directory, wait for the row's subtitle to show a size in "M", and confirm the clear
 * dialog. They then check that the file is gone while the directory remains, and that a cleared
 * size of "0.00M" survives a full rebind. The third test adds a switch entry to the served
 * settingPage menu, turns it off, and waits for the server's stored switch values to record "0".
 * The helpers lay out a tall list, find a row by its cell title, and find the Switch inside it.
 */
package com.mt.aboutme;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import aboutme.Screens;
import app.res.IdRes;
import app.res.IdRes2;
import backend.AboutMeEndpoints;
import backend.BackendServer;
import backend.TestBackend;
import com.mt.aboutme.setting.SettingActivity;
import com.velvatra.lux.widget.cell.LuxBaseCell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SettingScreenTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = Screens.start("2001");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Lays out 6000 pixels so every row exists as a child, then returns the row (not the cell)
     * whose cell title matches, or null.
     */
    private static View row(RecyclerView list, String title) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 6000);
        for (int i = 0; i < list.getChildCount(); i++) {
            LuxBaseCell cell = list.getChildAt(i).findViewById(IdRes.cell_view);
            if (cell != null && title.contentEquals(cell.getTitle())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    public void clearCacheRowShowsSizeAndConfirmEmptiesTheCache() throws Exception {
        // Its route group (/about) compiles only once all its screens do; started as the route would.
        // (the router always hands the screen an extras bundle)
        android.content.Intent intent = new android.content.Intent(
                org.robolectric.RuntimeEnvironment.getApplication(), SettingActivity.class).putExtras(new android.os.Bundle());
        // "settingPage" selects which server menu the settings list shows.
        intent.putExtra("pageKey", "settingPage");
        Activity activity = Robolectric.buildActivity(SettingActivity.class, intent).setup().get();
        // The file is written after the activity starts; the wait below lets the row pick up a
        // size that ends in "M".
        File cached = new File(activity.getCacheDir(), "old/page.bin");
        cached.getParentFile().mkdirs();
        java.nio.file.Files.write(cached.toPath(), new byte[1024]);
        RecyclerView list = activity.findViewById(IdRes2.listViewSetting);
        TestBackend.await(() -> {
            View r = row(list, "清除缓存");
            // A missing row or a subtitle without the "M" unit means the size has not been shown
            // yet.
            return r != null && ((LuxBaseCell) r.findViewById(IdRes.cell_view)).getSubTitle().getText().toString().endsWith("M");
        });
        View clear = row(list, "清除缓存");
        assertTrue(((LuxBaseCell) clear.findViewById(IdRes.cell_view)).getSubTitle().getText().toString().endsWith("M"));
        // Clicking the row opens a confirmation dialog; its positive button runs the clear.
        clear.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestBackend.await(() -> !cached.exists());
        assertFalse(cached.exists());
        // Only the contents are deleted: the cache directory itself must still exist afterwards.
        assertTrue(activity.getCacheDir().exists());
    }

    /**
     * Reads the cache row's subtitle, or returns null while the row is not yet laid out.
     */
    private static String cacheSize(RecyclerView list) {
        View r = row(list, "清除缓存");
        return r == null ? null : ((LuxBaseCell) r.findViewById(IdRes.cell_view)).getSubTitle().getText().toString();
    }

    @Test
    public void aClearedCacheStaysZeroWhenTheListIsDrawnAgain() throws Exception {
        File cached = new File(org.robolectric.RuntimeEnvironment.getApplication().getCacheDir(), "old/big.bin");
        cached.getParentFile().mkdirs();
        // 2 × 1048576 = 2097152 bytes, written before the activity starts, so the first computed
        // size already begins with "2." when shown in M.
        java.nio.file.Files.write(cached.toPath(), new byte[2 * 1048576]);
        android.content.Intent intent = new android.content.Intent(
                org.robolectric.RuntimeEnvironment.getApplication(), SettingActivity.class).putExtras(new android.os.Bundle());
        intent.putExtra("pageKey", "settingPage");
        Activity activity = Robolectric.buildActivity(SettingActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(IdRes2.listViewSetting);
        // Checking only the "2." prefix accepts whatever decimals the screen shows.
        TestBackend.await(() -> cacheSize(list) != null && cacheSize(list).startsWith("2."));
        row(list, "清除缓存").performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Both conditions must hold, because the file can be deleted before the subtitle is
        // updated.
        TestBackend.await(() -> !cached.exists() && "0.00M".equals(cacheSize(list)));

        // Rebinding every row makes the cache row draw itself again, so a size kept from before
        // the clear would show up here.
        list.getAdapter().notifyDataSetChanged();
        assertEquals("0.00M", cacheSize(list));
    }

    @Test
    public void aSwitchRowTurnedOffIsSavedOnTheServer() throws Exception {
        AboutMeEndpoints about = server.area(AboutMeEndpoints.class);
        // the message page's "声音" switch, listed on this page too
        about.pageMenus.get("settingPage").add(about.pageMenus.get("msgNotifyPage").get(2).deepCopy());
        Activity activity = Screens.open("/about/setting");
        RecyclerView list = activity.findViewById(IdRes2.listViewSetting);
        TestBackend.await(() -> row(list, "声音") != null);
        android.widget.Switch toggle = switchIn(row(list, "声音"));
        // The copied entry starts on, so setting it false is a real change that must reach the
        // server.
        assertTrue(toggle.isChecked());
        toggle.setChecked(false);
        // switches is keyed by user and then by switch name; getOrDefault with an empty map keeps
        // the poll from failing before user 2001 has any entry.
        TestBackend.await(() -> "0".equals(about.switches.getOrDefault("2001", java.util.Map.of()).get("sound")));
    }

    /**
     * Depth-first in child order; the ViewGroup test in the loop condition means a non-group leaf
     * skips the loop and returns null.
     */
    private static android.widget.Switch switchIn(View view) {
        if (view instanceof android.widget.Switch) {
            return (android.widget.Switch) view;
        }
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            android.widget.Switch found = switchIn(((android.view.ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
