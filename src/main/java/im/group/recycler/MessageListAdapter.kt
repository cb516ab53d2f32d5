/*
 * Maps each IMMessageBase to a holder delegate by message type and applies list edits with
 * matching RecyclerView change notifications. createDelegate builds a lookup of delegates keyed by
 * message type. getItemViewType asks the delegate for an item's itemType to produce a view type,
 * and createViewHolder shifts that view type right by 3 to find the delegate again. Holders built
 * this way receive the adapter's current AdapterDelegate. Binding is forwarded to the holder, and
 * the remove, insert, append, replace and update methods edit getItems() in place before
 * notifying.
 */
package im.group.recycler

import android.util.SparseArray
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.imsession.AudioMsgHolderDelegate
import app.imsession.CommonCardMsgHolderDelegate
import app.imsession.DynamicStickerDelegate
import app.imsession.FallbackMsgHolderDelegate
import app.imsession.GameInviteMsgHolderDelegate
import app.imsession.ImageMsgHolderDelegate
import app.imsession.LocationMsgHolderDelegate
import app.imsession.Pattern11MsgHolderDelegate
import app.imsession.Pattern13MsgHolderDelegate
import app.imsession.Pattern17MsgHolderDelegate
import app.imsession.Pattern18MsgHolderDelegate
import app.imsession.Pattern2Delegate
import app.imsession.Pattern27Delegate
import app.imsession.Pattern31MsgHolderDelegate
import app.imsession.Pattern3MsgHolderDelegate
import app.imsession.Pattern4MsgHolderDelegate
import app.imsession.Pattern5Delegate
import app.imsession.StickerMsgHolderDelegate
import app.imsession.SysTipMsgHolderDelegate
import app.imsession.SystemHintMsgHolderDelegate
import app.imsession.TextMsgHolderDelegate
import app.imsession.UnknownMsgHolderDelegate
import com.bx.baseim.msg.IMMessageBase
import com.bx.baseim.msg.IMMsgType
import com.bx.im.group.adapter.AdapterDelegate
import com.bx.im.group.adapter.ListAdapter
import com.bx.im.group.adapter.MsgHolderDelegate

class MessageListAdapter(val recyclerView: RecyclerView) : ListAdapter<IMMessageBase, MsgHolder<IMMessageBase>>() {

    /**
     * Handed to each holder as it is built, so a value set later is not passed by this code to
     * holders already created.
     */
    private var delegate: AdapterDelegate? = null

    fun getDelegate(): AdapterDelegate? = delegate

    fun setDelegate(delegate: AdapterDelegate?) {
        this.delegate = delegate
    }

    override fun createDelegate(): DelegatingAdapter<IMMessageBase, MsgHolder<IMMessageBase>> {
        val delegate = object : DelegatingAdapter<IMMessageBase, MsgHolder<IMMessageBase>>() {
            // Serves the UNKNOWN and PATTERN_DEFAULT keys, the -1 view type and every fallback
            // below.
            val unknownDelegate = UnknownMsgHolderDelegate(recyclerView)
            private val systemDelegate = FallbackMsgHolderDelegate(recyclerView)

            // Keyed by message type: the key is data.itemType in getItemViewType and viewType shr
            // 3 in createViewHolder. PATTERN_2 and PATTERN_25 each get their own Pattern2Delegate
            // instance.
            private val delegates: SparseArray<MsgHolderDelegate> = SparseArray<MsgHolderDelegate>().apply {
                put(IMMsgType.UNKNOWN.type, unknownDelegate)

                put(IMMsgType.TEXT.type, TextMsgHolderDelegate(recyclerView))
                put(IMMsgType.STICKER.type, StickerMsgHolderDelegate(recyclerView))

                put(IMMsgType.SYS_TIP.type, SysTipMsgHolderDelegate(recyclerView))
                put(IMMsgType.IMAGE.type, ImageMsgHolderDelegate(recyclerView))
                put(IMMsgType.LOCATION.type, LocationMsgHolderDelegate(recyclerView))
                put(IMMsgType.AUDIO.type, AudioMsgHolderDelegate(recyclerView))

                put(IMMsgType.DYNAMIC_STICKER.type, DynamicStickerDelegate(recyclerView))
                put(IMMsgType.SYSTEM_HINT.type, SystemHintMsgHolderDelegate(recyclerView))
                put(IMMsgType.COMMON_CARD.type, CommonCardMsgHolderDelegate(recyclerView))
                put(IMMsgType.PATTERN_DEFAULT.type, unknownDelegate)
                put(IMMsgType.PATTERN_GAME_INVITE.type, GameInviteMsgHolderDelegate(recyclerView))
                put(IMMsgType.PATTERN_2.type, Pattern2Delegate(recyclerView))
                put(IMMsgType.PATTERN_25.type, Pattern2Delegate(recyclerView))

                put(IMMsgType.PATTERN_3.type, Pattern3MsgHolderDelegate(recyclerView))
                put(IMMsgType.PATTERN_4.type, Pattern4MsgHolderDelegate(recyclerView))
                put(IMMsgType.PATTERN_5.type, Pattern5Delegate(recyclerView))
                put(IMMsgType.PATTERN_11.type, Pattern11MsgHolderDelegate(recyclerView))
                put(IMMsgType.PATTERN_13.type, Pattern13MsgHolderDelegate(recyclerView))
                put(IMMsgType.PATTERN_17.type, Pattern17MsgHolderDelegate(recyclerView))
                put(IMMsgType.PATTERN_18.type, Pattern18MsgHolderDelegate(recyclerView))
                put(IMMsgType.PATTERN_27.type, Pattern27Delegate(recyclerView))
                put(IMMsgType.PATTERN_31.type, Pattern31MsgHolderDelegate(recyclerView))
            }

            override fun createViewHolder(viewGroup: ViewGroup, viewType: Int): MsgHolder<IMMessageBase> {
                // The negative view types are matched before any shift, since shr keeps the sign:
                // -1 shr 3 and -2 shr 3 both give -1.
                val holder = when {
                    // 未知消息
                    viewType == -1 -> {
                        unknownDelegate.buildHolder(viewType)?.apply {
                            this.attachDelegate(this@MessageListAdapter.getDelegate())
                        }
                    }
                    // 系统消息
                    viewType == -2 -> {
                        systemDelegate.buildHolder(viewType)?.apply {
                            this.attachDelegate(this@MessageListAdapter.getDelegate())
                        }
                    }

                    else -> {
                        // viewType 右移 3 位得到消息类型，找不到对应的 delegate 时回退到未知消息
                        val delegate = delegates.get(viewType shr 3)
                        // Example: view type 42 gives key 42 shr 3 = 5. Either a missing key or a
                        // null holder from buildHolder leads to the fallback below.
                        val result = delegate?.let {
                            it.buildHolder(viewType)?.apply {
                                this.attachDelegate(this@MessageListAdapter.getDelegate())
                            }
                        }
                        result ?: unknownDelegate.buildHolder(viewType).apply {
                            this.attachDelegate(this@MessageListAdapter.getDelegate())
                        }.also {
                            // This overwrites the key even when a registered delegate returned
                            // null. From then on, both createViewHolder and getItemViewType use
                            // unknownDelegate for that key.
                            delegates.put(viewType shr 3, unknownDelegate)
                        }
                    }
                }

                // A null holder from the chosen delegate reaches !! and throws
                // NullPointerException.
                return holder!!
            }

            override fun getItemViewType(data: IMMessageBase): Int {

                // Looks up by itemType directly, with no shift; unregistered types take
                // unknownDelegate's view type.
                val delegate = delegates.get(data.itemType)
                return when {
                    else -> {
                        delegate
                            ?.getItemType(data)
                            ?: unknownDelegate.getItemType(data)
                    }
                }
            }
        }
        return delegate
    }

    /**
     * Both bind overrides only forward to the public bindMessage methods, which hand the data to
     * the holder.
     */
    override fun bindItem(holder: MsgHolder<IMMessageBase>, data: IMMessageBase, position: Int) {
        bindMessage(holder, data, position)
    }

    override fun bindItemWithPayloads(holder: MsgHolder<IMMessageBase>, data: IMMessageBase, position: Int, payloads: List<Any>) {
        bindMessageWithPayloads(holder, data, position, payloads)
    }

    fun bindMessage(holder: MsgHolder<IMMessageBase>, data: IMMessageBase, position: Int) {
        holder.bind(data, position)
    }

    fun bindMessageWithPayloads(holder: MsgHolder<IMMessageBase>, data: IMMessageBase, position: Int, payloads: List<Any>) {
        holder.bindWithPayloads(data, position, payloads)
    }

    /**
     * Matching goes through the map keys, so membership follows IMMessageBase's equals and
     * hashCode. One pass removes every equal item, and an empty argument returns early.
     */
    fun removeMessages(list: List<IMMessageBase>) {
        if (list.isEmpty()) return
        var removed = 0
        val map = list.map { it to it }.toMap()
        run {
            // i counts positions in the list as it was before removal, so i - removed is where
            // the match sits now; each removed item is reported at that position.
            var i = -1
            getItems().iterator().run {
                while (hasNext()) {
                    i++
                    val item = next()
                    if (map.containsKey(item)) {
                        remove()
                        // Example: removing items at original positions 2 and 5 notifies position
                        // 2, then position 4.
                        notifyItemRemoved(i - removed++)
                    }
                }
            }
        }
    }

    /**
     * 指定位置插入一组消息
     * 同一批次保持顺序性
     */
    fun insertMessages(index: Int, list: List<IMMessageBase>) {
        // index must lie within 0..size or addAll throws. The batch keeps its order and is
        // announced as one range.
        getItems().addAll(index, list)
        notifyItemRangeInserted(index, list.size)
    }

    /**
     * 追加一组消息
     * 同一批次保持顺序性
     */
    fun appendMessages(list: List<IMMessageBase>) {
        // The old size, read before adding, is the first inserted position.
        val index = getItems().size
        getItems().addAll(list)
        notifyItemRangeInserted(index, list.size)
    }

    fun replaceMessage(preMsgId: String, imMessageBase: IMMessageBase) {
        if (getItems().isEmpty()) return
        // Searches from the end, so only the last item whose dbMsgId equals preMsgId is replaced
        // and notified. With no match, the list is left unchanged.
        val index = (getItems().size - 1 downTo 0).firstOrNull {
            getItems().getOrNull(it)?.dbMsgId == preMsgId
        }?.apply {
            getItems()[this] = imMessageBase
        } ?: -1
        if (index != -1) notifyItemChanged(index)
    }

    fun updateMessages(list: List<IMMessageBase>) {
        if (list.isEmpty()) return
        // toMap keeps the last entry for each dbMsgId, so duplicates in the argument resolve to
        // the later one.
        val map = list.map { it.dbMsgId to it }.toMap()

        val positions = mutableListOf<Int>()
        for (index in (items.size - 1) downTo 0) {
            val item = items.getOrNull(index) ?: continue
            val newItem = map[item.dbMsgId] ?: continue
            // The slot is replaced only when isSameObj returns false, but its position is recorded
            // either way. So every item whose dbMsgId appears in the argument is notified.
            if (!item.isSameObj(newItem)) {
                items[index] = newItem
            }
            positions.add(index)
        }

        if (positions.size > 0) {
            // Positions arrive in descending order from the reverse scan, and each is notified on
            // its own.
            for (index in positions) {
                notifyItemChanged(index)
            }
        }
    }
}
