/*
 * Holds the body of a create-timeline network request built on BxBaseRequest. Only content comes
 * through the constructor. Every other field is a mutable property that callers assign after
 * construction, and most of them stay null unless set.
 */
package com.bx.basetimeline.repository.model

import com.bx.core.net.BxBaseRequest

/*
* 类说明：网络请求参数
*/
data class CreateTimelineRequest(
    var content: String?,
): BxBaseRequest() {
    var photoUrls: List<String>? = null // 图片url
    /**
     * Height and width are carried as strings, not numbers.
     */
    var photoHeight: String? = null  // 图片高度
    var photoWeight: String? = null  // 图片宽度
    var videoUrl: String? = null // 视频url
    var visibilityType: Int? = null // 可见范围
    var dongtaiType: Int = 0 // 动态类型
    var sourcePage: String? = null // 用来标记是从哪个页面上传的
    var topicId: String? = null
    var spuId: String? = null //商品id

    var shareInfo: ShareInfo? = null
    var persistentId: String? = null
    var lat: String? = null  // 纬度
    var lng: String? = null  // 经度
    var createDrawRequest: CreateDrawRequest? = null

    var communityId: String? = null


    /**
     * A second location, kept as text with its own latitude and longitude strings, separate from
     * lat and lng above.
     */
    var position: String? = null
    var positionLat: String? = null
    var positionLng: String? = null
    var categoryId: String? = null
    /**
     * Non-null with a zero default, so it holds 0.0 rather than null when never set; videoLength
     * below does the same with 0.
     */
    var generateGifStartSecond: Double = 0.0
    var videoLength: Int = 0

    var imageItemList: List<UploadImageModel>? = null

    var selectedUidList: List<String>? = null
    var aiteInfos: List<MentionFriendItemVO>? = null

    var classifyId: String? = null
    var classifyName: String? = null
    var communityName: String? = null
}
