package app.res2;

/**
 * Texts of the agreement pop-up: the agreement in HTML, and the two document names in it that link
 * to their pages.
 */
public final class AgreementStrings {
    public static final int agreementHtml = R.string.agreement_html;
    public static final int privacyText = R.string.agreement_privacy;
    public static final int serviceText = R.string.agreement_service;
}
