/*
 * Shared singleton link-click listener for rich text. Tag clicks go to ClickListenerHelper
 * together with this handler, and openH5Pay opens H5PayActivity's route with the given URL and
 * room id.
 */
package app.pay;

import com.bx.h5.openapi.pay.H5PayActivity;
import com.bx.jrich.JRichTextView;

import id.ClickListenerHelper;

public final class PayLinkHandler implements JRichTextView.OnLinkClickListener {
    public static final PayLinkHandler instance = new PayLinkHandler();

    @Override
    public void onTagClick(String type, String text, String value) {
        ClickListenerHelper.onTagClick(this, type, text, value);
    }

    @Override
    public final void openH5Pay(String h5Url, String roomId) {
        H5PayActivity.openRoute(h5Url, roomId);
    }
}
