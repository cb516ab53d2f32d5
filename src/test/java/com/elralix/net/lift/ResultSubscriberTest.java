/*
 * Checks the failure path of a network call. With the test backend stopped and no active network
 * reported, confirming the agreement should reach onError with a ConnectException and leave a
 * toast with the no-network text.
 */
package com.elralix.net.lift;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.net.ConnectException;
import java.util.concurrent.atomic.AtomicReference;

import backend.BackendServer;
import backend.TestBackend;
import dialog.UserAgreementRepo;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ResultSubscriberTest {

    @Test
    public void aCallThatCannotReachTheServerEndsInOnErrorAndTellsTheUserTheNetworkIsDown() throws Exception {
        BackendServer server = TestBackend.start();
        server.stop(); // the environment setting now points at a closed port
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the device report itself offline, so the no-network message
        // is the toast expected below.
        shadowOf(connectivity).setActiveNetworkInfo(null);

        AtomicReference<Throwable> error = new AtomicReference<>();
        new UserAgreementRepo().confirmAgreement("3.1").subscribeWith(new ResultSubscriber<Boolean>(true) {
            @Override
            public void onError(Throwable e) {
                error.set(e);
                // Calling the superclass keeps its own error handling, which the asserted toast is
                // expected to come from.
                super.onError(e);
            }
        });
        // The error and the toast may arrive asynchronously, so the test waits until both have
        // appeared.
        TestBackend.await(() -> error.get() != null && ShadowToast.getLatestToast() != null);

        // The error's text is the failure message, so a wrong exception type shows which one
        // arrived.
        assertTrue(String.valueOf(error.get()), error.get() instanceof ConnectException);
        assertEquals(Constants.NO_NETWORK_ERROR, ShadowToast.getTextOfLatestToast());
    }
}
