package callback;

import com.github.midatix.jscore.JSObject;
import com.github.midatix.jscore.JSValue;

import pub.doric.DoricContext;
import pub.doric.extension.bridge.DoricPromise;

/**
 * A promise on a callback a page passed by id under a key of its arguments ({"onDoneId": "12"}),
 * so a plugin can answer it later; null when the page passed none.
 */
public final class PromiseFactory {

    private PromiseFactory() {
    }

    public static DoricPromise create(DoricContext context, JSObject args, String key) {
        if (args == null) {
            return null;
        }
        JSValue id = args.getProperty(key);
        return id.isString() ? new DoricPromise(context, id.asString().value()) : null;
    }
}
