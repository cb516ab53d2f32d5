package com.zalvozo.songroom.im.attachment

/**
 * Each code tags one kind of attachment passed to CustomAttachment. Values are not contiguous, and
 * a new entry must not reuse an existing number, or two kinds could not be told apart.
 */
interface SongAttachmentType {


    companion object {
        const val RoomTextMsg = 901 //文本
        const val RoomEmojiMsg = 316    //大表情
        const val RoomKickNotice = 407  //踢人
        const val RoomServerClose = 302  // 服务器关闭
        const val RoomListMsg = 413 //房间消息列表
        const val PresentNewRemind = 412 //龙贝101气泡
        const val RoomRewardMsg = 324 //送礼类消息
        const val PKMatchSuccess = 1154 // 跨房pk匹配成功
        const val SyncSongInfo = 1901 //合唱开唱信息
        const val LevelUpgradeNotice = 419 //等级升级
        const val GameCardMsg = 5002  // 游戏数据卡片
        const val PersonalRoomOnlineListMsg = 1503 //私密房间内上麦
        const val LaudMsg = 1902 //点赞 粉气泡
        const val ENTER = 823                        //用户进入
        const val LEAVE = 850                        //用户离开
        const val JuvenilesProtect = 821                        //未成年人保护
    }

}
