package backpress;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.List;

/**
 * Hands a back press to the activity's fragments before the activity handles it: the first added,
 * visible fragment (children first) that is a {@link BackPressHandler} and consumes it wins.
 */
public final class BackKeyHandler {

    private BackKeyHandler() {
    }

    public static boolean handleBackPress(FragmentActivity activity) {
        return activity != null && handleBackPress(activity.getSupportFragmentManager());
    }

    private static boolean handleBackPress(FragmentManager manager) {
        List<Fragment> fragments = manager.getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment fragment = fragments.get(i);
            if (fragment == null || !fragment.isAdded() || fragment.isHidden()) {
                continue;
            }
            if (handleBackPress(fragment.getChildFragmentManager())) {
                return true;
            }
            if (fragment instanceof BackPressHandler && ((BackPressHandler) fragment).handleBackPress()) {
                return true;
            }
        }
        return false;
    }
}
