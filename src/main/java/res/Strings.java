package res;

/**
 * String resource ids shared by several screens.
 */
public final class Strings {
    public static final int invalidRouteFormat = R.string.invalid_route_format;
}
