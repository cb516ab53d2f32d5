package com.st.container.splash;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertTrue;

/** Splash ad: the "common_splash" slot is asked of the ad SDK; with no ad served the screen closes at once. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdSplashTest {

    @Test
    public void noAdClosesTheSplash() {
        ADSplashActivity activity = Robolectric.buildActivity(ADSplashActivity.class).setup().get();
        assertTrue(activity.isFinishing());
    }
}
