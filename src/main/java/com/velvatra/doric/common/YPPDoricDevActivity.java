package com.velvatra.doric.common;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;

import pub.doric.devkit.DoricDev;

/**
 * The dynamic page screen in dev mode (/briralio/dev): the same page as /briralio/container, with
 * the engine's dev mode on, so pages and resources named __dev__ come from the dev server.
 */
@Route(path = "/briralio/dev")
public class YPPDoricDevActivity extends YPPDoricContainerActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        DoricDev.getInstance().openDevMode();
        super.onCreate(savedInstanceState);
    }
}
