/*
 * Gathers resource ids for the app name, login hint, error and empty strings as constants.
 */
package app.user2;

public final class StringResources {

    public static final int stringAppNameId = R.string.app_name;

    public static final int stringLoginHintId = R.string.login_hint;

    public static final int stringErrorId = R.string.error;

    public static final int stringEmptyId = R.string.empty;
}
