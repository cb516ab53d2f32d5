/*
 * Holds no state: the constructor takes request code, result code and data but keeps none of them.
 */
package app.activityresult;

import android.content.Intent;

public class ActivityResult {

    public ActivityResult(int requestCode, int resultCode, Intent data) {

    }
}
