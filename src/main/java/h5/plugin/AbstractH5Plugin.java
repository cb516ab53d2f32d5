/*
 * Base H5Plugin that keeps the H5Context received in onInitialize; overrides must call super or
 * h5Context stays unset, and onResult does nothing.
 */
package h5.plugin;

import android.content.Intent;

import androidx.annotation.CallSuper;

import webpage.H5Context;
import webpage.H5Plugin;

public abstract class AbstractH5Plugin implements H5Plugin {
    public H5Context h5Context;

    @Override
    @CallSuper
    public void onInitialize(H5Context h5Context) {
        this.h5Context = h5Context;
    }

    public void onResult(int i, int i2, Intent intent) {
    }
}
