package com.github.midatix.jscore;

/*
 * Stand-in for the jscore value classes of the JS engine binding the dynamic-page engine (doric)
 * runs on: values decoded from the JS side (JSValue and its kinds) and Java values handed to it
 * (JavaValue, JSONBuilder). The engine behind them here is Rhino (pub.doric.DoricJSEngine); values
 * cross between the two as JSON.
 */
public class JSNumber extends JSValue {
    private final double value;

    public JSNumber(double value) {
        this.value = value;
    }

    @Override
    public JSType getJSType() {
        return JSType.Number;
    }

    @Override
    public Double value() {
        return value;
    }

    public int toInt() {
        return (int) value;
    }

    public long toLong() {
        return (long) value;
    }

    public float toFloat() {
        return (float) value;
    }

    public double toDouble() {
        return value;
    }

    @Override
    Object toJSONValue() {
        return value == Math.rint(value) && !Double.isInfinite(value) && Math.abs(value) < 1e15 ? (Object) (long) value : (Object) value;
    }
}
