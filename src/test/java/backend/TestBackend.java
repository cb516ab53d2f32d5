package backend;

import android.os.Looper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.routes.ARouter$$Group$$configte;
import com.alibaba.android.arouter.routes.ARouter$$Group$$environment;
import com.daltedex.andoridclient.STApplication;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.function.BooleanSupplier;

import app.startup.ModuleInitializer;
import debugprefs.DebugPrefs;
import moduleinit.ModuleInitManager;
import startup.SdkInitializer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the backend stand-in for a test and points the app's environment setting at it.
 */
public final class TestBackend {

    public static BackendServer start() throws IOException {
        // The route table is joined here until the app's own start does it. Each test has its own
        // Application, as a new process would: the router starts again for it, once the app's
        // start-up work, which goes through the router, has run.
        try {
            awaitStartup();
        } catch (InterruptedException e) {
            throw new InterruptedIOException();
        }
        resetRouter();
        ARouter.init(RuntimeEnvironment.getApplication());
        ARouter.getInstance().addRouteGroup(new ARouter$$Group$$environment());
        ARouter.getInstance().addRouteGroup(new ARouter$$Group$$configte());
        BackendServer server = BackendServer.start(0);
        DebugPrefs.put("key_api_host", server.baseUrl());
        return server;
    }

    static void resetRouter() {
        try {
            java.lang.reflect.Method clear = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredMethod("clear");
            clear.setAccessible(true);
            clear.invoke(null);
            for (Class<?> type : new Class<?>[]{ARouter.class, Class.forName("com.alibaba.android.arouter.launcher._ARouter")}) {
                java.lang.reflect.Field hasInit = type.getDeclaredField("hasInit");
                hasInit.setAccessible(true);
                hasInit.setBoolean(null, false);
            }
            // The environment, which hands out the Application, is found again through the router.
            java.lang.reflect.Field environment = com.velvatra.environment.EnvironmentService.class.getDeclaredField("instance");
            environment.setAccessible(true);
            environment.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Waits (as await) until the app's start-up work on its worker thread has run: each module's
     * asyncInit, which STApplication starts and an accepted agreement starts again (the map's
     * privacy consent, push, the long connection's listeners are set up there).
     */
    public static void awaitStartup() throws InterruptedException {
        if (!(RuntimeEnvironment.getApplication() instanceof STApplication)) return;
        for (ModuleInitManager modules : new ModuleInitManager[]{ModuleInitializer.Companion.getInstance(), SdkInitializer.instance}) {
            // one thread runs a manager's work in turn: what is queued behind it runs after it
            Future<?> behind = ReflectionHelpers.<ExecutorService>getField(modules, "asyncExecutor").submit(() -> { });
            await(behind::isDone);
        }
    }

    /** Runs the main looper until done holds (answers arrive there), at most 30 s (a loaded machine runs two test JVMs); fails past that. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 30_000;
        boolean reached;
        // the condition is asked once a round: some take what they find (the next started page)
        while (!(reached = done.getAsBoolean()) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        if (!reached) throw new AssertionError("not reached in 30 s");
    }
}
