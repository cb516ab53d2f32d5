package app.chat;

import com.bx.im.view.IconStyle;

/**
 * One button of the chat input bar. key names the action ("voice_action", "image_action",
 * "gift_action", ...); iconStyle gives its glyph and colours; checkable buttons stay selected while
 * their panel shows; badgeId is the red-dot id shown on the button, badge a text badge.
 */
public class ToolAction {
    public final String key;
    public final IconStyle iconStyle;
    public boolean checkable = true;
    public boolean animate;
    public boolean enabled = true;
    public boolean locked;
    public String badge;
    public String badgeId;
    public int iconRes;
    public String iconPath;

    public ToolAction(String key, IconStyle iconStyle) {
        this.key = key;
        this.iconStyle = iconStyle;
    }

    public ToolAction(String key, IconStyle iconStyle, boolean checkable, boolean animate) {
        this(key, iconStyle);
        this.checkable = checkable;
        this.animate = animate;
    }

    public ToolAction(String key, IconStyle iconStyle, boolean checkable, boolean animate, String badgeId) {
        this(key, iconStyle, checkable, animate);
        this.badgeId = badgeId;
    }

    public ToolAction(String key, IconStyle iconStyle, String badge, String badgeId) {
        this(key, iconStyle);
        this.badge = badge;
        this.badgeId = badgeId;
    }

    public boolean isLocked() {
        return locked;
    }
}
