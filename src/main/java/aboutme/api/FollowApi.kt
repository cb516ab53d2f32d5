/*
 * Declares the Retrofit calls for follow relations: paged queries of followed users and of fans,
 * both decoded into a PageModel of FollowUser, and the follow call itself; callers build every
 * RequestBody, as FollowRepository does.
 */
package aboutme.api

import com.mt.aboutme.net.response.relation.FollowUser
import com.mt.repository.model.PageModel
import com.elralix.net.annotations.Host
import com.elralix.net.bean.ResponseResult
import io.reactivex.Flowable
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

@Host(value = "https://gateway.service.example")
interface FollowApi {
    /**
     * These paths have no leading slash, so Retrofit resolves them under the path of the base
     * address rather than from the host root.
     */
    @POST("commonUser/relation/v1/query/follow/list")
    fun queryFollowList(@Body requestBody: RequestBody): Flowable<ResponseResult<PageModel<FollowUser>>>

    @POST("commonUser/relation/v1/query/fans/list")
    fun queryFansList(@Body requestBody: RequestBody): Flowable<ResponseResult<PageModel<FollowUser>>>


    @POST("commonUser/relation/v1/follow")
    fun followUser(@Body requestBody: RequestBody): Flowable<ResponseResult<String>>
}
