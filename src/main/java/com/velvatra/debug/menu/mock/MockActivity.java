/*
 * Drives a mock-server switch: it obtains a mock URL by QR scan, registers it, and records whether
 * mocking is on. The URL and status live in the mockUrl and mockStatus fields, which are mirrored
 * in two text views and in DebugPrefs under key_mock_url and key_mock. mockQrCode launches the
 * scanner, and onActivityResult stores the scanned URL. mockRegister sends that URL through
 * MockRequest and sets the status from the observer callbacks, while mockClose turns mocking and
 * the network proxy off. Status text from those callbacks goes through showStatus, which posts it
 * to the UI thread.
 */
package com.velvatra.debug.menu.mock;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bx.soraka.trace.core.AppMethodBeat;
import com.elralix.net.ApiServiceManager;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;
import com.velvatra.debug.config.MockStatus;
import com.velvatra.qrcode.ScannerActivity;

import debugprefs.DebugPrefs;
import debugres.LayoutRes;
import debugres.ResId;
import mockapi.MockRequest;
import observer.EffectResultObserver;

import java.io.IOException;

@Route(path = "/debug/menu/mock")
public class MockActivity extends AppCompatActivity {

    public TextView urlView;
    public TextView statusView;

    public String mockUrl;
    public String mockStatus;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchDispatcher.dispatch(new Object[]{savedInstanceState}, this, false, 3505, 0).isSupported) {
            return;
        }
        AppMethodBeat.i(5006);
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_mock);

        urlView = findViewById(ResId.tv_mock_url);
        statusView = findViewById(ResId.tv_mock_status);

        // The initial URL and status are the stored key_mock_url and key_mock. Status is OPEN
        // while key_mock is set and CLOSE otherwise.
        mockUrl = DebugPrefs.get("key_mock_url", "");
        urlView.setText(mockUrl);

        mockStatus = (DebugPrefs.get("key_mock", false) ? MockStatus.OPEN : MockStatus.CLOSE).getValue();
        statusView.setText(mockStatus);
        AppMethodBeat.o(5006);
    }

    /**
     * Nothing in this class calls mockQrCode, mockClose or mockRegister. Each takes a View, the
     * shape of a click handler.
     */
    public void mockQrCode(View v) {
        if (PatchDispatcher.dispatch(new Object[]{v}, this, false, 3505, 1).isSupported) {
            return;
        }
        AppMethodBeat.i(5008);
        Intent intent = new Intent(this, ScannerActivity.class);
        // onActivityResult never checks request code 1. Only the scanner's result code decides
        // whether the result is used.
        startActivityForResult(intent, 1);
        AppMethodBeat.o(5008);
    }

    public void mockClose(View v) {
        if (PatchDispatcher.dispatch(new Object[]{v}, this, false, 3505, 2).isSupported) {
            return;
        }
        AppMethodBeat.i(5011);
        mockStatus = MockStatus.CLOSE.getValue();
        statusView.setText(mockStatus);
        // Closing keeps mockUrl and key_mock_url, so a later mockRegister can reuse the same URL
        // without a new scan.
        DebugPrefs.put("key_mock", false);

        ApiServiceManager.getInstance().setProxyEnabled(false);
        AppMethodBeat.o(5011);
    }

    public void mockRegister(View v) {
        if (PatchDispatcher.dispatch(new Object[]{v}, this, false, 3505, 3).isSupported) {
            return;
        }
        AppMethodBeat.i(5013);

        // Registration needs a URL from a scan or from key_mock_url. With none, a short toast asks
        // the user to get the mock URL first and nothing is sent.
        if (TextUtils.isEmpty(mockUrl)) {
            Toast.makeText(this, "先获取mock url", Toast.LENGTH_SHORT).show();
            AppMethodBeat.o(5013);
            return;
        }
        MockRequest.register(mockUrl).subscribe(new EffectResultObserver<Object>() {
            @Override
            public void onComplete() {
                if (PatchDispatcher.dispatch(new Object[0], this, false, 3504, 2).isSupported) {
                    return;
                }
                AppMethodBeat.i(4999);
                Log.d("kyo", "mockRegister onComplete ");
                AppMethodBeat.o(4999);
            }

            @Override
            public void onError(Throwable tx) {
                if (PatchDispatcher.dispatch(new Object[]{tx}, this, false, 3504, 1).isSupported) {
                    return;
                }
                AppMethodBeat.i(4998);
                // Any error other than an IOException leaves mockStatus and key_mock unchanged and
                // shows the error's toString in the status view. For an IOException the status
                // text becomes OPEN instead, but unlike onNext this path does not enable the
                // proxy.
                String er = tx.toString();
                // An IOException still marks the mock as open
                if (tx instanceof IOException) {
                    mockStatus = MockStatus.OPEN.getValue();
                    DebugPrefs.put("key_mock", true);

                    er = mockStatus;
                }
                MockActivity.this.showStatus(er);

                Log.d("kyo", "mockRegister onError = " + tx);
                AppMethodBeat.o(4998);
            }

            @Override
            public void onNext(Object o) {
                if (PatchDispatcher.dispatch(new Object[]{o}, this, false, 3504, 0).isSupported) {
                    return;
                }
                AppMethodBeat.i(4996);
                Log.d("kyo", "mockRegister onNext = " + o);

                mockStatus = MockStatus.OPEN.getValue();
                DebugPrefs.put("key_mock", true);

                // On a successful response the proxy is turned on after the flag is stored, and
                // the OPEN text is shown through showStatus.
                ApiServiceManager.getInstance().setProxyEnabled(true);
                MockActivity.this.showStatus(mockStatus);
                AppMethodBeat.o(4996);
            }
        });
        AppMethodBeat.o(5013);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (PatchDispatcher.dispatch(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, false, 3505, 6).isSupported) {
            return;
        }
        AppMethodBeat.i(5021);
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == ScannerActivity.resultCode && data != null) {
            // mockUrl is replaced before the emptiness check. An empty or missing extra therefore
            // clears the field while the view and key_mock_url keep the old URL, and mockRegister
            // shows the toast until a non-empty URL is scanned.
            mockUrl = data.getStringExtra(ScannerActivity.resultKey);
            if (!TextUtils.isEmpty(mockUrl)) {
                urlView.setText(mockUrl);
                DebugPrefs.put("key_mock_url", mockUrl);
            }
        }
        AppMethodBeat.o(5021);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{new Integer(keyCode), event}, this, false, 3505, 5);
        if (result.isSupported) {
            // When the dispatcher handles the key, its result value is returned as the handled
            // flag.
            return (Boolean) result.result;
        }
        AppMethodBeat.i(5017);
        // Back returns 1001 so the caller reloads its items
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back sets result code 1001 and finishes. It then returns false instead of passing
            // the key to the superclass.
            setResult(1001);
            finish();
            AppMethodBeat.o(5017);
            return false;
        }
        boolean onKeyDown = super.onKeyDown(keyCode, event);
        AppMethodBeat.o(5017);
        return onKeyDown;
    }

    public final void showStatus(String status) {
        if (PatchDispatcher.dispatch(new Object[]{status}, this, false, 3505, 4).isSupported) {
            return;
        }
        AppMethodBeat.i(5015);
        // runOnUiThread lets the observer callbacks update the status view whichever thread they
        // are delivered on. When already on the UI thread, it runs the update at once.
        this.runOnUiThread(() -> {
            MockActivity.this.setStatusText(status);
        });
        AppMethodBeat.o(5015);
    }

    private void setStatusText(String status) {
        if (PatchDispatcher.dispatch(new Object[]{status}, this, false, 3505, 7).isSupported) {
            return;
        }
        AppMethodBeat.i(5023);
        MockActivity.this.statusView.setText(status);
        AppMethodBeat.o(5023);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        if (PatchDispatcher.dispatch(new Object[]{new Boolean(hasFocus)}, this, false, 3505, 8).isSupported) {
            return;
        }
        super.onWindowFocusChanged(hasFocus);
        AppMethodBeat.at(this, hasFocus);
    }
}
