/*
 * Collects the fields of one analytics event through chained setters that return the same builder.
 * Each string setter ignores null or empty input, so an earlier value survives a later empty call.
 * putParams copies only entries with non-null values into the builder's own map. Every method
 * except the constructor and getParams first offers the call to PatchDispatcher and, when it is
 * handled, returns the patched result, which can be null.
 */
package app.analytics;

import android.text.TextUtils;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class EventBuilder {
    public String source;
    public String pageName;
    public String referrer;
    public String eventType;
    public String eventName;
    public String pageId;
    /**
     * Created empty in the constructor; putParams adds to it.
     */
    public Map<String, String> params;

    public EventBuilder() {
        AppMethodBeat.i(134143);
        params = new HashMap<>();
        AppMethodBeat.o(134143);
    }

    /**
     * Static factory; the patch check passes null as the target, since there is no instance yet.
     */
    public static EventBuilder create() {
        PatchResult patch = PatchDispatcher.dispatch(new Object[]{}, null, true, 8273, 8);
        if (patch.isSupported) {
            if (patch.result == null)
                return null;
            return (EventBuilder) patch.result;
        }

        AppMethodBeat.i(134165);
        EventBuilder builder = new EventBuilder();
        AppMethodBeat.o(134165);
        return builder;
    }

    /**
     * Returns the live map rather than a copy, so changes made by the caller show up in the
     * builder.
     */
    public Map<String, String> getParams() {
        return params;
    }

    public EventBuilder setPageName(String pageName) {
        PatchResult patch = PatchDispatcher.dispatch(new Object[]{pageName}, this, false, 8273, 5);
        if (patch.isSupported) {
            if (patch.result == null)
                return null;
            return (EventBuilder) patch.result;
        }

        AppMethodBeat.i(134159);
        // Null or empty input is ignored, e.g. setPageName("home").setPageName("") leaves pageName
        // as "home"; setPageId, setReferrer, setEventName and setSource follow the same rule.
        if (!TextUtils.isEmpty(pageName)) {
            this.pageName = pageName;
        }

        AppMethodBeat.o(134159);
        return this;
    }

    public EventBuilder setPageId(String pageId) {
        PatchResult patch = PatchDispatcher.dispatch(new Object[]{pageId}, this, false, 8273, 3);
        if (patch.isSupported) {
            if (patch.result == null)
                return null;
            return (EventBuilder) patch.result;
        }

        AppMethodBeat.i(134155);
        if (!TextUtils.isEmpty(pageId)) {
            this.pageId = pageId;
        }

        AppMethodBeat.o(134155);
        return this;
    }

    public EventBuilder setReferrer(String referrer) {
        PatchResult patch = PatchDispatcher.dispatch(new Object[]{referrer}, this, false, 8273, 6);
        if (patch.isSupported) {
            if (patch.result == null)
                return null;
            return (EventBuilder) patch.result;
        }

        AppMethodBeat.i(134162);
        if (!TextUtils.isEmpty(referrer)) {
            this.referrer = referrer;
        }

        AppMethodBeat.o(134162);
        return this;
    }

    public EventBuilder setEventName(String eventName) {
        PatchResult patch = PatchDispatcher.dispatch(new Object[]{eventName}, this, false, 8273, 1);
        if (patch.isSupported) {
            if (patch.result == null)
                return null;
            return (EventBuilder) patch.result;
        }

        AppMethodBeat.i(134150);
        if (!TextUtils.isEmpty(eventName)) {
            this.eventName = eventName;
        }

        AppMethodBeat.o(134150);
        return this;
    }

    /**
     * Merges into params: keys already present are overwritten, entries with a null value are
     * skipped and a null map changes nothing. For example, {a=1, b=null} adds only a.
     */
    public EventBuilder putParams(Map<String, String> paramsMap) {
        PatchResult patch = PatchDispatcher.dispatch(new Object[]{paramsMap}, this, false, 8273, 0);
        if (patch.isSupported) {
            if (patch.result == null)
                return null;
            return (EventBuilder) patch.result;
        }

        AppMethodBeat.i(134146);
        if (paramsMap == null) {
            AppMethodBeat.o(134146);
            return this;
        }
        Iterator<String> keyIterator = paramsMap.keySet().iterator();
        while (keyIterator.hasNext()) {
            String key = keyIterator.next();
            String value = paramsMap.get(key);
            if (value != null)
                params.put(key, value);
        }
        AppMethodBeat.o(134146);
        return this;
    }

    public EventBuilder setSource(String source) {
        PatchResult patch = PatchDispatcher.dispatch(new Object[]{source}, this, false, 8273, 7);
        if (patch.isSupported) {
            if (patch.result == null)
                return null;
            return (EventBuilder) patch.result;
        }

        AppMethodBeat.i(134163);
        if (!TextUtils.isEmpty(source)) {
            this.source = source;
        }
        AppMethodBeat.o(134163);
        return this;
    }
}
