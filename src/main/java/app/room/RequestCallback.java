/*
 * Callback with two outcomes: a string on success, or an int code with error text.
 */
package app.room;

public interface RequestCallback {

    void onSuccess(String t);

    void onFailed(int code, String err);
}
