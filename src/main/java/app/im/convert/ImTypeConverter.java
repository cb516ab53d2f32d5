/*
 * Converts values between the nimlib SDK's enums and models and the app's imservice counterparts.
 * Record types, notification types and session types convert in both directions; status codes,
 * team fields, genders, kick-out events and user info convert only from the SDK side. Every public
 * method first passes its argument to PatchDispatcher.dispatch. When the returned PatchResult
 * reports isSupported, the method returns that result instead of running its own body. Otherwise
 * the body runs between AppMethodBeat.i and AppMethodBeat.o calls that carry the same number. The
 * class holds no fields, so its methods share no state and can be called in any order.
 */
package app.im.convert;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.media.record.RecordType;
import com.netease.nimlib.sdk.msg.constant.NotificationType;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;
import com.velvatra.imservice.chatroom.model.ChatRoomKickOutEvent;
import com.velvatra.imservice.constant.GenderEnum;
import com.velvatra.imservice.constant.NotificationTypeEnum;
import com.velvatra.imservice.constant.SessionTypeEnum;
import com.velvatra.imservice.constant.StatusCodeEnum;
import com.velvatra.imservice.model.IMUserInfo;
import com.velvatra.imservice.team.constant.TeamFieldEnum;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Stateless holder of static conversion methods. toIMUserInfoList calls toIMUserInfo, which calls
 * toGenderEnum, so a dispatch result at any of those levels changes what the outer methods
 * produce.
 */
public class ImTypeConverter {
    /**
     * Maps the app's record type to the SDK's RecordType: AAC to AAC, AMR to AMR, and any other
     * constant to AAC. Null input gives null. For example, AMR returns RecordType.AMR, and a
     * constant with no case of its own returns RecordType.AAC. toImRecordType performs the reverse
     * mapping with the same AAC fallback.
     */
    public static RecordType toNimRecordType(com.velvatra.imservice.media.RecordType recordType) {
        // The argument array, the null and true flags and the two trailing numbers are passed
        // unchanged to the dispatcher. Each method in this class uses a different last number, and
        // that number must stay paired with its method.
        PatchResult dispatch = PatchDispatcher.dispatch(new Object[]{recordType}, null, true, 5897, 22);
        // If the dispatcher claims the call, its result is cast to the return type and returned
        // directly. This skips both the null check and AppMethodBeat.i, so no i/o pair is recorded
        // on this path.
        if (dispatch.isSupported) {
            return (RecordType) dispatch.result;
        }
        // Every return path below calls AppMethodBeat.o with this same number, so the i/o calls
        // stay balanced. Any new early return must add its own matching o call.
        AppMethodBeat.i(20447);
        // Null is handled before the switch because switching on a null enum throws
        // NullPointerException.
        if (recordType == null) {
            AppMethodBeat.o(20447);
            return null;
        }
        // Matching is by constant name across the two enum types, so the constants on both sides
        // must stay aligned.
        switch (recordType) {
            case AAC:
                RecordType recordType2 = RecordType.AAC;
                AppMethodBeat.o(20447);
                return recordType2;
            case AMR:
                RecordType recordType3 = RecordType.AMR;
                AppMethodBeat.o(20447);
                return recordType3;
            // Any constant without its own case lands here and maps to AAC rather than null, so
            // callers always get a usable type for non-null input.
            default:
                RecordType recordType4 = RecordType.AAC;
                AppMethodBeat.o(20447);
                return recordType4;
        }
    }

    /**
     * Maps each app notification type to the SDK constant with the same name. The input must not
     * be null: there is no null guard, and switching on null throws NullPointerException after
     * AppMethodBeat.i has already run. toNotificationTypeEnum performs the reverse mapping.
     */
    public static NotificationType toNimNotificationType(NotificationTypeEnum notificationTypeEnum) {
        PatchResult dispatch = PatchDispatcher.dispatch(new Object[]{notificationTypeEnum}, null, true, 5897, 21);
        if (dispatch.isSupported) {
            return (NotificationType) dispatch.result;
        }
        AppMethodBeat.i(20445);
        // Each case returns the same-named SDK constant. Team-related types come first, then the
        // chat-room types, and then undefined.
        switch (notificationTypeEnum) {
            case InviteMember:
                NotificationType notificationType = NotificationType.InviteMember;
                AppMethodBeat.o(20445);
                return notificationType;
            case KickMember:
                NotificationType notificationType2 = NotificationType.KickMember;
                AppMethodBeat.o(20445);
                return notificationType2;
            case LeaveTeam:
                NotificationType notificationType3 = NotificationType.LeaveTeam;
                AppMethodBeat.o(20445);
                return notificationType3;
            case DismissTeam:
                NotificationType notificationType4 = NotificationType.DismissTeam;
                AppMethodBeat.o(20445);
                return notificationType4;
            case UpdateTeam:
                NotificationType notificationType5 = NotificationType.UpdateTeam;
                AppMethodBeat.o(20445);
                return notificationType5;
            case AcceptInvite:
                NotificationType notificationType6 = NotificationType.AcceptInvite;
                AppMethodBeat.o(20445);
                return notificationType6;
            case TransferOwner:
                NotificationType notificationType7 = NotificationType.TransferOwner;
                AppMethodBeat.o(20445);
                return notificationType7;
            case AddTeamManager:
                NotificationType notificationType8 = NotificationType.AddTeamManager;
                AppMethodBeat.o(20445);
                return notificationType8;
            case RemoveTeamManager:
                NotificationType notificationType9 = NotificationType.RemoveTeamManager;
                AppMethodBeat.o(20445);
                return notificationType9;
            case PassTeamApply:
                NotificationType notificationType10 = NotificationType.PassTeamApply;
                AppMethodBeat.o(20445);
                return notificationType10;
            case MuteTeamMember:
                NotificationType notificationType11 = NotificationType.MuteTeamMember;
                AppMethodBeat.o(20445);
                return notificationType11;
            case ChatRoomMemberIn:
                NotificationType notificationType12 = NotificationType.ChatRoomMemberIn;
                AppMethodBeat.o(20445);
                return notificationType12;
            case ChatRoomMemberExit:
                NotificationType notificationType13 = NotificationType.ChatRoomMemberExit;
                AppMethodBeat.o(20445);
                return notificationType13;
            case ChatRoomRoomMuted:
                NotificationType notificationType14 = NotificationType.ChatRoomRoomMuted;
                AppMethodBeat.o(20445);
                return notificationType14;
            case ChatRoomRoomDeMuted:
                NotificationType notificationType15 = NotificationType.ChatRoomRoomDeMuted;
                AppMethodBeat.o(20445);
                return notificationType15;
            case ChatRoomMemberKicked:
                NotificationType notificationType16 = NotificationType.ChatRoomMemberKicked;
                AppMethodBeat.o(20445);
                return notificationType16;
            case ChatRoomMemberMuteAdd:
                NotificationType notificationType17 = NotificationType.ChatRoomMemberMuteAdd;
                AppMethodBeat.o(20445);
                return notificationType17;
            case ChatRoomMemberMuteRemove:
                NotificationType notificationType18 = NotificationType.ChatRoomMemberMuteRemove;
                AppMethodBeat.o(20445);
                return notificationType18;
            case ChatRoomCommonAdd:
                NotificationType notificationType19 = NotificationType.ChatRoomCommonAdd;
                AppMethodBeat.o(20445);
                return notificationType19;
            case ChatRoomCommonRemove:
                NotificationType notificationType20 = NotificationType.ChatRoomCommonRemove;
                AppMethodBeat.o(20445);
                return notificationType20;
            case ChatRoomQueueChange:
                NotificationType notificationType21 = NotificationType.ChatRoomQueueChange;
                AppMethodBeat.o(20445);
                return notificationType21;
            case ChatRoomInfoUpdated:
                NotificationType notificationType22 = NotificationType.ChatRoomInfoUpdated;
                AppMethodBeat.o(20445);
                return notificationType22;
            case ChatRoomMyRoomRoleUpdated:
                NotificationType notificationType23 = NotificationType.ChatRoomMyRoomRoleUpdated;
                AppMethodBeat.o(20445);
                return notificationType23;
            case ChatRoomClose:
                NotificationType notificationType24 = NotificationType.ChatRoomClose;
                AppMethodBeat.o(20445);
                return notificationType24;
            case ChatRoomManagerAdd:
                NotificationType notificationType25 = NotificationType.ChatRoomManagerAdd;
                AppMethodBeat.o(20445);
                return notificationType25;
            case ChatRoomManagerRemove:
                NotificationType notificationType26 = NotificationType.ChatRoomManagerRemove;
                AppMethodBeat.o(20445);
                return notificationType26;
            case ChatRoomQueueBatchChange:
                NotificationType notificationType27 = NotificationType.ChatRoomQueueBatchChange;
                AppMethodBeat.o(20445);
                return notificationType27;
            case ChatRoomMemberBlackAdd:
                NotificationType notificationType28 = NotificationType.ChatRoomMemberBlackAdd;
                AppMethodBeat.o(20445);
                return notificationType28;
            case ChatRoomMemberBlackRemove:
                NotificationType notificationType29 = NotificationType.ChatRoomMemberBlackRemove;
                AppMethodBeat.o(20445);
                return notificationType29;
            case ChatRoomMemberTempMuteAdd:
                NotificationType notificationType30 = NotificationType.ChatRoomMemberTempMuteAdd;
                AppMethodBeat.o(20445);
                return notificationType30;
            case ChatRoomMemberTempMuteRemove:
                NotificationType notificationType31 = NotificationType.ChatRoomMemberTempMuteRemove;
                AppMethodBeat.o(20445);
                return notificationType31;
            // An explicit undefined input maps to undefined, which is the same result the default
            // branch gives.
            case undefined:
                NotificationType notificationType32 = NotificationType.undefined;
                AppMethodBeat.o(20445);
                return notificationType32;
            // Any app constant without a case here falls back to NotificationType.undefined
            // instead of failing. A constant added to NotificationTypeEnum without a matching case
            // therefore turns into undefined silently.
            default:
                NotificationType notificationType33 = NotificationType.undefined;
                AppMethodBeat.o(20445);
                return notificationType33;
        }
    }

    /**
     * Wraps the SDK's kick-out event in the app's ChatRoomKickOutEvent, copying the room id and
     * extension and reducing the reason to its value. Null input yields null without creating an
     * event.
     */
    public static ChatRoomKickOutEvent toChatRoomKickOutEvent(com.netease.nimlib.sdk.chatroom.model.ChatRoomKickOutEvent status) {
        PatchResult dispatch = PatchDispatcher.dispatch(new Object[]{status}, null, true, 5897, 55);
        if (dispatch.isSupported) {
            return (ChatRoomKickOutEvent) dispatch.result;
        }
        AppMethodBeat.i(20505);
        if (status == null) {
            AppMethodBeat.o(20505);
            return null;
        }
        // The reason is reduced to an integer via getReason().getValue(), so the app event carries
        // the raw value rather than the SDK enum. getReason() must be non-null for this line to
        // succeed.
        ChatRoomKickOutEvent event = new ChatRoomKickOutEvent(status.getRoomId(), status.getReason().getValue(),
                status.getExtension());
        AppMethodBeat.o(20505);
        return event;
    }

    /**
     * Converts the SDK gender to the app GenderEnum by value rather than by name. For input whose
     * getValue() is v, the result is whatever GenderEnum.genderOfValue(v) returns. Null input
     * returns null, and toIMUserInfo relies on this to leave the gender unset.
     */
    public static GenderEnum toGenderEnum(com.netease.nimlib.sdk.uinfo.constant.GenderEnum gender) {
        PatchResult dispatch = PatchDispatcher.dispatch(new Object[]{gender}, null, true, 5897, 26);
        if (dispatch.isSupported) {
            return (GenderEnum) dispatch.result;
        }
        AppMethodBeat.i(20455);
        if (gender == null) {
            AppMethodBeat.o(20455);
            return null;
        }
        // The lookup goes through the numeric value, so the two enums only need to agree on
        // values, not on constant names or order.
        GenderEnum genderEnum = GenderEnum.genderOfValue(gender.getValue());
        AppMethodBeat.o(20455);
        return genderEnum;
    }

    /**
     * Maps each SDK NotificationType to the same-named app constant. This is the mirror of
     * toNimNotificationType. Null input is not guarded and throws NullPointerException at the
     * switch.
     */
    public static NotificationTypeEnum toNotificationTypeEnum(NotificationType notificationType) {
        PatchResult dispatch = PatchDispatcher.dispatch(new Object[]{notificationType}, null, true, 5897, 20);
        if (dispatch.isSupported) {
            return (NotificationTypeEnum) dispatch.result;
        }
        AppMethodBeat.i(20442);
        // The case list matches toNimNotificationType one for one. When a type is added on either
        // side, both switches need the new case, or it falls to undefined in that direction.
        switch (notificationType) {
            case InviteMember:
                NotificationTypeEnum notificationTypeEnum = NotificationTypeEnum.InviteMember;
                AppMethodBeat.o(20442);
                return notificationTypeEnum;
            case KickMember:
                NotificationTypeEnum notificationTypeEnum2 = NotificationTypeEnum.KickMember;
                AppMethodBeat.o(20442);
                return notificationTypeEnum2;
            case LeaveTeam:
                NotificationTypeEnum notificationTypeEnum3 = NotificationTypeEnum.LeaveTeam;
                AppMethodBeat.o(20442);
                return notificationTypeEnum3;
            case DismissTeam:
                NotificationTypeEnum notificationTypeEnum4 = NotificationTypeEnum.DismissTeam;
                AppMethodBeat.o(20442);
                return notificationTypeEnum4;
            case UpdateTeam:
                NotificationTypeEnum notificationTypeEnum5 = NotificationTypeEnum.UpdateTeam;
                AppMethodBeat.o(20442);
                return notificationTypeEnum5;
            case AcceptInvite:
                NotificationTypeEnum notificationTypeEnum6 = NotificationTypeEnum.AcceptInvite;
                AppMethodBeat.o(20442);
                return notificationTypeEnum6;
            case TransferOwner:
                NotificationTypeEnum notificationTypeEnum7 = NotificationTypeEnum.TransferOwner;
                AppMethodBeat.o(20442);
                return notificationTypeEnum7;
            case AddTeamManager:
                NotificationTypeEnum notificationTypeEnum8 = NotificationTypeEnum.AddTeamManager;
                AppMethodBeat.o(20442);
                return notificationTypeEnum8;
            case RemoveTeamManager:
                NotificationTypeEnum notificationTypeEnum9 = NotificationTypeEnum.RemoveTeamManager;
                AppMethodBeat.o(20442);
                return notificationTypeEnum9;
            case PassTeamApply:
                NotificationTypeEnum notificationTypeEnum10 = NotificationTypeEnum.PassTeamApply;
                AppMethodBeat.o(20442);
                return notificationTypeEnum10;
            case MuteTeamMember:
                NotificationTypeEnum notificationTypeEnum11 = NotificationTypeEnum.MuteTeamMember;
                AppMethodBeat.o(20442);
                return notificationTypeEnum11;
            case ChatRoomMemberIn:
                NotificationTypeEnum notificationTypeEnum12 = NotificationTypeEnum.ChatRoomMemberIn;
                AppMethodBeat.o(20442);
                return notificationTypeEnum12;
            case ChatRoomMemberExit:
                NotificationTypeEnum notificationTypeEnum13 = NotificationTypeEnum.ChatRoomMemberExit;
                AppMethodBeat.o(20442);
                return notificationTypeEnum13;
            case ChatRoomRoomMuted:
                NotificationTypeEnum notificationTypeEnum14 = NotificationTypeEnum.ChatRoomRoomMuted;
                AppMethodBeat.o(20442);
                return notificationTypeEnum14;
            case ChatRoomRoomDeMuted:
                NotificationTypeEnum notificationTypeEnum15 = NotificationTypeEnum.ChatRoomRoomDeMuted;
                AppMethodBeat.o(20442);
                return notificationTypeEnum15;
            case ChatRoomMemberKicked:
                NotificationTypeEnum notificationTypeEnum16 = NotificationTypeEnum.ChatRoomMemberKicked;
                AppMethodBeat.o(20442);
                return notificationTypeEnum16;
            case ChatRoomMemberMuteAdd:
                NotificationTypeEnum notificationTypeEnum17 = NotificationTypeEnum.ChatRoomMemberMuteAdd;
                AppMethodBeat.o(20442);
                return notificationTypeEnum17;
            case ChatRoomMemberMuteRemove:
                NotificationTypeEnum notificationTypeEnum18 = NotificationTypeEnum.ChatRoomMemberMuteRemove;
                AppMethodBeat.o(20442);
                return notificationTypeEnum18;
            case ChatRoomCommonAdd:
                NotificationTypeEnum notificationTypeEnum19 = NotificationTypeEnum.ChatRoomCommonAdd;
                AppMethodBeat.o(20442);
                return notificationTypeEnum19;
            case ChatRoomCommonRemove:
                NotificationTypeEnum notificationTypeEnum20 = NotificationTypeEnum.ChatRoomCommonRemove;
                AppMethodBeat.o(20442);
                return notificationTypeEnum20;
            case ChatRoomQueueChange:
                NotificationTypeEnum notificationTypeEnum21 = NotificationTypeEnum.ChatRoomQueueChange;
                AppMethodBeat.o(20442);
                return notificationTypeEnum21;
            case ChatRoomInfoUpdated:
                NotificationTypeEnum notificationTypeEnum22 = NotificationTypeEnum.ChatRoomInfoUpdated;
                AppMethodBeat.o(20442);
                return notificationTypeEnum22;
            case ChatRoomMyRoomRoleUpdated:
                NotificationTypeEnum notificationTypeEnum23 = NotificationTypeEnum.ChatRoomMyRoomRoleUpdated;
                AppMethodBeat.o(20442);
                return notificationTypeEnum23;
            case ChatRoomClose:
                NotificationTypeEnum notificationTypeEnum24 = NotificationTypeEnum.ChatRoomClose;
                AppMethodBeat.o(20442);
                return notificationTypeEnum24;
            case ChatRoomManagerAdd:
                NotificationTypeEnum notificationTypeEnum25 = NotificationTypeEnum.ChatRoomManagerAdd;
                AppMethodBeat.o(20442);
                return notificationTypeEnum25;
            case ChatRoomManagerRemove:
                NotificationTypeEnum notificationTypeEnum26 = NotificationTypeEnum.ChatRoomManagerRemove;
                AppMethodBeat.o(20442);
                return notificationTypeEnum26;
            case ChatRoomQueueBatchChange:
                NotificationTypeEnum notificationTypeEnum27 = NotificationTypeEnum.ChatRoomQueueBatchChange;
                AppMethodBeat.o(20442);
                return notificationTypeEnum27;
            case ChatRoomMemberBlackAdd:
                NotificationTypeEnum notificationTypeEnum28 = NotificationTypeEnum.ChatRoomMemberBlackAdd;
                AppMethodBeat.o(20442);
                return notificationTypeEnum28;
            case ChatRoomMemberBlackRemove:
                NotificationTypeEnum notificationTypeEnum29 = NotificationTypeEnum.ChatRoomMemberBlackRemove;
                AppMethodBeat.o(20442);
                return notificationTypeEnum29;
            case ChatRoomMemberTempMuteAdd:
                NotificationTypeEnum notificationTypeEnum30 = NotificationTypeEnum.ChatRoomMemberTempMuteAdd;
                AppMethodBeat.o(20442);
                return notificationTypeEnum30;
            case ChatRoomMemberTempMuteRemove:
                NotificationTypeEnum notificationTypeEnum31 = NotificationTypeEnum.ChatRoomMemberTempMuteRemove;
                AppMethodBeat.o(20442);
                return notificationTypeEnum31;
            case undefined:
                NotificationTypeEnum notificationTypeEnum32 = NotificationTypeEnum.undefined;
                AppMethodBeat.o(20442);
                return notificationTypeEnum32;
            // An SDK constant without a case here maps to NotificationTypeEnum.undefined, so an
            // unknown SDK notification type never produces null.
            default:
                NotificationTypeEnum notificationTypeEnum33 = NotificationTypeEnum.undefined;
                AppMethodBeat.o(20442);
                return notificationTypeEnum33;
        }
    }

    /**
     * Converts the SDK session type to the app SessionTypeEnum by looking up the value returned by
     * getValue(). For input with value v, the result is SessionTypeEnum.typeOfValue(v). Null input
     * returns null.
     */
    public static SessionTypeEnum toSessionTypeEnum(com.netease.nimlib.sdk.msg.constant.SessionTypeEnum status) {
        PatchResult dispatch = PatchDispatcher.dispatch(new Object[]{status}, null, true, 5897, 12);
        if (dispatch.isSupported) {
            return (SessionTypeEnum) dispatch.result;
        }
        AppMethodBeat.i(20425);
        if (status == null) {
            AppMethodBeat.o(20425);
            return null;
        }
        // What an unmatched value returns depends entirely on typeOfValue; this method adds no
        // fallback of its own.
        SessionTypeEnum sessionTypeEnum = SessionTypeEnum.typeOfValue(status.getValue());
        AppMethodBeat.o(20425);
        return sessionTypeEnum;
    }

    /**
     * Reverse of toNimRecordType: the SDK's AAC maps to the app's AAC, AMR maps to AMR, and any
     * other constant maps to AAC. Null gives null.
     */
    public static com.velvatra.imservice.media.RecordType toImRecordType(RecordType recordType) {
        PatchResult dispatch = PatchDispatcher.dispatch(new Object[]{recordType}, null, true, 5897, 23);
        if (dispatch.isSupported) {
            return (com.velvatra.imservice.media.RecordType) dispatch.result;
        }
        AppMethodBeat.i(20449);
        if (recordType == null) {
            AppMethodBeat.o(20449);
            return null;
        }
        // Switching on the SDK enum here requires the null check above; without it a null argument
        // would throw instead of returning null.
        switch (recordType) {
            case AAC:
                com.velvatra.imservice.media.RecordType recordType4 = com.velvatra.imservice.media.RecordType.AAC;
                AppMethodBeat.o(20449);
                return recordType4;
            case AMR:
                com.velvatra.imservice.media.RecordType recordType3 = com.velvatra.imservice.media.RecordType.AMR;
                AppMethodBeat.o(20449);
                return recordType3;
            // The fallback is AAC, matching toNimRecordType's fallback, so unknown types settle on
            // AAC in both directions.
            default:
                com.velvatra.imservice.media.RecordType recordType2 = com.velvatra.imservice.media.RecordType.AAC;
                AppMethodBeat.o(20449);
                return recordType2;
        }
    }

    /**
     * Maps the app session type to the SDK constant with the same name, and anything unmatched to
     * None. Unlike toSessionTypeEnum, this direction switches on names and has no null guard, so
     * null input throws NullPointerException.
     */
    public static com.netease.nimlib.sdk.msg.constant.SessionTypeEnum toNimSessionTypeEnum(SessionTypeEnum sessionTypeEnum) {
        PatchResult dispatch = PatchDispatcher.dispatch(new Object[]{sessionTypeEnum}, null, true, 5897, 11);
        if (dispatch.isSupported) {
            return (com.netease.nimlib.sdk.msg.constant.SessionTypeEnum) dispatch.result;
        }
        AppMethodBeat.i(20423);
        // Cases cover None, P2P, Team, System and ChatRoom. For example, Team returns the SDK's
        // Team constant.
        switch (sessionTypeEnum) {
            case None:
                com.netease.nimlib.sdk.msg.constant.SessionTypeEnum sessionTypeEnum5 = com.netease.nimlib.sdk.msg.constant.SessionTypeEnum.None;
                AppMethodBeat.o(20423);
                return sessionTypeEnum5;
            case P2P:
                com.netease.nimlib.sdk.msg.constant.SessionTypeEnum sessionTypeEnum4 = com.netease.nimlib.sdk.msg.constant.SessionTypeEnum.P2P;
                AppMethodBeat.o(20423);
                return sessionTypeEnum4;
            case Team:
                com.netease.nimlib.sdk.msg.constant.SessionTypeEnum sessionTypeEnum3 = com.netease.nimlib.sdk.msg.constant.SessionTypeEnum.Team;
                AppMethodBeat.o(20423);
                return sessionTypeEnum3;
            case System:
                com.netease.nimlib.sdk.msg.constant.SessionTypeEnum sessionTypeEnum2 = com.netease.nimlib.sdk.msg.constant.SessionTypeEnum.System;
                AppMethodBeat.o(20423);
                return sessionTypeEnum2;
            case ChatRoom:
                com.netease.nimlib.sdk.msg.constant.SessionTypeEnum sessionTypeEnum6 = com.netease.nimlib.sdk.msg.constant.SessionTypeEnum.ChatRoom;
                AppMethodBeat.o(20423);
                return sessionTypeEnum6;
            // Any other app constant maps to the SDK's None, the same result as an explicit None
            // input.
            default:
                com.netease.nimlib.sdk.msg.constant.SessionTypeEnum sessionTypeEnum7 = com.netease.nimlib.sdk.msg.constant.SessionTypeEnum.None;
                AppMethodBeat.o(20423);
                return sessionTypeEnum7;
        }
    }

    /**
     * Maps the SDK login StatusCode to the app StatusCodeEnum by constant name. Status codes
     * without a case fall back to INVALID. The input must be non-null because there is no guard
     * before the switch.
     */
    public static StatusCodeEnum toStatusCodeEnum(StatusCode status) {
        PatchResult dispatch = PatchDispatcher.dispatch(new Object[]{status}, null, true, 5897, 6);
        if (dispatch.isSupported) {
            return (StatusCodeEnum) dispatch.result;
        }
        AppMethodBeat.i(20416);
        // Twelve SDK states have explicit cases. For example, KICK_BY_OTHER_CLIENT returns
        // StatusCodeEnum.KICK_BY_OTHER_CLIENT, and LOGINED returns LOGINED.
        switch (status) {
            case INVALID:
                StatusCodeEnum statusCodeEnum = StatusCodeEnum.INVALID;
                AppMethodBeat.o(20416);
                return statusCodeEnum;
            case UNLOGIN:
                StatusCodeEnum statusCodeEnum2 = StatusCodeEnum.UNLOGIN;
                AppMethodBeat.o(20416);
                return statusCodeEnum2;
            case NET_BROKEN:
                StatusCodeEnum statusCodeEnum3 = StatusCodeEnum.NET_BROKEN;
                AppMethodBeat.o(20416);
                return statusCodeEnum3;
            case CONNECTING:
                StatusCodeEnum statusCodeEnum4 = StatusCodeEnum.CONNECTING;
                AppMethodBeat.o(20416);
                return statusCodeEnum4;
            case LOGINING:
                StatusCodeEnum statusCodeEnum5 = StatusCodeEnum.LOGINING;
                AppMethodBeat.o(20416);
                return statusCodeEnum5;
            case SYNCING:
                StatusCodeEnum statusCodeEnum6 = StatusCodeEnum.SYNCING;
                AppMethodBeat.o(20416);
                return statusCodeEnum6;
            case LOGINED:
                StatusCodeEnum statusCodeEnum7 = StatusCodeEnum.LOGINED;
                AppMethodBeat.o(20416);
                return statusCodeEnum7;
            case KICKOUT:
                StatusCodeEnum statusCodeEnum8 = StatusCodeEnum.KICKOUT;
                AppMethodBeat.o(20416);
                return statusCodeEnum8;
            case KICK_BY_OTHER_CLIENT:
                StatusCodeEnum statusCodeEnum9 = StatusCodeEnum.KICK_BY_OTHER_CLIENT;
                AppMethodBeat.o(20416);
                return statusCodeEnum9;
            case FORBIDDEN:
                StatusCodeEnum statusCodeEnum10 = StatusCodeEnum.FORBIDDEN;
                AppMethodBeat.o(20416);
                return statusCodeEnum10;
            case VER_ERROR:
                StatusCodeEnum statusCodeEnum11 = StatusCodeEnum.VER_ERROR;
                AppMethodBeat.o(20416);
                return statusCodeEnum11;
            case PWD_ERROR:
                StatusCodeEnum statusCodeEnum12 = StatusCodeEnum.PWD_ERROR;
                AppMethodBeat.o(20416);
                return statusCodeEnum12;
            // Any SDK status outside the listed cases becomes INVALID, so it is indistinguishable
            // from a real INVALID status after conversion.
            default:
                StatusCodeEnum statusCodeEnum13 = StatusCodeEnum.INVALID;
                AppMethodBeat.o(20416);
                return statusCodeEnum13;
        }
    }

    /**
     * Converts the SDK team field to the app TeamFieldEnum through typeOfValue on its numeric
     * value, with no fallback of its own. Null input returns null.
     */
    public static TeamFieldEnum toTeamFieldEnum(com.netease.nimlib.sdk.team.constant.TeamFieldEnum teamFieldEnum) {
        PatchResult dispatch = PatchDispatcher.dispatch(new Object[]{teamFieldEnum}, null, true, 5897, 56);
        if (dispatch.isSupported) {
            return (TeamFieldEnum) dispatch.result;
        }
        AppMethodBeat.i(20507);
        if (teamFieldEnum == null) {
            AppMethodBeat.o(20507);
            return null;
        }
        // As with sessions and genders, only the numeric values have to line up between the two
        // enums. The result for a value with no match is decided by TeamFieldEnum.typeOfValue.
        TeamFieldEnum teamFieldEnum2 = TeamFieldEnum.typeOfValue(teamFieldEnum.getValue());
        AppMethodBeat.o(20507);
        return teamFieldEnum2;
    }

    /**
     * Builds a new IMUserInfo from an SDK NimUserInfo by passing each getter's result to the
     * matching setter. Gender goes through toGenderEnum, so a null SDK gender stays null. Null
     * input returns null, which toIMUserInfoList treats as an entry to skip.
     */
    public static IMUserInfo toIMUserInfo(NimUserInfo userInfo) {
        PatchResult dispatch = PatchDispatcher.dispatch(new Object[]{userInfo}, null, true, 5897, 25);
        if (dispatch.isSupported) {
            return (IMUserInfo) dispatch.result;
        }
        AppMethodBeat.i(20454);
        if (userInfo == null) {
            AppMethodBeat.o(20454);
            return null;
        }
        // A fresh object is created on each call, so the returned IMUserInfo is never shared
        // between calls.
        IMUserInfo iMUserInfo = new IMUserInfo();
        iMUserInfo.setAccount(userInfo.getAccount());
        iMUserInfo.setName(userInfo.getName());
        iMUserInfo.setAvatar(userInfo.getAvatar());
        iMUserInfo.setSignature(userInfo.getSignature());
        // Gender is the only field converted rather than passed through, because the SDK and app
        // use different GenderEnum types.
        iMUserInfo.setGender(toGenderEnum(userInfo.getGenderEnum()));
        iMUserInfo.setEmail(userInfo.getEmail());
        iMUserInfo.setBirthday(userInfo.getBirthday());
        iMUserInfo.setMobile(userInfo.getMobile());
        iMUserInfo.setExtension(userInfo.getExtension());
        // Both the extension string and the extension map are copied over. This method does not
        // combine them, so either one can be set without the other.
        iMUserInfo.setExtensionMap(userInfo.getExtensionMap());
        AppMethodBeat.o(20454);
        return iMUserInfo;
    }

    /**
     * Converts a list of SDK user infos, keeping the input order. The result is never null: null
     * or empty input gives an empty list. Entries that toIMUserInfo turns into null are dropped.
     * For example, [a, null, b] yields a two-element list with the converted a and b.
     */
    public static List<IMUserInfo> toIMUserInfoList(List<NimUserInfo> nimUserInfoList) {
        PatchResult dispatch = PatchDispatcher.dispatch(new Object[]{nimUserInfoList}, null, true, 5897, 24);
        if (dispatch.isSupported) {
            return (List) dispatch.result;
        }
        AppMethodBeat.i(20452);
        // The result list is created before the empty check so that the early return can hand back
        // a non-null, modifiable empty list.
        ArrayList<IMUserInfo> arrayList = new ArrayList<>();
        // Checking size() as well as null lets an empty input return right away without creating
        // an iterator.
        if (nimUserInfoList == null || nimUserInfoList.size() == 0) {
            AppMethodBeat.o(20452);
            return arrayList;
        }
        // Each element goes through toIMUserInfo, including its own dispatch check, so a dispatch
        // result for a single element affects only that entry.
        Iterator<NimUserInfo> it = nimUserInfoList.iterator();
        while (it.hasNext()) {
            IMUserInfo iMUserInfo = toIMUserInfo(it.next());
            // Null results are skipped rather than added. As a result, the output can be shorter
            // than the input and indexes may not line up with it.
            if (iMUserInfo != null) {
                arrayList.add(iMUserInfo);
            }
        }
        // This is the matching o call for the non-empty path. The empty-input return above has its
        // own o call.
        AppMethodBeat.o(20452);
        return arrayList;
    }
}
