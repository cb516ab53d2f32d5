package appcontext;

import android.app.Application;

/**
 * The app's Application, handed over at start-up (the Lux step of FastModuleInit); null before.
 */
public class AppContextHolder {

    public static class Config {
        public int luxVersion;
    }

    private static Application application;

    public static void init(Application app, Config config) {
        application = app;
    }

    public static Application getContext() {
        return application;
    }
}
