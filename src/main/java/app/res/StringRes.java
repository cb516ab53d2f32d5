package app.res;

/**
 * Strings of the nickname editor.
 */
public final class StringRes {
    public static final int edit_nickname_title = R.string.aboutme_edit_nickname_title;
    public static final int edit_nickname_submit = R.string.aboutme_edit_nickname_submit;
}
