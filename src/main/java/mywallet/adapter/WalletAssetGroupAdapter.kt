/*
 * Shows wallet asset groups as rows, each with a title and a nested vertical list of that group's
 * assets. convert hands each group to convertGroup, which sets the title and calls setupItemList.
 * setupItemList builds a fresh WalletAssetItemAdapter for the nested RecyclerView. Child clicks
 * from that inner adapter are looked up in the group's assetDtoList and passed to the listener
 * given at construction. convertGroup, setupItemList and the click callback first ask
 * PatchDispatcher and return at once when it reports the call as supported.
 */
package mywallet.adapter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter3.BaseViewHolder
import app.text2.DensityUtils
import com.bx.soraka.trace.core.AppMethodBeat
import com.bx.wallet.ui.mywallet.model.WalletAssetGroup
import com.velvatra.adapter.BaseQuickAdapter
import com.velvatra.avenger.base.PatchDispatcher
import recharge.SpaceItemDecoration
import wallet.Ids
import wallet.Layouts

class WalletAssetGroupAdapter(private val clickListener: WalletAssetItemClickListener)
    : BaseQuickAdapter<WalletAssetGroup, BaseViewHolder>(Layouts.itemWalletAssetGroup) {

    /**
     * One decoration instance is shared by every nested list. Its 12 dp spacing is converted to
     * pixels once, at construction.
     */
    private var itemDivider: SpaceItemDecoration

    init {
        AppMethodBeat.i(33808)
        itemDivider = SpaceItemDecoration(DensityUtils.dp2px(12f))
        AppMethodBeat.o(33808)
    }

    override fun convert(holder: BaseViewHolder, item: WalletAssetGroup) {
        AppMethodBeat.i(33806)
        convertGroup(holder, item)
        AppMethodBeat.o(33806)
    }

    fun convertGroup(holder: BaseViewHolder, group: WalletAssetGroup) {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(holder, group), this, false, 2549, 0).isSupported) {
            return
        }
        AppMethodBeat.i(33805)
        val tvTitle = holder.getView<TextView>(Ids.tvTitle)
        tvTitle.text = group.type
        setupItemList(holder, group)
        AppMethodBeat.o(33805)
    }

    fun setupItemList(holder: BaseViewHolder, group: WalletAssetGroup) {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(holder, group), this, false, 2549, 1).isSupported) {
            return
        }
        AppMethodBeat.i(33807)
        val rvGroupItem = holder.getView<RecyclerView>(Ids.rvWalletGroupItem)
        rvGroupItem.layoutManager = LinearLayoutManager(mContext)
        // Rows are recycled and bound again. Removing the shared decoration before adding it keeps
        // at most one copy on a reused RecyclerView, so the spacing doesn't stack on each bind.
        rvGroupItem.removeItemDecoration(itemDivider)
        rvGroupItem.addItemDecoration(itemDivider)
        // A new inner adapter is made on every bind, so its click callback captures the group
        // bound this time, not a previous one.
        val itemAdapter = WalletAssetItemAdapter()
        itemAdapter.setNewData(group.assetDtoList)
        itemAdapter.setOnItemChildClickListener(object : BaseQuickAdapter.OnItemChildClickListener {
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                if (PatchDispatcher.dispatch(arrayOf<Any?>(adapter, view, position), this, false, 2548, 0).isSupported) {
                    return
                }
                AppMethodBeat.i(33803)
                // position indexes the inner adapter's data, which is this same assetDtoList. A
                // null list means the click is ignored.
                val item = group.assetDtoList?.get(position)
                item?.let {
                    clickListener.onItemClick(it)
                }
                AppMethodBeat.o(33803)
            }
        })
        rvGroupItem.adapter = itemAdapter
        AppMethodBeat.o(33807)
    }

    fun getClickListener(): WalletAssetItemClickListener {
        return clickListener
    }
}
