/*
 * An empty class with no fields, so its instances carry meaning only through their type.
 */
package com.zalvozo.songroom.entity

class CloseDialogEvent {
}
