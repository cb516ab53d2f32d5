/*
 * Empty class with no state; instances differ only by identity.
 */
package com.zalvozo.songroom.main

class SharingFlag
