package com.bx.im.view;

/**
 * Glyph text and colours of an input-bar button: defaultText/defaultColor when idle,
 * selectText/selectColor while its panel is open, themeColor for the themed state. The group chat
 * styles (GROUP_*) use the lighter idle colour of the group page.
 */
public final class IconStyle {
    public final String defaultText;
    public final String selectText;
    public final int defaultColor;
    public final int selectColor;
    public final int themeColor;

    public IconStyle(String defaultText, String selectText, int defaultColor, int selectColor, int themeColor) {
        this.defaultText = defaultText;
        this.selectText = selectText;
        this.defaultColor = defaultColor;
        this.selectColor = selectColor;
        this.themeColor = themeColor;
    }

    // Colour resources: CheckableRedLayout resolves them with LuxResourcesKt.getColor.
    private static final int IDLE = app.im.R.color.im_input_icon_idle;
    private static final int GROUP_IDLE = app.im.R.color.im_input_icon_group_idle;
    private static final int SELECTED = app.im.R.color.im_input_icon_selected;
    private static final int THEME = app.im.R.color.im_input_icon_theme;

    public static final IconStyle VOICE = new IconStyle("语音", "语音", IDLE, SELECTED, THEME);
    public static final IconStyle IMAGE = new IconStyle("图片", "图片", IDLE, SELECTED, THEME);
    public static final IconStyle CAMERA = new IconStyle("拍照", "拍照", IDLE, SELECTED, THEME);
    public static final IconStyle GIFT = new IconStyle("礼物", "礼物", IDLE, SELECTED, THEME);
    public static final IconStyle MORE = new IconStyle("更多", "更多", IDLE, SELECTED, THEME);
    public static final IconStyle EMOJI = new IconStyle("表情", "键盘", IDLE, SELECTED, THEME);
    public static final IconStyle GROUP_VOICE = new IconStyle("语音", "语音", GROUP_IDLE, SELECTED, THEME);
    public static final IconStyle GROUP_IMAGE = new IconStyle("图片", "图片", GROUP_IDLE, SELECTED, THEME);
    public static final IconStyle GROUP_CAMERA = new IconStyle("拍照", "拍照", GROUP_IDLE, SELECTED, THEME);
    public static final IconStyle GROUP_MORE = new IconStyle("更多", "更多", GROUP_IDLE, SELECTED, THEME);
}
