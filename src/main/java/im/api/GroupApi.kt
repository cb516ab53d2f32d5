/*
 * Declares the Retrofit endpoints for group chat features such as members, settings, notices,
 * voice room status, gifts and backpack, red packets, emoticons, group creation and editing, and
 * tool bar config. Each method maps one POST path to a request body type and a Flowable of
 * ResponseResult, so callers subscribe to run the request and unwrap the server's result envelope.
 * Paged lists come back as PageModel, some bodies are prebuilt RequestBody objects, and a few
 * calls send no body at all.
 */
package im.api

import com.bx.core.net.BxBaseRequest
import com.bx.im.repository.model.AuditPurchaseOrder
import com.bx.im.repository.model.BXGroupRedPacketInfoModel
import com.bx.im.repository.model.BXRedPacketRequest
import com.bx.im.repository.model.BackpackDetailItem
import com.bx.im.repository.model.BackpackDetailRequest
import com.bx.im.repository.model.BxBackpackResult
import com.bx.im.repository.model.BxImGiftRequest
import com.bx.im.repository.model.BxImGiftResult
import com.bx.im.repository.model.CreateGroupRequest
import com.bx.im.repository.model.CreateGroupResult
import com.bx.im.repository.model.EntranceConfig
import com.bx.im.repository.model.FollowedFriend
import com.bx.im.repository.model.GroupNotice
import com.bx.im.repository.model.GroupNotifyInfo
import com.bx.im.repository.model.GroupNotifyInfoRequest
import com.bx.im.repository.model.GroupSettingInfo
import com.bx.im.repository.model.GroupUserInfo
import com.bx.im.repository.model.GroupVoiceRoomStatusInfo
import com.bx.im.repository.model.GroupVoiceRoomStatusRequest
import com.bx.im.repository.model.ManageApplyResult
import com.bx.im.repository.model.ManageGroupApply
import com.bx.im.repository.model.MessageToolConfig
import com.bx.im.repository.model.ModifyGroupInfoResult
import com.bx.im.repository.model.SendGroupAtMsgRequest
import com.bx.im.repository.request.AddEmotesRequest
import com.bx.im.repository.request.EmotesRequest
import com.bx.im.repository.request.GameCardRequest
import com.bx.im.repository.request.GroupChatSettingInfoRequest
import com.bx.im.repository.request.ModifyGroupInfoRequest
import com.bx.im.repository.request.RoomMoreAction
import com.mt.repository.model.PageModel
import com.elralix.net.annotations.Host
import com.elralix.net.bean.ResponseResult
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST
import io.reactivex.Flowable

/**
 * Each path below is resolved against the host named in this annotation.
 */
@Host("https://api.example")
interface GroupApi {

    /**
     * Takes a prebuilt RequestBody, so the caller serializes the paging and group fields itself;
     * results are wrapped in PageModel.
     */
    @POST("/group/v1/members/list")
    fun getGroupMembers(@Body request: RequestBody): Flowable<ResponseResult<PageModel<GroupUserInfo>>>

    @POST("/group/v1/info")
    fun getGroupInfo(@Body request: GroupChatSettingInfoRequest): Flowable<ResponseResult<GroupSettingInfo>>

    /**
     * Same raw-body pattern as the member list, returning a page of friends who follow each other.
     */
    @POST("/group/v1/relation/mutual/follow/list")
    fun getMutualFollowList(
        @Body request: RequestBody?
    ): Flowable<ResponseResult<PageModel<FollowedFriend>>>

    /**
     * Sends no body; despite the add path, the declared result is a list of RoomMoreAction
     * entries.
     */
    @POST("/group/v1/chat/room/add")
    fun getRoomMoreActions(): Flowable<ResponseResult<List<RoomMoreAction>>>

    @POST("/group/v1/add")
    fun createGroup(
        @Body request: CreateGroupRequest?
    ): Flowable<ResponseResult<CreateGroupResult>>

    /**
     * Returns one status entry per item in a list.
     */
    @POST("/group/v1/room/status")
    fun getVoiceRoomStatus(
        @Body request: GroupVoiceRoomStatusRequest
    ): Flowable<ResponseResult<List<GroupVoiceRoomStatusInfo>>>

    /**
     * The Void payload means only the ResponseResult envelope carries meaning here.
     */
    @POST("/playmate/common/order/send/gameCard")
    fun sendGameCard(@Body request: GameCardRequest): Flowable<ResponseResult<Void>>

    @POST("/playmate/trade/queryPackageGiftList")
    fun getBackpackGifts(@Body request: BxBaseRequest): Flowable<ResponseResult<BxBackpackResult>>

    @POST("/group/v1/announcement/roomInfo")
    fun getGroupNotifyInfo(@Body request: GroupNotifyInfoRequest): Flowable<ResponseResult<GroupNotifyInfo>>

    /**
     * Unlike the other methods this return type is nullable, so callers have to handle a null
     * Flowable before subscribing.
     */
    @POST("/group/v2/send/msg")
    fun sendGroupAtMessage(@Body request: SendGroupAtMsgRequest): Flowable<ResponseResult<Boolean>>?

    @POST("/group/v1/notice/list")
    fun getGroupNotices(
        @Body request: RequestBody?
    ): Flowable<ResponseResult<PageModel<GroupNotice>>>

    /**
     * Returns backpack detail items one page at a time through PageModel.
     */
    @POST("/playmate/trade/queryPackageDetail")
    fun getBackpackDetail(@Body request: BackpackDetailRequest): Flowable<ResponseResult<PageModel<BackpackDetailItem>>>

    @POST("/playmate/trade/gift/queryTradeGiftModuleList")
    fun getGiftModuleList(@Body request: BxImGiftRequest): Flowable<ResponseResult<BxImGiftResult>>

    /**
     * Add, delete and sort-update of emoticons each report their outcome as a Boolean payload.
     */
    @POST("/commonUser/v1/emoticon/add")
    fun addEmoticon(@Body request: AddEmotesRequest?): Flowable<ResponseResult<Boolean>>

    @POST("/commonUser/v1/emoticon/delete")
    fun deleteEmoticon(@Body request: EmotesRequest?): Flowable<ResponseResult<Boolean>>

    @POST("/commonUser/v1/emoticon/sort/update")
    fun updateEmoticonSort(@Body request: EmotesRequest?): Flowable<ResponseResult<Boolean>>

    @POST("/playmate/trade/userAuditPurchaseOrder")
    fun getAuditPurchaseOrder(@Body request: RequestBody?): Flowable<ResponseResult<AuditPurchaseOrder>>

    /**
     * Takes no arguments and sends no request body.
     */
    @POST("/group/v1/config")
    fun getEntranceConfig(): Flowable<ResponseResult<EntranceConfig>>

    /**
     * Answers a join request with a ManageApplyResult describing the outcome.
     */
    @POST("/group/v1/apply/agree")
    fun agreeGroupApply(@Body request: ManageGroupApply?): Flowable<ResponseResult<ManageApplyResult>>

    @POST("/group/v1/red/packet/info")
    fun getRedPacketInfo(@Body request: BXRedPacketRequest): Flowable<ResponseResult<BXGroupRedPacketInfoModel>>

    @POST("/group/v1/modify")
    fun modifyGroupInfo(@Body request: ModifyGroupInfoRequest): Flowable<ResponseResult<ModifyGroupInfoResult>>

    /**
     * Takes no arguments; the result is a list of tool bar configs.
     */
    @POST("/msg/tool/bar")
    fun getMessageToolBar(): Flowable<ResponseResult<List<MessageToolConfig>>>
}
