/*
 * Holds how one tip is shown: its type, main text, subtext, icon drawable, icon color and whether
 * it responds to clicks. Callers build it from a type and optional texts, then call applyStyle
 * with a Context, which fills the icon fields and for some types the text from resources chosen by
 * the type. The getters only read these public fields, so anything written directly to the fields
 * is returned as is. Equality looks only at type and clickable.
 */
package com.qiyukf.unicorn.ui.tip;

import android.content.Context;
import android.text.TextUtils;

import com.bx.soraka.trace.core.AppMethodBeat;

import sdk.AppUtils;
import sdk.DrawableRes;
import app.res4.StringIds;

public final class TipConfig {
    public int type;

    public String text;
    public String subText;
    public int iconRes;
    public int iconColor;
    public boolean clickable;

    /**
     * Leaves text and subtext null and makes the tip clickable.
     */
    public TipConfig(int type) {
        this(type, null, null, true);
    }

    public TipConfig(int type, boolean clickable) {
        this(type, null, null, clickable);
    }

    public TipConfig(int type, String text, String subText, boolean clickable) {
        this.type = type;
        this.text = text;
        this.subText = subText;
        this.clickable = clickable;
    }

    public final int getType() {
        return this.type;
    }

    /**
     * Type 2 keeps a non-empty caller text and loads a default only when it is null or empty, type
     * 3 picks one of two strings based on AppUtils.getInstance().isActive(), types 4 and 5 always
     * overwrite the text, and any other type, including 1, changes nothing. For example, new
     * TipConfig(2, "Hi", null, true) ends with text "Hi" and its icon fields set. Every return
     * path calls AppMethodBeat.o with the same id passed to AppMethodBeat.i at entry.
     */
    public final void applyStyle(Context context) {
        AppMethodBeat.i(125583);
        int identifier;
        // Cases follow the TipType values; TYPE_ONE has no style
        switch (this.type) {
            case 2:
                this.iconRes = DrawableRes.tipTwoIcon;
                this.iconColor = DrawableRes.tipTwoIconColor;
                if (!TextUtils.isEmpty(this.text)) {
                    AppMethodBeat.o(125583);
                    return;
                }
                identifier = StringIds.tipTwoText;
                break;
            case 3:
                this.iconRes = DrawableRes.tipThreeIcon;
                this.iconColor = DrawableRes.tipThreeIconColor;
                if (AppUtils.getInstance().isActive()) {
                    identifier = StringIds.tipThreeTextActive;
                } else {
                    identifier = StringIds.tipThreeText;
                }
                this.text = context.getString(identifier);
                AppMethodBeat.o(125583);
                return;
            case 4:
                this.iconRes = DrawableRes.tipFourIcon;
                this.iconColor = DrawableRes.tipFourIconColor;
                this.text = context.getString(StringIds.tipFourText);
                AppMethodBeat.o(125583);
                return;
            case 5:
                this.iconRes = DrawableRes.tipFiveIcon;
                this.iconColor = DrawableRes.tipFiveIconColor;
                this.text = context.getString(StringIds.tipFiveText);
                AppMethodBeat.o(125583);
                return;
            default:
                AppMethodBeat.o(125583);
                return;
        }
        // Only case 2 reaches this line, through its break, and only when the text was null or
        // empty.
        this.text = context.getString(identifier);
        AppMethodBeat.o(125583);
    }

    public final String getText() {
        return this.text;
    }

    public final String getSubText() {
        return this.subText;
    }

    public final int getIconRes() {
        return this.iconRes;
    }

    /**
     * Text, subtext and icon fields are ignored, so two configs of the same type and clickability
     * are equal even when their texts differ.
     */
    public final boolean equals(Object obj) {
        if (obj == null || !(obj instanceof TipConfig)) {
            return false;
        }
        return this.type == ((TipConfig) obj).type && this.clickable == ((TipConfig) obj).clickable;
    }

    public final int getIconColor() {
        return this.iconColor;
    }

    public final boolean isClickable() {
        return this.clickable;
    }

    /**
     * Tip type constants held in {@link TipConfig#type}.
     */
    public static final class TipType {
        public static final int TYPE_FIVE;
        public static final int TYPE_FOUR;
        public static final int TYPE_ONE;
        public static final int TYPE_THREE;
        public static final int TYPE_TWO;
        /**
         * Kept private and handed out only as a copy, so callers cannot change the list of types.
         */
        private static final int[] VALUES;

        static {
            TYPE_ONE = 1;
            TYPE_TWO = 2;
            TYPE_THREE = 3;
            TYPE_FOUR = 4;
            TYPE_FIVE = 5;
            VALUES = new int[]{1, 2, 3, 4, 5};
        }

        /**
         * Returns a new array each call, so changing the result leaves VALUES untouched.
         */
        public static int[] copyValues() {
            AppMethodBeat.i(125574);
            int[] values = (int[]) VALUES.clone();
            AppMethodBeat.o(125574);
            return values;
        }

        protected TipType() {
        }
    }
}
