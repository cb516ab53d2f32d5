package mapi

import com.elralix.net.annotations.Host
import com.elralix.net.bean.ResponseResult
import com.google.gson.internal.LinkedTreeMap
import io.reactivex.Flowable
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * Requests a dynamic page makes through the mtMapi plugin (host 0): the page names the path.
 */
@Host("https://api.example")
interface MapiService {
    @GET
    fun get(@Url path: String?): Flowable<ResponseResult<LinkedTreeMap<String, Any>>>

    @POST
    fun post(@Url path: String?, @Body body: RequestBody): Flowable<ResponseResult<LinkedTreeMap<String, Any>>>
}
