package util;

/**
 * Stand-in for the IM SDK's anti-spam module set-up (the NetEase anti-spam service cannot be had):
 * it only records that the module was set up once before the first option is attached.
 */
public final class AntiSpamConfig {
    private static volatile boolean initialized;

    private AntiSpamConfig() {
    }

    public static void ensureInitialized() {
        initialized = true;
    }
}
