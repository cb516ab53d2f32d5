/*
 * Turns plain arguments into request bodies for FollowApi and hands back its Flowables with
 * RxSchedulers.ioToMain() composed on. Each method builds its parameters with RequestParam,
 * obtains the service from ApiServiceManager and makes a single call. The object keeps no state
 * between calls. With Retrofit's Rx adapters the request runs only once the returned Flowable is
 * subscribed.
 */
package aboutme.api

import com.mt.aboutme.fragment.FollowAction
import com.mt.aboutme.net.response.relation.FollowSource
import com.mt.aboutme.net.response.relation.FollowUser
import com.mt.repository.model.PageModel
import com.elralix.net.ApiServiceManager
import com.elralix.net.bean.ResponseResult
import com.elralix.net.lift.RxSchedulers
import com.elralix.net.params.RequestParam
import io.reactivex.Flowable

object FollowRepository {
    /**
     * Sends toUid together with source.source and action.value, so the FollowAction passed in
     * decides what the server does.
     */
    fun follow(toUid: String, source: FollowSource, action: FollowAction): Flowable<ResponseResult<String>> {
        val req = RequestParam.paramBuilder().putParam("toUid", toUid)
            .putParam("source", source.source)
            .putParam("action", action.value)
            .build().requestBody
        return ApiServiceManager.getInstance().obtainService(FollowApi::class.java)
            .followUser(req)
            .compose(RxSchedulers.ioToMain())
    }


    /**
     * Parameters go under the keys "star", "anchor" and "size". anchor has no default, so a call
     * such as queryFansPage(anchor = null) sends star 0, a null anchor and size 20.
     */
    fun queryFansPage(start: Int = 0, anchor: String?, size: Int = 20): Flowable<ResponseResult<PageModel<FollowUser>>> {
        val req = RequestParam.paramBuilder().putParam("star", start)
            .putParam("anchor", anchor)
            .putParam("size", size)
            .build().requestBody
        return ApiServiceManager.getInstance().obtainService(FollowApi::class.java)
            .queryFansList(req)
            .compose(RxSchedulers.ioToMain())
    }

    /**
     * Builds the same body as queryFansPage but calls the follow-list path, and start defaults to
     * 1 instead of 0, so queryFollowPage(anchor = null) sends star 1 and size 20.
     */
    fun queryFollowPage(start: Int = 1, anchor: String?, size: Int = 20): Flowable<ResponseResult<PageModel<FollowUser>>> {
        val req = RequestParam.paramBuilder().putParam("star", start)
            .putParam("anchor", anchor)
            .putParam("size", size)
            .build().requestBody
        return ApiServiceManager.getInstance().obtainService(FollowApi::class.java)
            .queryFollowList(req)
            .compose(RxSchedulers.ioToMain())
    }
}
