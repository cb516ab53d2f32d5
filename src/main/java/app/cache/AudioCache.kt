package app.cache

import android.content.Context
import java.io.File

/**
 * Sound files the app ships as assets, copied out to a folder where players can open them.
 */
object AudioCache {
    /** Copies the asset named fileName into dir, unless it is there already. */
    @JvmStatic
    fun copyFile(context: Context, fileName: String, dir: String) {
        val target = File(dir, fileName)
        if (target.exists()) return
        target.parentFile?.mkdirs()
        context.assets.open(fileName).use { input ->
            target.outputStream().use { output -> input.copyTo(output) }
        }
    }
}
