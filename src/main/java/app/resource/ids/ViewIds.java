/*
 * Maps names onto view ids from the R class of this same package: the dialog's parts, the gender
 * and age texts, and the slide hint's text and arrow.
 */
package app.resource.ids;

/**
 * View ids in the bxui layouts.
 */
public final class ViewIds {
    /**
     * The dialog ids drop the bx_ prefix, while the slide hint ids keep their resource names in
     * camel case.
     */
    public static final int dialog_title = R.id.bx_dialog_title;
    public static final int dialog_content = R.id.bx_dialog_content;
    public static final int dialog_negative = R.id.bx_dialog_negative;
    public static final int dialog_positive = R.id.bx_dialog_positive;
    public static final int dialog_button_divider = R.id.bx_dialog_button_divider;
    public static final int dialog_message_divider = R.id.bx_dialog_message_divider;
    public static final int dialog_button_panel = R.id.bx_dialog_button_panel;
    public static final int gender_text = R.id.bx_gender_text;
    public static final int age_text = R.id.bx_age_text;
    public static final int slideHintText = R.id.slide_hint_text;
    public static final int slideHintArrow = R.id.slide_hint_arrow;
}
