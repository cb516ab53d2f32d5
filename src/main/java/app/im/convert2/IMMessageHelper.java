/*
 * Turns IM SDK messages and recent-contact records into the app's display models, and fills in
 * outgoing messages before they are sent or stored. Incoming messages pass through convertMessage
 * or convertMessages. Both first hand notification-type attachments to the IM service through
 * dispatchNotifyMessage, then switch on message type, and createAttachmentMessage picks a model
 * for custom messages by attachment class. Recent contacts are built by convertRecentContact,
 * which takes name, avatar and VIP data first from the record's own user, then from the official
 * account list, then from the user-info cache, and starts a fetch when the cache has no entry.
 * Outgoing messages get their extension maps from fillRemoteExtension or fillTeamExtension, and
 * prepareMessage sets their config before sendMessageWithCallback or markSent passes them on. Each
 * method first calls PatchDispatcher.dispatch and, when isSupported is true, returns that result
 * in place of its own body.
 */
package app.im.convert2;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bx.baseim.SubscribeManager;
import com.bx.baseim.cache.NimUserInfoCache;
import com.bx.baseim.extension.audiochat.P2pRelationShipAttachment;
import com.bx.baseim.extension.audiochat.QuickReportAttachment;
import com.bx.baseim.extension.session.AcceptOrderTipsAttachment;
import com.bx.baseim.extension.session.BusyNotityAttachment;
import com.bx.baseim.extension.session.BxAttachment;
import com.bx.baseim.extension.session.CardAttachment;
import com.bx.baseim.extension.session.ChatRoomShareAttachment;
import com.bx.baseim.extension.session.CommonCardAttachment;
import com.bx.baseim.extension.session.ConfirmResultAttachment;
import com.bx.baseim.extension.session.CustomAVChatAttachment;
import com.bx.baseim.extension.session.CustomerAttachment;
import com.bx.baseim.extension.session.DriveInviteAttachment;
import com.bx.baseim.extension.session.DynamicStickerAttachment;
import com.bx.baseim.extension.session.GameAttachment;
import com.bx.baseim.extension.session.GodSkillAttachment;
import com.bx.baseim.extension.session.HuoDongAttachment;
import com.bx.baseim.extension.session.OrderOperationAttachment;
import com.bx.baseim.extension.session.P2pMsgBxCoinGiftAttachment;
import com.bx.baseim.extension.session.P2pMsgGiftAttachment;
import com.bx.baseim.extension.session.PlaneTicketAttachment;
import com.bx.baseim.extension.session.ServiceCardAttachment;
import com.bx.baseim.extension.session.ShareTimelineAttachment;
import com.bx.baseim.extension.session.StickerAttachment;
import com.bx.baseim.extension.session.SystemHintAttachment;
import com.bx.baseim.model.DefaultPatternModel;
import com.bx.baseim.model.GameInvitePatternModel;
import com.bx.baseim.model.PatternCustomerModel;
import com.bx.baseim.model.SystemOfficialAccountModel;
import com.bx.baseim.model.TypeDataPatternModel;
import com.bx.baseim.model.UIPattern11Model;
import com.bx.baseim.model.UIPattern13Model;
import com.bx.baseim.model.UIPattern17Model;
import com.bx.baseim.model.UIPattern18Model;
import com.bx.baseim.model.UIPattern19Model;
import com.bx.baseim.model.UIPattern20Model;
import com.bx.baseim.model.UIPattern21Model;
import com.bx.baseim.model.UIPattern22Model;
import com.bx.baseim.model.UIPattern23Model;
import com.bx.baseim.model.UIPattern24Model;
import com.bx.baseim.model.UIPattern26Model;
import com.bx.baseim.model.UIPattern27Model;
import com.bx.baseim.model.UIPattern28Model;
import com.bx.baseim.model.UIPattern2Model;
import com.bx.baseim.model.UIPattern30Model;
import com.bx.baseim.model.UIPattern31Model;
import com.bx.baseim.model.UIPattern3Model;
import com.bx.baseim.model.UIPattern4Model;
import com.bx.baseim.model.UIPattern5Model;
import com.bx.baseim.model.UIPattern6Model;
import com.bx.baseim.model.UserExtObj;
import com.bx.baseim.model.UserProfilePatternModel;
import com.bx.baseim.msg.IMMessageAVChat;
import com.bx.baseim.msg.IMMessageAcceptTips;
import com.bx.baseim.msg.IMMessageActivity;
import com.bx.baseim.msg.IMMessageAudio;
import com.bx.baseim.msg.IMMessageBase;
import com.bx.baseim.msg.IMMessageBxCoinGift;
import com.bx.baseim.msg.IMMessageCard;
import com.bx.baseim.msg.IMMessageChatRoomShare;
import com.bx.baseim.msg.IMMessageCommonCard;
import com.bx.baseim.msg.IMMessageConfirmResult;
import com.bx.baseim.msg.IMMessageDynamicSticker;
import com.bx.baseim.msg.IMMessageGame;
import com.bx.baseim.msg.IMMessageGameDriveInvite;
import com.bx.baseim.msg.IMMessageGift;
import com.bx.baseim.msg.IMMessageGodSkill;
import com.bx.baseim.msg.IMMessageImage;
import com.bx.baseim.msg.IMMessageLocation;
import com.bx.baseim.msg.IMMessageOrderOperate;
import com.bx.baseim.msg.IMMessageOrderService;
import com.bx.baseim.msg.IMMessageShareTimeline;
import com.bx.baseim.msg.IMMessageSticker;
import com.bx.baseim.msg.IMMessageSysTip;
import com.bx.baseim.msg.IMMessageSystemHint;
import com.bx.baseim.msg.IMMessageText;
import com.bx.baseim.msg.IMMessageUnknown;
import com.bx.baseim.msg.pattern.IMMessageDefault;
import com.bx.baseim.msg.pattern.IMMessageGameInvite;
import com.bx.baseim.msg.pattern.IMMessagePattern11;
import com.bx.baseim.msg.pattern.IMMessagePattern13;
import com.bx.baseim.msg.pattern.IMMessagePattern17;
import com.bx.baseim.msg.pattern.IMMessagePattern18;
import com.bx.baseim.msg.pattern.IMMessagePattern19;
import com.bx.baseim.msg.pattern.IMMessagePattern2;
import com.bx.baseim.msg.pattern.IMMessagePattern20;
import com.bx.baseim.msg.pattern.IMMessagePattern21;
import com.bx.baseim.msg.pattern.IMMessagePattern22;
import com.bx.baseim.msg.pattern.IMMessagePattern23;
import com.bx.baseim.msg.pattern.IMMessagePattern24;
import com.bx.baseim.msg.pattern.IMMessagePattern26;
import com.bx.baseim.msg.pattern.IMMessagePattern27;
import com.bx.baseim.msg.pattern.IMMessagePattern28;
import com.bx.baseim.msg.pattern.IMMessagePattern3;
import com.bx.baseim.msg.pattern.IMMessagePattern30;
import com.bx.baseim.msg.pattern.IMMessagePattern31;
import com.bx.baseim.msg.pattern.IMMessagePattern4;
import com.bx.baseim.msg.pattern.IMMessagePattern5;
import com.bx.baseim.msg.pattern.IMMessagePattern6;
import com.bx.baseim.msg.pattern.IMMessagePatternCustomer;
import com.bx.baseim.recent.IMRecentContact;
import com.bx.baseim.util.IMSettingsManager;
import com.bx.soraka.trace.core.AppMethodBeat;
import com.ishumei.smantifraud.SmAntiFraud;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;
import com.velvatra.configservice.ConfigService;
import com.velvatra.imservice.IMService;
import com.velvatra.imservice.IMessage;
import com.velvatra.imservice.attchment.IAudioAttachment;
import com.velvatra.imservice.attchment.IImageAttachment;
import com.velvatra.imservice.attchment.ILocationAttachment;
import com.velvatra.imservice.attchment.INotificationAttachment;
import com.velvatra.imservice.attchment.MsgAttachment;
import com.velvatra.imservice.constant.MsgStatusEnum;
import com.velvatra.imservice.constant.MsgTypeEnum;
import com.velvatra.imservice.constant.SessionTypeEnum;
import com.velvatra.imservice.model.ContactUser;
import com.velvatra.imservice.model.MessageConfig;
import com.velvatra.imservice.model.IMUserInfo;
import com.velvatra.imservice.sdk.RecentContact;

import app.user2.UserManager;
import im.recent.ResultCallback;
import app.format.CountFormatter;
import common.TimeFormatter;
import logging.Logger2;
import app.rx2.ErrorLoggingObserver;
import account.AccountTokenProvider;
import io.reactivex.Flowable;
import report.ExceptionReporter;
import app.user.MessageExtensionInfo;
import app.user.UserExtFacade;
import app.meta.AppInfo;
import app.meta.ChatConvertUtil;
import app.meta.JsonUtils;
import com.velvatra.lux.utils.LuxResourcesKt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Holds no state: every member is a static method, and the methods build on one another
 * (convertRecentContact calls applyUserProfile, fillOfficialAccountInfo and fillUserInfoFromCache,
 * and the send methods call prepareMessage). Each body is wrapped in AppMethodBeat.i and
 * AppMethodBeat.o calls with the same id, and every return path makes the closing o call before it
 * leaves.
 */
public class IMMessageHelper {

    /**
     * Returns true when the message carries an INotificationAttachment, BusyNotityAttachment or
     * P2pRelationShipAttachment, and false otherwise. On true it schedules handleNotifyMessage on
     * the IM message service 200 ms later. Callers treat true as "consumed, build no display
     * model". The message must be non-null because getAttachment is called on it straight away.
     */
    public static boolean dispatchNotifyMessage(final IMessage message) {
        // The dispatcher gets the arguments in an Object array with a null target, because the
        // method is static. When it reports isSupported, its result is cast to Boolean and
        // returned, and the body below never runs.
        PatchResult patchResult = PatchDispatcher.dispatch(new Object[]{message}, null, true, 2103, 14);
        if (patchResult.isSupported) {
            return (Boolean) patchResult.result;
        } else {
            AppMethodBeat.i(1776);
            MsgAttachment attachment = message.getAttachment();
            // A null attachment fails all three instanceof checks, so a message without an
            // attachment returns false and goes on to normal conversion.
            if (!(attachment instanceof INotificationAttachment) && !(attachment instanceof BusyNotityAttachment) && !(attachment instanceof P2pRelationShipAttachment)) {
                AppMethodBeat.o(1776);
                return false;
            } else {
                // notification messages are not shown; they are handed to the IM service after a short delay
                Flowable.timer(200L, TimeUnit.MILLISECONDS).subscribe(new ErrorLoggingObserver() {
                    // Runs when the timer fires. It uses the final message captured by the
                    // enclosing method, so the message must stay valid until the delay has passed.
                    public void onTick(Long aLong) {
                        // The handler checks the dispatcher too, passing itself as the target, so
                        // a supported result skips handing the message to the service.
                        if (PatchDispatcher.dispatch(new Object[]{aLong}, this, false, 2100, 0).isSupported) {
                            return;
                        }
                        AppMethodBeat.i(1210);
                        IMService.getInstance().getMessageService().handleNotifyMessage(message);
                        AppMethodBeat.o(1210);
                    }

                    // Flowable.timer emits a single Long once the delay is over. onNext only casts
                    // it and forwards it to onTick.
                    @Override
                    public void onNext(Object value) {
                        AppMethodBeat.i(1212);
                        this.onTick((Long) value);
                        AppMethodBeat.o(1212);
                    }
                });
                // Returns true before the timer fires, so when a caller sees true the message
                // service has not yet handled the notification.
                AppMethodBeat.o(1776);
                return true;
            }
        }
    }

    /**
     * Picks preview text for an attachment by checking its class in a fixed order, and the first
     * match wins. TypeDataPatternModel is checked before BxAttachment, so an object that is both
     * uses the pattern model's text. isFullDisplay is passed only to those two kinds. Location,
     * audio and image attachments map to fixed string resources. A null attachment and any
     * unmatched class both give the MESSAGE string. For example, an IImageAttachment gives the
     * IMAGE string whether isFullDisplay is true or false.
     */
    public static String getAttachmentText(MsgAttachment attachment, boolean isFullDisplay) {
        // The boolean is boxed with new Boolean so that it fits in the Object array passed to the
        // dispatcher.
        PatchResult patchResult = PatchDispatcher.dispatch(new Object[]{attachment, new Boolean(isFullDisplay)}, null, true, 2103, 19);
        if (patchResult.isSupported) {
            return (String) patchResult.result;
        }
        AppMethodBeat.i(1791);
        String display;
        if (attachment == null) {
            display = LuxResourcesKt.getString(StringRes.MESSAGE);
            AppMethodBeat.o(1791);
            return display;
        } else if (attachment instanceof TypeDataPatternModel) {
            display = ((TypeDataPatternModel) attachment).getTextContent(isFullDisplay);
            AppMethodBeat.o(1791);
            return display;
        } else if (attachment instanceof BxAttachment) {
            display = ((BxAttachment) attachment).getTextContent(isFullDisplay);
            AppMethodBeat.o(1791);
            return display;
        } else if (attachment instanceof ILocationAttachment) {
            display = LuxResourcesKt.getString(StringRes.LOCATION);
            AppMethodBeat.o(1791);
            return display;
        } else if (attachment instanceof IAudioAttachment) {
            display = LuxResourcesKt.getString(StringRes.AUDIO);
            AppMethodBeat.o(1791);
            return display;
        } else if (attachment instanceof IImageAttachment) {
            display = LuxResourcesKt.getString(StringRes.IMAGE);
            AppMethodBeat.o(1791);
            return display;
        } else {
            display = LuxResourcesKt.getString(StringRes.MESSAGE);
            AppMethodBeat.o(1791);
            return display;
        }
    }

    /**
     * Builds a contact from the record and the user-info cache, without the top flag,
     * unread-visibility flag, send flag or team handling that convertRecentContact adds. If the
     * cache has no entry, fetchUserInfo is started, but this method goes on without waiting and
     * builds the contact from what it already has.
     */
    public static IMRecentContact buildRecentContactFromCache(RecentContact recentContact) {
        PatchResult patchResult = PatchDispatcher.dispatch(new Object[]{recentContact}, null, true, 2103, 3);
        if (patchResult.isSupported) {
            return (IMRecentContact) patchResult.result;
        } else {
            AppMethodBeat.i(1245);
            String contactId = recentContact.getContactId();
            IMRecentContact targetContact = new IMRecentContact(contactId);
            targetContact.setRecentContact(recentContact);
            targetContact.setUnreadCount(recentContact.getUnreadCount());
            targetContact.setMsgStatusEnum(recentContact.getMsgStatus());
            // The same timestamp is stored twice: as formatted display text, and as the raw value
            // in msgTime.
            targetContact.setTime(TimeFormatter.INSTANCE.format(recentContact.getTime()));
            targetContact.setMsgTime(recentContact.getTime());
            // The content is read before the profile work and set on the contact last, after name
            // and avatar are settled.
            String content = recentContact.getContent();
            targetContact.setLastMessage(recentContact.getLastMessage());
            IMUserInfo imUserInfo = NimUserInfoCache.getInstance().getUserInfo(contactId);
            if (imUserInfo == null) {
                fetchUserInfo(contactId, targetContact);
            }

            // A cached entry is used only when both name and avatar are non-empty. With a partial
            // entry (a name but no avatar, say), everything falls back to applyUserProfile, which
            // takes both from the record's own user. The inner isEmpty checks always pass once
            // this condition holds.
            if (imUserInfo != null && !TextUtils.isEmpty(imUserInfo.getName()) && !TextUtils.isEmpty(imUserInfo.getAvatar())) {
                if (!TextUtils.isEmpty(imUserInfo.getName())) {
                    targetContact.setName(imUserInfo.getName());
                }

                if (!TextUtils.isEmpty(imUserInfo.getAvatar())) {
                    targetContact.setAvatar(imUserInfo.getAvatar());
                }
            } else {
                applyUserProfile(targetContact, recentContact);
            }

            targetContact.setContent(content);
            AppMethodBeat.o(1245);
            return targetContact;
        }
    }

    /**
     * Returns null in four cases: the message is a notification diverted by dispatchNotifyMessage,
     * its type is not text, image, audio, location or custom, createAttachmentMessage gives null,
     * or a supported dispatcher result is null. Callers must handle null.
     */
    @Nullable
    public static IMMessageBase convertMessage(IMessage message) {
        PatchResult patchResult = PatchDispatcher.dispatch(new Object[]{message}, null, true, 2103, 11);
        if (patchResult.isSupported) {
            return (IMMessageBase) patchResult.result;
        } else {
            AppMethodBeat.i(1268);
            // A notification message is handed to the service and produces no display model.
            if (dispatchNotifyMessage(message)) {
                AppMethodBeat.o(1268);
                return null;
            } else {
                IMMessageBase imMsg = null;
                MsgTypeEnum type = message.getMsgType();
                switch (type) {
                    case text:
                        imMsg = new IMMessageText(message);
                        // A text message is first wrapped as IMMessageText only so that
                        // isAdminSend can be asked. When it reports true, the message is wrapped
                        // again as IMMessageSysTip and the first object is dropped.
                        if (imMsg.isAdminSend()) {
                            imMsg = new IMMessageSysTip(message);
                        }
                        break;
                    case image:
                        imMsg = new IMMessageImage(message);
                        break;
                    case audio:
                        imMsg = new IMMessageAudio(message);
                        break;
                    case location:
                        imMsg = new IMMessageLocation(message);
                        break;
                    case custom:
                        imMsg = createAttachmentMessage(message);
                        break;
                    default:
                        break;
                }

                AppMethodBeat.o(1268);
                return imMsg;
            }
        }
    }

    /**
     * Same type switch as convertMessage but without the dispatchNotifyMessage step, so a
     * notification message passed here is converted instead of being handed off. convertMessages
     * does that filtering itself before calling this method, which keeps each notification from
     * being scheduled twice. Returns null for unhandled types.
     */
    public static IMMessageBase convertSingleMessage(IMessage message) {
        PatchResult patchResult = PatchDispatcher.dispatch(new Object[]{message}, null, true, 2103, 10);
        if (patchResult.isSupported) {
            return (IMMessageBase) patchResult.result;
        } else {
            AppMethodBeat.i(1267);
            IMMessageBase imMsg = null;
            MsgTypeEnum type = message.getMsgType();
            switch (type) {
                case text:
                    imMsg = new IMMessageText(message);
                    if (imMsg.isAdminSend()) {
                        imMsg = new IMMessageSysTip(message);
                    }
                    break;
                case image:
                    imMsg = new IMMessageImage(message);
                    break;
                case audio:
                    imMsg = new IMMessageAudio(message);
                    break;
                case location:
                    imMsg = new IMMessageLocation(message);
                    break;
                case custom:
                    imMsg = createAttachmentMessage(message);
                    break;
                default:
                    break;
            }

            AppMethodBeat.o(1267);
            return imMsg;
        }
    }

    /**
     * Maps a custom message to its display model by the attachment's class, taking the first
     * instanceof match. Order therefore matters: the game-invite and numbered pattern models are
     * tested before DefaultPatternModel, and a class matching several checks gets the earliest
     * one. The result is null for P2pRelationShipAttachment, CustomerAttachment,
     * PlaneTicketAttachment and UserProfilePatternModel. Any other class, including a null
     * attachment, ends in IMMessageUnknown.
     */
    public static IMMessageBase createAttachmentMessage(IMessage message) {
        PatchResult patchResult = PatchDispatcher.dispatch(new Object[]{message}, null, true, 2103, 12);
        if (patchResult.isSupported) {
            return (IMMessageBase) patchResult.result;
        } else {
            AppMethodBeat.i(1275);
            IMMessageBase imMsg = null;
            MsgAttachment attachment = message.getAttachment();
            if (attachment instanceof GameInvitePatternModel) {
                imMsg = new IMMessageGameInvite(message);
            } else if (attachment instanceof UIPattern2Model) {
                imMsg = new IMMessagePattern2(message);
            } else if (attachment instanceof UIPattern3Model) {
                imMsg = new IMMessagePattern3(message);
            } else if (attachment instanceof UIPattern4Model) {
                imMsg = new IMMessagePattern4(message);
            } else if (attachment instanceof UIPattern5Model) {
                imMsg = new IMMessagePattern5(message);
            } else if (attachment instanceof UIPattern6Model) {
                imMsg = new IMMessagePattern6(message);
            } else if (attachment instanceof UIPattern11Model) {
                imMsg = new IMMessagePattern11(message);
            } else if (attachment instanceof UIPattern13Model) {
                imMsg = new IMMessagePattern13(message);
            } else if (attachment instanceof UIPattern17Model) {
                imMsg = new IMMessagePattern17(message);
            } else if (attachment instanceof UIPattern18Model) {
                imMsg = new IMMessagePattern18(message);
            } else if (attachment instanceof UIPattern19Model) {
                imMsg = new IMMessagePattern19(message);
            } else if (attachment instanceof UIPattern20Model) {
                imMsg = new IMMessagePattern20(message);
            } else if (attachment instanceof UIPattern21Model) {
                imMsg = new IMMessagePattern21(message);
            } else if (attachment instanceof UIPattern22Model) {
                imMsg = new IMMessagePattern22(message);
            } else if (attachment instanceof UIPattern23Model) {
                imMsg = new IMMessagePattern23(message);
            } else if (attachment instanceof UIPattern24Model) {
                imMsg = new IMMessagePattern24(message);
            } else if (attachment instanceof UIPattern26Model) {
                imMsg = new IMMessagePattern26(message);
            } else if (attachment instanceof UIPattern27Model) {
                imMsg = new IMMessagePattern27(message);
            } else if (attachment instanceof UIPattern28Model) {
                imMsg = new IMMessagePattern28(message);
            } else if (attachment instanceof UIPattern30Model) {
                imMsg = new IMMessagePattern30(message);
            } else if (attachment instanceof UIPattern31Model) {
                imMsg = new IMMessagePattern31(message);
            } else if (attachment instanceof DefaultPatternModel) {
                // DefaultPatternModel comes after all the numbered pattern models, so it is
                // reached only when none of them matched. Its constructor gets the attachment
                // already cast.
                imMsg = new IMMessageDefault(message, (DefaultPatternModel) attachment);
            } else if (attachment instanceof StickerAttachment) {
                imMsg = new IMMessageSticker(message, attachment);
            } else if (attachment instanceof CustomAVChatAttachment) {
                imMsg = new IMMessageAVChat(message);
            } else if (attachment instanceof CardAttachment) {
                imMsg = new IMMessageCard(message, attachment);
            } else if (attachment instanceof P2pMsgGiftAttachment) {
                imMsg = new IMMessageGift(message, attachment);
            } else if (attachment instanceof P2pMsgBxCoinGiftAttachment) {
                imMsg = new IMMessageBxCoinGift(message, attachment);
            } else if (attachment instanceof DriveInviteAttachment) {
                imMsg = new IMMessageGameDriveInvite(message, attachment);
            } else if (attachment instanceof GodSkillAttachment) {
                imMsg = new IMMessageGodSkill(message, attachment);
            } else if (attachment instanceof ConfirmResultAttachment) {
                imMsg = new IMMessageConfirmResult(message, attachment);
            } else if (attachment instanceof GameAttachment) {
                imMsg = new IMMessageGame(message, attachment);
            } else if (attachment instanceof ShareTimelineAttachment) {
                imMsg = new IMMessageShareTimeline(message, attachment);
            } else if (attachment instanceof ServiceCardAttachment) {
                imMsg = new IMMessageOrderService(message, attachment);
            } else if (attachment instanceof HuoDongAttachment) {
                imMsg = new IMMessageActivity(message);
            } else if (attachment instanceof OrderOperationAttachment) {
                imMsg = new IMMessageOrderOperate(message, attachment);
            } else if (attachment instanceof SystemHintAttachment) {
                imMsg = new IMMessageSystemHint(message, attachment);
            } else if (attachment instanceof P2pRelationShipAttachment) {
                // Relationship attachments are normally handed off by dispatchNotifyMessage. If
                // one reaches this method through convertSingleMessage, it still produces no
                // model.
                imMsg = null;
            } else if (attachment instanceof QuickReportAttachment) {
                // This branch changes the input message: the quick-report text is written into its
                // content before the system tip is built, so the stored message and the tip show
                // the same text.
                String content = ((QuickReportAttachment) attachment).getContent();
                message.setContent(content);
                imMsg = new IMMessageSysTip(message, content);
            } else if (attachment instanceof ChatRoomShareAttachment) {
                imMsg = new IMMessageChatRoomShare(message, attachment);
            } else if (attachment instanceof DynamicStickerAttachment) {
                imMsg = new IMMessageDynamicSticker(message, (DynamicStickerAttachment) attachment);
            } else if (!(attachment instanceof CustomerAttachment) && !(attachment instanceof PlaneTicketAttachment)) {
                if (attachment instanceof AcceptOrderTipsAttachment) {
                    imMsg = new IMMessageAcceptTips(message, (AcceptOrderTipsAttachment) attachment);
                } else if (attachment instanceof CommonCardAttachment) {
                    imMsg = new IMMessageCommonCard(message, (CommonCardAttachment) attachment);
                } else if (attachment instanceof UserProfilePatternModel) {
                    imMsg = null;
                } else if (attachment instanceof PatternCustomerModel) {
                    // PatternCustomerModel is tested last before the fallback, so any attachment
                    // of that class that also matched an earlier check gets the earlier model.
                    imMsg = new IMMessagePatternCustomer(message);
                } else {
                    // Every attachment class not listed above, and a null attachment, gets
                    // IMMessageUnknown, so custom messages produce null only in the explicitly
                    // listed cases.
                    imMsg = new IMMessageUnknown(message);
                }
            }

            AppMethodBeat.o(1275);
            return imMsg;
        }
    }

    /**
     * Converts a list in input order. It drops null entries, notification messages (scheduling
     * their service handling as a side effect) and messages whose conversion returns null. An
     * empty list gives an empty list, and a null list throws. For example, the input [text, null,
     * busy notice, plane ticket] gives a one-element list holding the IMMessageText.
     */
    public static List<IMMessageBase> convertMessages(List<IMessage> messages) {
        PatchResult patchResult = PatchDispatcher.dispatch(new Object[]{messages}, null, true, 2103, 9);
        if (patchResult.isSupported) {
            return (List) patchResult.result;
        } else {
            AppMethodBeat.i(1263);
            List<IMMessageBase> bodyLists = new ArrayList<>();
            for (IMessage message : messages) {
                // dispatchNotifyMessage runs here, before convertSingleMessage, and the message is
                // converted only when it returns false.
                if (message != null && !dispatchNotifyMessage(message)) {
                    IMMessageBase imMsg = convertSingleMessage(message);
                    if (imMsg != null) {
                        bodyLists.add(imMsg);
                    }
                }
            }

            AppMethodBeat.o(1263);
            return bodyLists;
        }
    }

    /**
     * Returns whatever IMSettingsManager.isSessionNotSetting reports for the session id.
     * convertRecentContact stores this as the contact's show-unread-count flag.
     */
    public static boolean needShowUnreadCount(String sessionId) {
        PatchResult patchResult = PatchDispatcher.dispatch(new Object[]{sessionId}, null, true, 2103, 25);
        if (patchResult.isSupported) {
            return (Boolean) patchResult.result;
        } else {
            AppMethodBeat.i(1805);
            boolean result = IMSettingsManager.isSessionNotSetting(sessionId);
            AppMethodBeat.o(1805);
            return result;
        }
    }

    /**
     * Logs the contact id, then builds the contact through convertRecentContact. A null record
     * throws while the log message is being built.
     */
    public static IMRecentContact toRecentContact(RecentContact recentContact) {
        PatchResult patchResult = PatchDispatcher.dispatch(new Object[]{recentContact}, null, true, 2103, 0);
        if (patchResult.isSupported) {
            return (IMRecentContact) patchResult.result;
        } else {
            AppMethodBeat.i(1233);
            Logger2.info("IMMessageHelper contactId = " + recentContact.getContactId());
            IMRecentContact targetContact = convertRecentContact(recentContact);
            AppMethodBeat.o(1233);
            return targetContact;
        }
    }

    /**
     * True when the sender account is the logged-in user. Otherwise a TypeDataPatternModel
     * attachment can override the answer through msgSource: a value above 0 means self only when
     * it equals 1. For example, a message from another account with msgSource 1 gives true,
     * msgSource 2 gives false, and msgSource 0 keeps false. The override is applied only when the
     * account check failed, so the method never turns true into false.
     */
    public static boolean isFromSelf(@NonNull IMessage imMsg) {
        PatchResult patchResult = PatchDispatcher.dispatch(new Object[]{imMsg}, null, true, 2103, 1);
        if (patchResult.isSupported) {
            return (Boolean) patchResult.result;
        } else {
            AppMethodBeat.i(1238);
            boolean self = UserManager.getInstance().isSameAccId(imMsg.getFromAccount());
            if (self) {
                AppMethodBeat.o(1238);
                return true;
            } else {
                MsgAttachment msgAttachment = imMsg.getAttachment();
                if (msgAttachment instanceof TypeDataPatternModel) {
                    TypeDataPatternModel typeDataPatternModel = (TypeDataPatternModel) msgAttachment;
                    if (typeDataPatternModel.msgSource > 0) {
                        self = typeDataPatternModel.msgSource == 1;
                    }
                }

                AppMethodBeat.o(1238);
                return self;
            }
        }
    }

    /**
     * Main recent-contact builder. It copies counts, status, time, top flag and unread visibility,
     * works out whether the last message was sent by the user, and then branches on session type.
     * Team sessions take the team @-message as highlight text, copy the team name and avatar, and
     * prefix others' messages with a sender name. Other sessions fill name and avatar from the
     * record's user, then the official account list, then the user-info cache.
     */
    public static IMRecentContact convertRecentContact(RecentContact recentContact) {
        PatchResult patchResult = PatchDispatcher.dispatch(new Object[]{recentContact}, null, true, 2103, 2);
        if (patchResult.isSupported) {
            return (IMRecentContact) patchResult.result;
        } else {
            AppMethodBeat.i(1241);
            String contactId = recentContact.getContactId();
            IMRecentContact targetContact = new IMRecentContact(contactId);
            targetContact.setRecentContact(recentContact);
            targetContact.setUnreadCount(recentContact.getUnreadCount());
            targetContact.setMsgStatusEnum(recentContact.getMsgStatus());
            targetContact.setTime(TimeFormatter.INSTANCE.format(recentContact.getTime()));
            targetContact.setMsgTime(recentContact.getTime());
            // needShowUnreadCount uses the contact id as the session id.
            targetContact.setNeedShowUnreadCount(needShowUnreadCount(contactId));
            targetContact.setIsTop(recentContact.isTop());
            String content = recentContact.getContent();
            // sendMsg starts from a comparison of the record's fromAccount with the current
            // account, and a pattern model on the last message can override it below.
            boolean sendMsg = UserManager.getInstance().isSameAccId(recentContact.getFromAccount());
            IMessage lastMessage = recentContact.getLastMessage();
            targetContact.setLastMessage(lastMessage);
            if (lastMessage != null) {
                MsgAttachment msgAttachment = lastMessage.getAttachment();
                if (msgAttachment instanceof TypeDataPatternModel) {
                    TypeDataPatternModel typeDataPatternModel = (TypeDataPatternModel) msgAttachment;
                    // Same rule as isFromSelf: a positive msgSource replaces the account check,
                    // with 1 meaning sent by the user. Here it can also turn true into false. For
                    // example, a record from the user's own account whose last message has
                    // msgSource 2 ends with sendMsg false.
                    if (typeDataPatternModel.msgSource > 0) {
                        sendMsg = typeDataPatternModel.msgSource == 1;
                    }

                    // Order-preview text from a UIPattern19Model becomes the highlight. For team
                    // sessions it is then overwritten at the team branch below.
                    if (msgAttachment instanceof UIPattern19Model) {
                        UIPattern19Model uiPattern19Model = (UIPattern19Model) msgAttachment;
                        targetContact.setHighLightDesc(uiPattern19Model.getOrderPreviewDesc());
                    }
                }
            }

            targetContact.setSendMsg(sendMsg);
            // The session type is read from targetContact after setRecentContact has stored the
            // record, so it must be called only after that setter.
            boolean isTeam = targetContact.getSessionType() == SessionTypeEnum.Team;
            if (isTeam) {
                targetContact.setHighLightDesc(targetContact.getTeamAtMsg());
                fillTeamInfo(targetContact, recentContact);
                // Messages sent by the user keep the raw content. Others' messages in a team get a
                // sender-name prefix or pattern alias text from buildDisplayContent.
                if (!sendMsg && lastMessage != null) {
                    content = buildDisplayContent(lastMessage, content);
                }
            } else {
                applyUserProfile(targetContact, recentContact);
                fillOfficialAccountInfo(targetContact);
                // The cache is consulted only when the record's user and the official account list
                // have not supplied both name and avatar. Its result replaces only the fields it
                // has, and a cache miss starts a fetch.
                if (TextUtils.isEmpty(targetContact.getName()) || TextUtils.isEmpty(targetContact.getAvatar())) {
                    fillUserInfoFromCache(contactId, targetContact);
                }
            }

            targetContact.setContent(content);
            AppMethodBeat.o(1241);
            return targetContact;
        }
    }

    /**
     * Copies nickname and avatar from the record's user, even when they are empty. getUser must
     * return non-null, or the first field read throws. VIP level, status and type come from
     * UserExtFacade. The avatar frame image is set, with status "1", only when the round frame
     * string is non-empty. When there is no extension object, only name and avatar change.
     */
    public static void applyUserProfile(IMRecentContact targetContact, RecentContact recentContact) {
        if (PatchDispatcher.dispatch(new Object[]{targetContact, recentContact}, null, true, 2103, 7).isSupported) {
            return;
        }
        AppMethodBeat.i(1259);
        ContactUser contact = recentContact.getUser();
        targetContact.setName(contact.nickname);
        targetContact.setAvatar(contact.avatar);
        UserExtObj userExtensionObject = UserExtFacade.getUserExt(contact);
        if (userExtensionObject == null) {
            AppMethodBeat.o(1259);
        } else {
            targetContact.setVipLevel(userExtensionObject.getVipLevel());
            targetContact.setVipStatus(userExtensionObject.getVipStatus());
            targetContact.setVipType(ChatConvertUtil.toInt(userExtensionObject.getVipType()));
            String userAvatarFrame = userExtensionObject.getAvatarFrameRound();
            if (!TextUtils.isEmpty(userAvatarFrame)) {
                targetContact.setAvatarFrameImg(userAvatarFrame);
                targetContact.setAvatarFrameStatus("1");
            }

            AppMethodBeat.o(1259);
        }
    }

    /**
     * Does nothing when name and avatar are both already present or the contact id fails
     * AccountTokenProvider.isValidContact. Otherwise it scans the official account list and sets
     * title and avatar from the first entry whose accid equals the contact id, skipping null
     * entries. With no match the contact is left unchanged.
     */
    public static void fillOfficialAccountInfo(IMRecentContact contact) {
        if (PatchDispatcher.dispatch(new Object[]{contact}, null, true, 2103, 8).isSupported) {
            return;
        }
        AppMethodBeat.i(1261);
        if (!TextUtils.isEmpty(contact.getName()) && !TextUtils.isEmpty(contact.getAvatar())) {
            AppMethodBeat.o(1261);
        } else {
            String accid = contact.getContactId();
            if (!AccountTokenProvider.isValidContact(accid)) {
                AppMethodBeat.o(1261);
            } else {
                for (SystemOfficialAccountModel accountModel : SubscribeManager.getInstance().getOfficialAccountList()) {
                    if (accountModel != null && accid.equals(accountModel.accid)) {
                        contact.setName(accountModel.title);
                        contact.setAvatar(accountModel.avatar);
                        break;
                    }
                }

                AppMethodBeat.o(1261);
            }
        }
    }

    /**
     * Copies the team name and avatar from the record's user. When either is empty it logs and
     * reports the session id, last message uuid and the user as JSON, but it leaves the missing
     * field empty. A null last message is reported as lastMsgId=null.
     */
    public static void fillTeamInfo(IMRecentContact targetContact, RecentContact recentContact) {
        if (PatchDispatcher.dispatch(new Object[]{targetContact, recentContact}, null, true, 2103, 6).isSupported) {
            return;
        }
        AppMethodBeat.i(1256);
        ContactUser user = recentContact.getUser();
        targetContact.setName(user.nickname);
        targetContact.setAvatar(user.avatar);
        if (TextUtils.isEmpty(targetContact.getAvatar()) || TextUtils.isEmpty(targetContact.getName())) {
            String lastMsgId = null;
            IMessage lastMessage = recentContact.getLastMessage();
            if (lastMessage != null) {
                lastMsgId = lastMessage.getUuid();
            }

            Logger2.debug("buildTeamInfo groupId=" + targetContact.getContactId() + " lastMsgId=" + lastMsgId);
            ExceptionReporter.INSTANCE.report("buildTeamSessionInfo", "info error", "info error", "sessionId=" + targetContact.getContactId() + ",lastMsgId=" + lastMsgId + " user=" + JsonUtils.toJson(user));
        }

        AppMethodBeat.o(1256);
    }

    /**
     * Builds the preview line for someone else's message in a team. The sender name is taken from
     * the first non-empty source: the RemarkCache alias for the sender account, then groupNickname
     * in the remote extension, then fromNick. Basic types get "name：content" with a full-width
     * colon. For example, no alias, groupNickname "G1" and content "hi" give "G1：hi". An empty
     * name leaves the content as it is. A custom message with a TypeDataPatternModel gets the
     * model's alias text and ignores content, and other custom messages return content unchanged.
     */
    public static String buildDisplayContent(@NonNull IMessage imMsg, String content) {
        PatchResult patchResult = PatchDispatcher.dispatch(new Object[]{imMsg, content}, null, true, 2103, 4);
        if (patchResult.isSupported) {
            return (String) patchResult.result;
        } else {
            AppMethodBeat.i(1249);
            String displayName = imMsg.getFromNick();
            String senderAccount = imMsg.getFromAccount();
            String remark = RemarkCache.INSTANCE.getAlias(senderAccount);
            if (!TextUtils.isEmpty(remark)) {
                displayName = remark;
            } else {
                remark = getGroupNickname(imMsg.getRemoteExtension());
                if (!TextUtils.isEmpty(remark)) {
                    displayName = remark;
                }
            }

            MsgTypeEnum type = imMsg.getMsgType();
            String formatted;
            switch (type) {
                case text:
                case image:
                case audio:
                case location:
                    formatted = content;
                    if (!TextUtils.isEmpty(displayName)) {
                        formatted = String.format("%s：%s", displayName, content);
                    }

                    AppMethodBeat.o(1249);
                    return formatted;
                case custom:
                    formatted = content;
                    MsgAttachment attachment = imMsg.getAttachment();
                    if (attachment instanceof TypeDataPatternModel) {
                        TypeDataPatternModel patternModel = (TypeDataPatternModel) attachment;
                        formatted = patternModel.getAliasTextContent(false, displayName);
                    }

                    AppMethodBeat.o(1249);
                    return formatted;
                default:
                    AppMethodBeat.o(1249);
                    return content;
            }
        }
    }

    /**
     * Reads the groupNickname entry that fillTeamExtension writes. A null map, a missing key or a
     * non-String value all give null.
     */
    @Nullable
    public static String getGroupNickname(@Nullable Map<String, Object> remoteExtension) {
        PatchResult patchResult = PatchDispatcher.dispatch(new Object[]{remoteExtension}, null, true, 2103, 5);
        if (patchResult.isSupported) {
            return (String) patchResult.result;
        } else {
            AppMethodBeat.i(1251);
            if (remoteExtension == null) {
                AppMethodBeat.o(1251);
                return null;
            } else {
                Object value = remoteExtension.get("groupNickname");
                if (value instanceof String) {
                    String nickname = (String) value;
                    AppMethodBeat.o(1251);
                    return nickname;
                } else {
                    AppMethodBeat.o(1251);
                    return null;
                }
            }
        }
    }


    /**
     * Runs AntiSpamHelper.applyAntiSpam on the message, then replaces any existing config with a
     * new MessageConfig. Push nick is off, push follows the isOpenYunXinPush flag from
     * ConfigService (false when absent), and the unread count follows needUnread. markSent passes
     * false and sendMessageWithCallback passes true.
     */
    public static void prepareMessage(IMessage message, boolean needUnread) {
        if (PatchDispatcher.dispatch(new Object[]{message, new Boolean(needUnread)}, null, true, 2103, 16).isSupported) {
            return;
        }
        AppMethodBeat.i(1782);
        AntiSpamHelper.applyAntiSpam(message);
        MessageConfig config = new MessageConfig();
        config.enablePushNick = false;
        config.enablePush = ConfigService.getInstance().getBoolean("isOpenYunXinPush", false);
        Logger2.info("enablePush = " + config.enablePush + " , uuid = " + message.getUuid());
        config.enableUnreadCount = needUnread;
        message.setConfig(config);
        AppMethodBeat.o(1782);
    }

    /**
     * Merges sender data into the message's remote extension, creating the map when it is null.
     * Fixed keys for the current user, device and app version are always overwritten. themeId is
     * written only when theme is non-empty, so an existing themeId stays otherwise. isBlindDateMsg
     * is stored under sessionType. Recipient fields are added only when extensionObject is
     * non-null. The same map object is passed to both the remote and local extension setters.
     */
    public static void fillRemoteExtension(IMessage message, @Nullable MessageExtensionInfo extensionObject, @Nullable String theme, int isBlindDateMsg, String extension, String userAvatarFrameRound) {
        if (PatchDispatcher.dispatch(new Object[]{message, extensionObject, theme, new Integer(isBlindDateMsg), extension, userAvatarFrameRound}, null, true, 2103, 17).isSupported) {
            return;
        }
        AppMethodBeat.i(1785);
        Map<String, Object> remoteExtension = message.getRemoteExtension();
        if (remoteExtension == null) {
            remoteExtension = new HashMap<>();
        }

        remoteExtension.put("uid", UserManager.getInstance().getUid());
        remoteExtension.put("avatar", UserManager.getInstance().getAvatar());
        remoteExtension.put("userId", UserManager.getInstance().getUserId());
        // The result of this isEmpty call is discarded; avatarFrame on the next line is written
        // whatever it holds, including null.
        TextUtils.isEmpty(extension);

        remoteExtension.put("avatarFrame", extension);
        remoteExtension.put("avatarFrameRound", userAvatarFrameRound);
        remoteExtension.put("name", UserManager.getInstance().getNickname());
        remoteExtension.put("gender", UserManager.getInstance().getGender());

        // Device id from SmAntiFraud goes into every outgoing extension alongside the app version.
        remoteExtension.put("deviceId", SmAntiFraud.getDeviceId());
        remoteExtension.put("appVersion", AppInfo.getVersion());
        if (!TextUtils.isEmpty(theme)) {
            remoteExtension.put("themeId", theme);
        }

        remoteExtension.put("sessionType", isBlindDateMsg);
        if (extensionObject != null) {
            remoteExtension.put("toUid", extensionObject.uid);
            remoteExtension.put("avatarTo", extensionObject.avatar);
            remoteExtension.put("nameTo", extensionObject.nickname);
            remoteExtension.put("vipLevelTo", extensionObject.vipLevel);
            remoteExtension.put("vipStatusTo", extensionObject.vipStatus);
        }

        message.setRemoteExtension(remoteExtension);
        message.setLocalExtension(remoteExtension);
        AppMethodBeat.o(1785);
    }

    /**
     * Team counterpart of fillRemoteExtension. It writes sender fields, team avatar, name and
     * version, groupMsg=1 and the sender's group nickname into the remote extension, creating the
     * map when needed. On the receiving side, getGroupNickname reads groupNickname back when
     * buildDisplayContent picks a sender name. themeId is written only for a non-empty theme, and
     * the same map is set as both remote and local extension.
     */
    public static void fillTeamExtension(@NonNull IMessage message, @NonNull String groupAvatar, @NonNull String groupName, long version, @Nullable String theme, @Nullable String avatarFrameRound, @Nullable String avatarFrame, @Nullable String groupNickName) {
        if (PatchDispatcher.dispatch(new Object[]{message, groupAvatar, groupName, new Long(version), theme, avatarFrameRound, avatarFrame, groupNickName}, null, true, 2103, 18).isSupported) {
            return;
        }
        AppMethodBeat.i(1788);
        Map<String, Object> remoteExtension = message.getRemoteExtension();
        if (remoteExtension == null) {
            remoteExtension = new HashMap<>();
        }

        remoteExtension.put("uid", UserManager.getInstance().getUid());
        remoteExtension.put("name", UserManager.getInstance().getNickname());
        remoteExtension.put("avatar", UserManager.getInstance().getAvatar());
        TextUtils.isEmpty(avatarFrame);

        remoteExtension.put("avatarFrame", avatarFrame);
        remoteExtension.put("avatarFrameRound", avatarFrameRound);
        remoteExtension.put("teamAvatar", groupAvatar);
        remoteExtension.put("teamName", groupName);
        remoteExtension.put("teamVersion", version);
        remoteExtension.put("groupMsg", 1);
        // groupNickName may be null, in which case the key is stored with a null value and
        // getGroupNickname returns null for it.
        remoteExtension.put("groupNickname", groupNickName);
        remoteExtension.put("deviceId", SmAntiFraud.getDeviceId());
        remoteExtension.put("appVersion", AppInfo.getVersion());
        if (!TextUtils.isEmpty(theme)) {
            remoteExtension.put("themeId", theme);
        }

        message.setRemoteExtension(remoteExtension);
        message.setLocalExtension(remoteExtension);
        AppMethodBeat.o(1788);
    }

    /**
     * Stores a message as already sent without sending it: the config is prepared with unread
     * counting off, the status is set to success, and saveMessageToLocal is called with true. Its
     * config must be set before the save so that the stored copy carries it.
     */
    public static void markSent(IMessage message) {
        if (PatchDispatcher.dispatch(new Object[]{message}, null, true, 2103, 15).isSupported) {
            return;
        }
        AppMethodBeat.i(1779);
        prepareMessage(message, false);
        message.setStatus(MsgStatusEnum.success);
        IMService.getInstance().getMessageService().saveMessageToLocal(message, true);
        AppMethodBeat.o(1779);
    }

    /**
     * Prepares the message with unread counting on, then passes it, both flags and the callback
     * unchanged to the message service's sendMessage. prepareMessage must run first so the config
     * and anti-spam data go out with the message.
     */
    public static void sendMessageWithCallback(IMessage message, boolean shouldNotify, boolean shouldPersist, ResultCallback<Void> callback) {
        if (PatchDispatcher.dispatch(new Object[]{message, new Boolean(shouldNotify), new Boolean(shouldPersist), callback}, null, true, 2103, 13).isSupported) {
            return;
        }
        AppMethodBeat.i(1775);
        prepareMessage(message, true);
        IMService.getInstance().getMessageService().sendMessage(message, shouldNotify, shouldPersist, callback);
        AppMethodBeat.o(1775);
    }

    /**
     * Returns true only when the cache holds an entry with both a name and an avatar, and in that
     * case fills the contact from it. On a cache miss it starts fetchUserInfo and returns false
     * without waiting. An entry with only a name also returns false and changes nothing. For
     * example, a cached user with name "n" and an empty avatar leaves the contact as it was and
     * gives false.
     */
    public static boolean fillUserInfoFromCache(String accid, IMRecentContact targetContact) {
        PatchResult patchResult = PatchDispatcher.dispatch(new Object[]{accid, targetContact}, null, true, 2103, 20);
        if (patchResult.isSupported) {
            return (Boolean) patchResult.result;
        } else {
            AppMethodBeat.i(1794);
            IMUserInfo imUserInfo = NimUserInfoCache.getInstance().getUserInfo(accid);
            if (imUserInfo == null) {
                fetchUserInfo(accid, targetContact);
            }

            boolean valid = imUserInfo != null && !TextUtils.isEmpty(imUserInfo.getName()) && !TextUtils.isEmpty(imUserInfo.getAvatar());
            if (valid) {
                fillFromUserInfo(imUserInfo, targetContact);
            }

            AppMethodBeat.o(1794);
            return valid;
        }
    }

    /**
     * Overwrites name and avatar only with non-empty values, so an empty cached field keeps what
     * the contact already had, then copies VIP and frame data from the user's extension map.
     * imUserInfo must be non-null.
     */
    public static void fillFromUserInfo(IMUserInfo imUserInfo, IMRecentContact targetContact) {
        if (PatchDispatcher.dispatch(new Object[]{imUserInfo, targetContact}, null, true, 2103, 21).isSupported) {
            return;
        }
        AppMethodBeat.i(1796);
        if (!TextUtils.isEmpty(imUserInfo.getName())) {
            targetContact.setName(imUserInfo.getName());
        }

        if (!TextUtils.isEmpty(imUserInfo.getAvatar())) {
            targetContact.setAvatar(imUserInfo.getAvatar());
        }

        fillVipFromExtension(imUserInfo.getExtensionMap(), targetContact);
        AppMethodBeat.o(1796);
    }

    /**
     * A null or empty map leaves the contact untouched. Otherwise all five VIP and frame fields
     * are overwritten with whatever CountFormatter.getStringValue returns for each key, even when
     * a key is missing.
     */
    public static void fillVipFromExtension(Map<String, Object> extension, IMRecentContact targetContact) {
        if (PatchDispatcher.dispatch(new Object[]{extension, targetContact}, null, true, 2103, 22).isSupported) {
            return;
        }
        AppMethodBeat.i(1798);
        if (extension != null && !extension.isEmpty()) {
            targetContact.setVipLevel(CountFormatter.getStringValue(extension, "vipLevel"));
            targetContact.setVipStatus(CountFormatter.getStringValue(extension, "vipStatus"));
            targetContact.setVipType(ChatConvertUtil.toInt(CountFormatter.getStringValue(extension, "vipType")));
            targetContact.setAvatarFrameImg(CountFormatter.getStringValue(extension, "avatarFrameRound"));
            String status = CountFormatter.getStringValue(extension, "avatarFrameStatus");
            targetContact.setAvatarFrameStatus(status);
            // frame is enabled but its image is missing, so request it
            if ("1".equals(status) && !extension.containsKey("avatarFrameRound")) {
                // fetchAvatarFrames takes a list, so the single contact id is wrapped in a
                // one-element list.
                ArrayList<String> accidList = new ArrayList<>();
                accidList.add(targetContact.getContactId());
                NimUserInfoCache.getInstance().fetchAvatarFrames(accidList);
            }
        }

        AppMethodBeat.o(1798);
    }

    /**
     * Asks NimUserInfoCache to fetch the user through fetchUserInfo2 with an anonymous callback.
     * The callers in this class, buildRecentContactFromCache and fillUserInfoFromCache, do not
     * wait on the callback and go on building the contact from their other sources.
     */
    public static void fetchUserInfo(String accid, IMRecentContact sender) {
        if (PatchDispatcher.dispatch(new Object[]{accid, sender}, null, true, 2103, 23).isSupported) {
            return;
        }
        AppMethodBeat.i(1801);
        NimUserInfoCache.getInstance().fetchUserInfo2(accid, new ResultCallback() {
            @Override
            public void onSuccess(Object result) {
                AppMethodBeat.i(1214);
                // The success result is cast to IMUserInfo before it is passed to onUserInfo, so a
                // result of any other type throws ClassCastException here.
                this.onUserInfo((IMUserInfo) result);
                AppMethodBeat.o(1214);
            }

            public void onUserInfo(IMUserInfo imUserInfo) {
            }

            @Override
            public void onException(Throwable throwable) {
            }

            @Override
            public void onFailed(int i) {
            }
        });
        AppMethodBeat.o(1801);
    }
}
