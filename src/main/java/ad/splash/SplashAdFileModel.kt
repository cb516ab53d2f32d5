/*
 * Groups a SplashAdModel with its JSON, button image and material files.
 */
package ad.splash

import com.velvatra.dubhe.SplashAdModel
import java.io.File

data class SplashAdFileModel(
    val adModel: SplashAdModel,
    val jsonFile: File,
    val btnImageFile: File,
    val materialFile: File
)
