package backend;

import android.os.Looper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.routes.ARouter$$Group$$configte;
import com.alibaba.android.arouter.routes.ARouter$$Group$$environment;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import debugprefs.DebugPrefs;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the backend stand-in for a test and points the app's environment setting at it.
 */
public final class TestBackend {

    public static BackendServer start() throws IOException {
        // The route table is joined here until the app's own start does it. Each test has its own
        // Application, as a new process would: the router starts again for it.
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
