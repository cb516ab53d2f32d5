package com.github.midatix.jscore;

import org.json.JSONArray;
import org.json.JSONObject;

/*
 * Stand-in for the jscore value classes of the JS engine binding the dynamic-page engine (doric)
 * runs on: values decoded from the JS side (JSValue and its kinds) and Java values handed to it
 * (JavaValue, JSONBuilder). The engine behind them here is Rhino (pub.doric.DoricJSEngine); values
 * cross between the two as JSON.
 */
public class JavaValue {
    private final String json;

    public JavaValue() {
        json = "null";
    }

    public JavaValue(boolean value) {
        json = String.valueOf(value);
    }

    public JavaValue(int value) {
        json = String.valueOf(value);
    }

    public JavaValue(long value) {
        json = String.valueOf(value);
    }

    public JavaValue(float value) {
        json = String.valueOf(value);
    }

    public JavaValue(double value) {
        json = String.valueOf(value);
    }

    public JavaValue(String value) {
        json = value == null ? "null" : JSONObject.quote(value);
    }

    public JavaValue(JSONObject value) {
        json = value == null ? "null" : value.toString();
    }

    public JavaValue(JSONArray value) {
        json = value == null ? "null" : value.toString();
    }

    /**
     * The value as JSON text, as the JS side parses it.
     */
    public String toJSON() {
        return json;
    }

    @Override
    public String toString() {
        return json;
    }
}
