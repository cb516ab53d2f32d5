/*
 * A class with no body or state, so its type alone is the payload.
 */
package com.zalvozo.songroom.entity

class HomeLoadEvent
