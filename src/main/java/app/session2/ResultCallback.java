/*
 * Declares a single hook that takes an SDK RequestCallback of type T.
 */
package app.session2;

import com.netease.nimlib.sdk.RequestCallback;

public interface ResultCallback<T> {
    void dispatch(RequestCallback<T> callback);
}
