/*
 * Maps integer view types to Gaia element ids and builds each list row's view holder by creating
 * the element class registered for that type, then feeds row data into that element on bind. The
 * registration methods fill elementIds. getViewType reads a row's type from a JSONObject.
 * onCreateViewHolder turns that type into an element and a holder, and onBindViewHolder pushes
 * position and data into the holder's element. A type must be registered before a holder for it is
 * created. Each method first passes its arguments to PatchDispatcher, and when the dispatch
 * reports isSupported, its result is returned in place of the method body.
 */
package com.elralix.gaia.adapter

import androidx.collection.SparseArrayCompat

import android.view.View
import android.view.ViewGroup

import app.adapter3.BaseViewHolder

import com.bx.soraka.trace.core.AppMethodBeat
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.elralix.gaia.core.Gaia
import com.elralix.gaia.elements.GaiaContainer
import com.elralix.gaia.elements.GaiaElement
import com.velvatra.avenger.base.PatchDispatcher

import org.json.JSONException
import org.json.JSONObject

import ui.adapter2.ItemViewDelegateManager

import entity.MultiItemEntity

@Suppress("MemberVisibilityCanBePrivate")
class GaiaAdapterDelegate<T : MultiItemEntity>(
    private val container: GaiaContainer
) : ItemViewDelegateManager<T>(), IGaiaAdapterDelegate {
    /**
     * 按元素类型记录对应的 elementId
     */
    private val elementIds = SparseArrayCompat<String>()

    /**
     * Looks the id up in the Gaia registry and reflectively calls that class's (GaiaContainer,
     * View) constructor, passing this adapter's container and a null view. Returns null when the
     * id is null or no class is registered for it; a class without that constructor makes
     * getConstructor throw.
     */
    private fun newElementInstance(id: String?): GaiaElement? {
        val patchResult = PatchDispatcher.dispatch(arrayOf<Any?>(id), this, false, 8460, 5)
        return if (patchResult.isSupported) {
            patchResult.result as GaiaElement?
        } else {
            AppMethodBeat.i(108592)
            val gaiaElement = if (id != null) {
                val clz = Gaia.getInstance().getElementById(id)
                val constructor = clz?.getConstructor(GaiaContainer::class.java, View::class.java)
                constructor?.newInstance(container, null)
            } else null
            AppMethodBeat.o(108592)
            gaiaElement
        }
    }

    /**
     * Binds an explicit view type to an element id and replaces any id already held for that type.
     * A null or blank id leaves the map unchanged. Returns this so calls can be chained.
     */
    fun addElementType(elementType: Int, elementId: String?): GaiaAdapterDelegate<T> {
        val patchResult = PatchDispatcher.dispatch(arrayOf(elementType, elementId), this, false, 8460, 0)
        return if (patchResult.isSupported) {
            patchResult.result as GaiaAdapterDelegate<T>
        } else {
            AppMethodBeat.i(108587)
            if (!elementId.isNullOrBlank()) {
                elementIds.put(elementType, elementId)
            }
            AppMethodBeat.o(108587)
            this
        }
    }

    /**
     * itemView 的默认宽高
     */
    fun generateDefaultLayoutParams(): ViewGroup.LayoutParams? {
        val patchResult = PatchDispatcher.dispatch(arrayOf(), this, false, 8460, 6)
        if (patchResult.isSupported) {
            return patchResult.result as ViewGroup.LayoutParams?
        }
        AppMethodBeat.i(108593)
        // Builds a new instance on each call, so holders never share one params object: full
        // parent width, with height taken from the content.
        val layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        AppMethodBeat.o(108593)
        return layoutParams
    }

    /**
     * 取 JSONObject 的 "type" 字段作为类型，其他数据为 0
     *
     * @throws JSONException
     */
    @Throws(JSONException::class)
    override fun getViewType(position: Int, data: Any?): Int {
        val patchResult = PatchDispatcher.dispatch(arrayOf(position, data), this, false, 8460, 7)
        if (patchResult.isSupported) {
            return patchResult.result as Int
        }
        AppMethodBeat.i(108594)
        // Anything that is not a JSONObject, including null, maps to type 0. A JSONObject without
        // an integer "type" makes getInt throw JSONException. For example, {"type": 3} yields 3,
        // which onCreateViewHolder then looks up in elementIds.
        val jsonObject = data as? JSONObject
        val type = jsonObject?.getInt("type") ?: 0
        AppMethodBeat.o(108594)
        return type
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int, data: Any?) {
        if (PatchDispatcher.dispatch(arrayOf(holder, position, data), this, false, 8460, 3).isSupported) {
            return
        }
        AppMethodBeat.i(108590)
        // Holders that this delegate did not build are left untouched.
        if (holder is GaiaElementViewHolder) {
            // Converts the data to a Gson tree only to test for a "data" member. When that member
            // exists, the element receives it as a Gson element rather than the original object;
            // otherwise the element gets the row data unchanged.
            val jobject = GsonBuilder().create().toJsonTree(data) as JsonObject
            // Sets the position before upDate so the element sees its current row while it
            // updates.
            holder.gaiaElement?.position = position
            if (jobject?.has("data")!!) {
                holder.gaiaElement?.upDate(jobject.get("data") as Any)
            } else {
                data?.apply {
                    holder.gaiaElement?.upDate(this)
                }
            }
        }
        AppMethodBeat.o(108590)
    }

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder {
        val patchResult = PatchDispatcher.dispatch(arrayOf(parent, viewType), this, false, 8460, 2)
        if (patchResult.isSupported) {
            return patchResult.result as BaseViewHolder
        }
        AppMethodBeat.i(108589)
        // An unregistered viewType yields a null id and a null element. Building the holder then
        // fails: it has no view.
        val gaiaElement = newElementInstance(elementIds.get(viewType))
        // initElement runs before the holder is built because the holder's constructor reads
        // elementView.
        gaiaElement?.initElement()
        val gaiaElementViewHolder = GaiaElementViewHolder(gaiaElement)
        // Applies the layout params after the holder exists, to the element's view, which is also
        // the holder's item view.
        gaiaElement?.elementView?.layoutParams = generateDefaultLayoutParams()
        AppMethodBeat.o(108589)
        return gaiaElementViewHolder
    }

    override fun onViewDetachedFromWindow(holder: BaseViewHolder, position: Int) {
        if (PatchDispatcher.dispatch(arrayOf(holder, position), this, false, 8460, 4).isSupported) {
            return
        }
        AppMethodBeat.i(108591)
        // A detached holder keeps its element alive: it may come back from the cache, or be bound
        // to another row, and its element takes those binds.
        AppMethodBeat.o(108591)
    }

    /**
     * Hands the element's view to BaseViewHolder as the item view; a null element or a null
     * elementView throws NullPointerException here. The holder keeps the element so
     * onBindViewHolder can update it.
     */
    class GaiaElementViewHolder(gaiaElement: GaiaElement?) : BaseViewHolder(gaiaElement?.elementView!!) {
        var gaiaElement: GaiaElement?

        init {
            AppMethodBeat.i(108586)
            this.gaiaElement = gaiaElement
            AppMethodBeat.o(108586)
        }
    }

    /**
     * Assigns the id to the first free type at or above the current count and returns this. The
     * chosen type is not returned, so callers must derive it from that rule.
     */
    fun addElementType(elementId: String?): GaiaAdapterDelegate<T> {
        val patchResult = PatchDispatcher.dispatch(arrayOf<Any?>(elementId), this, false, 8460, 1)
        return if (patchResult.isSupported) {
            patchResult.result as GaiaAdapterDelegate<T>
        } else {
            AppMethodBeat.i(108588)
            // The new type is the current count, or the next free type above it. For example, with
            // two ids registered the next gets type 2. A blank id uses no type.
            var type = elementIds.size()
            // With types 1 and 2 already taken, the count is 2, which is occupied, so the loop
            // moves on and the id gets type 3.
            while (elementIds.indexOfKey(type) >= 0) type++
            if (!elementId.isNullOrBlank()) {
                elementIds.put(type, elementId)
            }
            AppMethodBeat.o(108588)
            this
        }
    }

    /**
     * 移除指定 elementId
     */
    fun removeElement(elementId: String?): GaiaAdapterDelegate<T> {
        val patchResult = PatchDispatcher.dispatch(arrayOf(elementId), this, false, 8460, 8)
        return if (patchResult.isSupported) {
            patchResult.result as GaiaAdapterDelegate<T>
        } else {
            AppMethodBeat.i(108595)
            // A null id throws here, whereas the add methods ignore a null id.
            elementId ?: throw NullPointerException("elementId is null")
            // SparseArrayCompat keeps its keys in ascending order, so this finds the lowest type
            // that holds the id. When one id is registered under several types, only that single
            // entry is removed.
            val index = (0 until elementIds.size()).firstOrNull { elementIds.valueAt(it) == elementId } ?: -1
            if (index >= 0) {
                elementIds.removeAt(index)
            }
            AppMethodBeat.o(108595)
            this
        }
    }

    /**
     * 移除指定 elementType
     */
    fun removeElement(elementType: Int): GaiaAdapterDelegate<T> {
        val patchResult = PatchDispatcher.dispatch(arrayOf(elementType), this, false, 8460, 9)
        return if (patchResult.isSupported) {
            patchResult.result as GaiaAdapterDelegate<T>
        } else {
            AppMethodBeat.i(108596)
            // An unregistered type leaves the map unchanged.
            val index = elementIds.indexOfKey(elementType)
            if (index >= 0) {
                elementIds.removeAt(index)
            }
            AppMethodBeat.o(108596)
            this
        }
    }
}
