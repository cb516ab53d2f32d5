/*
 * Fetches one PK result by race, round and session and exposes it through pkResult, sending any
 * error text to errorMsg; formatCount turns a count string into display text.
 */
package com.zalvozo.songroom.module.result

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.bx.core.base.viewmodel.BXBaseViewModel
import com.zalvozo.songroom.api.ENTSongRoomApi
import com.zalvozo.songroom.model.PkResultDTO
import com.elralix.net.bean.ResponseResult
import com.elralix.net.lift.ResultSubscriber
import java.math.RoundingMode
import java.text.DecimalFormat

class PkResultViewModel(application: Application) : BXBaseViewModel(application) {

    var pkResult = MutableLiveData<PkResultDTO>()

    var errorMsg = MutableLiveData<String>()

    fun formatCount(str:String?):String{
        // The string is parsed as an integer and divided by 100, then shown with at most two
        // decimals rounded down: "1500" gives "15", "250" gives "2.5" and null gives an empty
        // string. Text that is not an integer throws NumberFormatException.
        val result:Double? = if(str==null) null else str.toInt()/100.0
        val df = DecimalFormat("0.##")
        df.roundingMode = RoundingMode.FLOOR
        return if (result == null) "" else df.format(result)
    }


    fun getPkResult(raceId: String?, round: String?, session: String?) {
        val subscriber = object : ResultSubscriber<PkResultDTO>(true) {
            // Transport errors post the exception message and server failures post the returned
            // msg, so errorMsg can receive null.
            override fun onError(e: Throwable) {
                super.onError(e)
                errorMsg.setValue(
                    e.message
                )
            }

            override fun onFailure(code: String?, msg: String?) {
                super.onFailure(code, msg)
                errorMsg.setValue(msg)
            }

            // This subscriber works with the full response and posts its data field, which may be
            // null.
            override fun onSuccess(responseResult: ResponseResult<PkResultDTO>) {
                super.onSuccess(responseResult)
                pkResult.setValue(responseResult.data)
            }

        }

        ENTSongRoomApi.getPkResult(raceId, round, session).subscribeWith(subscriber)

        register(subscriber)
    }

}
