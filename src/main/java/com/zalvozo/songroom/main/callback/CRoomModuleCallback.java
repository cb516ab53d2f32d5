/*
 * Declares two host callbacks: a diamond amount update, and a route URL with Bundle.
 */
package com.zalvozo.songroom.main.callback;

import android.os.Bundle;

public interface CRoomModuleCallback {

    void onDiamondAmountChanged(String amout);

    void onStartRouterActivity(String url, Bundle bundle);

}
