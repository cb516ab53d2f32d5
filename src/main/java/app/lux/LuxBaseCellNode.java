/*
 * Binds a LuxBaseCell list row to JS props: build creates a bare cell and blendCell routes each
 * prop to one setter, with unknown props going to ViewNode. Font sizes, arrow size and line
 * margins are converted from dp to px, while colors pass through as raw ints. The
 * suppressCheckCallback field is shared between the isSwitchOn prop and the didSwitch listener, so
 * setting the switch from JS does not echo back as a JS callback.
 */
package app.lux;

import android.annotation.SuppressLint;

import com.github.midatix.jscore.JSValue;
import com.velvatra.lux.widget.cell.LuxBaseCell;

import pub.doric.DoricContext;
import pub.doric.extension.bridge.DoricPlugin;
import pub.doric.shader.ViewNode;
import pub.doric.utils.DoricUtils;

/**
 * * title         String  optional 标题
 * * titleSize     Number  optional 标题字体大小
 * * titleColor    Number  optional 标题字体颜色
 * * subTitle      String  optional 子标题
 * * subTitleSize  Number  optional 子标题字体大小
 * * subTitleColor  Number  optional 子标题字体颜色
 * * bottomLineMarginLeft  Number  optional 底部线左边距
 * * bottomLineMarginRight  Number  optional 底部线右边距
 * * showBottomLine  Boolean  optional 底部线显示
 * * showSwitch   Boolean      optional 是否显示switch
 * * isSwitchOn   Boolean      optional switch状态
 * * showArrow    Boolean      optional 显示右箭头
 * * arrowColor   Number       optional 右箭头颜色
 * * arrowSize    Number       optional 右箭头大小
 * * iconFontText String       optional 箭头图标
 *
 * * didSwitch    String       optional didSwitch回调
 */
@DoricPlugin(name = "LuxBaseCell")
public class LuxBaseCellNode extends ViewNode<LuxBaseCell> {

    /**
     * True only while isSwitchOn is applying its value; the didSwitch listener returns early while
     * it is set, so this covers only listener calls made before setSwitchChecked returns.
     */
    public boolean suppressCheckCallback = false;

    public LuxBaseCellNode(DoricContext context) {
        super(context);
    }
    @SuppressLint("CheckResult")
    @Override
    public LuxBaseCell build(){
        return createCell();
    }
    @SuppressLint("CheckResult")
    @Override
    public void blend(LuxBaseCell luxBaseCell, String prop, JSValue jsValue) {
        blendCell(luxBaseCell,prop,jsValue);
    }

    @SuppressLint("CheckResult")
    public LuxBaseCell createCell() {
        // The cell starts with no checked-change listener; one is added only when a didSwitch prop
        // arrives.
        return new LuxBaseCell(getContext());
    }
    @SuppressLint("CheckResult")
    public void blendCell(LuxBaseCell luxBaseCell, String prop, JSValue jsValue) {
        switch (prop){
            case "title": {
                if (jsValue.isString()) {
                    luxBaseCell.setTitle(jsValue.asString().value());
                }
                break;
            }
            case "titleSize": {
                if (jsValue.isNumber()) {
                    // The size is truncated to whole dp before conversion, e.g. 15.5 becomes 15
                    // dp.
                    luxBaseCell.setTitleSize(DoricUtils.dp2px(jsValue.asNumber().toInt()));
                }
                break;
            }
            case "titleColor": {
                if (jsValue.isNumber()) {
                    // Colors are passed on as the int value with no further conversion.
                    luxBaseCell.setTitleColor(jsValue.asNumber().toInt());
                }
                break;
            }
            case "subTitle": {
                if (jsValue.isString()) {
                    luxBaseCell.setSubTitle(jsValue.asString().value());
                }
                break;
            }
            case "subTitleSize": {
                if (jsValue.isNumber()) {
                    luxBaseCell.setSubTitleSize(DoricUtils.dp2px(jsValue.asNumber().toInt()));
                }
                break;
            }
            case "subTitleColor": {
                if (jsValue.isNumber()) {
                    luxBaseCell.setSubTitleColor(jsValue.asNumber().toInt());
                }
                break;
            }
            case "iconFontText": {
                if (jsValue.isString()) {
                    /// 以0x开头时按十六进制码点转换为字符
                    String text = jsValue.asString().value();
                    // A "0x" string is parsed as a hexadecimal code point, e.g. "0x41" gives 65
                    // and the text "A". Character.toChars yields two chars for code points above
                    // 0xFFFF, and text that is not valid hex throws NumberFormatException.
                    if (text.startsWith("0x")) {
                        luxBaseCell.setArrowText(String.valueOf(Character.toChars(Integer.parseInt(text.replace("0x",""),16))));
                    } else {
                        // Any other string is used as the arrow text as given.
                        luxBaseCell.setArrowText(jsValue.asString().value());
                    }
                }
                break;
            }
            case "arrowColor": {
                if (jsValue.isNumber()) {
                    luxBaseCell.setArrowColor(jsValue.asNumber().toInt());
                }
                break;
            }
            case "arrowSize": {
                if (jsValue.isNumber()) {
                    luxBaseCell.setArrowSize(DoricUtils.dp2px(jsValue.asNumber().toInt()));
                }
                break;
            }
            case "showBottomLine": {
                if (jsValue.isBoolean()) {
                    luxBaseCell.showBottomLine(jsValue.asBoolean().value());
                }
                break;
            }
            case "showArrow": {
                if (jsValue.isBoolean()) {
                    luxBaseCell.showArrow(jsValue.asBoolean().value());
                }
                break;
            }
            case "showSwitch": {
                if (jsValue.isBoolean()) {
                    luxBaseCell.showSwitch(jsValue.asBoolean().value());
                }
                break;
            }
            case "isSwitchOn": {
                if (jsValue.isBoolean()) {
                    // The flag wraps the setter so a change made from JS does not trigger the
                    // didSwitch callback.
                    suppressCheckCallback=true;
                    luxBaseCell.setSwitchChecked(jsValue.asBoolean().value());
                    // Reset right away so that later changes made by the user are reported again.
                    suppressCheckCallback=false;
                }
                break;
            }
            case "didSwitch": {
                if (jsValue.isString()) {
                    // The name is captured by the new listener, so only a later didSwitch prop
                    // installs a listener with a different name.
                    String callbackName=jsValue.asString().value();
                    luxBaseCell.setOnCheckedChangeListener(new LuxBaseCell.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(LuxBaseCell luxBaseCell, boolean isChecked) {
                            // Skips changes made by the isSwitchOn prop; only other changes reach
                            // JS.
                            if(suppressCheckCallback){
                                return;
                            }
                            // Sends the new checked state; the result returned by callJSResponse
                            // is not used.
                            callJSResponse(callbackName,isChecked);
                        }
                    });
                }
                break;
            }
            case "bottomLineMarginLeft": {
                if (jsValue.isNumber()) {
                    // Both bottom-line margins are converted from dp to px, truncated to whole dp
                    // first.
                    luxBaseCell.setBottomLineMarginLeft(DoricUtils.dp2px(jsValue.asNumber().toInt()));
                }
                break;
            }
            case "bottomLineMarginRight": {
                if (jsValue.isNumber()) {
                    luxBaseCell.setBottomLineMarginRight(DoricUtils.dp2px(jsValue.asNumber().toInt()));
                }
                break;
            }
            default:{
                // Unknown props fall through to ViewNode, for example layout and background.
                super.blend(luxBaseCell, prop, jsValue);
                break;
            }
        }
    }

}
