/*
 * Static helpers that decide whether a page object (an Activity or Fragment) is ignored, read its
 * PageId annotation, find its root view and mark that view with a tag. isIgnoredPage relies on
 * isFragmentWithoutPageId, which relies on getPageId. tagPage and isPageTagged both go through
 * getPageView and share the ResourceIds.viewIdFirst tag key. Each method first calls
 * PatchDispatcher.dispatch and, when isSupported is true, skips its own body; the value-returning
 * ones return the dispatched result instead.
 */
package app.page.trace;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;
import com.velvatra.tracker.annotation.IgnorePage;
import com.velvatra.tracker.annotation.PageId;

import java.lang.annotation.Annotation;

import javax.annotation.Nullable;

import app.tracker.ResourceIds;
import app.tracker2.AutoTrackerHelper;

/**
 * 统一所有页面处理逻辑（忽略的页面逻辑，页面的PageId的获取）
 */
public class PageTracker {

    public static boolean isIgnoredPage(@Nullable Object object) {
        // The object is ignored when it is null, when it is a Fragment with no PageId name, or
        // when it is an Activity annotated with IgnorePage. Every other object, including one that
        // is neither Activity nor Fragment, is not ignored.
        PatchResult patchDispatcher = PatchDispatcher.dispatch(new Object[]{object}, null, true, 8152, 0);
        boolean z = patchDispatcher.isSupported;
        Object obj = patchDispatcher.result;
        if (z) {
            return ((Boolean) obj).booleanValue();
        }
        // Every return below calls AppMethodBeat.o with the same number that was passed to
        // AppMethodBeat.i.
        AppMethodBeat.i(6256);
        if (object == null) {
            AppMethodBeat.o(6256);
            return true;
        } else if (isFragmentWithoutPageId(object)) {
            AppMethodBeat.o(6256);
            return true;
        } else if (object instanceof Activity) {
            IgnorePage ignorePage = object.getClass().getAnnotation(IgnorePage.class);
            if (ignorePage != null) {
                AppMethodBeat.o(6256);
                return true;
            }
        }
        AppMethodBeat.o(6256);
        return false;
    }

    public static boolean isFragmentWithoutPageId(Object fragment) {
        PatchResult patchDispatcher = PatchDispatcher.dispatch(new Object[]{fragment}, null, true, 8152, 1);
        boolean z = patchDispatcher.isSupported;
        Object obj = patchDispatcher.result;
        if (z) {
            return ((Boolean) obj).booleanValue();
        }
        AppMethodBeat.i(6259);
        // instanceof is checked first, so getPageId, which dereferences its argument, is only
        // reached with a non-null Fragment. An empty name counts the same as a missing annotation.
        boolean z2 = (fragment instanceof Fragment) && TextUtils.isEmpty(getPageId(fragment));
        AppMethodBeat.o(6259);
        return z2;
    }

    public static String getPageId(Object pageView) {
        PatchResult patchDispatcher = PatchDispatcher.dispatch(new Object[]{pageView}, null, true, 8152, 2);
        boolean z = patchDispatcher.isSupported;
        Object obj = patchDispatcher.result;
        if (z) {
            return (String) obj;
        }
        AppMethodBeat.i(6261);
        // An empty string is returned when the class carries no PageId annotation, so callers test
        // with TextUtils.isEmpty rather than for null.
        String str = "";
        Annotation annotation = pageView.getClass().getAnnotation(PageId.class);
        if (annotation == null) {
            AppMethodBeat.o(6261);
            return str;
        }
        str = ((PageId) annotation).name();
        AppMethodBeat.o(6261);
        return str;
    }

    @Nullable
    public static View getPageView(Object page) {
        PatchResult patchDispatcher = PatchDispatcher.dispatch(new Object[]{page}, null, true, 8152, 3);
        boolean z = patchDispatcher.isSupported;
        Object obj = patchDispatcher.result;
        if (z) {
            return (View) obj;
        }
        AppMethodBeat.i(6265);
        if (page == null) {
            AppMethodBeat.o(6265);
            return null;
        }
        View view = null;
        // A Fragment yields its own view, which is null while the Fragment has no view created.
        if (page instanceof Fragment) {
            view = ((Fragment) page).getView();
        }
        if (page instanceof Activity) {
            // For an Activity, the view with this id is cast to ViewGroup and its first child is
            // used as the page root.
            view = ((ViewGroup) ((Activity) page).findViewById(16908290)).getChildAt(0);
        }
        AppMethodBeat.o(6265);
        return view;
    }

    public static void tagPage(Object page) {
        if (!PatchDispatcher.dispatch(new Object[]{page}, null, true, 8152, 4).isSupported) {
            AppMethodBeat.i(6266);
            View rootView = getPageView(page);
            if (rootView != null) {
                // The tag value comes from AutoTrackerHelper.getPageIdentifier. Nothing is tagged
                // when getPageView returns null.
                rootView.setTag(ResourceIds.viewIdFirst, AutoTrackerHelper.getPageIdentifier(page));
            }
            AppMethodBeat.o(6266);
        }
    }

    public static Boolean isPageTagged(Object page) {
        PatchResult patchDispatcher = PatchDispatcher.dispatch(new Object[]{page}, null, true, 8152, 6);
        boolean z = patchDispatcher.isSupported;
        Object obj = patchDispatcher.result;
        if (z) {
            return (Boolean) obj;
        }
        AppMethodBeat.i(6269);
        View rootView = getPageView(page);
        if (rootView != null) {
            // Any non-null tag under the key that tagPage writes counts as tagged. A page without
            // a root view reports FALSE.
            Boolean valueOf = Boolean.valueOf(rootView.getTag(ResourceIds.viewIdFirst) != null);
            AppMethodBeat.o(6269);
            return valueOf;
        }
        Boolean bool = Boolean.FALSE;
        AppMethodBeat.o(6269);
        return bool;
    }
}
