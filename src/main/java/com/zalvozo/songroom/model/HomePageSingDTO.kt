/*
 * Serializable holder for the sing home page sections; every list and entry starts null until
 * assigned.
 */
package com.zalvozo.songroom.model

import java.io.Serializable

/**
 * HomePageSingDTO
 * <p>
 * 唱歌首页
 */
class HomePageSingDTO : Serializable {
    var singRoomRecommendDTOList: List<SingRoomRecommendDTO>? = null
    var singGameDTOList: List<RaceListDTO>? = null
    /**
     * Uses the same MoreSchemeDTO type as moreSchemeDTO below.
     */
    var createSingRoomDTO: MoreSchemeDTO? = null
    var topBannerDTO: List<TopBannerDTO>? = null
    var messageBoardDTO: List<MessageBoardDTO>? = null
    var moreSchemeDTO: MoreSchemeDTO? = null
}
