package com.github.midatix.jscore;

/*
 * Stand-in for the jscore value classes of the JS engine binding the dynamic-page engine (doric)
 * runs on: values decoded from the JS side (JSValue and its kinds) and Java values handed to it
 * (JavaValue, JSONBuilder). The engine behind them here is Rhino (pub.doric.DoricJSEngine); values
 * cross between the two as JSON.
 */
public class JSArray extends JSValue {
    private final JSValue[] values;

    public JSArray(JSValue[] values) {
        this.values = values;
    }

    @Override
    public JSType getJSType() {
        return JSType.Array;
    }

    @Override
    public JSValue[] value() {
        return values;
    }

    public int size() {
        return values.length;
    }

    public JSValue get(int index) {
        return values[index];
    }

    public JSValue[] toArray() {
        return values;
    }

    public String[] toStringArray() {
        String[] strings = new String[values.length];
        for (int i = 0; i < values.length; i++) {
            strings[i] = values[i].isString() ? values[i].asString().value() : String.valueOf(values[i].value());
        }
        return strings;
    }

    public int[] toIntArray() {
        int[] ints = new int[values.length];
        for (int i = 0; i < values.length; i++) {
            ints[i] = values[i].isNumber() ? values[i].asNumber().toInt() : 0;
        }
        return ints;
    }

    @Override
    Object toJSONValue() {
        org.json.JSONArray json = new org.json.JSONArray();
        for (JSValue value : values) {
            json.put(value.toJSONValue());
        }
        return json;
    }
}
