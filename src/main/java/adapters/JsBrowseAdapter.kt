package adapters

import app.adapter3.BaseViewHolder
import com.velvatra.adapter.BaseQuickAdapter
import com.velvatra.android.doricdownload.R
import com.velvatra.android.doricdownload.view.jsbrowse.DoricJsBrowseModel

/**
 * The bundle list: a header row per component key, then a row with its held version and where
 * the copy is (a downloaded file or a bundled asset).
 */
class JsBrowseAdapter(data: List<DoricJsBrowseModel>) :
    BaseQuickAdapter<DoricJsBrowseModel, BaseViewHolder>(R.layout.item_briralio_js_browse, data) {

    override fun convert(helper: BaseViewHolder, item: DoricJsBrowseModel?) {
        if (item == null) return
        if (item.isHeader) {
            helper.setText(R.id.text, item.header)
        } else {
            val data = item.t
            helper.setText(R.id.text, "${data.version} · ${if (data.isInternal) "asset" else "download"} · ${data.cachePath}")
        }
    }
}
