package im.recent;

/**
 * A ResultCallback told through one method: success comes as code 200 with the result, a failure
 * as the IM server's code with no result, an error as code 1000 with the exception.
 */
public abstract class ListDataCallback<T> implements ResultCallback<T> {

    public abstract void onResult(int code, T result, Throwable exception);

    @Override
    public void onSuccess(T result) {
        onResult(200, result, null);
    }

    @Override
    public void onFailed(int code) {
        onResult(code, null, null);
    }

    @Override
    public void onException(Throwable exception) {
        onResult(1000, null, exception);
    }
}
