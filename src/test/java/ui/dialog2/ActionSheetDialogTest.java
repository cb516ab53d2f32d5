/*
 * Shows ActionSheetDialog with three items, the third disabled, and records the listener's
 * callbacks as strings in heard. The router is initialised and the environment route group is
 * registered before the dialog is built. The main looper is idled after show and after the cancel
 * tap so the fragment transactions run. The list is measured and laid out by hand so that its row
 * views exist to be clicked.
 */
package ui.dialog2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.velvatra.lux.widget.dialog.actionsheet.ActionSheetModel;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.routes.ARouter$$Group$$environment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import actionsheet.ActionSheetListener;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ActionSheetDialogTest {

    @Test
    public void itemTapAndCancelReachTheListener() {
        // The app's environment service (sizes of the rows) comes through the router.
        ARouter.init(RuntimeEnvironment.getApplication());
        ARouter.getInstance().addRouteGroup(new ARouter$$Group$$environment());
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // Records callbacks in the order they fire; the final assertion expects exactly the item
        // tap, then the cancel.
        List<String> heard = new ArrayList<>();
        ActionSheetModel disabled = new ActionSheetModel("不可用");
        disabled.enable = false;
        ActionSheetDialog dialog = new ActionSheetDialog.Builder()
                .setTitle("更换头像")
                .setItems(List.of(new ActionSheetModel("从相册选择"), new ActionSheetModel("拍照"), disabled))
                .setCallback(new ActionSheetListener() {
                    @Override
                    public void onItemClick(int position) {
                        heard.add("item " + position);
                    }

                    @Override
                    public void onCancel() {
                        heard.add("cancel");
                    }
                })
                .show(activity.getSupportFragmentManager());
        shadowOf(Looper.getMainLooper()).idle();

        View root = dialog.requireView();
        RecyclerView list = root.findViewById(res.ViewIds.list);
        // measure(0, 0) passes UNSPECIFIED specs of size 0, then layout gives the list 1080 by
        // 1200, enough room for all three rows to be bound.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1200);
        assertEquals(3, list.getAdapter().getItemCount());
        // Tapping the second row must report position 1; the disabled third row's view must itself
        // be disabled.
        list.getChildAt(1).performClick();
        assertFalse(list.getChildAt(2).isEnabled());

        // The button triggers onCancel, and after idling, the dialog is no longer added to the
        // fragment manager.
        root.findViewById(res.ViewIds.button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("item 1", "cancel"), heard);
        assertFalse(dialog.isAdded());
    }
}
