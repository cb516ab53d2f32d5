package com.github.midatix.jscore;

/*
 * Stand-in for the jscore value classes of the JS engine binding the dynamic-page engine (doric)
 * runs on: values decoded from the JS side (JSValue and its kinds) and Java values handed to it
 * (JavaValue, JSONBuilder). The engine behind them here is Rhino (pub.doric.DoricJSEngine); values
 * cross between the two as JSON.
 */
public class JSString extends JSValue {
    private final String value;

    public JSString(String value) {
        this.value = value;
    }

    @Override
    public JSType getJSType() {
        return JSType.String;
    }

    @Override
    public String value() {
        return value;
    }

    @Override
    public String toJSON() {
        return org.json.JSONObject.quote(value);
    }
}
