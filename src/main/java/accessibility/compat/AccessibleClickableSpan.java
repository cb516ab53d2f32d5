/*
 * A ClickableSpan that forwards each click to an AccessibilityNodeInfoCompat's performAction with
 * the action id it stores. Its own span id travels in a Bundle under a fixed key, and all three
 * values are set at construction.
 */
package accessibility.compat;

import android.os.Bundle;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

/**
 * 可点击的 Span，一旦用户点击后，会触发 {@link AccessibilityNodeInfoCompat#performAction(int, Bundle)}
 * 方法，并传入点击的 Span 的 id。
 */
public final class AccessibleClickableSpan extends ClickableSpan {
    public final AccessibilityNodeInfoCompat callback;
    public final int actionId;
    public final int spanId;

    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
    public AccessibleClickableSpan(int id, AccessibilityNodeInfoCompat callback, int actionId) {
        this.spanId = id;
        this.callback = callback;
        this.actionId = actionId;
    }

    @Override
    public void onClick(@NonNull View widget) {
        // Each click builds a new Bundle, so the span id is the only argument passed on.
        Bundle bundle = new Bundle();
        bundle.putInt("ACCESSIBILITY_CLICKABLE_SPAN_ID", spanId);
        callback.performAction(actionId, bundle);
    }
}
