package display;

import android.content.Context;

/**
 * An attachment that has text of its own to show and copy (the customer-service text and entry
 * messages).
 */
public interface ContentProvider {
    String getDisplayText(Context context);
}
