/*
 * Maps element id strings to GaiaElement subclasses. When the class is first initialised, its
 * static block loads one group class by name through reflection and lets it fill the shared static
 * map. getElementById then resolves ids against that map: layout ids get a fixed class, and
 * unknown ids get EmptyElement. The map is static, so clear() on any instance empties it for every
 * caller, and nothing in this class refills it. Each method first consults PatchDispatcher and
 * returns that result whenever isSupported is set.
 */
package com.elralix.gaia.core;

import android.text.TextUtils;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.elralix.gaia.elements.EmptyElement;
import com.elralix.gaia.elements.GaiaElement;
import com.elralix.gaia.elements.GaiaLayoutElement;
import com.elralix.gaia.template.IGaiaElementGroup;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;

import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Map;

public class Gaia {
    /**
     * volatile so that the double-checked creation below publishes a fully built instance to other
     * threads.
     */
    private static volatile Gaia instance = null;
    private static Map<String, Class<? extends GaiaElement>> elements = new HashMap<>();

    public static Gaia getInstance() {
        PatchResult dispatch = PatchDispatcher.dispatch(new Object[0], null, true, 8457, 0);
        if (dispatch.isSupported) {
            return (Gaia) dispatch.result;
        }
        AppMethodBeat.i(108560);
        if (instance == null) {
            synchronized (Gaia.class) {
                try {
                    // Checked again under the lock, because another thread may have created the
                    // instance between the first check and entering the monitor.
                    if (instance == null) {
                        instance = new Gaia();
                    }
                } catch (Throwable th) {
                    // Closes the trace bracket before rethrowing, so the AppMethodBeat i/o calls
                    // stay paired on every exit.
                    AppMethodBeat.o(108560);
                    throw th;
                }
            }
        }
        Gaia gaia = instance;
        AppMethodBeat.o(108560);
        return gaia;
    }

    static {
        AppMethodBeat.i(108567);
        loadRouterMap();
        AppMethodBeat.o(108567);
    }

    private static void loadRouterMap() {
        if (PatchDispatcher.dispatch(new Object[0], null, true, 8457, 3).isSupported) {
            return;
        }
        AppMethodBeat.i(108563);
        registerElements("com.elralix.gaia.elements.Gaia$$Elements$$entsongroom");
        AppMethodBeat.o(108563);
    }

    private static void registerElements(String str) {
        if (PatchDispatcher.dispatch(new Object[]{str}, null, true, 8457, 4).isSupported) {
            return;
        }
        AppMethodBeat.i(108566);
        try {
            // A null or empty name is skipped. A class that cannot be found, constructed or
            // accessed is only printed and leaves the map unchanged, so every lookup then falls
            // back to EmptyElement.
            if (!TextUtils.isEmpty(str)) {
                ((IGaiaElementGroup) Class.forName(str).getConstructor(new Class[0]).newInstance(new Object[0])).loadInto(elements);
            }
        } catch (ClassNotFoundException | NoSuchMethodException | IllegalAccessException | InstantiationException | InvocationTargetException e) {
            e.printStackTrace();
        }
        AppMethodBeat.o(108566);
    }

    public void clear() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 8457, 1).isSupported) {
            return;
        }
        AppMethodBeat.i(108561);
        elements.clear();
        AppMethodBeat.o(108561);
    }

    public Class<? extends GaiaElement> getElementById(String str) {
        PatchResult dispatch = PatchDispatcher.dispatch(new Object[]{str}, this, false, 8457, 2);
        if (dispatch.isSupported) {
            return (Class) dispatch.result;
        }
        AppMethodBeat.i(108562);
        // This is a substring match tested before the map, so an id such as
        // "x/gaia/layout/element/1" yields GaiaLayoutElement even if that id is registered. A null
        // id throws here.
        if (str.contains("gaia/layout/element")) {
            AppMethodBeat.o(108562);
            return GaiaLayoutElement.class;
        } else if (elements.get(str) == null) {
            AppMethodBeat.o(108562);
            return EmptyElement.class;
        } else {
            Class<? extends GaiaElement> cls = elements.get(str);
            AppMethodBeat.o(108562);
            return cls;
        }
    }
}
