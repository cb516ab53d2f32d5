/*
 * Declares the IM backend's HTTP endpoints as a Retrofit interface, from which Retrofit generates
 * the calling implementation. Each method returns a Flowable that emits the server's
 * ResponseResult envelope around a typed payload, so callers unwrap the envelope and check its
 * status themselves. Inputs travel three ways: typed request objects serialized by the configured
 * converter, prebuilt OkHttp RequestBody instances whose encoding the caller controls, or URL
 * query parameters. The methods share no state and can be called in any order.
 */
package im.api;

import androidx.annotation.NonNull;

import com.bx.im.model.DubbingMessageModel;
import com.bx.im.model.ExtEmojiBean;
import com.bx.im.model.InteractMessage;
import com.bx.im.model.InteractMessageRequest;
import com.bx.im.model.OfficialMessageModel;
import com.bx.im.repository.model.AVChatStatusInfo;
import com.bx.im.repository.model.AllMessageAuthority;
import com.bx.im.repository.model.EggConfigModel;
import com.bx.im.repository.model.EggConfigRequest;
import com.bx.im.repository.model.EmojiMappingConfig;
import com.bx.im.repository.model.FollowedFriend;
import com.bx.im.repository.model.GameInfoBean;
import com.bx.im.repository.model.GiftCardAppraiseInfo;
import com.bx.im.repository.model.GiftCardAppraiseInfoRequest;
import com.bx.im.repository.model.GiftCardPraiseRequest;
import com.bx.im.repository.model.GiftCardRequest;
import com.bx.im.repository.model.IMSearchResultList;
import com.bx.im.repository.model.IMUserState;
import com.bx.im.repository.model.ImSdkUserConfig;
import com.bx.im.repository.model.MsgUserInfo;
import com.bx.im.repository.model.NewEmojiResult;
import com.bx.im.repository.model.RecommendUser;
import com.bx.im.repository.model.RevocationMessageRequest;
import com.bx.im.repository.model.RevocationMessageResponse;
import com.bx.im.repository.model.TeamAtMsgResult;
import com.bx.im.repository.model.TeamReceiptRequest;
import com.bx.im.repository.model.UserSimpleInfo;
import com.bx.im.repository.model.UserThemeConfig;
import com.bx.im.repository.request.ActiveStatus;
import com.bx.im.repository.request.ActiveStatusRequest;
import com.bx.im.repository.request.ChangeImGameRequest;
import com.bx.im.repository.request.ChangeImGroupGameRequest;
import com.bx.im.repository.request.ImGameInviteRequest;
import com.bx.im.repository.request.ImGameInviteRequestFromH5;
import com.bx.im.repository.request.ImGroupGameInviteRequest;
import com.bx.im.repository.request.OnlineStateRequest;
import com.bx.im.repository.request.ReadReceiptRequest;
import com.bx.im.resource.entity.IMThemeConfig;
import com.mt.repository.model.PageModel;
import com.elralix.net.annotations.Host;
import com.elralix.net.bean.ResponseResult;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import io.reactivex.Flowable;

/**
 * The Host annotation from the networking library supplies the host that every relative path below
 * belongs to, so all methods here target the same backend.
 */
@Host("https://api.chat-app.example")
public interface ImApi {

    /**
     * Global chat theme configuration, fetched with no parameters; the next method is the per-user
     * variant.
     */
    @GET("/msg/im/chat/config")
    @NonNull
    Flowable<ResponseResult<IMThemeConfig>> getImThemeConfig();

    /**
     * Theme configuration for the current user; note the request carries no user id parameter at
     * all.
     */
    @GET("/msg/im/user/chat/config")
    @NonNull
    Flowable<ResponseResult<UserThemeConfig>> getUserThemeConfig();

    /**
     * Batch lookup: one POST returns a list of IMUserState entries rather than a single state.
     */
    @POST("/msg/im/user/state")
    @NonNull
    Flowable<ResponseResult<ArrayList<IMUserState>>> getUserOnlineStates(@Body OnlineStateRequest request);

    @POST("/msg/bx/im/redirect")
    @NonNull
    Flowable<ResponseResult<ActiveStatus>> redirectActiveStatus(@Body @NonNull ActiveStatusRequest request);

    /**
     * The payload is a bare Boolean, so the server's acknowledgement is the only output.
     */
    @POST("/msg/message/read/receipt")
    @NonNull
    Flowable<ResponseResult<Boolean>> sendReadReceipt(@Body ReadReceiptRequest request);

    /**
     * Takes a raw RequestBody, so the caller builds and encodes the payload itself; the reply is
     * one PageModel page of followed friends.
     */
    @POST("/search/v1/relation/friends")
    @NonNull
    Flowable<ResponseResult<PageModel<FollowedFriend>>> searchFriends(@Body @NonNull RequestBody body);

    @POST("/msg/v2/user/simple/info")
    @NonNull
    Flowable<ResponseResult<UserSimpleInfo>> getUserSimpleInfo(@Body @NonNull RequestBody body);

    @GET("/recommend/v1/im/user")
    @NonNull
    Flowable<ResponseResult<List<RecommendUser>>> getRecommendUsers();

    @POST("/msg/undo/undoMessage")
    @NonNull
    Flowable<ResponseResult<RevocationMessageResponse>> revokeMessage(@Body @NonNull RevocationMessageRequest request);

    /**
     * Cursor-style paging: the anchor string and the limit go out as query parameters and the
     * reply is a PageModel page of official messages.
     */
    @GET("/msg/official/message/list")
    @NonNull
    Flowable<ResponseResult<PageModel<OfficialMessageModel>>> getOfficialMessages(@Query("sessionId") String sessionId,
                                                                                     @Query("anchor") String anchor,
                                                                                     @Query("limit") int limit);

    /**
     * Both values are sent as query parameters; Retrofit leaves out a query parameter whose value
     * is null.
     */
    @GET("/msg/session/user/info")
    @NonNull
    Flowable<ResponseResult<MsgUserInfo>> getSessionUserInfo(@Query("sessionId") String sessionId,
                                                                 @Query("chatSource") String chatSource);

    @POST("/msg/im/egg/config")
    @NonNull
    Flowable<ResponseResult<EggConfigModel>> getEggConfig(@Body @NonNull EggConfigRequest request);

    /**
     * Checks send permission for a session against a second user id, both passed as query strings.
     */
    @GET("/msg/check/bx/all/send/message/authority")
    @NonNull
    Flowable<ResponseResult<AllMessageAuthority>> getMessageAuthority(@Query("sessionId") String sessionId,
                                                                         @Query("anotherUid") String anotherUid);

    @GET("/resource/v3/newEmojiList")
    @NonNull
    Flowable<ResponseResult<NewEmojiResult>> getNewEmojiList();

    /**
     * The payload is a plain String rather than a model object.
     */
    @GET("/resource/v1/gift/icon")
    @NonNull
    Flowable<ResponseResult<String>> getGiftIcon();

    @POST("/playmateLite/giftCard/v1/userRateGiftCard")
    @NonNull
    Flowable<ResponseResult<String>> rateGiftCard(@Body @NonNull GiftCardPraiseRequest request);


    @POST("/playmateLite/giftCard/v1/getGiftCardRate")
    @NonNull
    Flowable<ResponseResult<GiftCardAppraiseInfo>> getGiftCardRate(@Body @NonNull GiftCardAppraiseInfoRequest request);

    @POST("/playmateLite/giftCard/v1/biggieStartService")
    @NonNull
    Flowable<ResponseResult<String>> startBiggieService(@Body @NonNull GiftCardRequest request);

    /**
     * Declared as POST but with no body parameter, unlike the other search endpoint that takes a
     * RequestBody.
     */
    @POST("/resource/v3/searchEmojiList")
    @NonNull
    Flowable<ResponseResult<EmojiMappingConfig>> searchEmojiList();

    @GET("/biggie/v1/invite/pre/enter")
    @NonNull
    Flowable<ResponseResult<String>> getPreEnterInfo(@Query("toUid") String uid);

    /**
     * Void payload: only the envelope's status tells the caller whether the call worked.
     */
    @POST("/playmate/v1/chat/remindComplete")
    @NonNull
    Flowable<ResponseResult<Void>> remindChatComplete(@Body RequestBody body);

    @POST("/playmate/v1/order/customerDealWithAheadStartOrder")
    @NonNull
    Flowable<ResponseResult<Void>> dealWithAheadStartOrder(@Body RequestBody body);

    @POST("/msg/im/av/stream/switch")
    @NonNull
    Flowable<ResponseResult<Boolean>> switchAvStream(@Body @NonNull AVChatStatusInfo info);

    /**
     * Takes the request type built from H5 page data, while sendImGameInvite below takes the
     * native ImGameInviteRequest.
     */
    @POST("/game/im_invite/create")
    @NonNull
    Flowable<ResponseResult<String>> createImGameInvite(@Body ImGameInviteRequestFromH5 request);

    @POST("/open/builtIn/sendImGameInvite")
    @NonNull
    Flowable<ResponseResult<String>> sendImGameInvite(@Body ImGameInviteRequest request);

    @POST("/open/builtIn/changeImGameStatus")
    @NonNull
    Flowable<ResponseResult<String>> changeImGameStatus(@Body ChangeImGameRequest request);

    //获取可选游戏列表
    @GET("/open/builtIn/findImGameList")
    @NonNull
    Flowable<ResponseResult<ArrayList<GameInfoBean>>> findImGameList(@Query("fromUid") String fromUid,
                                                                       @Query("inviteScene") String inviteScene);

    //发送群聊游戏邀请
    @POST("/game/imInvite/sendImGameGroupInvite")
    @NonNull
    Flowable<ResponseResult<String>> sendImGameGroupInvite(@Body ImGroupGameInviteRequest request);

    //修改群聊中的游戏状态
    @POST("/game/imInvite/changeImGameGroupStatus")
    @NonNull
    Flowable<ResponseResult<String>> changeImGroupGameStatus(@Body ChangeImGroupGameRequest request);

    /**
     * Group read receipts return a list of TeamAtMsgResult entries instead of the Boolean that the
     * one-to-one receipt endpoint returns.
     */
    @POST("/im/message/team/read/receipt")
    @NonNull
    Flowable<ResponseResult<List<TeamAtMsgResult>>> sendTeamReadReceipt(@Body @NonNull TeamReceiptRequest request);

    /**
     * Fetched via POST with no body parameter.
     */
    @POST("/im/sdk/config")
    @NonNull
    Flowable<ResponseResult<ImSdkUserConfig>> getImSdkConfig();

    @POST("content/v2/timeline/notify")
    @NonNull
    Flowable<ResponseResult<PageModel<InteractMessage>>> getTimelineNotifications(@Body InteractMessageRequest request);

    /**
     * Only an anchor is sent; unlike getOfficialMessages there is no limit parameter.
     */
    @GET("/dubbing/v1/msg/notify/list")
    @NonNull
    Flowable<ResponseResult<PageModel<DubbingMessageModel>>> getDubbingNotifications(@Query("anchor") String anchor);

    @GET("/resource/v2/emoji")
    @NonNull
    Flowable<ResponseResult<ArrayList<ExtEmojiBean>>> getExtEmojis();

    @POST("/search/v2/im")
    @NonNull
    Flowable<ResponseResult<List<IMSearchResultList>>> searchIm(@Body RequestBody body);
}
