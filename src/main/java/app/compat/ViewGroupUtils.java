package app.compat;

import android.os.Build;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;

public final class ViewGroupUtils {

    public static boolean isTransitionGroup(@NonNull ViewGroup group) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return group.isTransitionGroup();
        }
        // Below API 21, a true tag, a background or a non-null transition name marks a transition
        // group.
        Boolean value = ((Boolean) group.getTag(androidx.core.R.id.tag_transition_group));
        return ((value != null) && value) || group.getBackground() != null
                || ViewCompat.getTransitionName(group) != null;
    }
}
