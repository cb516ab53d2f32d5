/*
 * Starts activities for a result through a UI-less ActivityResultFragment that is attached to the
 * host activity under the tag TAG. A helper is built for an activity or for an attached fragment.
 * Its constructor finds or adds the hidden fragment once and keeps it in resultFragment.
 * startActivity builds an explicit Intent and goes through startForResult, which hands the intent,
 * request code and callback to that fragment. Each non-constructor method first asks
 * PatchDispatcher; when the returned result is marked supported, it returns that value and skips
 * its own body.
 */
package app.activityresult;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;
import com.mivomex.common.util.activityresult.ActivityResultFragment;

/**
 * 帮助类，用来启动Activity并获取返回结果.
 * 在对应Activity中添加一个无界面的fragment，由fragment启动Activity，并在结果返回后
 * 交给相应回调处理.
 */
public class ActivityResultHelper {

    /**
     * Used both to look up and to add the hidden fragment, so every helper created for the same
     * activity shares one fragment instance.
     */
    public static final String TAG;

    public ActivityResultFragment resultFragment;

    static {
        AppMethodBeat.i(39174);
        TAG = ActivityResultHelper.class.getSimpleName();
        AppMethodBeat.o(39174);
    }

    public static ActivityResultHelper forActivity(Activity activity) {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{activity}, null, true, 8558, 0);
        if (result.isSupported) {
            return (ActivityResultHelper) result.result;
        }
        AppMethodBeat.i(39161);
        ActivityResultHelper helper = new ActivityResultHelper(activity);
        AppMethodBeat.o(39161);
        return helper;
    }

    public static ActivityResultHelper forFragment(Fragment fragment) {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{fragment}, null, true, 8558, 1);
        if (result.isSupported) {
            return (ActivityResultHelper) result.result;
        }
        AppMethodBeat.i(39163);
        ActivityResultHelper helper = new ActivityResultHelper(fragment);
        AppMethodBeat.o(39163);
        return helper;
    }

    /**
     * Precondition: the fragment must be attached, because getActivity() is passed on and the
     * lookup calls getFragmentManager() on it.
     */
    public ActivityResultHelper(Fragment fragment) {
        this(fragment.getActivity());
        AppMethodBeat.i(39167);
        AppMethodBeat.o(39167);
    }

    public ActivityResultHelper(Activity activity) {
        AppMethodBeat.i(39165);
        resultFragment = getOrCreateFragment(activity);
        AppMethodBeat.o(39165);
    }

    public final ActivityResultFragment findFragment(Activity activity) {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{activity}, this, false, 8558, 3);
        if (result.isSupported) {
            return (ActivityResultFragment) result.result;
        }
        AppMethodBeat.i(39169);
        ActivityResultFragment fragment = (ActivityResultFragment) activity.getFragmentManager().findFragmentByTag(TAG);
        AppMethodBeat.o(39169);
        return fragment;
    }

    public final ActivityResultFragment getOrCreateFragment(Activity activity) {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{activity}, this, false, 8558, 2);
        if (result.isSupported) {
            return (ActivityResultFragment) result.result;
        }
        AppMethodBeat.i(39168);
        // Reuses an existing fragment so that creating several helpers on one activity does not
        // stack duplicates.
        ActivityResultFragment fragment = findFragment(activity);
        if (fragment == null) {
            fragment = new ActivityResultFragment();
            FragmentManager fm = activity.getFragmentManager();
            // commitAllowingStateLoss lets the add go through even after the activity has saved
            // its state, where commit() would throw. executePendingTransactions then applies it at
            // once, so the fragment is attached before startForResult uses it and the next
            // findFragment sees it.
            fm.beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
            fm.executePendingTransactions();
        }
        AppMethodBeat.o(39168);
        return fragment;
    }

    public void startForResult(Intent intent, int requestCode, final ResultCallback resultCallback) {
        if (PatchDispatcher.dispatch(new Object[]{intent, new Integer(requestCode), resultCallback}, this, false, 8558, 6).isSupported) {
            return;
        }
        AppMethodBeat.i(39172);
        resultFragment.startForResult(intent, requestCode, resultCallback);
        AppMethodBeat.o(39172);
    }

    public void startActivity(Class<?> clazz, int requestCode, final ResultCallback resultCallback) {
        if (PatchDispatcher.dispatch(new Object[]{clazz, new Integer(requestCode), resultCallback}, this, false, 8558, 7).isSupported) {
            return;
        }
        AppMethodBeat.i(39173);
        // resultFragment.getActivity() serves as the Intent context, so this relies on the hidden
        // fragment still being attached.
        startForResult(
                new Intent(resultFragment.getActivity(), clazz), requestCode, resultCallback);
        AppMethodBeat.o(39173);
    }

    public static interface ResultCallback {

        /**
         * Callers should note the argument order: resultCode comes before requestCode.
         */
        void onActivityResult(int resultCode, int requestCode, Intent intent);
    }
}
