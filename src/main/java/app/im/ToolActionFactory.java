/*
 * Turns the cached message tool configuration into an ordered list of ToolAction entries, falling
 * back to a fixed default list when the cache yields null or an empty list.
 * buildToolActionsWithGift recognises a gift entry and buildToolActions does not. Their fallbacks
 * also differ: the first uses plain icon styles and includes gift, the second uses GROUP_ styles
 * and has no gift. indexOfAction then finds an action by key in whichever list was built. Each
 * method first defers to PatchDispatcher, as in the other factories.
 */
package app.im;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bx.im.repository.model.MessageToolConfig;
import com.bx.im.view.IconStyle;
import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;

import java.util.ArrayList;
import java.util.List;

import app.chat.ToolAction;

public class ToolActionFactory {
    @NonNull
    public static List<ToolAction> buildToolActionsWithGift() {
        PatchResult patchResult = PatchDispatcher.dispatch(new Object[0], null, true, 145, 0);
        if (patchResult.isSupported) {
            return (List<ToolAction>) patchResult.result;
        }
        AppMethodBeat.i(99268);
        List<ToolAction> actions = new ArrayList<>();
        // List order follows config order: entries are appended as the cache returns them, and a
        // type repeated in the config produces a repeated action.
        List<MessageToolConfig> configs = MessageToolConfigCache.INSTANCE.getToolConfigs();
        if (configs != null && configs.size() > 0) {
            for (int i = 0; i < configs.size(); i++) {
                MessageToolConfig config = configs.get(i);
                String type = config.getIconType();
                // Entries with a null or empty icon type are skipped, and so are unknown types,
                // since the switch has no default branch.
                if (!TextUtils.isEmpty(type)) {
                    switch (type) {
                        case "voice":
                            actions.add(new ToolAction("voice_action", IconStyle.VOICE));
                            break;
                        case "image":
                            actions.add(new ToolAction("image_action", IconStyle.IMAGE));
                            break;
                        case "camera":
                            // Camera is built with two false flags, and more with two true flags
                            // plus im.plus; the fallback list reuses the same argument sets.
                            actions.add(new ToolAction("take_photo_action", IconStyle.CAMERA, false, false));
                            break;
                        case "more":
                            actions.add(new ToolAction("more_action", IconStyle.MORE, true, true, "im.plus"));
                            break;
                        case "gift":
                            // Gift uses the four-argument form with an empty string and im.gift.
                            actions.add(new ToolAction("gift_action", IconStyle.GIFT, "", "im.gift"));
                            break;
                    }
                }
            }
        } else {
            // Fallback order is voice, image, camera, gift, more, so gift sits before more here,
            // while in the configured path the order comes from the config.
            actions.add(new ToolAction("voice_action", IconStyle.VOICE));
            actions.add(new ToolAction("image_action", IconStyle.IMAGE));
            actions.add(new ToolAction("take_photo_action", IconStyle.CAMERA, false, false));
            actions.add(new ToolAction("gift_action", IconStyle.GIFT, "", "im.gift"));
            actions.add(new ToolAction("more_action", IconStyle.MORE, true, true, "im.plus"));
        }
        AppMethodBeat.o(99268);
        return actions;
    }

    /**
     * Works like buildToolActionsWithGift, except that a gift config entry is ignored. Its
     * fallback uses GROUP_ icon styles, adds no gift action, and gives more an empty string
     * instead of im.plus.
     */
    public static List<ToolAction> buildToolActions() {
        PatchResult patchResult = PatchDispatcher.dispatch(new Object[0], null, true, 145, 2);
        if (patchResult.isSupported) {
            return (List<ToolAction>) patchResult.result;
        }
        AppMethodBeat.i(99278);
        List<ToolAction> actions = new ArrayList<>();
        // The configured path uses the plain VOICE, IMAGE, CAMERA and MORE styles, so only the
        // fallback list carries GROUP_ styles.
        List<MessageToolConfig> configs = MessageToolConfigCache.INSTANCE.getToolConfigs();
        if (configs != null && configs.size() > 0) {
            for (int i = 0; i < configs.size(); i++) {
                MessageToolConfig config = configs.get(i);
                String type = config.getIconType();
                if (!TextUtils.isEmpty(type)) {
                    switch (type) {
                        case "voice":
                            actions.add(new ToolAction("voice_action", IconStyle.VOICE));
                            break;
                        case "image":
                            actions.add(new ToolAction("image_action", IconStyle.IMAGE));
                            break;
                        case "camera":
                            actions.add(new ToolAction("take_photo_action", IconStyle.CAMERA, false, false));
                            break;
                        case "more":
                            actions.add(new ToolAction("more_action", IconStyle.MORE, true, true, "im.plus"));
                            break;
                    }
                }
            }
        } else {
            actions.add(new ToolAction("voice_action", IconStyle.GROUP_VOICE));
            actions.add(new ToolAction("image_action", IconStyle.GROUP_IMAGE));
            actions.add(new ToolAction("take_photo_action", IconStyle.GROUP_CAMERA, false, false));
            actions.add(new ToolAction("more_action", IconStyle.GROUP_MORE, true, true, ""));
        }
        AppMethodBeat.o(99278);
        return actions;
    }

    /**
     * Returns the index of the first action whose key matches, or -1 when none does. For example,
     * more_action is at index 4 in the gift fallback list (voice 0, image 1, camera 2, gift 3).
     * actions must be non-null.
     */
    public static int indexOfAction(List<ToolAction> actions, @NonNull String key) {
        PatchResult patchResult = PatchDispatcher.dispatch(new Object[]{actions, key}, null, true, 145, 3);
        if (patchResult.isSupported) {
            return (Integer) patchResult.result;
        }
        AppMethodBeat.i(99282);
        for (int i = 0; i < actions.size(); i++) {
            ToolAction action = actions.get(i);
            // TextUtils.equals accepts a null action key and counts two nulls as equal.
            if (TextUtils.equals(key, action.key)) {
                AppMethodBeat.o(99282);
                return i;
            }
        }
        AppMethodBeat.o(99282);
        return -1;
    }
}
