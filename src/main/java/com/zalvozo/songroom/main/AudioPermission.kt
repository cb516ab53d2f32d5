/*
 * Holds one mutable granted flag; being a data class, two instances are equal when their flags
 * match.
 */
package com.zalvozo.songroom.main

data class AudioPermission(var granted: Boolean)
