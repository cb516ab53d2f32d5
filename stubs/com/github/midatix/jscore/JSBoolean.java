package com.github.midatix.jscore;

/*
 * Stand-in for the jscore value classes of the JS engine binding the dynamic-page engine (doric)
 * runs on: values decoded from the JS side (JSValue and its kinds) and Java values handed to it
 * (JavaValue, JSONBuilder). The engine behind them here is Rhino (pub.doric.DoricJSEngine); values
 * cross between the two as JSON.
 */
public class JSBoolean extends JSValue {
    private final boolean value;

    public JSBoolean(boolean value) {
        this.value = value;
    }

    @Override
    public JSType getJSType() {
        return JSType.Boolean;
    }

    @Override
    public Boolean value() {
        return value;
    }
}
