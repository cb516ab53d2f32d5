package app.share

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.velvatra.share.share.model.ShareModel

interface ShareHandler {

    /**
     * shareModel may be null, and implementations must accept that.
     */
    fun share(activity: FragmentActivity, shareModel: ShareModel?)

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
}
