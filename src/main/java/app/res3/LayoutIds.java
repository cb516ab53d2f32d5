package app.res3;

/**
 * Layouts of the common pop-ups (agreement, activity, invite, teenager).
 */
public final class LayoutIds {
    public static final int homeUserAgreementDialog = R.layout.dialog_home_user_agreement;
    public static final int activityPopupDialog = R.layout.dialog_activity_popup;
    public static final int invite = R.layout.dialog_popup_invite;
    public static final int dialog_teenager = R.layout.dialog_teenager;
}
