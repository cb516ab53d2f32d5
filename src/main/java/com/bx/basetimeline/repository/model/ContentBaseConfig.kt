/*
 * Serializable data holder for content-length limits, video duration and praise icon settings; any
 * field may be null when absent.
 */
package com.bx.basetimeline.repository.model

import java.io.Serializable

data class ContentBaseConfig(
    val praiseIconConfigList: List<PraiseIconConfigBO>?,//点赞图标配置表
    val videoPublishDuration: Int?, //限制发布视频时长
    val contentWordMaximum: Int?,//content文字限制长度
    val commentWordMaximum: Int?, //评论字数上限
): Serializable {

}
