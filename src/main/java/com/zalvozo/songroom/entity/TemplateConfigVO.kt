/*
 * Plain data holder for a room template: its id and version, pattern and play settings, game and
 * function codes, and lists of seat and seat-up configs.
 */
package com.zalvozo.songroom.entity

class TemplateConfigVO : CRoomModel() {
    var templateId = 0
    var templateVersion = 0
    var patternId = 0
    var patternType: String? = null
    var playType = 0
    var newUserGuideContent: String? = null
    var gameCode: String? = null
    var gameNameUrl: String? = null
    var functionCode: String? = null
    var seatConfigs: List<CRoomSeatConfig?>? = null
    var seatUpConfigs: List<CRoomSeatUpConfig?>? = null
}
