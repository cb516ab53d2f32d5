package com.elralix.gaia.dynamic

import java.io.Serializable
import java.util.ArrayList

/**
 * Element Tree Structure
 */
data class Node constructor(
    /**
     * Element id
     */
    var elementId: String?,
    /**
     * Element's children
     */
    var nodes: ArrayList<Node>?,
    /**
     * Element's style
     */
    var style: Style?
) : Serializable
