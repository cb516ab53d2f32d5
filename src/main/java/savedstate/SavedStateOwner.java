package savedstate;

import androidx.annotation.NonNull;
import androidx.savedstate.SavedStateRegistry;

import androidx.lifecycle.LifecycleOwner;

/**
 * A class that has a {@link SavedStateRegistry}.
 * <p>
 * SavedStateOwner components provide access to their associated {@link
 * SavedStateRegistry}.
 */
public interface SavedStateOwner extends LifecycleOwner {
    /**
     * Returns {@link SavedStateRegistry} associated with {@link SavedStateOwner}
     *
     * @return {@link SavedStateRegistry} associated with {@link SavedStateOwner}
     */
    @NonNull
    SavedStateRegistry getSavedStateRegistry();
}
