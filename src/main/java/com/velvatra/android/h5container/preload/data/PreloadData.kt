package com.velvatra.android.h5container.preload.data

/**
 * An unpacked offline package: its folder (root/version under the preload root) and the entry
 * page it serves.
 */
data class PreloadData(val root: String, val version: String, val url: String)
