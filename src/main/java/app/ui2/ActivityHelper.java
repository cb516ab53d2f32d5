/*
 * Both static hooks have empty bodies, so calling either one has no effect.
 */
package app.ui2;

import android.app.Activity;

public class ActivityHelper
{

    public ActivityHelper()
    {
    }

    public static void prepare()
    {
    }

    public static void prepareActivity(Activity activity)
    {
    }
}
