/*
 * Hosts a single YPPDoricFragment in R.id.container, built from the source, alias and extra intent
 * extras. Every method first asks PatchDispatcher for a replacement and returns early when
 * isSupported is true, returning the result where it has one. Otherwise most methods bracket their
 * own work with an AppMethodBeat.i/o pair that shares one id. onActivityResult forwards to that
 * fragment only the results whose request code has a zero upper half.
 */
package com.velvatra.doric.common;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;

import androidx.fragment.app.FragmentTransaction;

/**
 * 一个静态默认的Activity
 */
public class YPPDoricActivity extends AppCompatActivity {

    /**
     * Assigned only in onCreate on a fresh start and read only by onActivityResult.
     */
    public YPPDoricFragment mDoricFragment;

    /**
     * Each getter returns null when the intent lacks that extra. The three values are passed
     * unchanged to YPPDoricFragment.newInstance.
     */
    public String getSource() {
        // When the dispatcher reports support, its result is returned and the intent is not read.
        PatchResult patchResult = PatchDispatcher.dispatch(new Object[0], this, false, 3596, 1);
        if (patchResult.isSupported) {
            return (String) patchResult.result;
        }
        AppMethodBeat.i(122575);
        String stringExtra = getIntent().getStringExtra("source");
        AppMethodBeat.o(122575);
        return stringExtra;
    }

    public String getAlias() {
        PatchResult patchResult = PatchDispatcher.dispatch(new Object[0], this, false, 3596, 2);
        if (patchResult.isSupported) {
            return (String) patchResult.result;
        }
        AppMethodBeat.i(122576);
        String stringExtra = getIntent().getStringExtra("alias");
        AppMethodBeat.o(122576);
        return stringExtra;
    }

    public String getExtra() {
        PatchResult patchResult = PatchDispatcher.dispatch(new Object[0], this, false, 3596, 3);
        if (patchResult.isSupported) {
            return (String) patchResult.result;
        }
        AppMethodBeat.i(122578);
        String stringExtra = getIntent().getStringExtra("extra");
        AppMethodBeat.o(122578);
        return stringExtra;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // A supported dispatch skips the whole method, including super.onCreate and the fragment
        // setup.
        if (PatchDispatcher.dispatch(new Object[]{savedInstanceState}, this, false, 3596, 0).isSupported) {
            return;
        }
        AppMethodBeat.i(122573);
        super.onCreate(savedInstanceState);
        // The layout must contain R.id.container, because the fragment is added to it below.
        setContentView(R.layout.briralio_activity);
        // The fragment is created only on a fresh start. After recreation the fragment manager
        // restores it, mDoricFragment stays null in the new instance, and results are not
        // forwarded.
        if (savedInstanceState == null) {
            mDoricFragment = YPPDoricFragment.newInstance(getSource(), getAlias(), getExtra());
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.add(R.id.container, mDoricFragment);
            // commit() only schedules the transaction, so the fragment attaches after onCreate
            // returns.
            fragmentTransaction.commit();
        }
        AppMethodBeat.o(122573);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (PatchDispatcher.dispatch(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, false, 3596, 4).isSupported) {
            return;
        }
        AppMethodBeat.i(122581);
        // super runs first, so the activity's own result handling happens before the manual
        // forward below.
        super.onActivityResult(requestCode, resultCode, data);
        //如果高16位为0，返回fragment中的结果
        if ((requestCode >> 16) == 0) {
            // Null after recreation, and also before onCreate runs.
            if (mDoricFragment != null) {
                // For example, 100 >> 16 is 0, so code 100 is forwarded. 65636 (0x10064) >> 16 is
                // 1, so that code is left to super. A negative code such as -1 shifts to -1 and is
                // not forwarded either.
                mDoricFragment.onActivityResult(requestCode, resultCode, data);
            }
        }
        AppMethodBeat.o(122581);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        if (PatchDispatcher.dispatch(new Object[]{new Boolean(hasFocus)}, this, false, 3596, 5).isSupported) {
            return;
        }
        super.onWindowFocusChanged(hasFocus);
        // Focus changes are reported through AppMethodBeat.at rather than an i/o pair.
        AppMethodBeat.at(this, hasFocus);
    }
}
