/*
 * Callback that receives a push token along with a Context.
 */
package chat.message;

import android.content.Context;

public interface PushTokenListener {

    void onToken(Context context, String token);

}
