/*
 * Implements MapService by launching screens. openLocationPicker first checks that location
 * services are on, and if they are not, it shows a dialog that can send the user to the system
 * location settings instead of opening the picker. openLocationMap opens a map screen for a given
 * point.
 */
package maplocation;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.bx.im.location.LocationActivity;
import com.bx.im.location.msg.MessageLocationActivity;
import com.bx.im.ui.EasyAlertDialog;
import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.avenger.base.PatchDispatcher;

import logging.Logger2;

public class LocationNavigator implements MapService {
    @Override
    public void openLocationPicker(final Context context, final MapService.AddressCallback addressCallback) {
        if (PatchDispatcher.dispatch(new Object[]{context, addressCallback}, this, false, 300, 0).isSupported) {
            return;
        }
        AppMethodBeat.i(118172);
        // When the check fails the picker is not opened and addressCallback is never handed over,
        // so it will not be called for this request.
        if (!LocationUtils.isLocationServiceEnabled(context)) {
            final EasyAlertDialog easyAlertDialog = new EasyAlertDialog(context);
            // The message says location service is not enabled, and the buttons read Cancel and
            // Settings.
            easyAlertDialog.setMessage("位置服务未开启");
            easyAlertDialog.setNegativeButton("取消", -99999999, -1.0E8f, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (PatchDispatcher.dispatch(new Object[]{view}, this, false, 298, 0).isSupported) {
                        return;
                    }
                    AppMethodBeat.i(118168);
                    easyAlertDialog.dismiss();
                    AppMethodBeat.o(118168);
                }
            });
            easyAlertDialog.setPositiveButton("设置", -99999999, -1.0E8f, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (PatchDispatcher.dispatch(new Object[]{view}, this, false, 299, 0).isSupported) {
                        return;
                    }
                    AppMethodBeat.i(118169);
                    // Dismissing first closes the dialog even if the settings screen cannot be
                    // opened.
                    easyAlertDialog.dismiss();
                    Intent intent = new Intent("android.settings.LOCATION_SOURCE_SETTINGS");
                    // A failed start, for example when no activity handles the settings action, is
                    // logged rather than thrown.
                    try {
                        context.startActivity(intent);
                    } catch (Exception e) {
                        Logger2.e("LOC", "startIntent ACTION_LOCATION_SOURCE_SETTINGS error");
                    }
                    AppMethodBeat.o(118169);
                }
            });
            easyAlertDialog.show();
        } else {
            MessageLocationActivity.launch(context, addressCallback);
        }
        AppMethodBeat.o(118172);
    }

    @Override
    public void openLocationMap(Context context, double longitude, double latitude, String address) {
        if (PatchDispatcher.dispatch(new Object[]{context, new Double(longitude), new Double(latitude), address}, this, false, 300, 1).isSupported) {
            return;
        }
        AppMethodBeat.i(118173);
        Intent intent = new Intent(context, LocationActivity.class);
        intent.putExtra("latitude", latitude);
        intent.putExtra("longitude", longitude);
        intent.putExtra("address", address);
        context.startActivity(intent);
        AppMethodBeat.o(118173);
    }
}
