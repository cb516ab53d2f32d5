/*
 * Checks that ActivityResultHelper starts an intent through the activity and routes a result to
 * its callback only when the request code matches, and only once. A second helper for the same
 * activity reuses its headless result fragment.
 */
package app.activityresult;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.mivomex.common.util.activityresult.ActivityResultFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ActivityResultHelperTest {

    @Test
    public void resultReachesTheCallbackOnceByRequestCode() {
        Activity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        List<String> results = new ArrayList<>();
        Intent intent = new Intent(Intent.ACTION_PICK);
        ActivityResultHelper helper = ActivityResultHelper.forActivity(activity);
        // The callback records request/result/extra, so RESULT_OK shows up as -1.
        helper.startForResult(intent, 302, (requestCode, resultCode, data) ->
                results.add(requestCode + "/" + resultCode + "/" + data.getStringExtra("friendship")));

        assertEquals(Intent.ACTION_PICK, shadowOf(activity).getNextStartedActivity().getAction());
        ActivityResultFragment fragment = helper.resultFragment;
        // The helper of the same activity finds the same headless fragment.
        assertSame(fragment, ActivityResultHelper.forActivity(activity).resultFragment);

        // Code 301 was never requested, so its result is dropped.
        fragment.onActivityResult(301, Activity.RESULT_OK, new Intent());
        // The matching result is recorded as 302/-1/0.
        fragment.onActivityResult(302, Activity.RESULT_OK, new Intent().putExtra("friendship", "0"));
        // A second result for 302 adds nothing, since the callback was used up by the first.
        fragment.onActivityResult(302, Activity.RESULT_OK, new Intent());
        assertEquals(List.of("302/-1/0"), results);
    }
}
