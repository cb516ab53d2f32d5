package album.picker;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;
import android.util.Pair;

import androidx.fragment.app.Fragment;

import app.activityresult.ActivityResultHelper;

/**
 * Starts a screen of the picker for a result, with one extra, and hands the result to a callback
 * (through the host's result fragment, so the host needs no onActivityResult of its own).
 */
public class ActivityLauncher {
    private final ActivityResultHelper helper;

    private ActivityLauncher(ActivityResultHelper helper) {
        this.helper = helper;
    }

    public static ActivityLauncher forActivity(Activity activity) {
        return new ActivityLauncher(ActivityResultHelper.forActivity(activity));
    }

    public static ActivityLauncher forFragment(Fragment fragment) {
        return new ActivityLauncher(ActivityResultHelper.forFragment(fragment));
    }

    public void startActivity(Class<?> clazz, int requestCode, Pair<String, ? extends Parcelable> extra,
                              ActivityResultHelper.ResultCallback callback) {
        Intent intent = new Intent(helper.resultFragment.getActivity(), clazz);
        if (extra != null && extra.first != null) {
            intent.putExtra(extra.first, extra.second);
        }
        helper.startForResult(intent, requestCode, callback);
    }
}
