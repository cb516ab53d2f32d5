package app.image2;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bx.soraka.trace.core.AppMethodBeat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

/**
 * Static entry points that return a {@link RequestManager} for a context, activity, fragment
 * or view.
 */
public final class RequestManagers {
    /**
     * Returns a request manager for the given context.
     *
     * @param context Any context.
     * @return A RequestManager that can be used to start a load.
     */
    @NonNull
    public static RequestManager with(@NonNull Context context) {
        AppMethodBeat.i(17145);
        RequestManager manager = Glide.with(context);
        AppMethodBeat.o(17145);
        return manager;
    }

    /**
     * Returns a request manager for the given activity.
     */
    @NonNull
    public static RequestManager with(@NonNull FragmentActivity activity) {
        AppMethodBeat.i(17149);
        // The overload is chosen by static type. A FragmentActivity held in a Context variable
        // goes to the context overload.
        RequestManager manager = Glide.with(activity);
        AppMethodBeat.o(17149);
        return manager;
    }

    /**
     * Returns a request manager for the given fragment.
     */
    @NonNull
    public static RequestManager with(@NonNull Fragment fragment) {
        AppMethodBeat.i(17151);
        RequestManager manager = Glide.with(fragment);
        AppMethodBeat.o(17151);
        return manager;
    }

    /**
     * Returns a request manager for the given view.
     *
     * @param view The view that the request should be scoped to.
     * @return A RequestManager that can be used to start a load.
     */
    @NonNull
    public static RequestManager with(@NonNull View view) {
        AppMethodBeat.i(17153);
        // The returned manager is scoped to the view passed in, as the parameter doc states.
        RequestManager manager = Glide.with(view);
        AppMethodBeat.o(17153);
        return manager;
    }
}
