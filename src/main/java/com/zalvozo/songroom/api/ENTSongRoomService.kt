/*
 * Declares the Retrofit endpoints the song room client calls. They cover the room lifecycle, room
 * info and onlookers, song search, selection and queue, emoji, template config, sharing, the user
 * profile, and the PK race wait and result calls. Every method is a POST whose reply is wrapped in
 * ResponseResult and delivered through an RxJava Flowable, so no request is sent until a caller
 * subscribes. Most bodies are a RequestBody built by the caller, so the fields each endpoint
 * expects are set at the call sites; updateUserInfo instead takes a typed request object that the
 * configured converter serializes. Calls with no parameter send no body. The comment on
 * enterRoomReady describes a report of successful entry, so it belongs after enterRoom.
 */
package com.zalvozo.songroom.api

import com.zalvozo.songroom.entity.CRoomCreateModel
import com.zalvozo.songroom.entity.CRoomInfoModel
import com.zalvozo.songroom.entity.ChatRoomShareBean
import com.zalvozo.songroom.entity.PersonalRoomOnlineDetailVO
import com.zalvozo.songroom.entity.PersonalRoomOnlineListVO
import com.zalvozo.songroom.entity.TemplateConfigVO
import com.zalvozo.songroom.main.board.input.model.CRoomEmojiGroupModel
import com.zalvozo.songroom.model.EntsUserEditInfoRequest
import com.zalvozo.songroom.model.EntsUserProfileMo
import com.zalvozo.songroom.model.HomePageSingDTO
import com.zalvozo.songroom.model.MarqueeInfoDTO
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
import com.elralix.net.annotations.Host
import com.elralix.net.bean.ResponseResult
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST
import io.reactivex.Flowable

/**
 * 房间相关接口
 */
@Host("https://gateway.app.example")
interface ENTSongRoomService {
    /**
     * 创建房间
     */
    @POST("/community_play/room/base/v1/create")
    fun createRoom(@Body body: RequestBody): Flowable<ResponseResult<CreateRoomDTO>>

    /**
     * 加入房间
     */
    @POST("/community_play/room/base/v1/enter")
    fun enterRoom(@Body body: RequestBody): Flowable<ResponseResult<CRoomCreateModel>>

    /**
     * 离开房间
     */
    @POST("/community_play/room/base/v1/leave")
    fun leaveRoom(@Body body: RequestBody?): Flowable<ResponseResult<Boolean>>

    /**
     * 上报入场才成功信息
     */
    @POST("/community_play/room/base/v1/enter/ready")
    fun enterRoomReady(@Body body: RequestBody?): Flowable<ResponseResult<Boolean>>

    /**
     * 关闭房间
     */
    @POST("/community_play/room/base/v1/close")
    fun closeChatRoom(@Body body: RequestBody?): Flowable<ResponseResult<Boolean>>

    /**
     * 查询房间信息
     */
    @POST("/community_play/room/base/v1/get/room/info")
    fun syncRoomInfo(@Body body: RequestBody): Flowable<ResponseResult<CRoomInfoModel>>

    /**
     * 获取房间路人列表
     */
    @POST("/community_play/room/base/v1/onlooker/list")
    fun getPersonalRoomOnlineList(@Body body: RequestBody?): Flowable<ResponseResult<PersonalRoomOnlineListVO>>

    /**
     * 分页获取房间路人详情
     */
    @POST("/community_play/room/base/v1/onlooker/page")
    fun getPersonalRoomOnlineDetail(@Body body: RequestBody?): Flowable<ResponseResult<PersonalRoomOnlineDetailVO>>


    /**
     * 检测创建房间的条件
     */
    @POST("/community_play/room/base/v1/check")
    fun checkRoom(): Flowable<ResponseResult<CheckCreateRoomDTO>>

    /**
     * 获取房间推荐歌曲
     */
    @POST("/community_play/together/k/song/recommend-music-list")
    fun getRecommendMusicList(): Flowable<ResponseResult<RecommendMusicDTO>>

    /**
     * 获取歌曲详情
     */
    @POST("/community_play/together/k/song/music-detail")
    fun musicDetail(@Body body: RequestBody?): Flowable<ResponseResult<MusicInfoEntity>>

    /**
     * 获取跑马灯信息
     */
    @POST("/community_play/together/k/song/marquee-info")
    fun getKSongRoomMarqueeInfo(@Body body: RequestBody?): Flowable<ResponseResult<MarqueeInfoDTO>>


    /**
     * 获取唱歌首页数据
     */
    @POST("/community_play/sing/homepage/data")
    fun homePageData(): Flowable<ResponseResult<HomePageSingDTO>>

    /**
     * 获取表情分组列表
     */
    @POST("/community_play/room/base/v1/emoji/list")
    fun getEmojiGroup(): Flowable<ResponseResult<List<CRoomEmojiGroupModel>>>

    /**
     * 获取表情图片列表
     */
    @POST("/community_play/room/base/v1/emoji/resource/picture")
    fun getEmojiPictureList(): Flowable<ResponseResult<List<String>>>

    /**
     * 发送表情
     */
    @POST("/community_play/room/base/v1/emoji/send")
    fun sendEmoji(@Body body: RequestBody?): Flowable<ResponseResult<Array<String>>>

    /**
     * 获取房间配置信息
     */
    @POST("/community_play/room/base/v1/get/config/template")
    fun loadConfig(@Body body: RequestBody?): Flowable<ResponseResult<TemplateConfigVO>>

    /**
     * 获取分享信息
     */
    @POST("/community_play/k-song/room-share/info")
    fun getRoomShareInfo(@Body body: RequestBody?): Flowable<ResponseResult<ChatRoomShareBean>>

    /**
     * 执行后台指令
     */
    @POST("/community_play/room/base/v1/speak/command")
    fun execCommand(@Body body: RequestBody?): Flowable<ResponseResult<Boolean>>

    /**
     * Returns the matching songs as full MusicInfoDTO entries, unlike searchMusicSuggest below,
     * which returns only strings.
     */
    @POST("/community_play/together/k/song/search-music")
    fun searchSong(@Body body: RequestBody?): Flowable<ResponseResult<List<MusicInfoDTO>>>

    /**
     * Returns bare suggestion strings with no song data attached.
     */
    @POST("/community_play/together/k/song/search-music-suggest")
    fun searchMusicSuggest(@Body body: RequestBody?): Flowable<ResponseResult<List<String>>>

    // 切歌
    @POST("/community_play/together/k/song/cut-song")
    fun cutSong(@Body body: RequestBody?): Flowable<ResponseResult<Void>>

    // 选歌
    @POST("/community_play/together/k/song/choose-song")
    fun chooseSong(@Body body: RequestBody?): Flowable<ResponseResult<Void>>

    // 歌曲
    @POST("/community_play/together/k/song/play-list")
    fun getRoomSongList(@Body body: RequestBody?): Flowable<ResponseResult<RoomPlayListDTO>>

    /**
     * Sibling of getRoomSongList: that call returns RoomPlayListDTO from the play-list path, while
     * this one returns PLayerDTO from the player-list path.
     */
    @POST("/community_play/together/k/song/player-list")
    fun getRoomPlayerList(@Body body: RequestBody?): Flowable<ResponseResult<PLayerDTO>>

    /**
     * Like cutSong and chooseSong, this call has a Void payload, so success can only be read from
     * the ResponseResult wrapper, not from returned data.
     */
    @POST("/community_play/together/k/song/update-order")
    fun operateRoomSong(@Body body: RequestBody?): Flowable<ResponseResult<Void>>

    /**
     * 上报分数
     */
    @POST("/community_play/together/k/song/report-score")
    fun reportScore(@Body body: RequestBody?): Flowable<ResponseResult<Void>>

    // 更新个人信息
    @POST("/commonUser/profile/update")
    fun updateUserInfo(@Body request: EntsUserEditInfoRequest?): Flowable<ResponseResult<Boolean>>


    // 更新头像
    @POST("/commonUser/avatar/update")
    fun updateAvatar(@Body body: RequestBody?): Flowable<ResponseResult<String>>


    /**
     * 获取用户信息
     */
    @POST("/commonUser/query/user/profile")
    fun getUserProfile(): Flowable<ResponseResult<EntsUserProfileMo>>

    /**
     * Takes no body and returns the whole category list in one reply, unlike pkRaceList, which is
     * paged.
     */
    @POST("/community_play/v1/pk/race/cat/list")
    fun pkRaceCatList(): Flowable<ResponseResult<List<RaceCatDTO>>>

    /**
     * Paging parameters go in the caller-built body, and the reply is a RacePageResult rather than
     * a plain list.
     */
    @POST("/community_play/v1/pk/race/list")
    fun pkRaceList(@Body body: RequestBody?): Flowable<ResponseResult<RacePageResult>>


    /**
     * One of three calls sharing the race wait path: this one reads the waiting state as
     * WaitDetailDTO, while joinWait and quitWait change it and return only a Boolean.
     */
    @POST("/community_play/v1/pk/race/wait/detail")
    fun waitDetail(@Body body: RequestBody?): Flowable<ResponseResult<WaitDetailDTO>>

    /**
     * The reply carries only a Boolean, and the wait state itself comes from waitDetail.
     */
    @POST("/community_play/v1/pk/race/wait/quit")
    fun quitWait(@Body body: RequestBody?): Flowable<ResponseResult<Boolean>>

    /**
     * Same reply shape as quitWait: a Boolean only, with no wait details.
     */
    @POST("/community_play/v1/pk/race/wait/join")
    fun joinWait(@Body body: RequestBody?): Flowable<ResponseResult<Boolean>>

    /**
     * Reads the race outcome as PkResultDTO, and submitScore below posts the score.
     */
    @POST("/community_play/v1/pk/race/result")
    fun getPkResult(@Body body: RequestBody?): Flowable<ResponseResult<PkResultDTO>>

    /**
     * Separate from reportScore above, which posts to the k-song path and returns Void; this one
     * is on the PK race path and returns a Boolean.
     */
    @POST("/community_play/v1/pk/race/submit")
    fun submitScore(@Body body: RequestBody?): Flowable<ResponseResult<Boolean>>
}
