/*
 * Routes a custom notification to a typed handler: the "type" field of the JSON content is
 * compared with the type given at construction and, on a match, the "data" field is parsed into T
 * and passed to the abstract three-argument handleEvent. The second entry point takes type and
 * data strings already split out and follows the same match rule. Content whose type is missing or
 * empty goes to handleVideoAudioChatEvent instead, which does nothing unless overridden. A type
 * that does not match is ignored, and parse failures are only logged.
 */
package chat.notification.action;

import app.meta.JsonUtils;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.imservice.model.CustomNotification;

import logging.Logger2;

import org.json.JSONObject;

public abstract class BaseCustomNotificationAction<T> implements CustomNotificationListener {

    private static final String TAG = "BaseCustomNotificationAction";

    private static final String KEY_TYPE = "type";
    private static final String KEY_DATA = "data";

    private String mType;
    /**
     * Target class for JsonUtils.fromJson, fixed for each subclass instance.
     */
    private Class<T> tClass;

    public BaseCustomNotificationAction(String type, Class<T> tClass) {
        this.mType = type;
        this.tClass = tClass;
    }

    @Override
    public void handleEvent(CustomNotification notification) {
        if (PatchDispatcher.dispatch(new Object[]{notification}, this, false, 2290, 0).isSupported) return;
        if (notification == null || TextUtils.isEmpty(notification.getContent())) {
            return;
        }
        try {
            JSONObject json = new JSONObject(notification.getContent());
            // optString gives an empty string when the key is absent, so a missing type takes the
            // same path as an empty one.
            String type = json.optString(KEY_TYPE);
            if (TextUtils.isEmpty(type)) {
                handleVideoAudioChatEvent(notification);
                return;
            }
            if (TextUtils.equals(this.mType, type)) {
                T data = JsonUtils.fromJson(json.optString(KEY_DATA), tClass);
                handleEvent(notification, type, data);
            }
        } catch (Exception e) {
            // Malformed JSON and any exception thrown by the subclass handler end up here; only
            // the message is logged and the caller never sees the failure.
            Logger2.error(TAG, e.getMessage());
        }
    }

    public void handleEvent(String type, String data) {
        if (PatchDispatcher.dispatch(new Object[]{type, data}, this, false, 2290, 1).isSupported)
            return;
        if (TextUtils.isEmpty(type)) {
            // No notification exists on this path, so the raw data becomes the content of a new
            // one to give the legacy hook its usual argument.
            CustomNotification notification = new CustomNotification();
            notification.setContent(data);
            handleVideoAudioChatEvent(notification);
            return;
        }

        if (!TextUtils.equals(this.mType, type)) {
            return;
        }
        try {
            T t = JsonUtils.fromJson(data, tClass);
            // Passes null for the notification, which is why the abstract method marks that
            // parameter @Nullable.
            handleEvent(null, type, t);
        } catch (Exception e) {
            Logger2.error(TAG, "type=" + type + ",data=" + data + ",message=" + e.getMessage());
        }
    }

    public abstract void handleEvent(@Nullable CustomNotification msg, String type, T data);

    @Deprecated
    public void handleVideoAudioChatEvent(CustomNotification notification) {
    }

}
