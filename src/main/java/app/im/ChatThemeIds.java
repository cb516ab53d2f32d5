package app.im;

/**
 * Themes and window animations of the IM screens, by the names their code uses.
 */
public final class ChatThemeIds {
    public static final int p2p_message_theme = R.style.ImP2PMessageTheme;
    public static final int contactsTheme = R.style.ImContactsTheme;
    public static final int alert_dialog_theme = R.style.ImAlertDialogTheme;
    /** The poke guide popup's show/hide animation. */
    public static final int c = R.style.ImPopupFadeAnim;
}
