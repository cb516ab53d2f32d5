/*
 * Gives the IM screens' colour resources short names: each constant holds one R.color id, so code
 * that reads ColorRes2.x gets the same int it would get from the matching R.color.im_ field. The
 * class has no state or methods; a colour value still has to be resolved from the id through a
 * Context or Resources.
 */
package app.im;

/**
 * Colours of the IM screens and message items, by the names their code uses.
 */
public final class ColorRes2 {
    public static final int announcement = R.color.im_announcement;
    public static final int atHighlight = R.color.im_at_highlight;
    public static final int audioIconDefault = R.color.im_audio_icon_default;
    public static final int buttonDisabled = R.color.im_button_disabled;
    public static final int buttonStatusOne = R.color.im_button_status_one;
    public static final int buttonStatusTwo = R.color.im_button_status_two;
    public static final int color_button = R.color.im_color_button;
    public static final int confirmedColor = R.color.im_confirmed_color;
    public static final int copyButtonBg = R.color.im_copy_button_bg;
    public static final int copyButtonText = R.color.im_copy_button_text;
    public static final int counterEmpty = R.color.im_counter_empty;
    public static final int counterNonEmpty = R.color.im_counter_non_empty;
    /**
     * defaultText and default_text below both hold R.color.im_default_text, so they are one id
     * under two names; changing either line alone would make them differ.
     */
    public static final int defaultText = R.color.im_default_text;
    public static final int default_edit_button = R.color.im_default_edit_button;
    public static final int default_info_title = R.color.im_default_info_title;
    /**
     * Same id as defaultText, so a comparison such as defaultText == default_text is true.
     */
    public static final int default_text = R.color.im_default_text;
    public static final int disabledText = R.color.im_disabled_text;
    public static final int divider = R.color.im_divider;
    public static final int enabledText = R.color.im_enabled_text;
    public static final int gridSelector = R.color.im_grid_selector;
    public static final int highlight = R.color.im_highlight;
    public static final int historyHeaderBackground = R.color.im_history_header_background;
    public static final int historyLabelText = R.color.im_history_label_text;
    /**
     * linkColor and linkText point at different resources, im_link_color and im_link_text, unlike
     * the defaultText pair, so the two are not interchangeable.
     */
    public static final int linkColor = R.color.im_link_color;
    public static final int linkText = R.color.im_link_text;
    public static final int pokeBackground = R.color.im_poke_background;
    public static final int pokeLockBackground = R.color.im_poke_lock_background;
    public static final int pokePanelBackground = R.color.im_poke_panel_background;
    public static final int previewBackground = R.color.im_preview_background;
    public static final int previewLeftButton = R.color.im_preview_left_button;
    public static final int previewRightButton = R.color.im_preview_right_button;
    /**
     * receivedLinkColor and sentLinkColor are separate ids, and neither is the same as linkColor.
     */
    public static final int receivedLinkColor = R.color.im_received_link_color;
    public static final int rejectedColor = R.color.im_rejected_color;
    public static final int selectedColor = R.color.im_selected_color;
    public static final int sentLinkColor = R.color.im_sent_link_color;
    public static final int t = R.color.im_t;
    public static final int textOnImagePrimary = R.color.im_text_on_image_primary;
    public static final int textOnImageSecondary = R.color.im_text_on_image_secondary;
    public static final int textPrimary = R.color.im_text_primary;
    public static final int textSecondary = R.color.im_text_secondary;
    /**
     * themed_info_title and themed_text sit beside default_info_title and default_text; all four
     * are distinct ids, so none of them falls back to another here.
     */
    public static final int themed_info_title = R.color.im_themed_info_title;
    public static final int themed_text = R.color.im_themed_text;
    public static final int unselectedColor = R.color.im_unselected_color;
    public static final int voiceTextHighlight = R.color.im_voice_text_highlight;
    public static final int voiceTextNormal = R.color.im_voice_text_normal;
    public static final int voiceTextWarning = R.color.im_voice_text_warning;
}
