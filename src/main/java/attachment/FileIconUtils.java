package attachment;

import app.res4.DrawableRes2;

/** The icon of a file row by its name. */
public final class FileIconUtils {
    private FileIconUtils() {
    }

    public static int getIconRes(String fileName, boolean large) {
        return DrawableRes2.fileIcon;
    }
}
