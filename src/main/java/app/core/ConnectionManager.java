/*
 * Keeps one process-wide connection core that starts and stops a Connection and its Router under
 * an atomic state machine, and lets requests, packets, logins and heartbeats through only while
 * running. Router callbacks come back through RouterListener. Connection status changes are queued
 * as ConnectionChangeTask on the response executor, and error events go to the dispatcher, which
 * runs on that same executor. Disconnects and network switches post a reset to the main handler.
 * The reset shuts everything down from the running state and, if asked, runs startup again with
 * the stored context.
 */
package app.core;

import android.content.Context;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.qiyukf.nimlib.sdk.auth.LoginInfo;

import app.dispatch.ResponseDispatcher;
import app.event.BaseEvent;
import log.Logger;
import app.serial.SerialGenerator;
import app.support.TeamService;
import app.util6.HandlerManager;
import app.util6.PriorityExecutor;
import net.value.PacketValue;

import java.util.concurrent.atomic.AtomicInteger;

public final class ConnectionManager {
    /**
     * Built eagerly in the static initializer below; getInstance only returns this field.
     */
    public static ConnectionManager instance;
    public ResponseDispatcher dispatcher;
    public Connection connection;
    public Context context;
    public PriorityExecutor responseExecutor;
    public Connection.Router router;
    // 1 = stopped, 2 = starting, 3 = running, 4 = shutting down
    public AtomicInteger state;

    static {
        AppMethodBeat.i(101814);
        instance = new ConnectionManager();
        AppMethodBeat.o(101814);
    }

    class RouterListener implements Connection.Router.Listener {
        RouterListener() {
        }

        @Override
        public final void onConnectionChange(int status) {
            AppMethodBeat.i(101792);
            // Hands the change to the response executor instead of handling it on the router's
            // calling thread.
            ConnectionManager.onConnectionChange(ConnectionManager.this, status);
            AppMethodBeat.o(101792);
        }

        @Override
        public final void onEvent(BaseEvent.ErrorEvent errorEvent) {
            AppMethodBeat.i(101793);
            ConnectionManager.getDispatcher(ConnectionManager.this).dispatch(errorEvent);
            AppMethodBeat.o(101793);
        }
    }

    public ConnectionManager() {
        AppMethodBeat.i(101799);
        this.state = new AtomicInteger(1);
        this.connection = new Connection();
        this.router = new Connection.Router(new RouterListener());
        // The dispatcher is given this same executor, so connection-change tasks and dispatched
        // events run on one executor.
        PriorityExecutor priorityExecutor = new PriorityExecutor("Response", PriorityExecutor.serialPool, false);
        this.responseExecutor = priorityExecutor;
        this.dispatcher = new ResponseDispatcher(true, priorityExecutor, null);
        AppMethodBeat.o(101799);
    }

    public static ResponseDispatcher getDispatcher(ConnectionManager connectionManager) {
        return connectionManager.dispatcher;
    }

    public static ConnectionManager getInstance() {
        return instance;
    }

    public static void onConnectionChange(ConnectionManager connectionManager, int status) {
        AppMethodBeat.i(101812);
        // The task itself catches and logs any failure, so a bad status change cannot break the
        // executor's run loop.
        connectionManager.responseExecutor.execute(new ConnectionChangeTask(connectionManager, status));
        AppMethodBeat.o(101812);
    }

    public static void reset(ConnectionManager connectionManager, boolean restart) {
        AppMethodBeat.i(101813);
        try {
            // Shutdown runs only from running (3). The compare-and-set to 4 lets one caller win if
            // two resets race, and a manager that is still starting (2) or already stopped is left
            // alone.
            if (connectionManager.state.compareAndSet(3, 4)) {
                Logger.info("core", "shutdown");
                connectionManager.router.stop();
                connectionManager.connection.stop();
                connectionManager.responseExecutor.stop();
                // Going back to stopped lets the startup call below pass its own 1-to-2 check.
                connectionManager.state.compareAndSet(4, 1);
            }
            // A restart calls startup even when no shutdown happened here; startup then does
            // nothing unless the state is 1.
            if (restart) {
                connectionManager.startup(connectionManager.context);
                AppMethodBeat.o(101813);
                return;
            }
            AppMethodBeat.o(101813);
        } catch (Throwable th) {
            Logger.error("core", "restart error", th);
            AppMethodBeat.o(101813);
        }
    }

    public static Connection getConnection(ConnectionManager connectionManager) {
        return connectionManager.connection;
    }

    public final void onStatusChanged(int status) {
        AppMethodBeat.i(101805);
        this.connection.updateStatus(status);
        AppMethodBeat.o(101805);
    }

    public final void onNetworkSwitch(int from, int to) {
        AppMethodBeat.i(101806);
        this.connection.switchNetwork(from, to);
        // Team state is cleared, and a full restart is posted to the main handler with no delay,
        // unlike disconnect's 100 ms delay.
        TeamService.getInstance().reset();
        HandlerManager.getMainHandler().post(new Runnable() {
            @Override
            public final void run() {
                AppMethodBeat.i(101797);
                ConnectionManager.reset(ConnectionManager.this, true);
                AppMethodBeat.o(101797);
            }
        });
        AppMethodBeat.o(101806);
    }

    public final void startup(Context context) {
        AppMethodBeat.i(101800);
        // Only a stopped manager starts; a second call while starting or running is ignored. The
        // context stored here is the one reset reuses on restart.
        if (this.state.compareAndSet(1, 2)) {
            Logger.info("core", "startup");
            this.context = context;
            this.responseExecutor.start();
            this.connection.start(context, this.router);
            this.state.compareAndSet(2, 3);
        }
        AppMethodBeat.o(101800);
    }

    public final void sendRequest(PacketValue packetValue) {
        AppMethodBeat.i(101807);
        // A request sent while not running is dropped silently, and the serial is stamped only on
        // requests actually handed to the router.
        if (isConnected()) {
            packetValue.getHeader().setSerial(SerialGenerator.next(true));
            this.router.sendRequest(packetValue);
        }
        AppMethodBeat.o(101807);
    }

    public final void registerCallback(BaseEvent.ErrorEvent errorEvent) {
        AppMethodBeat.i(101809);
        // The event takes the same dispatcher path that router errors take in RouterListener.
        this.dispatcher.dispatch(errorEvent);
        AppMethodBeat.o(101809);
    }

    public final void sendPacket(com.qiyukf.nimlib.f.a.a packet) {
        AppMethodBeat.i(101808);
        if (isConnected()) {
            this.router.sendPacket(packet);
        }
        AppMethodBeat.o(101808);
    }

    public final void login(LoginInfo loginInfo) {
        AppMethodBeat.i(101801);
        if (isConnected()) {
            this.connection.login(loginInfo);
        }
        AppMethodBeat.o(101801);
    }

    public final void disconnect(final boolean restart) {
        AppMethodBeat.i(101804);
        // The connection is told first. The reset follows 100 ms later on the main handler, and
        // restart decides whether startup runs again.
        this.connection.disconnect(restart);
        HandlerManager.getMainHandler().postDelayed(new Runnable() {
            @Override
            public final void run() {
                AppMethodBeat.i(101796);
                ConnectionManager.reset(ConnectionManager.this, restart);
                AppMethodBeat.o(101796);
            }
        }, 100);
        AppMethodBeat.o(101804);
    }

    public final void disconnectAll() {
        AppMethodBeat.i(101802);
        // Like stopClient, but the manager starts again afterwards and team state is also cleared.
        disconnect(true);
        TeamService.getInstance().reset();
        AppMethodBeat.o(101802);
    }

    public final void stopClient() {
        AppMethodBeat.i(101803);
        // With restart false, the manager ends in the stopped state (1) until startup is called
        // again.
        disconnect(false);
        AppMethodBeat.o(101803);
    }

    public final void heartbeat() {
        AppMethodBeat.i(101810);
        // This is the same running check that isConnected makes.
        if (this.state.get() == 3) {
            this.router.heartbeat();
        }
        AppMethodBeat.o(101810);
    }

    public final boolean isConnected() {
        AppMethodBeat.i(101811);
        boolean connected = this.state.get() == 3;
        AppMethodBeat.o(101811);
        return connected;
    }
}
