/*
 * Runs the network diagnosis helper against the loopback address and collects its log through a
 * TraceListener until onFinish fires. The only check is that the collected log contains the ICMP
 * traceroute heading.
 */
package com.velvatra.netdiagnose;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import backend.TestBackend;
import callback2.TraceListener;

import static org.junit.Assert.assertTrue;

/** Network diagnosis (/about/netDiagnose's helper): each check's output reaches the listener. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NetDiagnoseHelperTest {

    @Test
    public void connectivityCheckOutputReachesTheListener() throws Exception {
        StringBuilder log = new StringBuilder();
        // A one-element array lets the anonymous listener set the flag that the await lambda
        // reads.
        boolean[] finished = {false};
        NetDiagnoseHelper helper = new NetDiagnoseHelper.Builder()
                .setUrls(new String[]{"127.0.0.1"})
                .setCallback(new TraceListener() {
                    @Override
                    public void onLog(String msg) {
                        log.append(msg);
                    }

                    @Override
                    public void onFinish() {
                        finished[0] = true;
                    }
                })
                .build();
        helper.start();
        TestBackend.await(() -> finished[0]);

        // The whole log is the failure message, so a failing run shows what the helper printed.
        assertTrue(log.toString(), log.toString().contains("ICMP Traceroute:\n"));
    }
}
