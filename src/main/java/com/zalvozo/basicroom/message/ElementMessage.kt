package com.zalvozo.basicroom.message

/**
 * A room's set of element message names (the types its elements register for and dispatch).
 */
interface ElementMessage
