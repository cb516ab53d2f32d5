/*
 * Builds analytics events for a page and sends them. report first runs trackPage, which turns the
 * page, event and extras into an AnalyticModel, converts that to EventParams and hands it to
 * PageReferrer.set. It then runs sendPageEvent, which resolves a page id and passes the event to
 * Tracker. An AnalyticModel is only made through a Builder from BuilderFactory, and the model
 * keeps the builder's own property map. Most methods first call PatchDispatcher.dispatch; when the
 * result reports isSupported, they return that result, or nothing, instead of running their own
 * body, and each remaining body pairs AppMethodBeat.i with a matching AppMethodBeat.o on every
 * normal return.
 */
package analytics

import android.text.TextUtils
import app.analytics.EventParams
import app.tracker.Tracker
import io.reactivex.functions.Consumer
import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.avenger.base.PatchDispatcher
import location.LocationServiceProvider
import referrer.PageReferrer
import io.reactivex.Observable

object PageTracker {
    /**
     * Maps a page key to a page id. sendPageEvent uses a stored value only if it starts with
     * "PageId-".
     */
    val pageIdMap: HashMap<String?, String?>

    init {
        AppMethodBeat.i(152249)
        pageIdMap = HashMap()
        AppMethodBeat.o(152249)
    }

    @JvmStatic
    fun report(pageCurrent: String?, eventName: String?, map: Map<String, String>?) {
        // When the dispatch reports isSupported, report returns at once and neither tracking step
        // runs.
        val dispatch = PatchDispatcher.dispatch(arrayOf(pageCurrent, eventName, map),  /* thisRef */null,  /* isStatic */true, 4033,  /* index */0)
        if (dispatch.isSupported) {
            return
        }
        AppMethodBeat.i(152242)
        // Both steps get the same three arguments. The referrer is stored before the tracker call
        // is made.
        PageTracker.trackPage(pageCurrent, eventName, map)
        PageTracker.sendPageEvent(pageCurrent, eventName, map)
        AppMethodBeat.o(152242)
    }

    /**
     * A null model yields a fresh EventParams with no fields set. Otherwise value, key and extras
     * come from the model's pageCurrent, eventName and properties map, and refer_page is added
     * afterwards.
     */
    fun toEvent(model: AnalyticModel?): EventParams {
        val dispatch = PatchDispatcher.dispatch(arrayOf(model),  /* thisRef */this,  /* isStatic */false, 4033,  /* index */3)
        if (dispatch.isSupported) {
            return dispatch.result as EventParams
        }
        AppMethodBeat.i(152247)
        val params = EventParams()
        if (model == null) {
            AppMethodBeat.o(152247)
            return params
        }
        params.value = model.pageCurrent
        params.key = model.eventName
        params.extras = model.properties
        // This writes into the model's properties map, the map just assigned to params.extras. A
        // null referrer is stored as an empty string, so the key is present whenever the model is
        // not null.
        model.putProperty("refer_page", PageReferrer.current() ?: "")
        AppMethodBeat.o(152247)
        return params
    }

    /**
     * An empty or null pageCurrent or eventName leaves that builder field null. A non-empty
     * eventName also records the last known location. Extras are copied entry by entry into the
     * builder's map.
     */
    fun createModel(
        pageCurrent: String?,
        eventName: String?,
        extras: Map<String, String>?
    ): AnalyticModel {
        val dispatch = PatchDispatcher.dispatch(arrayOf(pageCurrent, eventName, extras),  /* thisRef */this,  /* isStatic */false, 4033,  /* index */4)
        if (dispatch.isSupported) {
            return dispatch.result as AnalyticModel
        }
        AppMethodBeat.i(152248)
        val builder = AnalyticModel.BuilderFactory.createBuilder()
        if (!TextUtils.isEmpty(pageCurrent)) {
            builder.withPageCurrent(pageCurrent)
        }
        if (!TextUtils.isEmpty(eventName)) {
            // For example, eventName "click_share" sets eventName and adds "longitude" and
            // "latitude" entries, each holding the location value as a string.
            builder.withEventAndLocation(eventName)
        }
        if (extras != null) {
            for (key in extras.keys) {
                builder.putProperty(key, extras[key])
            }
        }
        val model = builder.build()
        AppMethodBeat.o(152248)
        return model
    }

    fun trackPage(
        pageCurrent: String?,
        eventName: String?,
        extras: Map<String, String>?
    ) {
        val dispatch = PatchDispatcher.dispatch(arrayOf(pageCurrent, eventName, extras),  /* thisRef */this,  /* isStatic */false, 4033,  /* index */1)
        if (dispatch.isSupported) {
            return
        }
        AppMethodBeat.i(152243)
        // createModel and toEvent run before PageReferrer.set. The refer_page written by toEvent
        // therefore holds whatever PageReferrer.current() returned before this event was stored.
        PageReferrer.set(toEvent(createModel(pageCurrent, eventName, extras)))
        AppMethodBeat.o(152243)
    }

    /**
     * Example: pageKey "PageId-7" is used as is. pageKey "home" with pageIdMap["home"] =
     * "PageId-3" gives "PageId-3". If the mapped value is "abc" or missing, takeIf gives null. An
     * empty or null pageKey also gives null.
     */
    fun sendPageEvent(
        pageKey: String?,
        eventName: String?,
        map: Map<String, String>?
    ) {
        val dispatch = PatchDispatcher.dispatch(arrayOf(pageKey, eventName, map),  /* thisRef */this,  /* isStatic */false, 4033,  /* index */2)
        if (dispatch.isSupported) {
            return
        }
        AppMethodBeat.i(152245)
        // The key is used as page id if it already is one, otherwise it is looked up in pageIdMap
        var pageId =
            if (!TextUtils.isEmpty(pageKey)) {
                if (!pageKey!!.startsWith("PageId-")) {
                    pageIdMap[pageKey]?.run {
                        takeIf { it.startsWith("PageId-") }
                    }
                } else {
                    pageKey
                }
            } else {
                null
            }
        // Without a page id, the event goes to trackElementClick and no page is attached.
        // Otherwise it goes to trackClick with the id.
        if (TextUtils.isEmpty(pageId)) {
            Tracker.trackElementClick(eventName, map)
        } else {
            Tracker.trackClick(eventName, pageId, map)
        }
        AppMethodBeat.o(152245)
    }

    // ========== 这里是数据封装
    class AnalyticModel private constructor(builder: Builder) {
        // page
        val pageCurrent: String?

        // event
        val eventName: String?

        // properties for the event
        val properties: MutableMap<String?, String?>?
        fun putProperty(key: String?, value: String?) {
            val dispatch = PatchDispatcher.dispatch(arrayOf(key, value),  /* thisRef */this,  /* isStatic */false, 4032,  /* index */0)
            if (dispatch.isSupported) {
                return
            }
            AppMethodBeat.i(152233)
            // Unlike Builder.putProperty, this stores null keys and values. It only skips the
            // write when the map itself is null, and a duplicate key overwrites the earlier entry.
            if (properties != null) {
                properties[key] = value
            }
            AppMethodBeat.o(152233)
        }

        /**
         * Each property is appended as "key = value, " followed by a newline.
         * Observable.fromIterable is subscribed without a scheduler, so every entry is appended
         * before sb is read. An error goes to ErrorLogger, and the string built so far is still
         * returned.
         */
        override fun toString(): String {
            val dispatch = PatchDispatcher.dispatch(arrayOfNulls(0),  /* thisRef */this,  /* isStatic */false, 4032,  /* index */1)
            if (dispatch.isSupported) {
                return dispatch.result as String
            }
            AppMethodBeat.i(152234)
            val sb = StringBuilder()
            if (properties != null) {
                Observable.fromIterable(properties.entries)
                    .subscribe(
                        EntryConsumer(sb),
                        ErrorLogger
                    )
            }
            val model = "AliyunAnalyticModel{" +
                    "pageCurrent='" + pageCurrent + '\'' +
                    ", eventName='" + eventName + '\'' +
                    ",  propertiesMap= \n" + sb.toString() +
                    '}'
            AppMethodBeat.o(152234)
            return model
        }

        /**
         * Appends one map entry to the shared StringBuilder. A null entry appends "null = null".
         */
        class EntryConsumer(private val builder: StringBuilder) :
            Consumer<MutableMap.MutableEntry<String?, String?>?> {
            override fun accept(entry: MutableMap.MutableEntry<String?, String?>?) {
                val dispatch = PatchDispatcher.dispatch(arrayOf(entry),  /* thisRef */this,  /* isStatic */false, 4030,  /* index */0)
                if (dispatch.isSupported) {
                    return
                }
                AppMethodBeat.i(152220)
                builder.append(entry?.key)
                    .append(" = ").append(entry?.value)
                    .append(", ").append("\n")
                AppMethodBeat.o(152220)
            }
        }

        class Builder() {
            /**
             * These are the property names under which withEventAndLocation stores the
             * coordinates.
             */
            private var longitudeKey: String
            private var latitudeKey: String

            // page
            var pageCurrent: String? = null

            // event
            var eventName: String? = null
            val properties: MutableMap<String?, String?>?

            init {
                AppMethodBeat.i(152213)
                longitudeKey = "longitude"
                latitudeKey = "latitude"
                // Each builder starts with its own empty HashMap. Nothing in the builder sets the
                // map to null.
                properties = HashMap()
                AppMethodBeat.o(152213)
            }

            /**
             * The AnalyticModel constructor takes this builder's map by reference. Calling
             * putProperty on the builder after build still changes the built model.
             */
            fun build(): AnalyticModel {
                val dispatch = PatchDispatcher.dispatch(arrayOfNulls(0),  /* thisRef */this,  /* isStatic */false, 4028,  /* index */4)
                if (dispatch.isSupported) {
                    return dispatch.result as AnalyticModel
                }
                AppMethodBeat.i(152211)
                return AnalyticModel(
                    this
                ).also {
                    AppMethodBeat.o(152211)
                }
            }

            /**
             * Sets eventName and adds the coordinates of getLastLocation(). For example, a
             * longitude of 120.5 is stored as "longitude" = "120.5".
             */
            fun withEventAndLocation(eventName: String?): Builder {
                val dispatch = PatchDispatcher.dispatch(arrayOf<Any?>(eventName),  /* thisRef */this,  /* isStatic */false, 4028,  /* index */2)
                if (dispatch.isSupported) {
                    return dispatch.result as Builder
                }
                AppMethodBeat.i(152208)
                this.eventName = eventName
                val location =
                    LocationServiceProvider.getInstance().getLastLocation()
                putProperty(longitudeKey, location.longitude.toString())
                putProperty(latitudeKey, location.latitude.toString())
                AppMethodBeat.o(152208)
                return this
            }

            fun withPageCurrent(pageCurrent: String?): Builder {
                this.pageCurrent = pageCurrent
                return this
            }

            fun putProperty(key: String?, value: String?): Builder {
                val dispatch = PatchDispatcher.dispatch(arrayOf(key, value),  /* thisRef */this,  /* isStatic */false, 4028,  /* index */3)
                if (dispatch.isSupported) {
                    return dispatch.result as Builder
                }
                AppMethodBeat.i(152209)
                // Entries with a null key or a null value are dropped. A repeated key overwrites
                // the earlier value.
                if (properties != null && key != null && value != null) {
                    properties[key] = value
                }
                AppMethodBeat.o(152209)
                return this
            }
        }

        /**
         * This block runs after the property declarations above. It copies the builder's fields,
         * sharing the same properties map.
         */
        init {
            AppMethodBeat.i(152235)
            pageCurrent = builder.pageCurrent
            eventName = builder.eventName
            properties = builder.properties
            AppMethodBeat.o(152235)
        }
        /**
         * Error handler for the toString subscription. It only prints the stack trace, so a
         * failure never reaches the caller.
         */
        object ErrorLogger : Consumer<Throwable> {
            override fun accept(throwable: Throwable) {
                val dispatch = PatchDispatcher.dispatch(arrayOf(throwable),  /* thisRef */this,  /* isStatic */false, 4031,  /* index */0)
                if (dispatch.isSupported) {
                    return
                }
                AppMethodBeat.i(152228)
                throwable.printStackTrace()
                AppMethodBeat.o(152228)
            }
        }

        /**
         * As a named companion object, this lets callers write
         * AnalyticModel.BuilderFactory.createBuilder(). Each call returns a new Builder with an
         * empty map.
         */
        companion object BuilderFactory {
            fun createBuilder(): Builder {
                val dispatch = PatchDispatcher.dispatch(arrayOfNulls(0),  /* thisRef */this,  /* isStatic */false, 4029,  /* index */0)
                if (dispatch.isSupported) {
                    return dispatch.result as Builder
                }
                AppMethodBeat.i(152216)
                return Builder().also {
                    AppMethodBeat.o(152216)
                }
            }
        }
    }
}
