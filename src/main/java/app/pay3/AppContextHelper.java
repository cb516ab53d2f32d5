/*
 * The constructor takes a Context but keeps nothing and does no work.
 */
package app.pay3;

import android.content.Context;

public class AppContextHelper {
    public AppContextHelper(Context context) {
    }
}
