package cos

import android.content.Context
import com.tencent.cos.xml.CosXmlSimpleService
import com.velvatra.fileupload.repository.model.UploadPreModel

/** The COS client for an upload: the region and the temporary credentials the app's server handed out. */
object CosServiceFactory {
    @JvmStatic
    fun create(context: Context, uploadPreModel: UploadPreModel, isHttps: Boolean): CosXmlSimpleService =
        CosXmlSimpleService(context, uploadPreModel.region, uploadPreModel.tokenJson)
}
