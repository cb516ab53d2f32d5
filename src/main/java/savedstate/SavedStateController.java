package savedstate;

import android.os.Bundle;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.savedstate.Recreator;
import androidx.savedstate.SavedStateRegistry;

/**
 * Controller for a {@link SavedStateRegistry}.
 */
public final class SavedStateController {

    public final SavedStateOwner owner;
    public final SavedStateRegistry savedStateRegistry;

    public SavedStateController(SavedStateOwner owner) {
        this.owner = owner;
        // Created once per controller; getSavedStateRegistry always returns this same instance.
        savedStateRegistry = new SavedStateRegistry();
    }

    /**
     * Instantiates {@link SavedStateController} for an instance of {@link SavedStateOwner}.
     *
     * @param owner owner to which {@link SavedStateController} is attached to
     * @return {@link SavedStateController} instance
     */
    @NonNull
    public static SavedStateController create(@NonNull SavedStateOwner owner) {
        return new SavedStateController(owner);
    }

    /**
     * Returns {@link SavedStateRegistry} attached to owner passed into
     * {@link SavedStateController#create(SavedStateOwner)}
     *
     * @return instance of {@link SavedStateRegistry}
     */
    @NonNull
    public SavedStateRegistry getSavedStateRegistry() {
        return savedStateRegistry;
    }

    /**
     * Adds a {@link Recreator} to the owner's lifecycle and restores previously saved state into
     * the {@link SavedStateRegistry}.
     *
     * @param savedState previously saved state
     * @throws IllegalStateException if the method is called when the lifecycle
     *                               is not in {@link Lifecycle.State#INITIALIZED} State.
     * @see #performSave(Bundle)
     */
    @MainThread
    public void performRestore(@Nullable Bundle savedState) {
        Lifecycle lifecycle = owner.getLifecycle();
        // The check comes first, so a late call throws before the lifecycle or the registry is
        // touched.
        if (lifecycle.getCurrentState() != Lifecycle.State.INITIALIZED) {
            throw new IllegalStateException("Restarter must be created only "
                    + "during owner's initialization stage");
        }

        lifecycle.a(new Recreator(owner));
        // Restore runs while the lifecycle is still INITIALIZED. savedState may be null when there
        // is nothing to restore.
        savedStateRegistry.performRestore(lifecycle, savedState);
    }

    /**
     * Saves the state to the provided {@code outBundle}. It will save {@code outBundle} which
     * you can later pass to {@link #performRestore(Bundle)} to restore your component back into
     * {@code savedState}.
     *
     * @param outBundle bundle to save your state
     */
    @MainThread
    public void performSave(@NonNull Bundle outBundle) {
        // Writes into the caller's bundle. Pass that bundle to performRestore when the owner is
        // recreated.
        savedStateRegistry.performSave(outBundle);
    }
}
