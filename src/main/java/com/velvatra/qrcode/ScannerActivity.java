/*
 * Runs a camera scanning screen: a SurfaceView shows the preview, the CameraManager singleton
 * opens and closes the camera, and initCamera creates a ScanHandler from the decodeFormats and
 * characterSet fields. The camera opens only once a surface exists, either straight from onResume
 * when hasSurface is already true or from surfaceCreated. onPause quits the handler and closes the
 * camera, so each resume builds a fresh handler. handleScanResult returns non-empty text to the
 * caller as an extra under resultKey with resultCode and finishes; empty text only shows a toast.
 */
package com.velvatra.qrcode;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.qrcode.decode.ScanHandler;
import com.velvatra.qrcode.decode.ScanView;
import com.google.zxing.BarcodeFormat;

import qrcamera.CameraManager;
import qrres.Ids;
import app.res.ids.LayoutIds;
import com.google.zxing.Result;
import qrcode.scan.AutoCloseTimer;

import java.io.IOException;
import java.util.Vector;

public class ScannerActivity extends AppCompatActivity implements SurfaceHolder.Callback {
    /**
     * Passed to setResult on a non-empty result. Being public, static and non-final, it is shared
     * by every instance and can be reassigned.
     */
    public static int resultCode = 7;
    /**
     * Extra name under which the scanned text is stored; static, and not assigned in this class.
     */
    public static String resultKey;
    public ScanView scanView;
    public ImageView backButton;
    public ScanHandler scanHandler;
    /**
     * Set in surfaceCreated and cleared in init and surfaceDestroyed. onResume reads it to choose
     * between opening the camera at once and waiting for the surface callback.
     */
    public boolean hasSurface;
    /**
     * Both fields are passed to the ScanHandler constructor. onResume sets them to null, so any
     * handler created after a resume's reset receives null for each.
     */
    public Vector<BarcodeFormat> decodeFormats;
    public String characterSet;
    /**
     * Created in init, rescheduled on every scan result and released in onDestroy.
     */
    public AutoCloseTimer inactivityTimer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchDispatcher.dispatch(new Object[]{savedInstanceState}, this, false, 9035, 0).isSupported) {
            return;
        }
        AppMethodBeat.i(107752);
        super.onCreate(savedInstanceState);
        // The screen stays on while scanning.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // setStatusBarColor exists only from API 21.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(Color.BLACK);
        }
        setContentView(LayoutIds.resId);
        this.scanView = (ScanView) findViewById(Ids.scanView);
        ImageView imageView = (ImageView) findViewById(Ids.backButton);
        this.backButton = imageView;
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PatchDispatcher.dispatch(new Object[]{v}, this, false, 9034, 0).isSupported) {
                    return;
                }
                AppMethodBeat.i(107745);
                ScannerActivity.this.onBackPressed();
                AppMethodBeat.o(107745);
            }
        });
        // init runs before the permission request, so CameraManager is initialised whether or not
        // camera permission is granted.
        init();
        // Runtime permission checks exist only from API 23. A result other than
        // PERMISSION_GRANTED triggers the request with request code 1.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && checkSelfPermission("android.permission.CAMERA") != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{"android.permission.CAMERA"}, 1);
        }
        AppMethodBeat.o(107752);
    }

    public final void init() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 9035, 1).isSupported) {
            return;
        }
        AppMethodBeat.i(107753);
        // Must run before the CameraManager.getInstance calls in initCamera and onPause; it
        // receives the Application rather than the activity.
        CameraManager.init(getApplication());
        this.hasSurface = false;
        this.inactivityTimer = new AutoCloseTimer(this);
        AppMethodBeat.o(107753);
    }

    public ScanView getScanView() {
        return this.scanView;
    }

    /**
     * Returns null while paused, since onPause clears the field and only initCamera sets it.
     */
    public Handler getScanHandler() {
        return this.scanHandler;
    }

    public void clearViewfinder() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 9035, 8).isSupported) {
            return;
        }
        AppMethodBeat.i(107763);
        this.scanView.refresh();
        AppMethodBeat.o(107763);
    }

    @Override
    public void onResume() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 9035, 2).isSupported) {
            return;
        }
        AppMethodBeat.i(107754);
        super.onResume();
        SurfaceHolder holder = ((SurfaceView) findViewById(Ids.previewSurface)).getHolder();
        // A surface that survived the pause will not fire surfaceCreated again, so the camera is
        // opened directly. Otherwise this activity registers as the callback, and surfaceCreated
        // opens the camera.
        if (this.hasSurface) {
            initCamera(holder);
        } else {
            holder.addCallback(this);
            // SURFACE_TYPE_PUSH_BUFFERS is the type older camera previews require.
            holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        }
        // These fields reset after the hasSurface branch, so a handler built in that branch
        // receives the values held before this resume.
        this.decodeFormats = null;
        this.characterSet = null;
        AppMethodBeat.o(107754);
    }

    @Override
    public void onPause() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 9035, 3).isSupported) {
            return;
        }
        AppMethodBeat.i(107755);
        super.onPause();
        // The handler is quit and cleared before the camera closes; clearing it makes the next
        // initCamera create a new one.
        ScanHandler scanHandler2 = this.scanHandler;
        if (scanHandler2 != null) {
            scanHandler2.quit();
            this.scanHandler = null;
        }
        CameraManager.getInstance().close();
        AppMethodBeat.o(107755);
    }

    @Override
    public void onDestroy() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 9035, 4).isSupported) {
            return;
        }
        AppMethodBeat.i(107757);
        // Releases the timer that init created during onCreate.
        this.inactivityTimer.release();
        super.onDestroy();
        AppMethodBeat.o(107757);
    }

    public void handleScanResult(Result resultText) {
        if (PatchDispatcher.dispatch(new Object[]{resultText}, this, false, 9035, 5).isSupported) {
            return;
        }
        AppMethodBeat.i(107759);
        // The timer is rescheduled for every result, including an empty one.
        this.inactivityTimer.scheduleTimeout();
        String rawResult = resultText.getText();
        // TextUtils.isEmpty treats null and empty text alike; in either case only a toast is shown
        // and the activity stays open.
        if (TextUtils.isEmpty(rawResult)) {
            Toast.makeText(this, "扫描结果返回为空", Toast.LENGTH_SHORT).show();
        } else {
            Intent intent = new Intent();
            intent.putExtra(resultKey, rawResult);
            // The custom resultCode, 7 by default, is used instead of RESULT_OK, so the caller
            // must compare against this field.
            setResult(resultCode, intent);
            finish();
        }
        AppMethodBeat.o(107759);
    }

    public final void initCamera(SurfaceHolder surfaceHolder) {
        if (PatchDispatcher.dispatch(new Object[]{surfaceHolder}, this, false, 9035, 6).isSupported) {
            return;
        }
        AppMethodBeat.i(107760);
        try {
            // IOException and any RuntimeException from open are caught: a toast is shown and no
            // ScanHandler is created, so scanHandler stays null until a later open succeeds.
            CameraManager.getInstance().open(surfaceHolder);
        } catch (IOException | RuntimeException e) {
            Toast.makeText(this, "相机打开失败", Toast.LENGTH_SHORT).show();
            AppMethodBeat.o(107760);
            return;
        }
        // Keeps an existing handler instead of replacing it.
        if (this.scanHandler == null) {
            this.scanHandler = new ScanHandler(this, this.decodeFormats, this.characterSet);
        }
        AppMethodBeat.o(107760);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (PatchDispatcher.dispatch(new Object[]{holder}, this, false, 9035, 7).isSupported) {
            return;
        }
        AppMethodBeat.i(107761);
        // The guard keeps a repeated surfaceCreated from opening the camera twice while hasSurface
        // is already true.
        if (!this.hasSurface) {
            this.hasSurface = true;
            initCamera(holder);
        }
        AppMethodBeat.o(107761);
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Clearing the flag makes the next onResume wait for surfaceCreated instead of opening the
        // camera on a destroyed surface.
        this.hasSurface = false;
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Unlike the other methods, this one has no AppMethodBeat.i/o pair; it calls
        // AppMethodBeat.at after the superclass handler.
        if (PatchDispatcher.dispatch(new Object[]{new Boolean(hasFocus)}, this, false, 9035, 9).isSupported) {
            return;
        }
        super.onWindowFocusChanged(hasFocus);
        AppMethodBeat.at(this, hasFocus);
    }
}
