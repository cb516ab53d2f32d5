package com.velvatra.doric.common;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * The dynamic page screen (/briralio/container): the page of "bundle" (Project_Page, loaded as
 * bundle://Project_Page) or of "source", under a navigation bar unless hideNavBar/yppHideNavBar
 * is 1. disableBack=1 keeps back from closing it; containerBackgroundColor colours the ground;
 * inputMode is the window's soft input mode.
 */
@Route(path = "/briralio/container")
public class YPPDoricContainerActivity extends AppCompatActivity {

    public YPPDoricFragment mDoricFragment;

    public String getBundleName() {
        return getIntent().getStringExtra("bundle");
    }

    /**
     * The page's source: "source" when given, else bundle://bundle.
     */
    public String getSource() {
        String source = getIntent().getStringExtra("source");
        if (!TextUtils.isEmpty(source)) {
            return source;
        }
        String bundle = getBundleName();
        return TextUtils.isEmpty(bundle) ? null : "bundle://" + bundle;
    }

    /**
     * "alias" when given, else the page part of the bundle name (after the first '_').
     */
    public String getAlias() {
        String alias = getIntent().getStringExtra("alias");
        if (!TextUtils.isEmpty(alias)) {
            return alias;
        }
        String bundle = getBundleName();
        return bundle == null || !bundle.contains("_") ? "" : bundle.substring(bundle.indexOf('_') + 1);
    }

    public boolean isNavBarHidden() {
        return getIntent().getIntExtra("hideNavBar", 0) == 1 || getIntent().getIntExtra("yppHideNavBar", 0) == 1;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.briralio_container_activity);
        int inputMode = getIntent().getIntExtra("inputMode", 0);
        if (inputMode != 0) {
            getWindow().setSoftInputMode(inputMode);
        }
        String background = getIntent().getStringExtra("containerBackgroundColor");
        if (!TextUtils.isEmpty(background)) {
            try {
                findViewById(R.id.briralioRoot).setBackgroundColor(Color.parseColor(background));
            } catch (IllegalArgumentException ignored) {
            }
        }
        View navBar = findViewById(R.id.briralioNavBar);
        navBar.setVisibility(isNavBarHidden() ? View.GONE : View.VISIBLE);
        findViewById(R.id.briralioBack).setOnClickListener(v -> onBackPressed());
        ((TextView) findViewById(R.id.briralioTitle)).setText(getAlias());
        if (savedInstanceState == null) {
            mDoricFragment = YPPDoricFragment.newInstance(getSource(), getAlias(), getIntent().getStringExtra("extra"));
            getSupportFragmentManager().beginTransaction().add(R.id.container, mDoricFragment).commit();
        }
    }

    @Override
    public void onBackPressed() {
        if (getIntent().getIntExtra("disableBack", 0) == 1) {
            return;
        }
        super.onBackPressed();
    }
}
