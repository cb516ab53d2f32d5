/*
 * Keeps its own list of contacts, which submitList replaces wholesale, and binds each row from it.
 * The alias from RemarkCache is read at bind time, so refreshVisibleItems can update names without
 * new data. The attached RecyclerView is held from attach to detach so that visible rows can be
 * found. Clicks report the bound contact through the optional item listener.
 */
package im.recent2

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.im.R
import app.im.convert2.RemarkCache
import com.bumptech.glide.Glide
import com.bx.baseim.recent.IMRecentContact

/**
 * The rows of the session list: avatar, name (a user-set alias wins), last message, time and
 * unread count. [emptyListener] hears whether the list is empty (true) after each submit, so the
 * page can show its empty state.
 */
class RecentContactAdapter(private val emptyListener: EmptyListener?) :
    RecyclerView.Adapter<RecentContactAdapter.ContactHolder>() {

    fun interface EmptyListener {
        fun onEmptyChanged(empty: Boolean)
    }

    interface ItemActionListener {
        fun onItemClick(contact: IMRecentContact?, position: Int)
        fun onItemLongClick(contact: IMRecentContact?, anchorView: View)
        fun onAvatarClick(contact: IMRecentContact?, position: Int)
    }

    /**
     * submitList copies into this list, so later changes to the caller's list do not show until
     * the next submit.
     */
    private val data = ArrayList<IMRecentContact>()
    private var itemListener: ItemActionListener? = null
    private var recyclerView: RecyclerView? = null

    fun setItemListener(listener: ItemActionListener?) {
        itemListener = listener
    }

    /**
     * Returns the backing list itself, typed read-only, so it changes on the next submitList.
     */
    fun getData(): List<IMRecentContact> = data

    fun submitList(list: List<IMRecentContact>?) {
        data.clear()
        if (list != null) {
            data.addAll(list)
        }
        // Every row rebinds because no diff is made. The empty callback fires after each submit
        // even if emptiness did not change, and a null list counts as empty.
        notifyDataSetChanged()
        emptyListener?.onEmptyChanged(data.isEmpty())
    }

    /** Rebinds the rows on screen (names and remarks may have changed). */
    fun refreshVisibleItems() {
        // Does nothing while detached. Only children now laid out are rebound, and views being
        // removed report NO_POSITION and are skipped.
        val view = recyclerView ?: return
        for (i in 0 until view.childCount) {
            val position = view.getChildAdapterPosition(view.getChildAt(i))
            if (position != RecyclerView.NO_POSITION) {
                notifyItemChanged(position)
            }
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = null
    }

    override fun getItemCount(): Int = data.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContactHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.im_item_recent_contact, parent, false)
        return ContactHolder(view)
    }

    override fun onBindViewHolder(holder: ContactHolder, position: Int) {
        val contact = data[position]
        // The alias wins unless it is null or empty.
        val alias = RemarkCache.getAlias(contact.contactId)
        holder.name.text = if (TextUtils.isEmpty(alias)) contact.name else alias
        holder.content.text = contact.content
        holder.time.text = contact.time
        val unread = contact.unreadCount
        // The badge shows only for a positive count that the contact wants shown: 150 reads as 99+
        // and 42 as 42.
        if (unread > 0 && contact.isNeedShowUnreadCount) {
            holder.unread.visibility = View.VISIBLE
            holder.unread.text = if (unread > 99) "99+" else unread.toString()
        } else {
            holder.unread.visibility = View.GONE
        }
        holder.itemView.isSelected = contact.isTop
        Glide.with(holder.avatar).load(contact.avatar).placeholder(R.drawable.im_avatar_placeholder).into(holder.avatar)
        // The position is read at click time, so it stays current if rows move, while the contact
        // is the one captured at bind.
        holder.itemView.setOnClickListener { itemListener?.onItemClick(contact, holder.adapterPosition) }
        holder.itemView.setOnLongClickListener {
            // Returning true consumes the long press even with no listener, so no click follows
            // it.
            itemListener?.onItemLongClick(contact, it)
            true
        }
        holder.avatar.setOnClickListener { itemListener?.onAvatarClick(contact, holder.adapterPosition) }
    }

    class ContactHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val avatar: ImageView = itemView.findViewById(R.id.recentAvatar)
        val name: TextView = itemView.findViewById(R.id.recentName)
        val content: TextView = itemView.findViewById(R.id.recentContent)
        val time: TextView = itemView.findViewById(R.id.recentTime)
        val unread: TextView = itemView.findViewById(R.id.recentUnread)
    }
}
