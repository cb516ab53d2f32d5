/*
 * Process-wide singleton that forwards every IDebugService call to an implementation looked up
 * once through ARouter by interface type. Each forwarding method guards against a null delegate:
 * void calls then do nothing, and queries return fixed defaults, which are false, an empty string,
 * or true for shouldShowFloat. Callers such as the floating view reach it only through
 * getInstance().
 */
package com.velvatra.debugservice;

import android.app.Activity;
import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;

import java.util.Map;

/**
 * @描述 debugService
 */

public class DebugService implements IDebugService {

    /**
     * Set once in the constructor; each method below checks it for null before calling through.
     */
    public final IDebugService delegate;

    private DebugService() {
        AppMethodBeat.i(97895);
        // Lookup by interface class; it runs only once, when InstanceHolder is initialised.
        this.delegate = ARouter.getInstance().navigation(IDebugService.class);
        AppMethodBeat.o(97895);
    }

    /**
     * Holder idiom: the JVM initialises this class, and so builds the singleton, on its first use.
     * Class initialisation runs once even when threads race.
     */
    public static class InstanceHolder {
        public static DebugService instance;

        static {
            AppMethodBeat.i(97893);
            instance = new DebugService();
            AppMethodBeat.o(97893);
        }

        public static DebugService getInstance() {
            return instance;
        }
    }

    /**
     * Static method, so the dispatcher gets a null target and a true flag; otherwise it returns
     * the holder's instance.
     */
    public static DebugService getInstance() { PatchResult dispatchresult = PatchDispatcher.dispatch(new Object[0], null, true, 8665, 0);if (dispatchresult.isSupported) {return (com.velvatra.debugservice.DebugService) dispatchresult.result;  }
        AppMethodBeat.i(97894);
        DebugService service = InstanceHolder.getInstance();
        AppMethodBeat.o(97894);
        return service;
    }

    @Override
    public boolean isDebugging() { PatchResult dispatchresult = PatchDispatcher.dispatch(new Object[0], this, false, 8665, 3);if (dispatchresult.isSupported) {return (Boolean) dispatchresult.result;  }
        AppMethodBeat.i(97898);
        if (delegate == null) {
            AppMethodBeat.o(97898);
            return false;
        }
        boolean debugging = delegate.isDebugging();
        AppMethodBeat.o(97898);
        return debugging;
    }

    @Override
    public boolean shouldShowFloat() { PatchResult dispatchresult = PatchDispatcher.dispatch(new Object[0], this, false, 8665, 4);if (dispatchresult.isSupported) {return (Boolean) dispatchresult.result;  }
        AppMethodBeat.i(97899);
        if (delegate == null) {
            AppMethodBeat.o(97899);
            // Unlike the other queries, this one defaults to true when there is no delegate, so
            // callers asking whether to show the float get yes.
            return true;
        }
        boolean showFloat = delegate.shouldShowFloat();
        AppMethodBeat.o(97899);
        return showFloat;
    }

    @Override
    public void attachToActivity(Activity activity) {if (PatchDispatcher.dispatch(new Object[]{activity}, this, false, 8665, 8).isSupported) {return;  }
        AppMethodBeat.i(97903);
        if (delegate != null) {
            delegate.attachToActivity(activity);
        }
        AppMethodBeat.o(97903);
    }

    @Override
    public String getDebugInfo() { PatchResult dispatchresult = PatchDispatcher.dispatch(new Object[0], this, false, 8665, 5);if (dispatchresult.isSupported) {return (String) dispatchresult.result;  }
        AppMethodBeat.i(97900);
        if (delegate == null) {
            AppMethodBeat.o(97900);
            // Returns an empty string, not null, when there is no delegate, so callers can use the
            // result directly.
            return "";
        }
        String info = delegate.getDebugInfo();
        AppMethodBeat.o(97900);
        return info;
    }

    @Override
    public void setExtraParams(Map<String, Object> extraParams) {if (PatchDispatcher.dispatch(new Object[]{extraParams}, this, false, 8665, 7).isSupported) {return;  }
        AppMethodBeat.i(97902);
        if (delegate != null) {
            delegate.setExtraParams(extraParams);
        }
        AppMethodBeat.o(97902);
    }

    @Override
    public boolean isPanelOpen() { PatchResult dispatchresult = PatchDispatcher.dispatch(new Object[0], this, false, 8665, 2);if (dispatchresult.isSupported) {return (Boolean) dispatchresult.result;  }
        AppMethodBeat.i(97897);
        if (delegate == null) {
            AppMethodBeat.o(97897);
            return false;
        }
        boolean panelOpen = delegate.isPanelOpen();
        AppMethodBeat.o(97897);
        return panelOpen;
    }

    @Override
    public void init(Context context) {if (PatchDispatcher.dispatch(new Object[]{context}, this, false, 8665, 11).isSupported) {return;  }
        AppMethodBeat.i(97906);
        if (delegate != null) {
            delegate.init(context);
        }
        AppMethodBeat.o(97906);
    }

    @Override
    public boolean isEnabled() { PatchResult dispatchresult = PatchDispatcher.dispatch(new Object[0], this, false, 8665, 10);if (dispatchresult.isSupported) {return (Boolean) dispatchresult.result;  }
        AppMethodBeat.i(97905);
        // Short-circuits: with no delegate the result is false without calling through.
        boolean enabled = delegate != null && delegate.isEnabled();
        AppMethodBeat.o(97905);
        return enabled;
    }

    @Override
    public void showPanel() {if (PatchDispatcher.dispatch(new Object[0], this, false, 8665, 1).isSupported) {return;  }
        AppMethodBeat.i(97896);
        if (delegate != null) {
            // Reached from the floating view's click handler; with no delegate, a tap does
            // nothing.
            delegate.showPanel();
        }
        AppMethodBeat.o(97896);
    }

    @Override
    public boolean isOverlayShown() { PatchResult dispatchresult = PatchDispatcher.dispatch(new Object[0], this, false, 8665, 6);if (dispatchresult.isSupported) {return (Boolean) dispatchresult.result;  }
        AppMethodBeat.i(97901);
        if (delegate == null) {
            AppMethodBeat.o(97901);
            return false;
        }
        boolean overlayShown = delegate.isOverlayShown();
        AppMethodBeat.o(97901);
        return overlayShown;
    }

    @Override
    public void hidePanel() {if (PatchDispatcher.dispatch(new Object[0], this, false, 8665, 9).isSupported) {return;  }
        AppMethodBeat.i(97904);
        if (delegate != null) {
            delegate.hidePanel();
        }
        AppMethodBeat.o(97904);
    }
}
