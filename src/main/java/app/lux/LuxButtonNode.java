/*
 * Abstract base that maps JS props onto a LuxButton. The per-prop blend handles text, size,
 * radius, selected and disabled state, and skips all color, gradient and border props. The
 * blend(JSObject) override runs the base handling and then reads those skipped props from the
 * whole args object, so related values can be combined: pressed and disabled gradients fall back
 * to the normal gradient, and missing state colors fall back to the normal color. The fields keep
 * the last border and gradient values across calls, so a partial update reuses earlier ones.
 * getDisabled and getSelected report view state back to JS.
 */
package app.lux;

import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;

import com.github.midatix.jscore.JSValue;
import com.velvatra.lux.widget.button.LuxButton;

import com.github.midatix.jscore.JSArray;
import com.github.midatix.jscore.JSNumber;
import com.github.midatix.jscore.JSObject;

import pub.doric.DoricContext;
import pub.doric.extension.bridge.DoricMethod;
import pub.doric.shader.ViewNode;
import pub.doric.utils.DoricUtils;

public abstract class LuxButtonNode extends ViewNode<LuxButton> {

    /**
     * Already converted to pixels; it keeps its value across blends, so a later update that sets
     * only borderColor reuses it.
     */
    public int borderWidth = 0;
    public ColorStateList borderColorStateList = null;
    /**
     * The three gradient arrays stay null until they are supplied, and they persist between blend
     * calls.
     */
    public int[] normalColors = null;
    public int[] pressedColors = null;
    public int[] disabledColors = null;
    /**
     * LEFT_RIGHT is the default here and also the fallback that toOrientation returns for unknown
     * numbers.
     */
    public GradientDrawable.Orientation gradientOrientation = GradientDrawable.Orientation.LEFT_RIGHT;

    public LuxButtonNode(DoricContext context) {
        super(context);
    }

    @Override
    public void blend(LuxButton view, String prop, JSValue jsValue) {
        switch (prop) {
            // These props are ignored in this switch; textColor is read by blendTextColor, borders
            // by blendBorder, and the remaining ones by blendColors.
            case "textColor":
            case "normalColors":
            case "gradientOrientation":
            case "pressedColors":
            case "disabledColors":
            case "borderColor":
            case "borderWidth":
            case "selectedColors":
                /// 在blend(args)中统一处理
                break;
            case "text": {
                if (jsValue.isString()) {
                    view.setText(jsValue.asString().value());
                }
                break;
            }
            case "textSize": {
                if (jsValue.isNumber()) {
                    // The size is given to the view in dip units directly, with no dp2px call.
                    view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, jsValue.asNumber().toFloat());
                }
                break;
            }
            case "cornerRadius": {
                if (jsValue.isNumber()) {
                    // The radius is passed as a raw int without dp conversion.
                    view.setCornerRadius(jsValue.asNumber().toInt());
                }
                break;
            }
            case "selected": {
                if (jsValue.isBoolean()) {
                    view.setSelected(jsValue.asBoolean().value());
                }
                break;
            }
            case "disable": {
                if (jsValue.isBoolean())
                    view.setEnabled(!jsValue.asBoolean().value());
                break;
            }
            default:
                super.blend(view, prop, jsValue);
        }

    }

    /**
     * 获取是否禁用
     */
    @DoricMethod
    public boolean getDisabled() {
        // Inverts isEnabled to match the "disable" prop.
        return !getView().isEnabled();
    }

    /**
     * 获取当前是否是选中状态
     */
    @DoricMethod
    public boolean getSelected() {
        return getView().isSelected();
    }


    public final void blendColors(JSObject args) {
        JSValue selectedColorsJs = args.getProperty("selectedColors");
        // Selected colors are applied at once and not stored in a field, unlike the other gradient
        // colors.
        if (selectedColorsJs.isArray()) {
            int[] selectColors = toColorArray(selectedColorsJs.asArray());
            mView.setSelectedColors(selectColors);
        }


        JSValue normalColorsJs = args.getProperty("normalColors");
        if (normalColorsJs.isArray()) {
            normalColors = toColorArray(normalColorsJs.asArray());
        }


        JSValue pressedColorsJs = args.getProperty("pressedColors");
        if (pressedColorsJs.isArray()) {
            pressedColors = toColorArray(pressedColorsJs.asArray());
        }

        JSValue disableColorsJs = args.getProperty("disabledColors");
        if (disableColorsJs.isArray()) {
            disabledColors = toColorArray(disableColorsJs.asArray());
        }

        JSValue gradientOrientationJs = args.getProperty("gradientOrientation");
        if (gradientOrientationJs.isNumber()) {
            gradientOrientation = toOrientation(gradientOrientationJs.asNumber());
        }

        // The gradient is applied only once normalColors has been set. Since the fields persist,
        // an update that sends only pressedColors is still applied, together with the stored
        // normal colors and orientation.
        if (normalColors != null) {

            // Missing pressed or disabled colors reuse the normal colors, e.g. normal {red, blue}
            // with no pressedColors shows red to blue when pressed.
            int[] pressed = pressedColors != null ? pressedColors : normalColors;
            int[] disabled = disabledColors != null ? disabledColors : normalColors;

            mView.setGradientColors(normalColors, pressed, disabled, gradientOrientation);
        }

    }

    public final void blendBorder(JSObject args) {
        JSValue borderWidthJs = args.getProperty("borderWidth");
        JSValue borderColorJs = args.getProperty("borderColor");
        // An update that has neither border prop leaves the border untouched and skips setBorder.
        if (borderWidthJs.isNull() && borderColorJs.isNull()) {
            return;
        }

        if (borderWidthJs.isNumber()) {
            // The float is converted to pixels, so fractional dp widths are kept until the
            // conversion.
            borderWidth = DoricUtils.dp2px(borderWidthJs.asNumber().toFloat());
        }

        if (borderColorJs.isNumber()) {
            borderColorStateList = ColorStateList.valueOf(borderColorJs.asNumber().toInt());
        } else if (borderColorJs.isObject()) {
            // A ColorStateList returns the color of the first state set that matches, so this
            // order gives disabled priority over selected, and selected over pressed, while the
            // empty set matches all other states. A disabled, selected button gets the disabled
            // color.
            int[][] stateList = new int[][]{
                    new int[]{-android.R.attr.state_enabled},
                    new int[]{android.R.attr.state_selected},
                    new int[]{android.R.attr.state_pressed},
                    new int[]{}
            };

            // Only "normal" is required; each other state that is missing or not a number falls
            // back to it.
            JSValue normalJsValue = borderColorJs.asObject().getProperty("normal");

            JSValue disableJs = borderColorJs.asObject().getProperty("disabled");
            if (!disableJs.isNumber()) {
                disableJs = normalJsValue;
            }

            JSValue selectedJs = borderColorJs.asObject().getProperty("selected");
            if (!selectedJs.isNumber()) {
                selectedJs = normalJsValue;
            }

            JSValue pressedJs = borderColorJs.asObject().getProperty("pressed");
            if (!pressedJs.isNumber()) {
                pressedJs = normalJsValue;
            }
            int[] colorList = new int[]{
                    disableJs.asNumber().toInt(),
                    selectedJs.asNumber().toInt(),
                    pressedJs.asNumber().toInt(),
                    normalJsValue.asNumber().toInt()
            };
            borderColorStateList = new ColorStateList(stateList, colorList);

        }

        // Applies the stored width and color together, so a width-only update reuses the earlier
        // color list, which is null if no color was ever set.
        mView.setBorder(borderWidth, borderColorStateList);
    }

    public final void blendTextColor(JSObject args) {
        JSValue textColorJs = args.getProperty("textColor");
        if (textColorJs.isNumber()) {
            mView.setTextColor(textColorJs.asNumber().toInt());
        } else if (textColorJs.isObject()) {
            // Uses the same state order and normal-color fallback as the border colors.
            int[][] stateList = new int[][]{
                    new int[]{-android.R.attr.state_enabled},
                    new int[]{android.R.attr.state_selected},
                    new int[]{android.R.attr.state_pressed},
                    new int[]{}
            };

            JSValue normalJsValue = textColorJs.asObject().getProperty("normal");

            JSValue disableJs = textColorJs.asObject().getProperty("disabled");
            if (!disableJs.isNumber()) {
                disableJs = normalJsValue;
            }

            JSValue selectedJs = textColorJs.asObject().getProperty("selected");
            if (!selectedJs.isNumber()) {
                selectedJs = normalJsValue;
            }

            JSValue pressedJs = textColorJs.asObject().getProperty("pressed");
            if (!pressedJs.isNumber()) {
                pressedJs = normalJsValue;
            }
            int[] colorList = new int[]{
                    disableJs.asNumber().toInt(),
                    selectedJs.asNumber().toInt(),
                    pressedJs.asNumber().toInt(),
                    normalJsValue.asNumber().toInt()
            };
            ColorStateList textColor = new ColorStateList(stateList, colorList);

            mView.setTextColor(textColor);

        }
    }


    public final int[] toColorArray(JSArray arrayValue) {
        // An empty JS array yields an empty int array; each element is read as a number and
        // truncated to an int.
        int[] result = new int[arrayValue.size()];
        for (int i = 0; i < arrayValue.size(); i++) {
            result[i] = (int) arrayValue.get(i).asNumber().toInt();
        }

        return result;
    }

    public final GradientDrawable.Orientation toOrientation(JSNumber number) {
        // Starting from 0, the start edge moves around the box: top, top-right, right,
        // bottom-right, bottom, bottom-left, left, top-left.
        switch ((int) number.toInt()) {
            case 0: {
                return GradientDrawable.Orientation.TOP_BOTTOM;
            }

            case 1: {
                return GradientDrawable.Orientation.TR_BL;
            }

            case 2: {
                return GradientDrawable.Orientation.RIGHT_LEFT;
            }

            case 3: {
                return GradientDrawable.Orientation.BR_TL;
            }

            case 4: {
                return GradientDrawable.Orientation.BOTTOM_TOP;
            }

            case 5: {
                return GradientDrawable.Orientation.BL_TR;
            }

            case 6: {
                return GradientDrawable.Orientation.LEFT_RIGHT;
            }

            case 7: {
                return GradientDrawable.Orientation.TL_BR;
            }
        }
        // Values outside 0 to 7 give LEFT_RIGHT, the same as 6.
        return GradientDrawable.Orientation.LEFT_RIGHT;
    }


    @Override
    public void blend(JSObject args) {
        // The three helpers below run after the base blend on the same args, reading the props
        // that the per-prop switch skipped.
        super.blend(args);
        blendBorder(args);
        blendColors(args);
        blendTextColor(args);


    }
}
