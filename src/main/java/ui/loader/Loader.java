/*
 * Contract for loading a value of type T with a Context and reporting to a ResultCallback.
 */
package ui.loader;

import android.content.Context;

public interface Loader<T> {

    void load(final T variable, Context context, ResultCallback<T> callback);
}
