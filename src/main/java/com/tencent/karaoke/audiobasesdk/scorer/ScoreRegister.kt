/*
 * Reads a Base64-encoded certificate from a file path or a byte array, decodes it, and registers
 * it with ScoreFacade.scoreRegister using the app's package name.
 */
package com.tencent.karaoke.audiobasesdk.scorer

import android.content.Context
import android.util.Base64
import com.tencent.karaoke.audiobasesdk.util.LogUtil
import java.io.File
import java.io.FileInputStream
import java.io.IOException

object ScoreRegister {
    private const val TAG = "ScoreRegister"
    @Throws(IOException::class)
    public fun initRegisterState(certFilePath:String, context: Context){
        val file = File(certFilePath)
        // A missing file only logs and returns, so no registration is attempted.
        if (!file.exists()) {
            LogUtil.i(TAG, "file is not exists")
            return
        }
        val inputStream = FileInputStream(file)
        val buffer = ByteArray(inputStream.available())
        inputStream.read(buffer)
        inputStream.close()
        initRegisterState(buffer, context)
    }
    public fun initRegisterState(byteArray: ByteArray, context: Context) {
        val certBytes = Base64.decode(byteArray,Base64.DEFAULT)
        val packageName = context!!.packageName
        // The returned code is only logged, never returned or checked.
        val code: Int = ScoreFacade.scoreRegister(certBytes, packageName)
        LogUtil.i(TAG, "register state = $code")
    }


}
