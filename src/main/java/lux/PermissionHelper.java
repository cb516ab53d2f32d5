package lux;

/**
 * The permission scene the album asks for storage under.
 */
public final class PermissionHelper {
    private PermissionHelper() {
    }

    public static String getStoragePermissions() {
        return "album";
    }
}
