/*
 * A ResultCallback that ignores success, failure codes and exceptions alike.
 */
package app.im.status;

import im.recent.ResultCallback;

public class NoOpCallback<T> implements ResultCallback<T> {
    @Override
    public void onSuccess(T t) {

    }

    @Override
    public void onFailed(int i) {

    }

    @Override
    public void onException(Throwable throwable) {

    }
}
