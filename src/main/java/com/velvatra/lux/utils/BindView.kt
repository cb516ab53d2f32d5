package com.velvatra.lux.utils

import android.app.Activity
import android.view.View
import androidx.fragment.app.Fragment

/** A view of the activity, looked up by id on first use: val title by bindView<TextView>(R.id.title). */
fun <V : View> Activity.bindView(id: Int): Lazy<V> = lazy(LazyThreadSafetyMode.NONE) { requireViewById<V>(id) }

/** A view of the fragment's view, looked up by id on first use, once the view exists. */
fun <V : View> Fragment.bindView(id: Int): Lazy<V> = lazy(LazyThreadSafetyMode.NONE) { requireView().requireViewById<V>(id) }
