/*
 * The activity holds only the back flag. Creation and activity results go to the delegate after
 * the super call, and back presses reach the delegate before the default handling.
 */
package com.velvatra.android.h5container;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import app.h5.page.H5ContainerDelegate;

/**
 * The container's plain H5 screen: an H5ContainerDelegate on a FragmentActivity. While the page
 * disables back (yppDisableBack=1), back does nothing.
 */
public class H5Activity extends FragmentActivity {

    /**
     * Public and only read in this class.
     */
    public boolean backDisabled;
    public H5ContainerDelegate delegate = new H5ContainerDelegate();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        delegate.setupActivity(this, savedInstanceState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        delegate.forwardActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        if (backDisabled) {
            return;
        }
        // When the delegate reports that it handled back, the default handling, which finishes the
        // activity, is skipped.
        if (!delegate.handleBackPressed()) {
            super.onBackPressed();
        }
    }
}
