package com.bx.imagepicker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bx.imagepicker.imagepick.imagepicker.ui.imgpicker.BxMediaPickerFragment;
import com.daltedex.andoridclient.HostMediaStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.gallery.AlbumViewModel;
import appcontext.AppContextHolder;
import backend.TestBackend;

/**
 * The media picker (/imagepicker/selectimagefm): the "all" page lists the pictures of the media
 * store once the user allows storage (two system dialogs, one a permission), two are picked and
 * done hands the choice on (selectedCount 1, the picks in selectedItems).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MediaPickerTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        ARouter.init(app);
        // what the app's Application does at its start
        AppContextHolder.init(app, new AppContextHolder.Config());
        HostMediaStore.install();
        HostMediaStore.addImage(app, "Camera", "a.jpg", Color.RED, 100);
        HostMediaStore.addImage(app, "Camera", "b.jpg", Color.BLUE, 200);
        HostMediaStore.addImage(app, "Camera", "c.jpg", Color.GREEN, 300);
    }

    @Test
    public void twoPicturesArePickedAndDone() throws Exception {
        Fragment fragment = (Fragment) ARouter.getInstance().build("/imagepicker/selectimagefm").navigation();
        assertTrue(String.valueOf(fragment), fragment instanceof BxMediaPickerFragment);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // The picker asks for storage one permission at a time; the user allows each system dialog.
        allow(host);
        allow(host);

        RecyclerView[] shown = new RecyclerView[1];
        // the pictures load on the app's loader thread
        TestBackend.await(() -> (shown[0] = firstGrid(fragment.requireView())) != null
                && shown[0].getAdapter() != null && shown[0].getAdapter().getItemCount() >= 3);
        RecyclerView grid = shown[0];
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1600);
        assertTrue(grid.getAdapter().getItemCount() >= 3);

        tapCheckOfPicture(grid, 0);
        tapCheckOfPicture(grid, 1);
        TextView done = fragment.requireView().findViewById(R.id.btn_selectAlbum_ok);
        assertEquals(String.valueOf(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()), "完成(2)", done.getText().toString());
        done.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        AlbumViewModel viewModel = new ViewModelProvider(host).get(AlbumViewModel.class);
        assertEquals(Integer.valueOf(1), viewModel.selectedCount.getValue());
        assertEquals(2, viewModel.selectedItems.getValue().count());
    }

    /** The system's permission dialog shown for the host, answered "allow" as the system answers it. */
    private void allow(FragmentActivity host) {
        shadowOf(Looper.getMainLooper()).idle();
        android.content.Intent dialog = shadowOf(app).getNextStartedActivity();
        assertEquals(android.content.pm.PackageManager.ACTION_REQUEST_PERMISSIONS, dialog.getAction());
        String[] names = dialog.getStringArrayExtra(android.content.pm.PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
        shadowOf(app).grantPermissions(names);
        shadowOf(host).receiveResult(dialog, android.app.Activity.RESULT_OK, new android.content.Intent()
                .putExtra(android.content.pm.PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
                .putExtra(android.content.pm.PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[names.length]));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The grid of the current page (the "all" page). */
    private static RecyclerView firstGrid(View root) {
        if (root instanceof RecyclerView && root.isShown()) {
            return (RecyclerView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView found = firstGrid(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the check mark of the n-th picture cell (cells that are media grids). */
    private static void tapCheckOfPicture(RecyclerView grid, int n) {
        int seen = 0;
        for (int i = 0; i < grid.getChildCount(); i++) {
            View cell = grid.getChildAt(i);
            if (cell instanceof com.bx.imagepicker.imagepick.imagepicker.widget.AlbumMediaGrid) {
                if (seen++ == n) {
                    ((ViewGroup) cell).getChildAt(1).performClick();
                    shadowOf(Looper.getMainLooper()).idle();
                    return;
                }
            }
        }
        throw new AssertionError("no picture cell " + n);
    }
}
