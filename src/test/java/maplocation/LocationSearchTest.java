package maplocation;

import android.app.Application;
import android.location.Address;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bx.im.location.msg.MessageLocationActivity;
import com.daltedex.andoridclient.HostGeocoder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Locale;

import app.im.ViewIds;
import app.startup.MapModuleInit;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The location picker's search field: a place searched for by name is listed, and picking it
 * closes the list; a later search from the field lists its places again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = HostGeocoder.class)
public class LocationSearchTest {

    @Test
    public void aSearchAfterAPickedResultShowsItsResults() {
        Application app = RuntimeEnvironment.getApplication();
        ARouter.init(app);
        new MapModuleInit().asyncInit(app);
        Address place = new Address(Locale.CHINA);
        place.setFeatureName("天河城");
        place.setAddressLine(0, "广州市天河区天河路208号");
        place.setLatitude(23.1320);
        place.setLongitude(113.3250);
        HostGeocoder.PLACES.clear();
        HostGeocoder.PLACES.add(place);
        MessageLocationActivity activity = Robolectric.buildActivity(MessageLocationActivity.class).setup().get();
        RecyclerView results = activity.findViewById(ViewIds.search_list);

        search(activity, "天河城");
        assertEquals(1, results.getAdapter().getItemCount());
        results.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(View.GONE, results.getVisibility());
        // The user taps the field again and searches once more.
        search(activity, "天河城");
        assertEquals(View.VISIBLE, results.getVisibility());
        assertEquals(1, results.getAdapter().getItemCount());
    }

    /** The user taps the search field, types the text and presses the keyboard's search key. */
    private static void search(MessageLocationActivity activity, String text) {
        activity.findViewById(ViewIds.search_edit).performClick();
        activity.searchEdit.setText(text);
        activity.searchEdit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
