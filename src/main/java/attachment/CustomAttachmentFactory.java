/*
 * Turns a custom message's numeric type into a parsed attachment through one shared instance,
 * whose type table is filled once in the private constructor and only read afterwards.
 * createAttachment makes a new attachment on each call and lets it read the message's "data"
 * object, while isTypeSupported reports whether a type has a class of its own.
 */
package attachment;

import com.alibaba.fastjson.JSONObject;
import com.bx.baseim.extension.session.CardAttachment;
import com.bx.baseim.extension.session.ChatRoomShareAttachment;
import com.bx.baseim.extension.session.CommonCardAttachment;
import com.bx.baseim.extension.session.CommunityShareAttachment;
import com.bx.baseim.extension.session.DriveInviteAttachment;
import com.bx.baseim.extension.session.DynamicStickerAttachment;
import com.bx.baseim.extension.session.GameAttachment;
import com.bx.baseim.extension.session.GodSkillAttachment;
import com.bx.baseim.extension.session.HuDongAttachment;
import com.bx.baseim.extension.session.HuoDongAttachment;
import com.bx.baseim.extension.session.ShareTimelineAttachment;
import com.bx.baseim.extension.session.StickerAttachment;
import com.bx.baseim.extension.session.SystemHintAttachment;
import com.bx.baseim.extension.session.WarningTipAttachment;
import com.velvatra.imservice.attchment.MsgAttachment;
import com.velvatra.nimlib.attachment.CustomAttachment;
import com.velvatra.nimlib.attachment.DefaultCustomAttachment;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

/**
 * Builds the attachment of a custom message from its JSON by its "type": the attachment class of
 * that type reads "data"; a type this app has no class for gives a DefaultCustomAttachment.
 */
public class CustomAttachmentFactory {

    private static final CustomAttachmentFactory INSTANCE = new CustomAttachmentFactory();

    /**
     * Suppliers rather than shared instances, so each message gets its own attachment object; each
     * key below is put once, since a repeated put would replace the earlier class.
     */
    private final Map<Integer, Supplier<CustomAttachment>> types = new HashMap<>();

    public static CustomAttachmentFactory getInstance() {
        return INSTANCE;
    }

    /**
     * Fourteen types are registered; any other number, such as 4, has no entry and falls through
     * to the default attachment.
     */
    private CustomAttachmentFactory() {
        types.put(3, StickerAttachment::new);
        types.put(5, CardAttachment::new);
        types.put(21, DynamicStickerAttachment::new);
        types.put(117, SystemHintAttachment::new);
        types.put(151, HuDongAttachment::new);
        types.put(401, WarningTipAttachment::new);
        types.put(500, GodSkillAttachment::new);
        types.put(700, ShareTimelineAttachment::new);
        types.put(701, HuoDongAttachment::new);
        types.put(702, GameAttachment::new);
        types.put(703, ChatRoomShareAttachment::new);
        types.put(705, CommonCardAttachment::new);
        types.put(915, DriveInviteAttachment::new);
        types.put(1126, CommunityShareAttachment::new);
    }

    /**
     * False for an unregistered type does not mean createAttachment fails, since that method still
     * builds a default attachment for it.
     */
    public boolean isTypeSupported(int type) {
        return types.containsKey(type);
    }

    /** account is the sender (the parser's last filtered one); the attachments here do not need it. */
    public MsgAttachment createAttachment(JSONObject json, int type, String account) {
        // A null JSON gives null rather than a default attachment, so the caller has to handle a
        // null result.
        if (json == null) {
            return null;
        }
        // Example: type 700 finds ShareTimelineAttachment::new and builds a new one; type 999
        // finds no supplier, so a DefaultCustomAttachment is built.
        Supplier<CustomAttachment> supplier = types.get(type);
        CustomAttachment attachment = supplier != null ? supplier.get() : new DefaultCustomAttachment();
        // A missing "data" key makes getJSONObject return null, and that null is handed to
        // fromJson as it is.
        attachment.fromJson(json.getJSONObject("data"));
        return attachment;
    }
}
