/*
 * A static request layer for chat, group, emoji, gift, game-invite and notification calls. Each
 * method returns a Flowable of ResponseResult built from one of two service interfaces, ImApi or
 * GroupApi, which it takes from the ApiServiceManager singleton. Every method first offers its
 * arguments to PatchDispatcher and returns that result when it is marked supported. Otherwise the
 * method brackets the request with AppMethodBeat calls and passes its arguments straight through,
 * wraps them in a request object, or packs them into a key/value body with RequestParam. Most
 * methods add RxSchedulers.ioToMain through compose; a few add only subscribeOn, with or without a
 * retry, one adds nothing, and one builds its chain through AsyncApiRequester.
 */
package im.api;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bx.core.net.BxBaseRequest;
import com.bx.im.model.DubbingMessageModel;
import com.bx.im.model.ExtEmojiBean;
import com.bx.im.model.InteractMessage;
import com.bx.im.model.InteractMessageRequest;
import com.bx.im.model.OfficialMessageModel;
import com.bx.im.repository.model.AVChatStatusInfo;
import com.bx.im.repository.model.AuditPurchaseOrder;
import com.bx.im.repository.model.BXGroupRedPacketInfoModel;
import com.bx.im.repository.model.BXRedPacketRequest;
import com.bx.im.repository.model.BackpackDetailItem;
import com.bx.im.repository.model.BackpackDetailRequest;
import com.bx.im.repository.model.BxBackpackResult;
import com.bx.im.repository.model.BxImGiftRequest;
import com.bx.im.repository.model.BxImGiftResult;
import com.bx.im.repository.model.CreateGroupRequest;
import com.bx.im.repository.model.CreateGroupResult;
import com.bx.im.repository.model.EggConfigModel;
import com.bx.im.repository.model.EggConfigRequest;
import com.bx.im.repository.model.EmojiMappingConfig;
import com.bx.im.repository.model.EntranceConfig;
import com.bx.im.repository.model.FollowedFriend;
import com.bx.im.repository.model.GameInfoBean;
import com.bx.im.repository.model.GiftCardAppraiseInfo;
import com.bx.im.repository.model.GiftCardAppraiseInfoRequest;
import com.bx.im.repository.model.GiftCardPraiseRequest;
import com.bx.im.repository.model.GiftCardRequest;
import com.bx.im.repository.model.GroupNotice;
import com.bx.im.repository.model.GroupNotifyInfo;
import com.bx.im.repository.model.GroupNotifyInfoRequest;
import com.bx.im.repository.model.GroupSettingInfo;
import com.bx.im.repository.model.GroupUserInfo;
import com.bx.im.repository.model.GroupVoiceRoomStatusInfo;
import com.bx.im.repository.model.GroupVoiceRoomStatusRequest;
import com.bx.im.repository.model.IMSearchResultList;
import com.bx.im.repository.model.IMUserState;
import com.bx.im.repository.model.ImSdkUserConfig;
import com.bx.im.repository.model.ManageApplyResult;
import com.bx.im.repository.model.ManageGroupApply;
import com.bx.im.repository.model.MessageToolConfig;
import com.bx.im.repository.model.ModifyGroupInfoResult;
import com.bx.im.repository.model.MsgUserInfo;
import com.bx.im.repository.model.NewEmojiResult;
import com.bx.im.repository.model.RecommendUser;
import com.bx.im.repository.model.RevocationMessageRequest;
import com.bx.im.repository.model.RevocationMessageResponse;
import com.bx.im.repository.model.SendGroupAtMsgRequest;
import com.bx.im.repository.model.TeamAtMsgResult;
import com.bx.im.repository.model.TeamReceiptRequest;
import com.bx.im.repository.model.UserSimpleInfo;
import com.bx.im.repository.model.UserThemeConfig;
import com.bx.im.repository.request.ActiveStatus;
import com.bx.im.repository.request.ActiveStatusRequest;
import com.bx.im.repository.request.AddEmotesRequest;
import com.bx.im.repository.request.ChangeImGameRequest;
import com.bx.im.repository.request.ChangeImGroupGameRequest;
import com.bx.im.repository.request.EmotesRequest;
import com.bx.im.repository.request.GameCardRequest;
import com.bx.im.repository.request.GroupChatSettingInfoRequest;
import com.bx.im.repository.request.ImGameInviteRequest;
import com.bx.im.repository.request.ImGameInviteRequestFromH5;
import com.bx.im.repository.request.ImGroupGameInviteRequest;
import com.bx.im.repository.request.ModifyGroupInfoRequest;
import com.bx.im.repository.request.OnlineStateRequest;
import com.bx.im.repository.request.ReadReceiptRequest;
import com.bx.im.repository.request.RoomMoreAction;
import com.bx.im.resource.entity.IMThemeConfig;
import com.bx.soraka.trace.core.AppMethodBeat;
import com.mt.repository.model.PageModel;
import com.elralix.net.ApiServiceManager;
import com.elralix.net.bean.ResponseResult;
import com.elralix.net.params.RequestParam;
import com.elralix.net.util.AsyncApiRequester;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;

import java.util.ArrayList;
import java.util.List;

import retrofit2.http.Body;

import retry.RetryTransformer;

import app.user2.UserManager;

import io.reactivex.Flowable;

import com.elralix.net.lift.RxSchedulers;

import io.reactivex.schedulers.Schedulers;

/**
 * Has no fields and no constructor logic, and every method is static. No state is kept between
 * calls; each call reads the ApiServiceManager singleton, and findImGameList also reads
 * UserManager at the moment it runs.
 */
public class ImApiRepository {
    /**
     * Calls ImApi.getSessionUserInfo with the token and the IM id as two separate arguments, in
     * that order, rather than packing them into a request body.
     */
    public static Flowable<ResponseResult<MsgUserInfo>> fetchMsgUserInfo(String userToken, String imId) {
        // The Object array lists this method's parameters in order. When result.isSupported is
        // true, result.result is cast to Flowable without a type check and returned at once, so
        // nothing below runs, not even the AppMethodBeat calls. Every method in this class opens
        // with this same step.
        PatchResult result = PatchDispatcher.dispatch(new Object[]{userToken, imId}, null, true, 372, 25);
        if (result.isSupported) {
            return (Flowable) result.result;
        }
        // The i call here and the o call after the request is built take the same number. A return
        // added between them would skip the o call and leave the pair unmatched.
        AppMethodBeat.i(119132);
        // This method only builds and returns the chain and never subscribes to it, so the caller
        // decides when the request is made and must dispose of the subscription itself.
        Flowable<ResponseResult<MsgUserInfo>> observable = ApiServiceManager.getInstance().obtainService(ImApi.class).getSessionUserInfo(userToken, imId).compose(RxSchedulers.ioToMain());
        AppMethodBeat.o(119132);
        return observable;
    }

    /**
     * Has no parameters, so the PatchDispatcher array is empty. Because retryWhen sits after
     * subscribeOn, each resubscription that RetryTransformer triggers subscribes again on an
     * RxJava io thread. With no observeOn, items reach the caller on whatever thread the upstream
     * emits on.
     */
    public static Flowable<ResponseResult<NewEmojiResult>> fetchNewEmojis() {
        PatchResult result = PatchDispatcher.dispatch(new Object[0], null, true, 372, 55);
        if (result.isSupported) {
            return (Flowable) result.result;
        }
        AppMethodBeat.i(123033);
        // Unlike most methods here, this chain ends with subscribeOn(Schedulers.io()) and then retryWhen(new
        // RetryTransformer(3, 3000)), not compose(da0.c.a()). searchEmojiList uses the same pair, so
        // change both together if the two emoji requests are meant to behave alike. The 3 and 3000
        // go straight into RetryTransformer.
        Flowable<ResponseResult<NewEmojiResult>> observable = ApiServiceManager.getInstance().obtainService(ImApi.class).getNewEmojiList().subscribeOn(Schedulers.io()).retryWhen(new RetryTransformer(3, 3000));
        AppMethodBeat.o(123033);
        return observable;
    }

    /**
     * Asks ImApi.getExtEmojis for the extension emoji list, which arrives typed as an ArrayList of
     * ExtEmojiBean. No arguments are needed, and the usual ioToMain tail is applied.
     */
    public static Flowable<ResponseResult<ArrayList<ExtEmojiBean>>> fetchExtEmojis() {
        PatchResult result = PatchDispatcher.dispatch(new Object[0], null, true, 372, 3);
        if (result.isSupported) {
            return (Flowable) result.result;
        }
        AppMethodBeat.i(119096);
        Flowable<ResponseResult<ArrayList<ExtEmojiBean>>> observable = ApiServiceManager.getInstance().obtainService(ImApi.class).getExtEmojis().compose(RxSchedulers.ioToMain());
        AppMethodBeat.o(119096);
        return observable;
    }

    @NonNull
    public static Flowable<ResponseResult<BXGroupRedPacketInfoModel>> fetchGroupRedPacketInfo(@Body @NonNull BXRedPacketRequest bXRedPacketRequest) {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{bXRedPacketRequest}, null, true, 372, 68);
        if (result.isSupported) {
            return (Flowable) result.result;
        }
        AppMethodBeat.i(123053);
        Flowable<ResponseResult<BXGroupRedPacketInfoModel>> observable = ApiServiceManager.getInstance().obtainService(GroupApi.class).getRedPacketInfo(bXRedPacketRequest).compose(RxSchedulers.ioToMain());
        AppMethodBeat.o(123053);
        return observable;
    }

    /**
     * Loads the list of room actions from GroupApi.getRoomMoreActions, with no input from the
     * caller.
     */
    @NonNull
    public static Flowable<ResponseResult<List<RoomMoreAction>>> fetchRoomMoreActions() {
        PatchResult result = PatchDispatcher.dispatch(new Object[0], null, true, 372, 63);
        if (result.isSupported) {
            return (Flowable) result.result;
        }
        AppMethodBeat.i(123046);
        Flowable<ResponseResult<List<RoomMoreAction>>> observable = ApiServiceManager.getInstance().obtainService(GroupApi.class).getRoomMoreActions().compose(RxSchedulers.ioToMain());
        AppMethodBeat.o(123046);
        return observable;
    }

    /**
     * Takes no search term. ImApi.searchEmojiList is called with no arguments and yields an
     * EmojiMappingConfig, so any filtering has to be done by the caller after the reply arrives.
     */
    public static Flowable<ResponseResult<EmojiMappingConfig>> searchEmojiList() {
        PatchResult result = PatchDispatcher.dispatch(new Object[0], null, true, 372, 56);
        if (result.isSupported) {
            return (Flowable) result.result;
        }
        AppMethodBeat.i(123034);
        // Same subscribeOn then retryWhen chain with RetryTransformer(3, 3000) as fetchNewEmojis, instead of the
        // compose(da0.c.a()) used by most methods.
        Flowable<ResponseResult<EmojiMappingConfig>> observable = ApiServiceManager.getInstance().obtainService(ImApi.class).searchEmojiList().subscribeOn(Schedulers.io()).retryWhen(new RetryTransformer(3, 3000));
        AppMethodBeat.o(123034);
        return observable;
    }

    /**
     * Reads the message toolbar entries from GroupApi.getMessageToolBar and returns them as a list
     * of MessageToolConfig.
     */
    @NonNull
    public static Flowable<ResponseResult<List<MessageToolConfig>>> fetchMessageToolConfigs() {
        PatchResult result = PatchDispatcher.dispatch(new Object[0], null, true, 372, 69);
        if (result.isSupported) {
            return (Flowable) result.result;
        }
        AppMethodBeat.i(123054);
        Flowable<ResponseResult<List<MessageToolConfig>>> observable = ApiServiceManager.getInstance().obtainService(GroupApi.class).getMessageToolBar().compose(RxSchedulers.ioToMain());
        AppMethodBeat.o(123054);
        return observable;
    }

    /**
     * Forwards the request object to ImApi.redirectActiveStatus and returns the ActiveStatus from
     * the reply. This method does not read any field of the request.
     */
    @NonNull
    public static Flowable<ResponseResult<ActiveStatus>> updateActiveStatus(@Body @NonNull ActiveStatusRequest activeStatusRequest) {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{activeStatusRequest}, null, true, 372, 61);
        if (result.isSupported) {
            return (Flowable) result.result;
        }
        AppMethodBeat.i(123043);
        Flowable<ResponseResult<ActiveStatus>> observable = ApiServiceManager.getInstance().obtainService(ImApi.class).redirectActiveStatus(activeStatusRequest).compose(RxSchedulers.ioToMain());
        AppMethodBeat.o(123043);
        return observable;
    }

    /**
     * Fetches the per-user theme settings from ImApi.getUserThemeConfig and takes no arguments.
     * Compare getImThemeConfig, which returns a different model type from a separate endpoint.
     */
    public static Flowable<ResponseResult<UserThemeConfig>> fetchUserThemeConfig() {
        PatchResult result = PatchDispatcher.dispatch(new Object[0], null, true, 372, 22);
        if (result.isSupported) {
            return (Flowable) result.result;
        }
        AppMethodBeat.i(119127);
        // Uses the usual compose(da0.c.a()) chain, unlike getImThemeConfig, which appends nothing.
        Flowable<ResponseResult<UserThemeConfig>> observable = ApiServiceManager.getInstance().obtainService(ImApi.class).getUserThemeConfig().compose(RxSchedulers.ioToMain());
        AppMethodBeat.o(119127);
        return observable;
    }

    /**
     * Packs the token into a RequestParam body under the single key "user_token". For example, a
     * token of "t1" produces a body whose only entry is user_token = t1. That body, not the raw
     * string, goes to ImApi.getUserSimpleInfo.
     */
    @NonNull
    public static Flowable<ResponseResult<UserSimpleInfo>> fetchUserSimpleInfo(String userToken) {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{userToken}, null, true, 372, 32);
        if (result.isSupported) {
            return (Flowable) result.result;
        }
        AppMethodBeat.i(119145);
        Flowable<ResponseResult<UserSimpleInfo>> observable = ApiServiceManager.getInstance().obtainService(ImApi.class).getUserSimpleInfo(RequestParam.paramBuilder().putParam("user_token", userToken).build().getRequestBody()).compose(RxSchedulers.ioToMain());
        AppMethodBeat.o(119145);
        return observable;
    }

    /**
     * Passes the string unchanged as the only argument to ImApi.getPreEnterInfo, and the reply's
     * payload is typed as a plain String.
     */
    @NonNull
    public static Flowable<ResponseResult<String>> fetchStringResult(String value) {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{value}, null, true, 372, 31);
        if (result.isSupported) {
            return (Flowable) result.result;
        }
        AppMethodBeat.i(119143);
        Flowable<ResponseResult<String>> observable = ApiServiceManager.getInstance().obtainService(ImApi.class).getPreEnterInfo(value).compose(RxSchedulers.ioToMain());
        AppMethodBeat.o(119143);
        return observable;
    }

    /**
     * Loads recommended users from ImApi.getRecommendUsers. Nothing from the caller is sent, so
     * whoever the recommendations are for is not chosen here.
     */
    public static Flowable<ResponseResult<List<RecommendUser>>> fetchRecommendUsers() {
        PatchResult result = PatchDispatcher.dispatch(new Object[0], null, true, 372, 26);
        if (result.isSupported) {
            return (Flowable) result.result;
        }
        AppMethodBeat.i(119133);
        Flowable<ResponseResult<List<RecommendUser>>> observable = ApiServiceManager.getInstance().obtainService(ImApi.class).getRecommendUsers().compose(RxSchedulers.ioToMain());
        AppMethodBeat.o(119133);
        return observable;
    }

    /**
     * Hands the ManageGroupApply object unchanged to GroupApi.agreeGroupApply. This method neither
     * reads nor checks its contents, so every choice about the apply is carried by that object.
     */
    public static Flowable<ResponseResult<ManageApplyResult>> handleGroupApply(ManageGroupApply manageGroupApply) {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{manageGroupApply}, null, true, 372, 44);
        if (result.isSupported) {
            return (Flowable) result.result;
        }
        AppMethodBeat.i(119165);
        Flowable<ResponseResult<ManageApplyResult>> observable = ApiServiceManager.getInstance().obtainService(GroupApi.class).agreeGroupApply(manageGroupApply).compose(RxSchedulers.ioToMain());
        AppMethodBeat.o(119165);
        return observable;
    }

    public static Flowable<ResponseResult<ModifyGroupInfoResult>> modifyGroupInfo(@Body @NonNull ModifyGroupInfoRequest modifyGroupInfoRequest) {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{modifyGroupInfoRequest}, null, true, 372, 46);
        if (result.isSupported) {
            return (Flowable) result.result;
        }
        AppMethodBeat.i(119168);
        Flowable<ResponseResult<ModifyGroupInfoResult>> observable = ApiServiceManager.getInstance().obtainService(GroupApi.class).modifyGroupInfo(modifyGroupInfoRequest).compose(RxSchedulers.ioToMain());
        AppMethodBeat.o(119168);
        return observable;
    }

    /**
     * Calls ImApi.rateGiftCard with the praise request. The reply payload is a String, which this
     * method does not read.
     */
    @NonNull
    public static Flowable<ResponseResult<String>> praiseGiftCard(@NonNull GiftCardPraiseRequest giftCardPraiseRequest) {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{giftCardPraiseRequest}, null, true, 372, 37);
        if (result.isSupported) {
            return (Flowable) result.result;
        }
        AppMethodBeat.i(119154);
        Flowable<ResponseResult<String>> observable = ApiServiceManager.getInstance().obtainService(ImApi.class).rateGiftCard(giftCardPraiseRequest).compose(RxSchedulers.ioToMain());
        AppMethodBeat.o(119154);
        return observable;
    }

    /**
     * Sends the read receipt through ImApi.sendReadReceipt. The reply payload is a Boolean, and
     * this method does not check its value.
     */
    public static Flowable<ResponseResult<Boolean>> submitReadReceipt(ReadReceiptRequest readReceiptRequest) {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{readReceiptRequest}, null, true, 372, 1);
        if (result.isSupported) {
            return (Flowable) result.result;
        }
        AppMethodBeat.i(119094);
        Flowable<ResponseResult<Boolean>> observable = ApiServiceManager.getInstance().obtainService(ImApi.class).sendReadReceipt(readReceiptRequest).compose(RxSchedulers.ioToMain());
        AppMethodBeat.o(119094);
        return observable;
    }

    /**
     * Wraps orderId in a RequestParam body under the key "orderId" and sends it to
     * ImApi.remindChatComplete. The reply is typed Void, so a caller can learn the outcome only
     * from the ResponseResult wrapper itself.
     */
    public static Flowable<ResponseResult<Void>> cancelOrder(String orderId) {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{orderId}, null, true, 372, 0);
        if (result.isSupported) {
            return (Flowable) result.result;
        }
        AppMethodBeat.i(119093);
        Flowable<ResponseResult<Void>> observable = ApiServiceManager.getInstance().obtainService(ImApi.class).remindChatComplete(RequestParam.paramBuilder().putParam("orderId", orderId).build().getRequestBody()).compose(RxSchedulers.ioToMain());
        AppMethodBeat.o(119093);
        return observable;
    }

    /**
     * No observeOn is applied, so callers receive the reply on the io thread or on wherever the
     * upstream emits. Any caller that updates Android views from this reply must move to the main
     * thread first.
     */
    public static Flowable<ResponseResult<RevocationMessageResponse>> revokeMessage(@NonNull RevocationMessageRequest revocationMessageRequest) {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{revocationMessageRequest}, null, true, 372, 58);
        if (result.isSupported) {
            return (Flowable) result.result;
        }
        AppMethodBeat.i(123036);
        // Only subscribeOn(Schedulers.io()) is appended here, with no compose(da0.c.a()) and no retry. sendImGift and
        // fetchEggConfig are built the same way, so callers get a differently composed chain from
        // these three than from the rest.
        Flowable<ResponseResult<RevocationMessageResponse>> observable = ApiServiceManager.getInstance().obtainService(ImApi.class).revokeMessage(revocationMessageRequest).subscribeOn(Schedulers.io());
        AppMethodBeat.o(123036);
        return observable;
    }

    /**
     * The page size is fixed at 20 here, unlike in searchIm, where the caller chooses it. For
     * example, ("tom", "p2") sends a body with keyword = tom, anchor = p2 and pageSize = 20 to
     * ImApi.searchFriends.
     */
    public static Flowable<ResponseResult<PageModel<FollowedFriend>>> searchFollowedFriends(String keyword, String anchor) {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{keyword, anchor}, null, true, 372, 42);
        if (result.isSupported) {
            return (Flowable) result.result;
        }
        AppMethodBeat.i(119161);
        Flowable<ResponseResult<PageModel<FollowedFriend>>> observable = ApiServiceManager.getInstance().obtainService(ImApi.class).searchFriends(RequestParam.paramBuilder().putParam("keyword", keyword).putParam("anchor", anchor).putParam("pageSize", 20).build().getRequestBody()).compose(RxSchedulers.ioToMain());
        AppMethodBeat.o(119161);
        return observable;
    }

    /**
     * pageSize is boxed twice: once with new Integer for the PatchDispatcher array, which needs
     * objects, and once with Integer.valueOf for the body. For example, ("a", "x", 15) sends
     * keyword = a, anchor = x and pageSize = 15 to ImApi.searchIm.
     */
    public static Flowable<ResponseResult<List<IMSearchResultList>>> searchIm(String keyword, String anchor, int pageSize) {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{keyword, anchor, new Integer(pageSize)}, null, true, 372, 29);
        if (result.isSupported) {
            return (Flowable) result.result;
        }
        AppMethodBeat.i(119140);
        Flowable<ResponseResult<List<IMSearchResultList>>> observable = ApiServiceManager.getInstance().obtainService(ImApi.class).searchIm(RequestParam.paramBuilder().putParam("keyword", keyword).putParam("anchor", anchor).putParam("pageSize", Integer.valueOf(pageSize)).build().getRequestBody()).compose(RxSchedulers.ioToMain());
        AppMethodBeat.o(119140);
        return observable;
    }

    /**
     * Posts the game card through GroupApi.sendGameCard. The reply is typed Void, so success can
     * be read only from the ResponseResult wrapper.
     */
    public static Flowable<ResponseResult<Void>> sendGameCard(GameCardRequest gameCardRequest) {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{gameCardRequest}, null, true, 372, 17);
        if (result.isSupported) {
            return (Flowable) result.result;
        }
        AppMethodBeat.i(119118);
        Flowable<ResponseResult<Void>> observable = ApiServiceManager.getInstance().obtainService(GroupApi.class).sendGameCard(gameCardRequest).compose(RxSchedulers.ioToMain());
        AppMethodBeat.o(119118);
        return observable;
    }

    /**
     * Forwards the @-mention request to GroupApi.sendGroupAtMessage and returns a Boolean reply
     * payload. The request is not inspected here.
     */
    public static Flowable<ResponseResult<Boolean>> sendGroupAtMessage(@Body @NonNull SendGroupAtMsgRequest sendGroupAtMsgRequest) {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{sendGroupAtMsgRequest}, null, true, 372, 53);
        if (result.isSupported) {
            return (Flowable) result.result;
        }
        AppMethodBeat.i(123029);
        Flowable<ResponseResult<Boolean>> observable = ApiServiceManager.getInstance().obtainService(GroupApi.class).sendGroupAtMessage(sendGroupAtMsgRequest).compose(RxSchedulers.ioToMain());
        AppMethodBeat.o(123029);
        return observable;
    }

    /**
     * Builds an ImGroupGameInviteRequest from targetId, gameId and extra, in that order, and sends
     * it to ImApi.sendImGameGroupInvite. By its annotation, extra may be null, and it is passed
     * through without a check.
     */
    public static Flowable<ResponseResult<String>> sendImGameGroupInvite(@NonNull String targetId, @NonNull String gameId, @Nullable String extra) {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{targetId, gameId, extra}, null, true, 372, 12);
        if (result.isSupported) {
            return (Flowable) result.result;
        }
        AppMethodBeat.i(119110);
        Flowable<ResponseResult<String>> observable = ApiServiceManager.getInstance().obtainService(ImApi.class).sendImGameGroupInvite(new ImGroupGameInviteRequest(targetId, gameId, extra)).compose(RxSchedulers.ioToMain());
        AppMethodBeat.o(119110);
        return observable;
    }

    /**
     * Has the same shape as sendImGameGroupInvite, but wraps the three values in an
     * ImGameInviteRequest and calls ImApi.sendImGameInvite instead. Swapping these two methods
     * would send the invite to the other endpoint.
     */
    public static Flowable<ResponseResult<String>> sendImGameInvite(@NonNull String targetId, @NonNull String gameId, @Nullable String extra) {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{targetId, gameId, extra}, null, true, 372, 9);
        if (result.isSupported) {
            return (Flowable) result.result;
        }
        AppMethodBeat.i(119107);
        Flowable<ResponseResult<String>> observable = ApiServiceManager.getInstance().obtainService(ImApi.class).sendImGameInvite(new ImGameInviteRequest(targetId, gameId, extra)).compose(RxSchedulers.ioToMain());
        AppMethodBeat.o(119107);
        return observable;
    }

    /**
     * Takes no extra value. It wraps only targetId and gameId in an ImGameInviteRequestFromH5 and
     * calls ImApi.createImGameInvite rather than sendImGameInvite.
     */
    public static Flowable<ResponseResult<String>> sendImGameInviteFromH5(String targetId, String gameId) {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{targetId, gameId}, null, true, 372, 10);
        if (result.isSupported) {
            return (Flowable) result.result;
        }
        AppMethodBeat.i(119108);
        Flowable<ResponseResult<String>> observable = ApiServiceManager.getInstance().obtainService(ImApi.class).createImGameInvite(new ImGameInviteRequestFromH5(targetId, gameId)).compose(RxSchedulers.ioToMain());
        AppMethodBeat.o(119108);
        return observable;
    }

    /**
     * Sends the team receipt through ImApi.sendTeamReadReceipt. Unlike submitReadReceipt, which
     * returns a Boolean, this returns a list of TeamAtMsgResult.
     */
    public static Flowable<ResponseResult<List<TeamAtMsgResult>>> sendTeamReceipt(@Body @NonNull TeamReceiptRequest teamReceiptRequest) {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{teamReceiptRequest}, null, true, 372, 54);
        if (result.isSupported) {
            return (Flowable) result.result;
        }
        AppMethodBeat.i(123032);
        Flowable<ResponseResult<List<TeamAtMsgResult>>> observable = ApiServiceManager.getInstance().obtainService(ImApi.class).sendTeamReadReceipt(teamReceiptRequest).compose(RxSchedulers.ioToMain());
        AppMethodBeat.o(123032);
        return observable;
    }

    /**
     * Forwards the game status change unchanged to ImApi.changeImGameStatus and returns a String
     * payload.
     */
    public static Flowable<ResponseResult<String>> changeImGameStatus(ChangeImGameRequest changeImGameRequest) {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{changeImGameRequest}, null, true, 372, 11);
        if (result.isSupported) {
            return (Flowable) result.result;
        }
        AppMethodBeat.i(119109);
        Flowable<ResponseResult<String>> observable = ApiServiceManager.getInstance().obtainService(ImApi.class).changeImGameStatus(changeImGameRequest).compose(RxSchedulers.ioToMain());
        AppMethodBeat.o(119109);
        return observable;
    }

    /**
     * Passes the gift card request to ImApi.startBiggieService. The reply is a String payload that
     * this method does not interpret.
     */
    @NonNull
    public static Flowable<ResponseResult<String>> submitGiftCard(@NonNull GiftCardRequest giftCardRequest) {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{giftCardRequest}, null, true, 372, 35);
        if (result.isSupported) {
            return (Flowable) result.result;
        }
        AppMethodBeat.i(119150);
        Flowable<ResponseResult<String>> observable = ApiServiceManager.getInstance().obtainService(ImApi.class).startBiggieService(giftCardRequest).compose(RxSchedulers.ioToMain());
        AppMethodBeat.o(119150);
        return observable;
    }

    /**
     * The group counterpart of changeImGameStatus. It forwards a ChangeImGroupGameRequest to
     * ImApi.changeImGroupGameStatus with the same ioToMain tail.
     */
    public static Flowable<ResponseResult<String>> changeImGroupGameStatus(ChangeImGroupGameRequest changeImGroupGameRequest) {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{changeImGroupGameRequest}, null, true, 372, 13);
        if (result.isSupported) {
            return (Flowable) result.result;
        }
        AppMethodBeat.i(119112);
        Flowable<ResponseResult<String>> observable = ApiServiceManager.getInstance().obtainService(ImApi.class).changeImGroupGameStatus(changeImGroupGameRequest).compose(RxSchedulers.ioToMain());
        AppMethodBeat.o(119112);
        return observable;
    }

    @NonNull
    public static Flowable<ResponseResult<Boolean>> reportAvChatStatus(@Body @NonNull AVChatStatusInfo aVChatStatusInfo) {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{aVChatStatusInfo}, null, true, 372, 33);
        if (result.isSupported) {
            return (Flowable) result.result;
        }
        AppMethodBeat.i(119147);
        Flowable<ResponseResult<Boolean>> observable = ApiServiceManager.getInstance().obtainService(ImApi.class).switchAvStream(aVChatStatusInfo).compose(RxSchedulers.ioToMain());
        AppMethodBeat.o(119147);
        return observable;
    }

    /**
     * Creates the group through GroupApi.createGroup. The request is passed through without
     * checks, and any validation is left to the server or the caller.
     */
    public static Flowable<ResponseResult<CreateGroupResult>> createGroup(CreateGroupRequest createGroupRequest) {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{createGroupRequest}, null, true, 372, 40);
        if (result.isSupported) {
            return (Flowable) result.result;
        }
        AppMethodBeat.i(119157);
        Flowable<ResponseResult<CreateGroupResult>> observable = ApiServiceManager.getInstance().obtainService(GroupApi.class).createGroup(createGroupRequest).compose(RxSchedulers.ioToMain());
        AppMethodBeat.o(119157);
        return observable;
    }

    /**
     * auditType is boxed for both the dispatcher array and the body. For example, ("o9", 2, "u3")
     * sends orderId = o9, auditType = 2 and biggieUid = u3 to GroupApi.getAuditPurchaseOrder. This
     * method gives no meaning to particular auditType values.
     */
    @NonNull
    public static Flowable<ResponseResult<AuditPurchaseOrder>> auditPurchaseOrder(String orderId, int auditType, String biggieUid) {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{orderId, new Integer(auditType), biggieUid}, null, true, 372, 30);
        if (result.isSupported) {
            return (Flowable) result.result;
        }
        AppMethodBeat.i(119141);
        Flowable<ResponseResult<AuditPurchaseOrder>> observable = ApiServiceManager.getInstance().obtainService(GroupApi.class).getAuditPurchaseOrder(RequestParam.paramBuilder().putParam("orderId", orderId).putParam("auditType", Integer.valueOf(auditType)).putParam("biggieUid", biggieUid).build().getRequestBody()).compose(RxSchedulers.ioToMain());
        AppMethodBeat.o(119141);
        return observable;
    }

    /**
     * Sends the add request to GroupApi.addEmoticon and returns a Boolean payload.
     */
    public static Flowable<ResponseResult<Boolean>> addEmoticon(AddEmotesRequest addEmotesRequest) {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{addEmotesRequest}, null, true, 372, 15);
        if (result.isSupported) {
            return (Flowable) result.result;
        }
        AppMethodBeat.i(119116);
        Flowable<ResponseResult<Boolean>> observable = ApiServiceManager.getInstance().obtainService(GroupApi.class).addEmoticon(addEmotesRequest).compose(RxSchedulers.ioToMain());
        AppMethodBeat.o(119116);
        return observable;
    }

    /**
     * Packs orderId and type into a body under the keys "orderId" and "type". The type string is
     * sent as given, with no check against any set of allowed values.
     */
    public static Flowable<ResponseResult<Void>> dealWithAheadStartOrder(String orderId, String type) {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{orderId, type}, null, true, 372, 2);
        if (result.isSupported) {
            return (Flowable) result.result;
        }
        AppMethodBeat.i(119095);
        Flowable<ResponseResult<Void>> observable = ApiServiceManager.getInstance().obtainService(ImApi.class).dealWithAheadStartOrder(RequestParam.paramBuilder().putParam("orderId", orderId).putParam("type", type).build().getRequestBody()).compose(RxSchedulers.ioToMain());
        AppMethodBeat.o(119095);
        return observable;
    }

    /**
     * Takes the same EmotesRequest type as updateEmoticonSort. Only the GroupApi method called,
     * deleteEmoticon, decides that the request removes emoticons rather than reorders them.
     */
    public static Flowable<ResponseResult<Boolean>> deleteEmoticon(EmotesRequest emotesRequest) {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{emotesRequest}, null, true, 372, 16);
        if (result.isSupported) {
            return (Flowable) result.result;
        }
        AppMethodBeat.i(119117);
        Flowable<ResponseResult<Boolean>> observable = ApiServiceManager.getInstance().obtainService(GroupApi.class).deleteEmoticon(emotesRequest).compose(RxSchedulers.ioToMain());
        AppMethodBeat.o(119117);
        return observable;
    }

    /**
     * Sends the EmotesRequest to GroupApi.updateEmoticonSort. Any new order has to be carried
     * inside that request object.
     */
    public static Flowable<ResponseResult<Boolean>> updateEmoticonSort(EmotesRequest emotesRequest) {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{emotesRequest}, null, true, 372, 14);
        if (result.isSupported) {
            return (Flowable) result.result;
        }
        AppMethodBeat.i(119115);
        Flowable<ResponseResult<Boolean>> observable = ApiServiceManager.getInstance().obtainService(GroupApi.class).updateEmoticonSort(emotesRequest).compose(RxSchedulers.ioToMain());
        AppMethodBeat.o(119115);
        return observable;
    }

    /**
     * Builds an InteractMessageRequest from the anchor and a fixed second argument of 10. Unlike
     * getOfficialMessages, the caller cannot change that second value.
     */
    public static Flowable<ResponseResult<PageModel<InteractMessage>>> getTimelineNotifications(String anchor) {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{anchor}, null, true, 372, 6);
        if (result.isSupported) {
            return (Flowable) result.result;
        }
        AppMethodBeat.i(119102);
        Flowable<ResponseResult<PageModel<InteractMessage>>> observable = ApiServiceManager.getInstance().obtainService(ImApi.class).getTimelineNotifications(new InteractMessageRequest(anchor, 10)).compose(RxSchedulers.ioToMain());
        AppMethodBeat.o(119102);
        return observable;
    }

    /**
     * The current user's uid is the first argument to ImApi.findImGameList, and targetId is the
     * second.
     */
    public static Flowable<ResponseResult<ArrayList<GameInfoBean>>> findImGameList(String targetId) {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{targetId}, null, true, 372, 8);
        if (result.isSupported) {
            return (Flowable) result.result;
        }
        AppMethodBeat.i(119106);
        // The uid is read from UserManager when this method runs, because Java evaluates the
        // argument now. It is not re-read at any later point, so a login change after this call
        // still sends the earlier uid.
        Flowable<ResponseResult<ArrayList<GameInfoBean>>> observable = ApiServiceManager.getInstance().obtainService(ImApi.class).findImGameList(UserManager.getInstance().getUid(), targetId).compose(RxSchedulers.ioToMain());
        AppMethodBeat.o(119106);
        return observable;
    }

    /**
     * Forwards the voice room status request to GroupApi.getVoiceRoomStatus and returns a list of
     * GroupVoiceRoomStatusInfo.
     */
    @NonNull
    public static Flowable<ResponseResult<List<GroupVoiceRoomStatusInfo>>> fetchGroupVoiceRoomStatus(@Body @NonNull GroupVoiceRoomStatusRequest groupVoiceRoomStatusRequest) {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{groupVoiceRoomStatusRequest}, null, true, 372, 65);
        if (result.isSupported) {
            return (Flowable) result.result;
        }
        AppMethodBeat.i(123049);
        Flowable<ResponseResult<List<GroupVoiceRoomStatusInfo>>> observable = ApiServiceManager.getInstance().obtainService(GroupApi.class).getVoiceRoomStatus(groupVoiceRoomStatusRequest).compose(RxSchedulers.ioToMain());
        AppMethodBeat.o(123049);
        return observable;
    }

    /**
     * Returns one PageModel of backpack items from GroupApi.getBackpackDetail. Which page is
     * returned is set by the request object, not by this method.
     */
    @NonNull
    public static Flowable<ResponseResult<PageModel<BackpackDetailItem>>> fetchBackpackDetails(@Body @NonNull BackpackDetailRequest backpackDetailRequest) {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{backpackDetailRequest}, null, true, 372, 67);
        if (result.isSupported) {
            return (Flowable) result.result;
        }
        AppMethodBeat.i(123052);
        Flowable<ResponseResult<PageModel<BackpackDetailItem>>> observable = ApiServiceManager.getInstance().obtainService(GroupApi.class).getBackpackDetail(backpackDetailRequest).compose(RxSchedulers.ioToMain());
        AppMethodBeat.o(123052);
        return observable;
    }

    /**
     * Builds a new BxBaseRequest on each call and sets no fields on it here, then sends it to
     * GroupApi.getBackpackGifts.
     */
    @NonNull
    public static Flowable<ResponseResult<BxBackpackResult>> fetchBackpack() {
        PatchResult result = PatchDispatcher.dispatch(new Object[0], null, true, 372, 60);
        if (result.isSupported) {
            return (Flowable) result.result;
        }
        AppMethodBeat.i(123041);
        Flowable<ResponseResult<BxBackpackResult>> observable = ApiServiceManager.getInstance().obtainService(GroupApi.class).getBackpackGifts(new BxBaseRequest()).compose(RxSchedulers.ioToMain());
        AppMethodBeat.o(123041);
        return observable;
    }

    /**
     * The reply is a BxImGiftResult. As in revokeMessage, no observeOn is added, so the caller
     * handles any thread switch.
     */
    public static Flowable<ResponseResult<BxImGiftResult>> sendImGift(@NonNull BxImGiftRequest bxImGiftRequest) {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{bxImGiftRequest}, null, true, 372, 59);
        if (result.isSupported) {
            return (Flowable) result.result;
        }
        AppMethodBeat.i(123039);
        // Built like revokeMessage: only subscribeOn(Schedulers.io()) is appended. The service method called is
        // getGiftModuleList, with the gift request as its argument.
        Flowable<ResponseResult<BxImGiftResult>> observable = ApiServiceManager.getInstance().obtainService(GroupApi.class).getGiftModuleList(bxImGiftRequest).subscribeOn(Schedulers.io());
        AppMethodBeat.o(123039);
        return observable;
    }

    /**
     * Passes type, anchor and pageSize to ImApi.getOfficialMessages as three separate arguments,
     * not as a body. For example, ("sys", "k1", 20) calls getOfficialMessages("sys", "k1", 20).
     */
    public static Flowable<ResponseResult<PageModel<OfficialMessageModel>>> getOfficialMessages(String type, String anchor, int pageSize) {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{type, anchor, new Integer(pageSize)}, null, true, 372, 4);
        if (result.isSupported) {
            return (Flowable) result.result;
        }
        AppMethodBeat.i(119098);
        Flowable<ResponseResult<PageModel<OfficialMessageModel>>> observable = ApiServiceManager.getInstance().obtainService(ImApi.class).getOfficialMessages(type, anchor, pageSize).compose(RxSchedulers.ioToMain());
        AppMethodBeat.o(119098);
        return observable;
    }

    /**
     * Reads the entrance configuration from GroupApi.getEntranceConfig and takes no arguments.
     */
    public static Flowable<ResponseResult<EntranceConfig>> getEntranceConfig() {
        PatchResult result = PatchDispatcher.dispatch(new Object[0], null, true, 372, 39);
        if (result.isSupported) {
            return (Flowable) result.result;
        }
        AppMethodBeat.i(119156);
        Flowable<ResponseResult<EntranceConfig>> observable = ApiServiceManager.getInstance().obtainService(GroupApi.class).getEntranceConfig().compose(RxSchedulers.ioToMain());
        AppMethodBeat.o(119156);
        return observable;
    }

    /**
     * Sends the EggConfigRequest to ImApi.getEggConfig. The chain has no observeOn, so the reply
     * thread is not the main thread unless the caller arranges it.
     */
    @NonNull
    public static Flowable<ResponseResult<EggConfigModel>> fetchEggConfig(@Body @NonNull EggConfigRequest eggConfigRequest) {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{eggConfigRequest}, null, true, 372, 66);
        if (result.isSupported) {
            return (Flowable) result.result;
        }
        AppMethodBeat.i(123051);
        // Built like revokeMessage and sendImGift, with only subscribeOn(Schedulers.io()) appended.
        Flowable<ResponseResult<EggConfigModel>> observable = ApiServiceManager.getInstance().obtainService(ImApi.class).getEggConfig(eggConfigRequest).subscribeOn(Schedulers.io());
        AppMethodBeat.o(123051);
        return observable;
    }

    /**
     * The body holds only "anchor". Unlike searchFollowedFriends, no pageSize or keyword is sent
     * from here, even though both return a PageModel of FollowedFriend.
     */
    public static Flowable<ResponseResult<PageModel<FollowedFriend>>> getMutualFollowList(String anchor) {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{anchor}, null, true, 372, 41);
        if (result.isSupported) {
            return (Flowable) result.result;
        }
        AppMethodBeat.i(119159);
        Flowable<ResponseResult<PageModel<FollowedFriend>>> observable = ApiServiceManager.getInstance().obtainService(GroupApi.class).getMutualFollowList(RequestParam.paramBuilder().putParam("anchor", anchor).build().getRequestBody()).compose(RxSchedulers.ioToMain());
        AppMethodBeat.o(119159);
        return observable;
    }

    /**
     * Fetches the appraisal for a gift card through ImApi.getGiftCardRate, using the request
     * object the caller built.
     */
    @NonNull
    public static Flowable<ResponseResult<GiftCardAppraiseInfo>> fetchGiftCardAppraise(@NonNull GiftCardAppraiseInfoRequest giftCardAppraiseInfoRequest) {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{giftCardAppraiseInfoRequest}, null, true, 372, 36);
        if (result.isSupported) {
            return (Flowable) result.result;
        }
        AppMethodBeat.i(119152);
        Flowable<ResponseResult<GiftCardAppraiseInfo>> observable = ApiServiceManager.getInstance().obtainService(ImApi.class).getGiftCardRate(giftCardAppraiseInfoRequest).compose(RxSchedulers.ioToMain());
        AppMethodBeat.o(119152);
        return observable;
    }

    /**
     * Asks ImApi.getGiftIcon for a single String payload and takes no arguments.
     */
    public static Flowable<ResponseResult<String>> getGiftIcon() {
        PatchResult result = PatchDispatcher.dispatch(new Object[0], null, true, 372, 18);
        if (result.isSupported) {
            return (Flowable) result.result;
        }
        AppMethodBeat.i(119120);
        Flowable<ResponseResult<String>> observable = ApiServiceManager.getInstance().obtainService(ImApi.class).getGiftIcon().compose(RxSchedulers.ioToMain());
        AppMethodBeat.o(119120);
        return observable;
    }

    /**
     * Sends the settings request to GroupApi.getGroupInfo and returns a GroupSettingInfo.
     */
    public static Flowable<ResponseResult<GroupSettingInfo>> getGroupInfo(@Body @NonNull GroupChatSettingInfoRequest groupChatSettingInfoRequest) {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{groupChatSettingInfoRequest}, null, true, 372, 45);
        if (result.isSupported) {
            return (Flowable) result.result;
        }
        AppMethodBeat.i(119166);
        Flowable<ResponseResult<GroupSettingInfo>> observable = ApiServiceManager.getInstance().obtainService(GroupApi.class).getGroupInfo(groupChatSettingInfoRequest).compose(RxSchedulers.ioToMain());
        AppMethodBeat.o(119166);
        return observable;
    }

    /**
     * Packs groupId and anchor into a body under those two keys. For example, ("g5", "m40") sends
     * groupId = g5 and anchor = m40 to GroupApi.getGroupMembers.
     */
    public static Flowable<ResponseResult<PageModel<GroupUserInfo>>> getGroupMembers(String groupId, String anchor) {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{groupId, anchor}, null, true, 372, 51);
        if (result.isSupported) {
            return (Flowable) result.result;
        }
        AppMethodBeat.i(123025);
        Flowable<ResponseResult<PageModel<GroupUserInfo>>> observable = ApiServiceManager.getInstance().obtainService(GroupApi.class).getGroupMembers(RequestParam.paramBuilder().putParam("groupId", groupId).putParam("anchor", anchor).build().getRequestBody()).compose(RxSchedulers.ioToMain());
        AppMethodBeat.o(123025);
        return observable;
    }

    /**
     * The body carries only the anchor and no group id, so the notices returned are not tied to
     * any group by this method.
     */
    public static Flowable<ResponseResult<PageModel<GroupNotice>>> getGroupNotices(String anchor) {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{anchor}, null, true, 372, 43);
        if (result.isSupported) {
            return (Flowable) result.result;
        }
        AppMethodBeat.i(119162);
        Flowable<ResponseResult<PageModel<GroupNotice>>> observable = ApiServiceManager.getInstance().obtainService(GroupApi.class).getGroupNotices(RequestParam.paramBuilder().putParam("anchor", anchor).build().getRequestBody()).compose(RxSchedulers.ioToMain());
        AppMethodBeat.o(119162);
        return observable;
    }

    /**
     * Forwards the GroupNotifyInfoRequest to GroupApi.getGroupNotifyInfo with the usual ioToMain
     * tail.
     */
    @NonNull
    public static Flowable<ResponseResult<GroupNotifyInfo>> fetchGroupNotifyInfo(@Body @NonNull GroupNotifyInfoRequest groupNotifyInfoRequest) {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{groupNotifyInfoRequest}, null, true, 372, 64);
        if (result.isSupported) {
            return (Flowable) result.result;
        }
        AppMethodBeat.i(123047);
        Flowable<ResponseResult<GroupNotifyInfo>> observable = ApiServiceManager.getInstance().obtainService(GroupApi.class).getGroupNotifyInfo(groupNotifyInfoRequest).compose(RxSchedulers.ioToMain());
        AppMethodBeat.o(123047);
        return observable;
    }

    /**
     * Sends the OnlineStateRequest to ImApi.getUserOnlineStates and returns an ArrayList of
     * IMUserState.
     */
    public static Flowable<ResponseResult<ArrayList<IMUserState>>> getUserOnlineStates(OnlineStateRequest onlineStateRequest) {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{onlineStateRequest}, null, true, 372, 19);
        if (result.isSupported) {
            return (Flowable) result.result;
        }
        AppMethodBeat.i(119122);
        Flowable<ResponseResult<ArrayList<IMUserState>>> observable = ApiServiceManager.getInstance().obtainService(ImApi.class).getUserOnlineStates(onlineStateRequest).compose(RxSchedulers.ioToMain());
        AppMethodBeat.o(119122);
        return observable;
    }

    /**
     * Returns the ImApi Flowable for the IM theme configuration with no transformer attached.
     */
    public static Flowable<ResponseResult<IMThemeConfig>> getImThemeConfig() {
        PatchResult result = PatchDispatcher.dispatch(new Object[0], null, true, 372, 21);
        if (result.isSupported) {
            return (Flowable) result.result;
        }
        AppMethodBeat.i(119126);
        // With neither compose nor subscribeOn applied, the thread the request runs on is set only
        // by the service and by however the caller subscribes.
        Flowable<ResponseResult<IMThemeConfig>> imThemeConfig = ApiServiceManager.getInstance().obtainService(ImApi.class).getImThemeConfig();
        AppMethodBeat.o(119126);
        return imThemeConfig;
    }

    /**
     * Does not call ApiServiceManager directly. It hands AsyncApiRequester the ImApi class, the
     * flag false and a lambda; the lambda receives an ImApi instance and returns its
     * getImSdkConfig Flowable.
     */
    @NonNull
    public static Flowable<ResponseResult<ImSdkUserConfig>> getImSdkUserConfig() {
        PatchResult result = PatchDispatcher.dispatch(new Object[0], null, true, 372, 38);
        if (result.isSupported) {
            return (Flowable) result.result;
        }
        AppMethodBeat.i(119155);
        // The false flag is passed through as given. Any scheduling or retry on the returned chain
        // is applied inside AsyncApiRequester, since this method appends none.
        Flowable<ResponseResult<ImSdkUserConfig>> asyncRequest = AsyncApiRequester.asyncRequest(ImApi.class, false, loginImApi -> {
            return loginImApi.getImSdkConfig();
        });
        AppMethodBeat.o(119155);
        return asyncRequest;
    }

    /**
     * Passes the anchor string directly to ImApi.getDubbingNotifications as its only argument and
     * returns a page of DubbingMessageModel with the ioToMain tail.
     */
    public static Flowable<ResponseResult<PageModel<DubbingMessageModel>>> getDubbingNotifications(String anchor) {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{anchor}, null, true, 372, 5);
        if (result.isSupported) {
            return (Flowable) result.result;
        }
        AppMethodBeat.i(119101);
        Flowable<ResponseResult<PageModel<DubbingMessageModel>>> observable = ApiServiceManager.getInstance().obtainService(ImApi.class).getDubbingNotifications(anchor).compose(RxSchedulers.ioToMain());
        AppMethodBeat.o(119101);
        return observable;
    }
}
