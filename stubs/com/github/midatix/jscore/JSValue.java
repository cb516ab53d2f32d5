package com.github.midatix.jscore;

/*
 * Stand-in for the jscore value classes of the JS engine binding the dynamic-page engine (doric)
 * runs on: values decoded from the JS side (JSValue and its kinds) and Java values handed to it
 * (JavaValue, JSONBuilder). The engine behind them here is Rhino (pub.doric.DoricJSEngine); values
 * cross between the two as JSON.
 */
public abstract class JSValue {

    public abstract JSType getJSType();

    public abstract Object value();

    public boolean isNull() {
        return getJSType() == JSType.Null;
    }

    public boolean isBoolean() {
        return getJSType() == JSType.Boolean;
    }

    public boolean isNumber() {
        return getJSType() == JSType.Number;
    }

    public boolean isString() {
        return getJSType() == JSType.String;
    }

    public boolean isObject() {
        return getJSType() == JSType.Object;
    }

    public boolean isArray() {
        return getJSType() == JSType.Array;
    }

    public JSBoolean asBoolean() {
        return (JSBoolean) this;
    }

    public JSNumber asNumber() {
        return (JSNumber) this;
    }

    public JSString asString() {
        return (JSString) this;
    }

    public JSObject asObject() {
        return (JSObject) this;
    }

    public JSArray asArray() {
        return (JSArray) this;
    }

    /**
     * The value as JSON text.
     */
    public String toJSON() {
        Object value = toJSONValue();
        return value instanceof String ? org.json.JSONObject.quote((String) value) : String.valueOf(value);
    }

    Object toJSONValue() {
        Object value = value();
        return value == null ? org.json.JSONObject.NULL : value;
    }

    @Override
    public String toString() {
        return String.valueOf(value());
    }
}
