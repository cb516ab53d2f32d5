package com.github.midatix.jscore;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.util.Iterator;

/*
 * Stand-in for the jscore value classes of the JS engine binding the dynamic-page engine (doric)
 * runs on: values decoded from the JS side (JSValue and its kinds) and Java values handed to it
 * (JavaValue, JSONBuilder). The engine behind them here is Rhino (pub.doric.DoricJSEngine); values
 * cross between the two as JSON.
 */
public class JSDecoder {
    private final String json;

    public JSDecoder(String json) {
        this.json = json;
    }

    public JSValue decode() {
        if (json == null || json.trim().isEmpty() || "undefined".equals(json)) {
            return new JSNull();
        }
        try {
            return from(new JSONTokener(json).nextValue());
        } catch (JSONException e) {
            throw new IllegalArgumentException("not JSON: " + json, e);
        }
    }

    public String string() {
        JSValue value = decode();
        return value.isString() ? value.asString().value() : null;
    }

    static JSValue from(Object value) {
        if (value == null || value == JSONObject.NULL) {
            return new JSNull();
        } else if (value instanceof Boolean) {
            return new JSBoolean((Boolean) value);
        } else if (value instanceof Number) {
            return new JSNumber(((Number) value).doubleValue());
        } else if (value instanceof String) {
            return new JSString((String) value);
        } else if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            JSValue[] values = new JSValue[array.length()];
            for (int i = 0; i < values.length; i++) {
                values[i] = from(array.opt(i));
            }
            return new JSArray(values);
        } else if (value instanceof JSONObject) {
            JSONObject object = (JSONObject) value;
            JSObject result = new JSObject();
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                result.setProperty(key, from(object.opt(key)));
            }
            return result;
        }
        return new JSString(String.valueOf(value));
    }
}
