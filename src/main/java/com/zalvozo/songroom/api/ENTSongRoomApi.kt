/*
 * Wraps the song-room backend calls in one singleton object, and each method returns a cold RxJava
 * Flowable built from an ENTSongRoomService or EntCommonService proxy obtained from
 * ApiServiceManager. Most methods pack their arguments into a request body through RequestParam's
 * builder, call the matching service method, and finish with the RxSchedulers.ioToMain()
 * transformer, so callers subscribe to a stream that already has its scheduling set. Some methods
 * also map through ResponseFunc, which turns ResponseResult<T> into the bare T, as the return
 * types show; the rest hand the whole ResponseResult wrapper back to the caller to inspect. The
 * object keeps no request state between calls; loadConfig alone reads shared room data, from
 * GaiaDataCenter.
 */
package com.zalvozo.songroom.api

import android.text.TextUtils

import com.bx.soraka.trace.core.AppMethodBeat
import com.zalvozo.songroom.entity.CRoomCreateModel
import com.zalvozo.songroom.entity.CRoomInfoModel
import com.zalvozo.songroom.entity.ChatRoomShareBean
import com.zalvozo.songroom.entity.PersonalRoomOnlineDetailVO
import com.zalvozo.songroom.entity.PersonalRoomOnlineListVO
import com.zalvozo.songroom.entity.TemplateConfigVO
import com.zalvozo.songroom.main.EntSongRoomMonitor
import com.zalvozo.songroom.main.board.input.model.CRoomEmojiGroupModel
import com.zalvozo.songroom.model.EntsUserEditInfoRequest
import com.zalvozo.songroom.model.EntsUserProfileMo
import com.zalvozo.songroom.model.HomePageSingDTO
import com.zalvozo.songroom.model.MarqueeInfoDTO
import com.zalvozo.songroom.model.MatchRecordReq
import com.zalvozo.songroom.model.MusicInfoDTO
import com.zalvozo.songroom.model.PLayerDTO
import com.zalvozo.songroom.model.PkResultDTO
import com.zalvozo.songroom.model.RaceCatDTO
import com.zalvozo.songroom.model.RacePageResult
import com.zalvozo.songroom.model.RecommendMusicDTO
import com.zalvozo.songroom.model.RoomPlayListDTO
import com.zalvozo.songroom.model.WaitDetailDTO
import com.zalvozo.songroom.repository.model.CheckCreateRoomDTO
import com.zalvozo.songroom.repository.model.CreateRoomDTO
import com.zalvozo.songroom.repository.model.MusicInfoEntity
import com.elralix.gaia.repository.GaiaDataCenter
import com.elralix.net.ApiServiceManager
import com.elralix.net.bean.ResponseResult
import com.elralix.net.lift.RxSchedulers
import com.elralix.net.params.RequestParam
import com.elralix.net.response.ResponseFunc

import kotlin.jvm.JvmStatic

import io.reactivex.Flowable

object ENTSongRoomApi {

    /**
     * Asks ApiServiceManager for the service proxy on every call instead of holding it in a field;
     * later methods that call
     * ApiServiceManager.getInstance().obtainService(ENTSongRoomService::class.java) directly reach
     * the same service by the same route.
     */
    private fun obtainSongRoomService(): ENTSongRoomService = ApiServiceManager.getInstance().obtainService(ENTSongRoomService::class.java)

    /**
     * Sends all four fields even when they are null, and returns the raw ResponseResult so the
     * caller can read the status of the create attempt as well as the CreateRoomDTO.
     */
    fun createRoom(
        roomType: Int?,
        roomTitle: String?,
        notice: String?,
        welcome: String?
    ): Flowable<ResponseResult<CreateRoomDTO>> {
        // Inside run, createRoom resolves to the service's method, because the receiver is the
        // service, so this does not recurse into this wrapper.
        return obtainSongRoomService().run {
            createRoom(
                RequestParam.paramBuilder()
                    .putParam("roomType", roomType)
                    .putParam("roomTitle", roomTitle)
                    .putParam("notice", notice)
                    .putParam("welcome", welcome)
                    .build()
                    .getRequestBody()
            ).compose(RxSchedulers.ioToMain())
        }
    }

    /**
     * Calls the service's syncRoomInfo endpoint, and ResponseFunc unwraps the result so
     * subscribers get the CRoomInfoModel directly.
     */
    fun getRoomInfo(roomId: String?): Flowable<CRoomInfoModel> {
        return obtainSongRoomService().run {
            syncRoomInfo(
                RequestParam.paramBuilder()
                    .putParam("roomId", roomId)
                    .build()
                    .getRequestBody()
            ).map(ResponseFunc())
                .compose(RxSchedulers.ioToMain())
        }
    }

    /**
     * Takes no parameters, so no request body is built; the service result only gets the scheduler
     * transformer.
     */
    fun checkRoom(): Flowable<ResponseResult<CheckCreateRoomDTO>> {
        return obtainSongRoomService().checkRoom().run {
            compose(RxSchedulers.ioToMain())
        }
    }

    fun getEmojiGroup(): Flowable<List<CRoomEmojiGroupModel>> {
        return obtainSongRoomService().run {
            getEmojiGroup()
                .map(ResponseFunc())
                .compose(RxSchedulers.ioToMain())
        }
    }

    fun getRoomShareInfo(roomId: String?): Flowable<ChatRoomShareBean> {
        return obtainSongRoomService().getRoomShareInfo(
            RequestParam.paramBuilder()
                .putParam("roomId", roomId)
                .build()
                .getRequestBody()
        ).map(ResponseFunc()).compose(RxSchedulers.ioToMain())
    }

    /**
     * Unlike getRoomInfo, this keeps the ResponseResult wrapper around CRoomCreateModel and does
     * not unwrap it.
     */
    fun enterRoom(roomId: String?): Flowable<ResponseResult<CRoomCreateModel>> {
        return obtainSongRoomService().run {
            enterRoom(
                RequestParam.paramBuilder()
                    .putParam("roomId", roomId)
                    .build()
                    .getRequestBody()
            )
                .compose(RxSchedulers.ioToMain())
        }
    }

    /**
     * The response type is an array of strings wrapped in ResponseResult, passed through untouched
     * apart from scheduling.
     */
    fun sendEmoji(emojiId: String?, roomId: String?): Flowable<ResponseResult<Array<String>>> {
        return obtainSongRoomService().sendEmoji(
            RequestParam.paramBuilder()
                .putParam("emojiId", emojiId)
                .putParam("roomId", roomId)
                .build()
                .getRequestBody()
        ).compose(RxSchedulers.ioToMain())
    }

    /**
     * Declared nullable, though the expression below always yields a Flowable; callers still have
     * to null-check because of the signature.
     */
    fun leaveRoom(roomId: String?, userKicked: Boolean): Flowable<Boolean>? {
        return obtainSongRoomService().run {
            leaveRoom(
                RequestParam.paramBuilder().putParam("roomId", roomId).apply {
                    // The leaveType key is only added for a kick; for an ordinary leave the body
                    // carries roomId alone, e.g. userKicked=false gives just {roomId}.
                    if (userKicked) {
                        putParam("leaveType", "kick")
                    }
                }
                    .build()
                    .getRequestBody()
            ).map(ResponseFunc())
                .compose(RxSchedulers.ioToMain())
        }
    }

    /**
     * Builds the body in three steps: roomId first, then the caller's enterType when it is
     * non-empty, then the small-window marker.
     */
    fun enterRoomReady(
        roomId: String?,
        enterFromSmallWindow: Boolean,
        enterType: String?,
    ): Flowable<Boolean> {
        return obtainSongRoomService().run {
            enterRoomReady(
                RequestParam.paramBuilder()
                    .putParam("roomId", roomId)
                    .apply {
                        // TextUtils.isEmpty treats null and "" alike, so neither adds an enterType
                        // key.
                        if (!TextUtils.isEmpty(enterType)) {
                            putParam("enterType", enterType)
                        }
                    }
                    .apply { if (enterFromSmallWindow) putParam("enterType", "smallWindow") }
                    .build().getRequestBody()
            ).map(ResponseFunc())
                .compose(RxSchedulers.ioToMain())
        }
    }

    /**
     * Takes no room argument; the room id comes from the CRoomCreateModel stored in
     * GaiaDataCenter, so it reflects whichever room was last saved there.
     */
    fun loadConfig(): Flowable<TemplateConfigVO> {
        return obtainSongRoomService().run {
            // The safe-call chain gives null when GaiaDataCenter has no instance or no
            // CRoomCreateModel, and that null is passed to putParam as it is.
            loadConfig(
                RequestParam.paramBuilder()
                    .putParam(
                        "roomId",
                        GaiaDataCenter.instance?.getData(CRoomCreateModel::class.java)?.getRoomId()
                    )
                    .build().getRequestBody()
            ).map(ResponseFunc())
                .compose(RxSchedulers.ioToMain())
        }
    }

    /**
     * Declared nullable like leaveRoom, though the chain always returns a Flowable; the Boolean is
     * the unwrapped payload of the close call.
     */
    fun closeChatRoom(roomId: String?): Flowable<Boolean>? {
        return ApiServiceManager.getInstance().obtainService(ENTSongRoomService::class.java)
            .closeChatRoom(
                RequestParam.paramBuilder().putParam("roomId", roomId).build().getRequestBody()
            ).map(ResponseFunc()).compose(RxSchedulers.ioToMain())
    }

    fun musicDetail(musicId: String?): Flowable<MusicInfoEntity> {
        return obtainSongRoomService().run {
            musicDetail(
                RequestParam.paramBuilder()
                    .putParam("musicId", musicId)
                    .build().getRequestBody()
            ).map(ResponseFunc())
                .compose(RxSchedulers.ioToMain())
        }
    }

    /**
     * Takes no parameters and returns the wrapped HomePageSingDTO for the caller to unpack.
     */
    fun homePageData(): Flowable<ResponseResult<HomePageSingDTO>> {
        return obtainSongRoomService()
            .homePageData().compose(RxSchedulers.ioToMain())
    }

    /**
     * waitDetail, joinWait and quitWait all send only raceId and keep the ResponseResult wrapper.
     */
    fun waitDetail(raceId: String?): Flowable<ResponseResult<WaitDetailDTO>> {
        return ApiServiceManager.getInstance().obtainService(ENTSongRoomService::class.java)
            .waitDetail(
                RequestParam.paramBuilder().putParam("raceId", raceId).build().getRequestBody()
            ).compose(RxSchedulers.ioToMain())
    }

    fun joinWait(raceId: String?): Flowable<ResponseResult<Boolean>> {
        return ApiServiceManager.getInstance().obtainService(ENTSongRoomService::class.java)
            .joinWait(
                RequestParam.paramBuilder().putParam("raceId", raceId).build().getRequestBody()
            ).compose(RxSchedulers.ioToMain())
    }

    fun quitWait(raceId: String?): Flowable<ResponseResult<Boolean>> {
        return ApiServiceManager.getInstance().obtainService(ENTSongRoomService::class.java)
            .quitWait(
                RequestParam.paramBuilder().putParam("raceId", raceId).build().getRequestBody()
            ).compose(RxSchedulers.ioToMain())
    }

    fun pkRaceCatList(): Flowable<ResponseResult<List<RaceCatDTO>>> {
        return obtainSongRoomService()
            .pkRaceCatList().compose(RxSchedulers.ioToMain())
    }

    /**
     * Page-based listing: every request carries catId and a fixed pageSize of PAGE_SIZE (10).
     */
    fun pkRaceList(anchor: String?, catId: String?): Flowable<ResponseResult<RacePageResult>> {
        return obtainSongRoomService()
            .pkRaceList(
                RequestParam.paramBuilder()
                    .putParam("catId", catId)
                    .putParam("pageSize", PAGE_SIZE)
                    .apply {
                        // A null anchor leaves the key out, so anchor=null, catId="3" sends
                        // {catId:"3", pageSize:10}, while a non-null anchor is added as a third
                        // field.
                        if (anchor != null) {
                            putParam("anchor", anchor)
                        }
                    }
                    .build().getRequestBody()
            ).compose(RxSchedulers.ioToMain())
    }

    fun getRecommendMusicList(): Flowable<ResponseResult<RecommendMusicDTO>> {
        return obtainSongRoomService()
            .getRecommendMusicList().compose(RxSchedulers.ioToMain())
    }

    /**
     * keyword is non-nullable here, unlike the other wrappers, so Kotlin callers cannot pass null.
     */
    fun searchSong(keyword: String): Flowable<ResponseResult<List<MusicInfoDTO>>> {
        return ApiServiceManager.getInstance().obtainService(ENTSongRoomService::class.java)
            .searchSong(
                RequestParam.paramBuilder()
                    .putParam("keyword", keyword)
                    .build().getRequestBody()
            ).compose(RxSchedulers.ioToMain())
    }

    /**
     * The server reply has no payload (Void), so subscribers can use only the ResponseResult
     * status fields.
     */
    fun chooseSong(
        musicSource: String?,
        musicId: String?,
        roomId: String?
    ): Flowable<ResponseResult<Void>> {
        return ApiServiceManager.getInstance().obtainService(ENTSongRoomService::class.java)
            .chooseSong(
                RequestParam.paramBuilder()
                    .putParam("musicSource", musicSource)
                    .putParam("musicId", musicId)
                    .putParam("roomId", roomId)
                    .build().getRequestBody()
            ).compose(RxSchedulers.ioToMain())
    }

    /**
     * Sends roomId alone; like chooseSong, it has no payload beyond the status.
     */
    fun cutSong(
        roomId: String?
    ): Flowable<ResponseResult<Void>> {
        return ApiServiceManager.getInstance().obtainService(ENTSongRoomService::class.java)
            .cutSong(
                RequestParam.paramBuilder()
                    .putParam("roomId", roomId)
                    .build().getRequestBody()
            ).compose(RxSchedulers.ioToMain())
    }

    fun getKSongRoomMarqueeInfo(roomId: String?): Flowable<ResponseResult<MarqueeInfoDTO>> {
        return obtainSongRoomService()
            .getKSongRoomMarqueeInfo(
                RequestParam.paramBuilder()
                    .putParam("roomId", roomId)
                    .build().getRequestBody()
            ).compose(RxSchedulers.ioToMain())
    }

    /**
     * Forwards to the service method getRoomSongList; the wrapper name and the endpoint name
     * differ.
     */
    fun getRoomMusicList(roomId: String?): Flowable<ResponseResult<RoomPlayListDTO>> {
        return ApiServiceManager.getInstance().obtainService(ENTSongRoomService::class.java)
            .getRoomSongList(
                RequestParam.paramBuilder()
                    .putParam("roomId", roomId)
                    .build().getRequestBody()
            ).compose(RxSchedulers.ioToMain())
    }

    fun getRoomPlayerList(roomId: String?): Flowable<ResponseResult<PLayerDTO>> {
        return ApiServiceManager.getInstance().obtainService(ENTSongRoomService::class.java)
            .getRoomPlayerList(
                RequestParam.paramBuilder()
                    .putParam("roomId", roomId)
                    .build().getRequestBody()
            ).compose(RxSchedulers.ioToMain())
    }

    /**
     * Forwards to operateRoomSong; all five fields are put even when null, and operate is passed
     * as given.
     */
    fun operateSong(
        roomId: String?,
        musicSource: String?,
        musicId: String?,
        operate: String?,
        musicAddUid: String?
    ): Flowable<ResponseResult<Void>> {
        return ApiServiceManager.getInstance().obtainService(ENTSongRoomService::class.java)
            .operateRoomSong(
                RequestParam.paramBuilder()
                    .putParam("roomId", roomId)
                    .putParam("musicSource", musicSource)
                    .putParam("musicId", musicId)
                    .putParam("operate", operate)
                    .putParam("musicAddUid", musicAddUid)
                    .build().getRequestBody()
            ).compose(RxSchedulers.ioToMain())
    }

    /**
     * round and session are strings here, while submitScore takes them as Ints; each wrapper sends
     * the types in its own signature.
     */
    fun getPkResult(
        raceId: String?,
        round: String?,
        session: String?
    ): Flowable<ResponseResult<PkResultDTO>> {
        return ApiServiceManager.getInstance().obtainService(ENTSongRoomService::class.java)
            .getPkResult(
                RequestParam.paramBuilder()
                    .putParam("raceId", raceId)
                    .putParam("round", round)
                    .putParam("session", session)
                    .build().getRequestBody()
            ).compose(RxSchedulers.ioToMain())
    }

    /**
     * Returns the suggestion strings still wrapped in ResponseResult.
     */
    fun searchMusicSuggest(
        roomId: String?,
        musicSource: String?,
        keyword: String?
    ): Flowable<ResponseResult<List<String>>> {
        return ApiServiceManager.getInstance().obtainService(ENTSongRoomService::class.java)
            .searchMusicSuggest(
                RequestParam.paramBuilder()
                    .putParam("roomId", roomId)
                    .putParam("musicSource", musicSource)
                    .putParam("keyword", keyword)
                    .build().getRequestBody()
            ).compose(RxSchedulers.ioToMain())
    }

    /**
     * Both personal-room online calls unwrap through ResponseFunc and are declared nullable,
     * though they always return a Flowable.
     */
    fun getPersonalRoomOnlineList(roomId: String?): Flowable<PersonalRoomOnlineListVO>? {
        return ApiServiceManager.getInstance().obtainService(ENTSongRoomService::class.java)
            .getPersonalRoomOnlineList(
                RequestParam.paramBuilder().putParam("roomId", roomId).build().getRequestBody()
            ).map(ResponseFunc()).compose(RxSchedulers.ioToMain())
    }

    /**
     * anchor is put even when null, unlike pkRaceList, which leaves a null anchor out.
     */
    fun getPersonalRoomOnlineDetail(
        roomId: String?,
        anchor: String?
    ): Flowable<PersonalRoomOnlineDetailVO>? {
        return ApiServiceManager.getInstance().obtainService(ENTSongRoomService::class.java)
            .getPersonalRoomOnlineDetail(
                RequestParam.paramBuilder()
                    .putParam("roomId", roomId)
                    .putParam("anchor", anchor)
                    .build().getRequestBody()
            ).map(ResponseFunc()).compose(RxSchedulers.ioToMain())
    }

    /**
     * The whole records list is passed to putParam as one value next to the scalar fields; how it
     * is serialized is up to RequestParam.
     */
    fun submitScore(
        records: List<MatchRecordReq>,
        round: Int,
        raceId: String,
        session: Int
    ): Flowable<ResponseResult<Boolean>> {
        return ApiServiceManager.getInstance().obtainService(ENTSongRoomService::class.java)
            .submitScore(
                RequestParam.paramBuilder()
                    .putParam("records", records)
                    .putParam("round", round)
                    .putParam("raceId", raceId)
                    .putParam("session", session)
                    .build().getRequestBody()
            ).compose(RxSchedulers.ioToMain())
    }

    /**
     * Uses EntCommonService instead of ENTSongRoomService, and so does inviteActivateAccount
     * below.
     */
    fun inviteCodePopup(): Flowable<ResponseResult<Boolean>> {
        return ApiServiceManager.getInstance().obtainService(EntCommonService::class.java)
            .inviteCodePopup().compose(RxSchedulers.ioToMain())
    }

    fun inviteActivateAccount(inviteCode: String?): Flowable<ResponseResult<Boolean>> {
        return ApiServiceManager.getInstance().obtainService(EntCommonService::class.java)
            .inviteActivateAccount(
                RequestParam.paramBuilder().putParam("inviteCode", inviteCode).build().getRequestBody()
            ).compose(RxSchedulers.ioToMain())
    }

    @JvmStatic
    fun getUserProfile(): Flowable<ResponseResult<EntsUserProfileMo>> {
        val rs = obtainSongRoomService().getUserProfile()
        return rs.compose(RxSchedulers.ioToMain())
    }

    /**
     * Convenience overload: delegates to the three-argument form with extra set to null.
     */
    @JvmStatic
    fun updateUserInfo(key: String?, value: String?) = updateUserInfo(key, value, null)

    /**
     * Unlike the other wrappers, this sends a typed EntsUserEditInfoRequest object instead of a
     * RequestParam body built from key/value pairs.
     */
    @JvmStatic
    fun updateUserInfo(
        key: String?,
        value: String?,
        extra: Map<*, *>?
    ): Flowable<ResponseResult<Boolean>> {
        val userInfo = EntsUserEditInfoRequest(key, value, extra)
        return obtainSongRoomService().updateUserInfo(userInfo).compose(RxSchedulers.ioToMain())
    }

    /**
     * The photoKey argument is sent under the key "url", not "photoKey".
     */
    fun updateAvatar(photoKey: String?) : Flowable<ResponseResult<String>> {
        val rs = obtainSongRoomService().updateAvatar(
            RequestParam.paramBuilder()
                .putParam("url", photoKey)
                .build()
                .getRequestBody()
        )
        return rs.compose(RxSchedulers.ioToMain())
    }

    /**
     * score is a nullable Float and is put even when null, next to the music identifiers and
     * roomId.
     */
    fun reportScore(musicSource: String?, musicId: String?, roomId: String?, score: Float?): Flowable<ResponseResult<Void>> {
        return obtainSongRoomService().reportScore(
            RequestParam.paramBuilder()
                .putParam("musicSource", musicSource)
                .putParam("musicId", musicId)
                .putParam("roomId", roomId)
                .putParam("score",score)
                .build().
                getRequestBody()
        ).compose(RxSchedulers.ioToMain())
    }


    /**
     * Reads the room id from the CRoomCreateModel in EntSongRoomMonitor's container. The unchecked
     * cast throws when the monitor, container or stored data is missing or of another type, and
     * the catch turns every such failure into an empty string.
     */
    private val currentRoomId: String get() {
        return try {
            (EntSongRoomMonitor.getInstance()?.container?.getData(CRoomCreateModel::class.java) as CRoomCreateModel).getRoomId()
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * Page size that pkRaceList sends with every request; as a const val it is inlined where it is
     * used.
     */
    const val PAGE_SIZE = 10
}
