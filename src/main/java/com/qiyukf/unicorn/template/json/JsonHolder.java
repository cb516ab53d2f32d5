/*
 * Keeps a raw JSON object and runs the annotation binder over it, so extension data stays
 * available as parsed JSON.
 */
package com.qiyukf.unicorn.template.json;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.qiyukf.unicorn.message.template.TemplateValue;

import parser.JsonBinder;

import org.json.JSONObject;

/**
 * Json对象
 */
public final class JsonHolder implements TemplateValue {

    private transient JSONObject json;

    public final void bindJson(JSONObject json) {
        AppMethodBeat.i(120128);
        this.json = json;
        JsonBinder.bind(this, json);
        AppMethodBeat.o(120128);
    }
}
