/*
 * Builds message row views for one kind of message. Each delegate maps a message to a send or
 * receive view type derived from its baseType and inflates the matching send, receive or middle
 * row layout. It then fills the row's content container with either an extra layout resource or a
 * view created in code. buildHolder chains this view creation into the subclass's createHolder.
 */
package com.bx.im.group.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.bx.baseim.msg.IMMessageBase
import com.velvatra.debugservice.DebugService
import recycler.ItemDelegate
import im.group.recycler.MsgHolder
import app.im.LayoutResIds
import app.im.ViewIds

abstract class MsgHolderDelegate(val viewGroup: ViewGroup) : ItemDelegate<IMMessageBase>() {


    /**
     * Read once per delegate; when the debug float is not shown, unknown view types throw instead
     * of falling back to the receive layout.
     */
    private val releaseMode = !DebugService.getInstance().shouldShowFloat()


    @LayoutRes
    val sendLayoutRes = LayoutResIds.msgItemSend

    @LayoutRes
    val receiveLayoutRes = LayoutResIds.msgItemReceive

    @LayoutRes
    val middleLayoutRes = LayoutResIds.msgItemMiddle

    abstract val baseType: Int

    // View types keep the base type above the low three bits, which hold the message direction.
    val sendType by lazy { (baseType shl 3) + 1 }
    /**
     * With baseType 4, 4 shl 3 is 32, so the send, receive and middle types are 33, 34 and 35.
     */
    val receiveType by lazy { (baseType shl 3) + 2 }
    val middleType by lazy { (baseType shl 3) + 3 }

    /**
     * middleType is never returned here, so middle rows are used only if a subclass overrides
     * this.
     */
    override fun getItemType(data: IMMessageBase): Int =
        when {
            data.isReceived -> receiveType
            else -> sendType
        }

    fun buildHolder(viewType: Int): MsgHolder<IMMessageBase> =
        createHolder(viewType, createItemView(viewType))

    open fun createItemView(viewType: Int): View {

        @LayoutRes val layoutRes = when (viewType) {
            sendType -> sendLayoutRes
            receiveType -> receiveLayoutRes
            middleType -> middleLayoutRes
            else -> if (releaseMode)
                throw Exception("MsgHolderDelegate createItemView Error")
            else receiveLayoutRes
        }
        val itemView = LayoutInflater.from(viewGroup.context).inflate(layoutRes, viewGroup, false)


        // A row layout without this container gets no extra content.
        val container: ViewGroup? = itemView.findViewById(ViewIds.msgContentContainer)

        if (container != null)
            // Any value of 0 or more, including the default 0, is inflated into the container;
            // createExtraView is used only when getExtraLayoutRes returns a negative number.
            if (getExtraLayoutRes(viewType) >= 0) {
                LayoutInflater.from(viewGroup.context).inflate(getExtraLayoutRes(viewType), container, true)
            } else {
                createExtraView(viewGroup.context)?.let {
                    // The view created in code is sized to wrap its content in both directions.
                    container.addView(it, ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
                }
            }

        return itemView

    }

    /**
     * A subclass returns a negative value here to have createExtraView supply the content instead.
     */
    open fun getExtraLayoutRes(viewType: Int): Int = 0

    open fun createExtraView(context: Context): View? = null

    abstract fun createHolder(viewType: Int, itemView: View): MsgHolder<IMMessageBase>

    companion object
}
