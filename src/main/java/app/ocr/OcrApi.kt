/*
 * Declares the Retrofit endpoint that posts a request body to the OCR sign path and returns the
 * wrapped signing response as a stream.
 */
package app.ocr

import com.elralix.net.annotations.Host
import com.elralix.net.bean.ResponseResult
import com.elralix.verification.ocr.OcrResponse

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.POST

import io.reactivex.Flowable

@Host("https://api.example")
interface OcrApi {
    @POST("/config/ocr/sign")
    fun signOcrRequest(@Body body: RequestBody): Flowable<ResponseResult<OcrResponse>>
}
