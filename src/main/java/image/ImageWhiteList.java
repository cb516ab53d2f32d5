package image;

/**
 * The image hosts that the app config lists under "imageWhiteList".
 */
public class ImageWhiteList {
    private static volatile String[] whiteList = new String[0];

    public static void setWhiteList(String[] hosts) {
        whiteList = hosts;
    }
}
