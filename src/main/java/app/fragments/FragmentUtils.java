/*
 * Static helpers that build fragment transactions on a given FragmentManager and commit them with
 * commitAllowingStateLoss, plus a check of whether a Context's Activity is ending. Each method
 * first asks the dispatcher and skips its own body when the dispatcher reports the call as
 * handled. Because commits allow state loss, a transaction committed after the host has saved its
 * state does not throw, but it can be lost on restore.
 */
package app.fragments;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;

import androidx.fragment.app.FragmentTransaction;

public class FragmentUtils {

    /**
     * 判断Context对应的Activity是否已经退出
     */
    public static boolean isActivityFinished(Context context) {
        PatchResult dispatch = PatchDispatcher.dispatch(new Object[]{context}, (Object) null, true, 5485, 10);
        if (dispatch.isSupported) {
            return ((Boolean) dispatch.result).booleanValue();
        }
        AppMethodBeat.i(35806);
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            boolean z = activity.isDestroyed() || activity.isFinishing();
            AppMethodBeat.o(35806);
            return z;
        }
        AppMethodBeat.o(35806);
        return false;
    }

    /**
     * Adds without a tag by delegating to addFragmentWithTag with a null tag.
     */
    public static void addFragment(@NonNull FragmentManager fragmentManager, @NonNull Fragment fragment, @IdRes int resId) {
        if (PatchDispatcher.dispatch(new Object[]{fragmentManager, fragment, new Integer(resId)}, (Object) null, true, 5485, 7).isSupported) {
            return;
        }
        AppMethodBeat.i(35798);
        addFragmentWithTag(fragmentManager, fragment, resId, null);
        AppMethodBeat.o(35798);
    }

    public static void addFragmentWithTag(@NonNull FragmentManager fragmentManager, @NonNull Fragment fragment, @IdRes int i, String str) {
        if (PatchDispatcher.dispatch(new Object[]{fragmentManager, fragment, new Integer(i), str}, (Object) null, true, 5485, 9).isSupported) {
            return;
        }
        AppMethodBeat.i(35804);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // A fragment that is already added gets no add operation, yet the transaction is still
        // committed below.
        if (!fragment.isAdded()) {
            // Container id and tag choose the add overload: id plus tag, id only, or tag only for
            // a fragment without a container; id 0 with no tag adds nothing.
            if (i != 0 && !TextUtils.isEmpty(str)) {
                transaction.add(i, fragment, str);
            } else if (i != 0 && TextUtils.isEmpty(str)) {
                transaction.add(i, fragment);
            } else if (i == 0 && !TextUtils.isEmpty(str)) {
                transaction.add(fragment, str);
            }
        }
        transaction.commitAllowingStateLoss();
        AppMethodBeat.o(35804);
    }

    /**
     * Replaces whatever fragments occupy container resId with the given one;
     * replaceFragmentInContainer performs the same steps.
     */
    public static void replaceFragment(@NonNull FragmentManager fragmentManager, @NonNull Fragment fragment, int resId) {
        if (PatchDispatcher.dispatch(new Object[]{fragmentManager, fragment, new Integer(resId)}, (Object) null, true, 5485, 4).isSupported) {
            return;
        }
        AppMethodBeat.i(35792);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(resId, fragment);
        transaction.commitAllowingStateLoss();
        AppMethodBeat.o(35792);
    }

    public static void replaceFragmentInContainer(@NonNull FragmentManager fragmentManager, @NonNull Fragment fragment, int resId) {
        if (PatchDispatcher.dispatch(new Object[]{fragmentManager, fragment, new Integer(resId)}, (Object) null, true, 5485, 0).isSupported) {
            return;
        }
        AppMethodBeat.i(35777);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(resId, fragment);
        transaction.commitAllowingStateLoss();
        AppMethodBeat.o(35777);
    }
}
