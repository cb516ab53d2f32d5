/*
 * Base class for JSON-backed models. fromJson parses a string into any subclass using a new Gson
 * instance, and every model carries an optional custom icon and custom text with plain getters and
 * setters.
 */
package com.mt.repository.model.wywk;

import android.text.TextUtils;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.google.gson.Gson;

import java.io.Serializable;

public class BaseModel implements Serializable {
    private static final long serialVersionUID = 1L;
    public String customIcon;
    public String customText;


    public static <T extends BaseModel> T fromJson(String json, Class<T> clazz) {
        AppMethodBeat.i(52865);
        // Null or empty input returns null without calling Gson, so callers must null-check the
        // result.
        if (TextUtils.isEmpty(json)) {
            AppMethodBeat.o(52865);
            return null;
        }
        try {
            T model = new Gson().fromJson(json, clazz);
            AppMethodBeat.o(52865);
            return model;
        } catch (Exception e) {
            AppMethodBeat.o(52865);
            return null;
        }
    }


    public String getCustomIcon() {
        return customIcon;
    }


    public void setCustomIcon(String customIcon) {
        this.customIcon = customIcon;
    }

    public String getCustomText() {
        return customText;
    }

    public void setCustomText(String customText) {
        this.customText = customText;
    }
}
