/*
 * Declares the four callbacks an adapter delegate supplies: choosing a row's view type, creating a
 * holder, binding row data and handling a detached holder.
 */
package com.elralix.gaia.adapter

import android.view.ViewGroup

import app.adapter3.BaseViewHolder

import org.json.JSONException

interface IGaiaAdapterDelegate {
    fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder

    @Throws(JSONException::class)
    fun getViewType(position: Int, data: Any?): Int

    fun onBindViewHolder(holder: BaseViewHolder, position: Int, data: Any?)

    fun onViewDetachedFromWindow(holder: BaseViewHolder, position: Int)
}
