/*
 * Network probing helpers that report progress as text through a TraceListener. tcpPing resolves
 * the host and times three TCP connects to port 80 through tcpConnect, which opens a socket and
 * closes it whether or not the connect succeeds. The traceroute methods register a ResultCallback
 * on ICMPTraceRoute and then start a trace in ICMP or UDP mode. They turn its start, success and
 * failure events into log lines and a closing onFinish. copyToClipboard works on its own and puts
 * plain text on the system clipboard.
 */
package callback2;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import androidx.annotation.NonNull;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;
import com.velvatra.netdiagnose.ICMPTraceRoute;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;

/**
 * @Description : ping，traceroute等常用工具
 */
public class NetDiagnoseTools {

    public static boolean copyToClipboard(Context context, String content) {
        // A supported patch result replaces the whole method, including its return value.
        PatchResult patchResult = PatchDispatcher.dispatch(new Object[]{context, content}, null, true, 8698, 0);
        if (patchResult.isSupported) {
            return (Boolean) patchResult.result;
        }
        AppMethodBeat.i(76665);
        // Stays false when any step throws, such as a missing clipboard service or a failed
        // setPrimaryClip, so the return value reports only whether the clip was set.
        boolean result = false;
        try {
            ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("Label", content);
            clipboardManager.setPrimaryClip(clip);
            result = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppMethodBeat.o(76665);
        return result;
    }


    /**
     * tcp探测目标服务器
     *
     * @throws Exception
     */
    public static void tcpConnect(InetSocketAddress addr, int timeout) throws Exception {
        if (PatchDispatcher.dispatch(new Object[]{addr, new Integer(timeout)}, null, true, 8698, 5).isSupported) {
            return;
        }
        AppMethodBeat.i(76678);
        // Returning normally means the connect succeeded within timeout milliseconds. Any failure
        // is printed and rethrown to the caller, and the finally block closes the socket in both
        // cases.
        Socket sock = null;
        try {
            sock = new Socket();
            sock.connect(addr, timeout);
            return;
        } catch (Exception e) {
            e.printStackTrace();
            AppMethodBeat.o(76678);
            throw e;
        } finally {
            if (sock != null) {
                try {
                    sock.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            AppMethodBeat.o(76678);
        }
    }

    /**
     * ICMP  traceroute
     */
    public static void icmpTraceRoute(final String host, final TraceListener traceListener) {
        if (PatchDispatcher.dispatch(new Object[]{host, traceListener}, null, true, 8698, 4).isSupported) {
            return;
        }
        AppMethodBeat.i(76674);
        // Without a listener there is nowhere to report, so no trace is started.
        if (traceListener == null) {
            AppMethodBeat.o(76674);
            return;
        }
        traceListener.onLog("ICMP Traceroute:\n");
        // The callback is registered before startTraceRoute so it is in place when the trace
        // begins reporting.
        ICMPTraceRoute.setCallback(new ResultCallback() {
            @Override
            public void onSuccess(@NonNull String result) {
                if (PatchDispatcher.dispatch(new Object[]{result}, this, false, 8697, 0).isSupported) {
                    return;
                }
                AppMethodBeat.i(76656);
                // The result string is not logged; only a completion line is written before
                // onFinish.
                traceListener.onLog("ICMP Traceroute complete\n");
                traceListener.onFinish();
                AppMethodBeat.o(76656);
            }

            @Override
            public void onStart(@NonNull String log) {
                if (PatchDispatcher.dispatch(new Object[]{log}, this, false, 8697, 1).isSupported) {
                    return;
                }
                AppMethodBeat.i(76657);
                traceListener.onLog(log);
                AppMethodBeat.o(76657);
            }

            @Override
            public void onFailed(int code, @NonNull String message) {
                if (PatchDispatcher.dispatch(new Object[]{new Integer(code), message}, this, false, 8697, 2).isSupported) {
                    return;
                }
                AppMethodBeat.i(76658);
                // Failure also calls onFinish after logging the message; the numeric code is not
                // used.
                traceListener.onLog("\nICMP Traceroute error: " + message + "\n");
                traceListener.onFinish();
                AppMethodBeat.o(76658);
            }

        });
        ICMPTraceRoute.startTraceRoute(host, "ICMP");
        AppMethodBeat.o(76674);
    }

    /**
     * UDP  traceroute
     */
    public static void udpTraceRoute(final String host, final TraceListener traceListener) {
        if (PatchDispatcher.dispatch(new Object[]{host, traceListener}, null, true, 8698, 3).isSupported) {
            return;
        }
        AppMethodBeat.i(76673);
        if (traceListener == null) {
            AppMethodBeat.o(76673);
            return;
        }
        // Same flow as icmpTraceRoute, with UDP labels in the log and "UDP" passed as the trace
        // mode.
        traceListener.onLog("UDP Traceroute:\n");
        ICMPTraceRoute.setCallback(new ResultCallback() {
            @Override
            public void onSuccess(@NonNull String result) {
                if (PatchDispatcher.dispatch(new Object[]{result}, this, false, 8696, 0).isSupported) {
                    return;
                }
                AppMethodBeat.i(76649);
                traceListener.onLog("UDP Traceroute complete\n");
                traceListener.onFinish();
                AppMethodBeat.o(76649);
            }

            @Override
            public void onStart(@NonNull String log) {
                if (PatchDispatcher.dispatch(new Object[]{log}, this, false, 8696, 1).isSupported) {
                    return;
                }
                AppMethodBeat.i(76651);
                traceListener.onLog(log);
                AppMethodBeat.o(76651);
            }

            @Override
            public void onFailed(int code, @NonNull String message) {
                if (PatchDispatcher.dispatch(new Object[]{new Integer(code), message}, this, false, 8696, 2).isSupported) {
                    return;
                }
                AppMethodBeat.i(76652);
                traceListener.onLog("\nUDP Traceroute error: " + message + "\n");
                traceListener.onFinish();
                AppMethodBeat.o(76652);
            }


        });
        ICMPTraceRoute.startTraceRoute(host, "UDP");
        AppMethodBeat.o(76673);
    }

    /**
     * TCP ping
     */
    public static void tcpPing(final String host, final TraceListener traceListener) {
        if (PatchDispatcher.dispatch(new Object[]{host, traceListener}, null, true, 8698, 2).isSupported) {
            return;
        }
        AppMethodBeat.i(76672);
        if (traceListener == null) {
            AppMethodBeat.o(76672);
            return;
        }
        traceListener.onLog("TCP Ping:\n");
        InetAddress[] addrs;
        try {
            // A resolution failure is logged and the method returns without calling onFinish.
            addrs = InetAddress.getAllByName(host);
        } catch (Exception e) {
            traceListener.onLog("tcpPing error-" + e.toString() + "\n");
            AppMethodBeat.o(76672);
            return;
        }
        // getAllByName either throws or returns at least one address, so index 0 exists. Only that
        // address is probed, on port 80, with a 20000 ms timeout per attempt.
        String connIP = addrs[0].getHostAddress();
        InetSocketAddress addr = new InetSocketAddress(connIP, 80);
        long start = 0L;
        long end = 0L;
        int cost = 0;
        for (int i = 0; i < 3; i++) {
            // Each attempt opens a fresh socket through tcpConnect, and start is reset so cost
            // measures only that attempt.
            start = System.currentTimeMillis();
            try {
                tcpConnect(addr, 20000);
            } catch (Exception e) {
                // A failure on the first attempt aborts the whole ping without onFinish; later
                // failures are logged and the loop moves on.
                if (i == 0) {
                    traceListener.onLog("tcpPing error-" + e.toString() + "\n");
                    AppMethodBeat.o(76672);
                    return;
                }
                traceListener.onLog("connect to " + connIP + ":80, fail" + e.toString() + "\n");
                continue;
            }
            end = System.currentTimeMillis();
            cost = (int) (end - start);
            // Fast connects are padded to about 100 ms before the next attempt: a 30 ms connect
            // sleeps 70 ms, while 0 ms or 100 ms and above sleep nothing. The logged cost is the
            // connect time without the sleep.
            if (100 > cost && cost > 0) {
                try {
                    Thread.sleep(100 - cost);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            traceListener.onLog("connect to " + connIP + ":80, " + cost + "ms\n");
        }
        // Runs once, after all three attempts.
        traceListener.onFinish();
        AppMethodBeat.o(76672);
    }
}
