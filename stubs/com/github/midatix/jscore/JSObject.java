package com.github.midatix.jscore;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/*
 * Stand-in for the jscore value classes of the JS engine binding the dynamic-page engine (doric)
 * runs on: values decoded from the JS side (JSValue and its kinds) and Java values handed to it
 * (JavaValue, JSONBuilder). The engine behind them here is Rhino (pub.doric.DoricJSEngine); values
 * cross between the two as JSON.
 */
public class JSObject extends JSValue {
    private final Map<String, JSValue> properties = new LinkedHashMap<>();

    @Override
    public JSType getJSType() {
        return JSType.Object;
    }

    @Override
    public Map<String, JSValue> value() {
        return properties;
    }

    /**
     * The property, or JSNull when the object has none of that name.
     */
    public JSValue getProperty(String name) {
        JSValue value = properties.get(name);
        return value == null ? new JSNull() : value;
    }

    /**
     * The same as getProperty.
     */
    public JSValue get(String name) {
        return getProperty(name);
    }

    public void setProperty(String name, JSValue value) {
        properties.put(name, value);
    }

    public Set<String> propertySet() {
        return properties.keySet();
    }

    @Override
    Object toJSONValue() {
        org.json.JSONObject json = new org.json.JSONObject();
        for (Map.Entry<String, JSValue> entry : properties.entrySet()) {
            try {
                json.put(entry.getKey(), entry.getValue().toJSONValue());
            } catch (org.json.JSONException ignored) {
            }
        }
        return json;
    }
}
