/*
 * A cache that wraps an access-ordered LinkedHashMap and leaves eviction after each insertion to
 * an optional EvictionPolicy; with no policy, nothing is evicted. The overridden map members first
 * try PatchDispatcher and use its result when the dispatch reports support. The copy constructor
 * copies the capacity, the enabled flag and the entries, but not the policy.
 */
package com.elralix.message.storage

import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.avenger.base.PatchDispatcher

class SuperCache<K, V>(val capacity: Int, evictionPolicy: EvictionPolicy<K, V>?) {
    /**
     * Apart from the copy constructor, nothing in this class reads this flag.
     */
    var enabled: Boolean = false
    val evictionPolicy: EvictionPolicy<K, V>?

    // access-ordered, so the eldest entry is the least recently used one
    val cache: LinkedHashMap<K, V>

    init {
        AppMethodBeat.i(133846)
        this.evictionPolicy = evictionPolicy
        // Capacity only sets the map's initial size and never caps it, so keeping the map bounded
        // is the policy's job. The field is assigned before the map is built, so removeEldestEntry
        // always sees the final policy.
        cache = object : LinkedHashMap<K, V>(capacity, 0.75f, true) {
            public override fun removeEldestEntry(eldest: MutableMap.MutableEntry<K, V>?): Boolean {
                PatchDispatcher.dispatch(arrayOf<Any?>(eldest), this, false, 8660, 0).run {
                    if (isSupported) return result as Boolean
                }
                AppMethodBeat.i(133809);
                // LinkedHashMap calls this after each put or putAll, and returning true drops the
                // least recently used entry. A null policy yields false, so the map keeps growing.
                var z: Boolean = this@SuperCache.evictionPolicy?.shouldRemove(this@SuperCache, eldest) ?: false
                AppMethodBeat.o(133809);
                return z
            }

            public override val entries: MutableSet<MutableMap.MutableEntry<K, V>>
                get() {
                    PatchDispatcher.dispatch(arrayOf(), this, false, 8660, 1).run {
                        if (isSupported) return result as MutableSet<MutableMap.MutableEntry<K, V>>
                    }
                    AppMethodBeat.i(133810);
                    var entries: MutableSet<MutableMap.MutableEntry<K, V>> = super.entries
                    AppMethodBeat.o(133810);
                    return entries
                }

            public override val keys: MutableSet<K>
                get() {
                    PatchDispatcher.dispatch(arrayOf(), this, false, 8660, 3).run {
                        if (isSupported) return result as MutableSet<K>
                    }
                    AppMethodBeat.i(133812);
                    var keys: MutableSet<K> = super.keys
                    AppMethodBeat.o(133812);
                    return keys
                }

            public override val values: MutableCollection<V>
                get() {
                    PatchDispatcher.dispatch(arrayOf(), this, false, 8660, 5).run {
                        if (isSupported) return result as MutableCollection<V>
                    }
                    AppMethodBeat.i(133815);
                    var values: MutableCollection<V> = super.values
                    AppMethodBeat.o(133815);
                    return values
                }

            public override val size: Int
                get() {
                    PatchDispatcher.dispatch(arrayOf(), this, false, 8660, 7).run {
                        if (isSupported) return result as Int
                    }
                    AppMethodBeat.i(133818);
                    var size: Int = super.size
                    AppMethodBeat.o(133818);
                    return size
                }
        }
        AppMethodBeat.o(133846);
    }

    /**
     * The copy gets a null policy, so it never evicts. putAll inserts entries in the source's
     * iteration order, from least to most recently used, which keeps the recency order the same.
     */
    constructor(superCache: SuperCache<K, V>) : this(superCache.capacity, null) {
        AppMethodBeat.i(133848);
        this.enabled = superCache.enabled
        this.cache.putAll(superCache.cache)
        AppMethodBeat.o(133848);
    }

    interface EvictionPolicy<K, V> {
        fun shouldRemove(cache: SuperCache<K, V>, eldest: MutableMap.MutableEntry<K, V>?): Boolean
    }

    companion object {
        init {
            AppMethodBeat.i(133850);
            AppMethodBeat.o(133850);
        }
    }
}
