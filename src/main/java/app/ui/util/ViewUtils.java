/*
 * Static helpers for views, contexts, activities, animation durations and string resources, each
 * returning a fallback on null or zero input instead of failing. Each method first hands its
 * arguments to PatchDispatcher and returns the patch result when isSupported is set. Otherwise it
 * brackets its body with AppMethodBeat.i and a matching AppMethodBeat.o on every return path.
 * getActivity is findActivity with the top-activity fallback switched on.
 */
package app.ui.util;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.Animation;

import androidx.annotation.StringRes;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;

import appcontext.AppContextHolder;
import lifecycle.AppLifecycleManager;

public class ViewUtils {

    /**
     * 判断 Drawable 是否为 Null 或者透明 Drawable
     */
    public static boolean isDrawableEmpty(Drawable drawable) {
        PatchResult patchResult = PatchDispatcher.dispatch(new Object[]{drawable}, null, true, 9239, 0);
        if (patchResult.isSupported) {
            return ((Boolean) patchResult.result).booleanValue();
        }
        AppMethodBeat.i(105159);
        // Only a ColorDrawable whose whole colour int is 0 counts as transparent. A ColorDrawable
        // with zero alpha but other colour bits, such as 0x00FF0000, returns false, as does any
        // other drawable type.
        boolean z = drawable == null || ((drawable instanceof ColorDrawable) && ((ColorDrawable) drawable).getColor() == 0);
        AppMethodBeat.o(105159);
        return z;
    }

    /**
     * 从父控件中移除指定的 view
     *
     * @return 执行移除操作后的 view, 这里传参数什么返回就是什么，返回值是为了避免重复调用
     */
    public static View removeFromParent(View view) {
        PatchResult patchResult = PatchDispatcher.dispatch(new Object[]{view}, null, true, 9239, 1);
        if (patchResult.isSupported) {
            return (View) patchResult.result;
        }
        AppMethodBeat.i(105161);
        // A null view is returned as null without touching any parent.
        if (view == null) {
            AppMethodBeat.o(105161);
            return view;
        }
        ViewParent parent = view.getParent();
        // A view with no parent, or with a parent that is not a ViewGroup, is returned still
        // attached as it was.
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(view);
        }
        AppMethodBeat.o(105161);
        return view;
    }

    /**
     * 从 Context 中获取 Activity，尝试通过 Context 获取依附的 Activity
     * 如果不能则返回当前栈顶 Activity
     */
    public static Activity getActivity(Context context) {
        PatchResult patchResult = PatchDispatcher.dispatch(new Object[]{context}, null, true, 9239, 3);
        if (patchResult.isSupported) {
            return (Activity) patchResult.result;
        }
        AppMethodBeat.i(105166);
        Activity findActivity = findActivity(context, true);
        AppMethodBeat.o(105166);
        return findActivity;
    }

    /**
     * 从 Context 中获取 Activity，尝试通过 Context 获取依附的 Activity
     * useTopActivity = true 会回退到使用顶部活动栈的 activity
     */
    public static Activity findActivity(Context context, boolean useTopActivity) {
        PatchResult patchResult = PatchDispatcher.dispatch(new Object[]{context, Boolean.valueOf(useTopActivity)}, null, true, 9239, 4);
        if (patchResult.isSupported) {
            return (Activity) patchResult.result;
        }
        AppMethodBeat.i(105169);
        // A direct Activity is returned without walking any wrapper chain.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            AppMethodBeat.o(105169);
            return activity;
        } else if (context instanceof ContextWrapper) {
            // i counts getBaseContext steps, and the loop breaks once i exceeds 20, so at most 21
            // unwraps happen on very deep or circular wrapper chains. For example, a
            // ContextThemeWrapper around an Activity yields the Activity after one unwrap.
            int i = 0;
            while (true) {
                if (!(context instanceof ContextWrapper)) {
                    break;
                } else if (context instanceof Activity) {
                    Activity activity2 = (Activity) context;
                    AppMethodBeat.o(105169);
                    return activity2;
                } else if (i > 20) {
                    break;
                } else {
                    context = ((ContextWrapper) context).getBaseContext();
                    i++;
                }
            }
        }
        // Reached for a null context, a non-wrapper base context or the depth limit. The result is
        // then the current activity from AppLifecycleManager, or null when useTopActivity is
        // false.
        Activity e = useTopActivity ? AppLifecycleManager.getInstance().getCurrentActivity() : null;
        AppMethodBeat.o(105169);
        return e;
    }

    /**
     * 监测 Activity 是否存活
     */
    public static boolean isActivityAlive(Activity activity) {
        PatchResult patchResult = PatchDispatcher.dispatch(new Object[]{activity}, null, true, 9239, 11);
        if (patchResult.isSupported) {
            return ((Boolean) patchResult.result).booleanValue();
        }
        AppMethodBeat.i(105184);
        if (activity == null) {
            AppMethodBeat.o(105184);
            return false;
        }
        // isDestroyed exists only from API 17, so older versions can test isFinishing alone.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            boolean z = (activity.isFinishing() || activity.isDestroyed()) ? false : true;
            AppMethodBeat.o(105184);
            return z;
        }
        boolean z2 = !activity.isFinishing();
        AppMethodBeat.o(105184);
        return z2;
    }

    /**
     * 获取动画时长
     *
     * @param defValue  未获取到时长返回的默认值
     */
    public static long getAnimationDuration(Animation animation, long defValue) {
        PatchResult patchResult = PatchDispatcher.dispatch(new Object[]{animation, Long.valueOf(defValue)}, null, true, 9239, 9);
        if (patchResult.isSupported) {
            return ((Long) patchResult.result).longValue();
        }
        AppMethodBeat.i(105178);
        if (animation == null) {
            AppMethodBeat.o(105178);
            return defValue;
        }
        long duration2 = animation.getDuration();
        // Only a negative duration counts as missing; 0 is returned as is.
        long duration = duration2 >= 0 ? duration2 : defValue;
        AppMethodBeat.o(105178);
        return duration;
    }

    /**
     * 获取动画时长
     *
     * @param defValue 未获取到时长返回的默认值
     */
    public static long getAnimatorDuration(Animator animator, long defValue) {
        long duration;
        PatchResult patchResult = PatchDispatcher.dispatch(new Object[]{animator, Long.valueOf(defValue)}, null, true, 9239, 10);
        if (patchResult.isSupported) {
            return ((Long) patchResult.result).longValue();
        }
        AppMethodBeat.i(105181);
        if (animator == null) {
            AppMethodBeat.o(105181);
            return defValue;
        }
        // An AnimatorSet without its own duration reports a negative value, so the longest direct
        // child duration is used instead. For example, children of 300 and 500 ms give 500. With
        // no children the value stays negative and defValue is returned.
        if (animator instanceof AnimatorSet) {
            AnimatorSet animatorSet = (AnimatorSet) animator;
            duration = animatorSet.getDuration();
            if (duration < 0) {
                for (Animator child : animatorSet.getChildAnimations()) {
                    duration = Math.max(duration, child.getDuration());
                }
            }
        } else {
            duration = animator.getDuration();
        }
        // Any negative result, from a plain animator or from the set logic above, is replaced by
        // defValue.
        long result = duration >= 0 ? duration : defValue;
        AppMethodBeat.o(105181);
        return result;
    }

    /**
     * 安全获取 res string
     * 可以传入格式化的 string
     */
    public static String getStringSafe(@StringRes int resId, Object... formatArgs) {
        String str;
        PatchResult patchResult = PatchDispatcher.dispatch(new Object[]{new Integer(resId), formatArgs}, null, true, 9239, 15);
        if (patchResult.isSupported) {
            return (String) patchResult.result;
        }
        AppMethodBeat.i(105197);
        // Resource id 0 never names a resource, so null is returned without a lookup. A failed
        // lookup returns an empty string instead.
        if (resId == 0) {
            AppMethodBeat.o(105197);
            return null;
        }
        try {
            // Any exception, such as a missing resource or format arguments that do not match,
            // yields an empty string instead of propagating.
            str = AppContextHolder.getContext().getResources().getString(resId, formatArgs);
        } catch (Exception e) {
            str = "";
        }
        AppMethodBeat.o(105197);
        return str;
    }
}
