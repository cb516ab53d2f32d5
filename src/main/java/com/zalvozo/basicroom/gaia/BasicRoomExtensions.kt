/*
 * Extension properties that reach from a RoomElement to its RoomContainer, to that container's
 * Context and to the FragmentManager of the hosting FragmentActivity. The element-side properties
 * build on container, which safely casts getContainer() to RoomContainer. An element whose
 * container is some other type therefore gets null for container and context.
 */
package com.zalvozo.basicroom.gaia

import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.bx.soraka.trace.core.AppMethodBeat
import kotlin.TypeCastException

val RoomElement.fragmentManager: FragmentManager
    get() {
        AppMethodBeat.i(97939)
        val context = container?.context
        if (context == null) {
            AppMethodBeat.o(97939)
            // A missing container or context throws TypeCastException instead of returning null; a
            // context that is not a FragmentActivity fails at the cast below with
            // ClassCastException.
            throw TypeCastException("null cannot be cast to non-null type androidx.fragment.app.FragmentActivity")
        }
        val manager = (context as FragmentActivity).supportFragmentManager
        AppMethodBeat.o(97939)
        return manager
    }

val RoomContainer.fragmentManager: FragmentManager
    get() {
        AppMethodBeat.i(97940)
        val context = this.context
        if (context == null) {
            AppMethodBeat.o(97940)
            throw TypeCastException("null cannot be cast to non-null type androidx.fragment.app.FragmentActivity")
        }
        val manager = (context as FragmentActivity).supportFragmentManager
        AppMethodBeat.o(97940)
        return manager
    }

val RoomElement.context: Context?
    get() {
        AppMethodBeat.i(97941)
        val context = container?.context
        AppMethodBeat.o(97941)
        return context
    }
val RoomElement.container: RoomContainer?
    get() {
        AppMethodBeat.i(97942)
        // as? yields null rather than throwing when the element's container is not a
        // RoomContainer.
        val container = this.getContainer() as? RoomContainer
        AppMethodBeat.o(97942)
        return container
    }
