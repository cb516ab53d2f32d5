/*
 * Attaches a SavedStateOwner to a View, or clears it with null, by storing it under a fixed view
 * tag id.
 */
package savedstate;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class SavedStateViews {

    public static void setSavedStateOwner(@NonNull View view, @Nullable SavedStateOwner savedStateOwner) {
        view.setTag(ViewTagIds.VIEW_TAG_ID, savedStateOwner);
    }
}
