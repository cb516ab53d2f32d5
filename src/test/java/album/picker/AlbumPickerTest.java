/*
 * Drives the album picker end to end under Robolectric. Each test asks AlbumPicker for a pick from
 * a bare host activity, builds the picker activity from the intent the host recorded, and taps
 * cells in the measured grid. It then hands the picker's result back to the host by hand so the
 * caller's listener fires. The shared setup puts three pictures in the Camera album of the host
 * media store, and each test collects what its listener receives into lists and checks them once
 * the main looper is idle.
 */
package album.picker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bx.imagepicker.imagepick.imagepicker.model.AlbumItem;
import com.bx.imagepicker.imagepick.imagepicker.ui.crop.CropActivity;
import com.daltedex.andoridclient.HostMediaStore;
import com.velvatra.android.luxalbum.helper.LuxAlbumConfig;
import com.velvatra.android.luxalbum.ui.ImagePickerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The album picker of AlbumPicker (as the Doric "album" plugin opens it): the grid lists the
 * pictures of the media store, two are picked, send hands them back to the caller's listener.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AlbumPickerTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        ARouter.init(app);
        // Three pictures in one album give the grid the three cells the tests count and tap.
        HostMediaStore.install();
        HostMediaStore.addImage(app, "Camera", "a.jpg", Color.RED, 100);
        HostMediaStore.addImage(app, "Camera", "b.jpg", Color.BLUE, 200);
        HostMediaStore.addImage(app, "Camera", "c.jpg", Color.GREEN, 300);
    }

    /**
     * Runs everything posted to the main looper, such as the grid's loading or a delivered result;
     * taps and results take effect only after it.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void twoPicturesArePickedAndHandedBack() {
        // A bare activity serves as the caller, and Robolectric records the picker it starts
        // rather than launching it.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        List<AlbumItem> picked = new ArrayList<>();
        List<Throwable> errors = new ArrayList<>();
        // At most two pictures may be picked and there is no camera cell, so the grid holds only
        // the three pictures counted below.
        AlbumPicker.pickImages(host, 2, new LuxAlbumConfig.Builder().setShowCamera(false).build())
                .setLoadListener(new AlbumLoadListener.Callback<List<AlbumItem>>() {
                    @Override
                    public void onResult(List<AlbumItem> result) {
                        picked.addAll(result);
                    }

                    @Override
                    public void onFinish() {
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        errors.add(throwable);
                    }
                });
        // The picker's start is only recorded, so the test reads its intent and launches the
        // activity itself on the next lines.
        ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(ImagePickerActivity.class.getName(), started.intent.getComponent().getClassName());

        ImagePickerActivity picker = Robolectric.buildActivity(ImagePickerActivity.class, started.intent).setup().get();
        idle();
        RecyclerView grid = picker.findViewById(res.ViewIds.recyclerView);
        // The grid gets an exact 1080x1920 size and a layout pass so that its cells exist as child
        // views for findViewByPosition.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1920);
        assertEquals(3, grid.getAdapter().getItemCount());

        // the check marks of the first two cells (the newest pictures first)
        tapCheck(grid, 0);
        tapCheck(grid, 1);
        TextView send = picker.findViewById(com.velvatra.android.luxalbum.R.id.lux_picker_send);
        // The send button's label carries the number picked, here 2.
        assertEquals("发送(2)", send.getText().toString());
        send.performClick();
        idle();

        assertTrue(picker.isFinishing());
        // The picker finishes with result code 121 rather than RESULT_OK, and the same code is
        // passed to the host on the next line.
        assertEquals(121, shadowOf(picker).getResultCode());
        // The host gets the picker's result by hand, and this is what makes AlbumPicker call
        // onResult with the picked items.
        shadowOf(host).receiveResult(started.intent, 121, shadowOf(picker).getResultIntent());
        idle();
        // Comparing with an empty list prints any collected errors when the test fails.
        assertEquals(new ArrayList<Throwable>(), errors);
        assertEquals(2, picked.size());
        // Items come back in the order tapped: c.jpg from cell 0 first, then b.jpg from cell 1.
        assertTrue(picked.get(0).getFilePath().endsWith("c.jpg"));
        assertTrue(picked.get(1).getFilePath().endsWith("b.jpg"));
    }

    @Test
    public void aCancelledPickerReportsNoResult() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        List<Throwable> errors = new ArrayList<>();
        List<AlbumItem> picked = new ArrayList<>();
        // A null config still opens the picker; only the intent it starts is needed here.
        AlbumPicker.pickSingleImage(host, null).setLoadListener(collect(picked, errors));
        ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
        // RESULT_CANCELED with no data reaches the listener as one onError and not as a result.
        shadowOf(host).receiveResult(started.intent, Activity.RESULT_CANCELED, null);
        idle();
        assertTrue(picked.isEmpty());
        assertEquals(1, errors.size());
        // The error's message is the fixed text No Result.
        assertEquals("No Result", errors.get(0).getMessage());
    }

    @Test
    public void aCropPickIsCroppedAndHandedBackWithItsCutOut() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        List<AlbumItem> picked = new ArrayList<>();
        List<Throwable> errors = new ArrayList<>();
        // as the profile editor asks for its avatar
        AlbumPicker.pickSingleImage(host, new LuxAlbumConfig.Builder().setSingleSelect(true).setNeedCrop(true)
                .setCropRatio(1f).setCropBorderType(com.velvatra.android.luxalbum.helper.SquareRatioCropBorderType.CIRCLE)
                .build()).setLoadListener(collect(picked, errors));
        ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
        ImagePickerActivity picker = Robolectric.buildActivity(ImagePickerActivity.class, started.intent).setup().get();
        idle();
        RecyclerView grid = picker.findViewById(res.ViewIds.recyclerView);
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1920);

        // a tap on the second picture's thumbnail opens the crop screen on it
        ((android.view.ViewGroup) grid.getLayoutManager().findViewByPosition(1)).getChildAt(0).performClick();
        idle();
        ShadowActivity.IntentForResult crop = shadowOf(picker).getNextStartedActivityForResult();
        assertEquals(CropActivity.class.getName(), crop.intent.getComponent().getClassName());
        assertFalse(picker.isFinishing());

        // The crop screen is built from its recorded intent, like the picker above, and confirming
        // it sets its result.
        CropActivity cropScreen = Robolectric.buildActivity(CropActivity.class, crop.intent).setup().get();
        cropScreen.findViewById(com.bx.imagepicker.R.id.view_crop_confirm).performClick();
        idle();
        // The crop result goes back to the picker, which then finishes with code 121 carrying the
        // cut-out.
        shadowOf(picker).receiveResult(crop.intent, shadowOf(cropScreen).getResultCode(), shadowOf(cropScreen).getResultIntent());
        idle();
        assertEquals(121, shadowOf(picker).getResultCode());
        shadowOf(host).receiveResult(started.intent, 121, shadowOf(picker).getResultIntent());
        idle();
        assertEquals(new ArrayList<Throwable>(), errors);
        assertEquals(1, picked.size());
        // the cut-out, which the profile editor uploads
        assertNotNull(picked.get(0).cropUri);
        // The picked item's file path now leads to the written cut-out, which is not empty.
        assertTrue(new java.io.File(picked.get(0).getFilePath()).length() > 0);
        // square, as its 1:1 ratio asks (the picture is 120x90)
        android.graphics.Bitmap cutOut = android.graphics.BitmapFactory.decodeFile(picked.get(0).getFilePath());
        // A crop ratio of 1f gives equal sides whatever the shape of the source picture.
        assertEquals(cutOut.getHeight(), cutOut.getWidth());
    }

    private static void tapCheck(RecyclerView grid, int position) {
        // The grid has to be laid out already, or findViewByPosition returns null.
        View cell = grid.getLayoutManager().findViewByPosition(position);
        // the cell's second child is its check mark
        ((android.view.ViewGroup) cell).getChildAt(1).performClick();
        // Idling lets the selection update before the next tap or before the send label is read.
        idle();
    }

    /** A single pick's listener: the picked item and the errors go to the lists. */
    private static AlbumLoadListener.Callback<AlbumItem> collect(List<AlbumItem> picked, List<Throwable> errors) {
        // Returns a new callback on each call; onFinish is ignored.
        return new AlbumLoadListener.Callback<AlbumItem>() {
            @Override
            public void onResult(AlbumItem result) {
                picked.add(result);
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onError(Throwable throwable) {
                errors.add(throwable);
            }
        };
    }
}
