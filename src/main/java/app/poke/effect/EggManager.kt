/*
 * Maps keywords to IMEgg rows and turns a match inside its time window into a PokeEffectEvent.
 * acquire raises a reference count and runs EggRefreshConsumer on the io scheduler, which refills
 * the map from the database and then fetches the server config. EggConfigSubscriber passes the
 * reply to loadEggs, which stores it and refills the map. release lowers the count and empties the
 * map when no holder remains. The map and count share lock, while version, which holds the longest
 * keyword length, is read by findEffect without it.
 */
package app.poke.effect

import android.annotation.SuppressLint
import androidx.annotation.WorkerThread
import com.bx.im.data.BxImDataBase
import com.bx.im.data.IMEgg
import com.bx.im.data.IMEggVersion
import com.bx.im.repository.model.EggConfigModel
import com.bx.im.repository.model.EggConfigRequest
import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.avenger.base.PatchDispatcher
import com.elralix.net.lift.ResultSubscriber
import im.api.ImApiRepository
import java.util.concurrent.TimeUnit
import retry.RetryTransformer
import app.timesync.TimeSync
import io.reactivex.functions.Consumer
import io.reactivex.Flowable
import io.reactivex.schedulers.Schedulers

object EggManager {
    /**
     * Written only under lock, and filled only while refCount is positive.
     */
    private val eggsByKeyword = mutableMapOf<String, IMEgg>()
    /**
     * Config version plus longest keyword length; it is always replaced whole and never edited in
     * place.
     */
    @Volatile
    private var version = IMEggVersion(0, 0)
    private val lock = Any()

    // Number of active acquire() calls; the keyword cache is only kept while this is positive.
    private var refCount = 0

    fun findEffect(keyword: String): PokeEffectEvent? {
        // When PatchDispatcher reports the call as supported, its result replaces the method body;
        // most methods here start this way.
        val patchManager = PatchDispatcher.dispatch(arrayOf<Any>(keyword), this, false, 764, 4)
        if (patchManager.isSupported) {
            return patchManager.result as PokeEffectEvent?
        }
        AppMethodBeat.i(147321)
        // Longer keywords cannot match, so the map is skipped: with maxLength 4, "hello" (5 chars)
        // returns null. Before any version loads, maxLength is 0.
        if (keyword.length > version.maxLength) {
            AppMethodBeat.o(147321)
            return null
        }
        val egg = synchronized(lock) { eggsByKeyword[keyword] }
        if (egg == null) {
            AppMethodBeat.o(147321)
            return null
        }
        val now = TimeSync.now()
        // Both ends of the window are inclusive.
        if (now !in egg.startTime..egg.endTime) {
            AppMethodBeat.o(147321)
            return null
        }

        val pokeEffectEvent = PokeEffectEvent(egg.image, 23, 2)
        AppMethodBeat.o(147321)
        return pokeEffectEvent
    }

    fun release() {
        val patchManager = PatchDispatcher.dispatch(emptyArray<Any>(), this, false, 764, 1)
        if (patchManager.isSupported) {
            return
        }
        AppMethodBeat.i(147315)
        synchronized(lock) {
            // The map is emptied once the count falls to zero or below; stored rows remain for the
            // next acquire to rebuild from.
            if (--refCount <= 0) {
                eggsByKeyword.clear()
            }
        }
        AppMethodBeat.o(147315)
    }

    @SuppressLint("CheckResult")
    fun acquire() {
        val patchManager = PatchDispatcher.dispatch(emptyArray<Any>(), this, false, 764, 0)
        if (patchManager.isSupported) {
            return
        }
        AppMethodBeat.i(147314)
        // Every acquire, not only the first, schedules a refresh.
        synchronized(lock) { refCount++ }
        Flowable.just(true)
            .observeOn(Schedulers.io())
            .subscribe(EggRefreshConsumer)
        AppMethodBeat.o(147314)
    }

    @WorkerThread
    fun loadEggs(eggVersion: IMEggVersion, model: EggConfigModel?) {
        val patchManager = PatchDispatcher.dispatch(arrayOf<Any?>(eggVersion, model), this, false, 764, 3)
        if (patchManager.isSupported) {
            return
        }
        AppMethodBeat.i(147320)
        if (model == null) {
            AppMethodBeat.o(147320)
            return
        }

        // An unchanged non-zero version means there is nothing new. Version 0 never matches here,
        // so a device with no stored version always takes the config.
        if (eggVersion.version != 0 && eggVersion.version == model.version) {
            AppMethodBeat.o(147320)
            return
        }

        val eggs = mutableListOf<IMEgg>()
        var maxKeywordLength = 0
        // Each keyword becomes its own IMEgg that shares the item's image and window. Empty
        // keywords and items without an image are dropped, and the longest kept keyword sets
        // maxKeywordLength.
        model.list?.forEach {
            it.keyWords?.forEach { keyword ->
                if (keyword.isNotEmpty() && !it.image.isNullOrEmpty()) {
                    eggs.add(IMEgg(keyword, it.image, it.startTime, it.endTime))
                    if (keyword.length > maxKeywordLength) {
                        maxKeywordLength = keyword.length
                    }
                }
            }
        }

        val newVersion = IMEggVersion(model.version, maxKeywordLength)
        // Storage and version are updated even when no one holds a reference, so a later acquire
        // finds the new eggs.
        BxImDataBase.getDatabase().eggDao().insertVersion(newVersion)
        version = newVersion
        BxImDataBase.getDatabase().eggDao().replaceAll(eggs)

        synchronized(lock) {
            if (refCount <= 0) {
                AppMethodBeat.o(147320)
                return
            }

            // For duplicate keywords, the later egg in list order wins.
            eggsByKeyword.clear()
            eggs.forEach {
                val keyword = it.keyword ?: return@forEach
                eggsByKeyword[keyword] = it
            }
        }

        AppMethodBeat.o(147320)
    }

    private fun updateVersion(eggVersion: IMEggVersion) {
        AppMethodBeat.i(147323)
        rebuildKeywords(eggVersion)
        AppMethodBeat.o(147323)
    }

    @WorkerThread
    private fun rebuildKeywords(eggVersion: IMEggVersion) {
        val patchManager = PatchDispatcher.dispatch(arrayOf<Any>(eggVersion), this, false, 764, 2)
        if (patchManager.isSupported) {
            return
        }

        AppMethodBeat.i(147317)
        val eggs = BxImDataBase.getDatabase().eggDao().findAll() ?: run {
            AppMethodBeat.o(147317)
            return
        }

        var maxKeywordLength = 0
        synchronized(lock) {
            // The map is cleared before the refCount check, so with no holders this call just
            // empties it.
            eggsByKeyword.clear()
            if (refCount <= 0) {
                AppMethodBeat.o(147317)
                return
            }

            eggs.forEach {
                val keyword = it.keyword ?: return@forEach
                eggsByKeyword[keyword] = it
                if (keyword.length > maxKeywordLength) {
                    maxKeywordLength = keyword.length
                }
            }
        }

        // The stored maxLength is corrected to match the rows: stored (5, 0) with a longest
        // keyword of 3 chars becomes (5, 3).
        if (eggVersion.maxLength != maxKeywordLength) {
            val newVersion = IMEggVersion(eggVersion.version, maxKeywordLength)
            version = newVersion
            BxImDataBase.getDatabase().eggDao().insertVersion(newVersion)
        }

        AppMethodBeat.o(147317)
    }

    object EggRefreshConsumer : Consumer<Boolean> {
        override fun accept(start: Boolean) {
            val patchManager = PatchDispatcher.dispatch(arrayOf<Any>(start), this, false, 763, 0)
            if (patchManager.isSupported) {
                return
            }

            AppMethodBeat.i(147306)
            // With no stored row, the version starts at (0, 0).
            val eggVersion = BxImDataBase.getDatabase().eggDao().findVersion() ?: IMEggVersion(0, 0)
            version = eggVersion

            // An empty map is refilled from the database first, so lookups work before the network
            // replies.
            if (eggsByKeyword.isEmpty()) {
                updateVersion(eggVersion)
            }
            // Checked again after that refill: if the database gave nothing, the fetch starts at
            // once; otherwise it starts after 2000 ms.
            val delay = if (eggsByKeyword.isEmpty()) 0L else 2000L

            ImApiRepository.fetchEggConfig(EggConfigRequest(eggVersion.version))
                .delay(delay, TimeUnit.MILLISECONDS)
                .retryWhen(RetryTransformer(3, 3000))
                .subscribeWith(EggConfigSubscriber(eggVersion))
            AppMethodBeat.o(147306)
        }

        /**
         * Holds the version sent in the request, so loadEggs compares the reply against that
         * version.
         */
        class EggConfigSubscriber constructor(
            private val eggVersion: IMEggVersion
        ) : ResultSubscriber<EggConfigModel?>() {

            override fun onSuccesses(t: EggConfigModel?) {
                val patchManager = PatchDispatcher.dispatch(arrayOf<Any?>(t), this, false, 762, 0)
                if (patchManager.isSupported) {
                    return
                }

                AppMethodBeat.i(147295)
                super.onSuccesses(t)
                loadEggs(eggVersion, t)
                AppMethodBeat.o(147295)
            }

        }
    }
}
