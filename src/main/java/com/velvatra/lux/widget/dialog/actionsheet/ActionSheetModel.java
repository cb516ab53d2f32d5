package com.velvatra.lux.widget.dialog.actionsheet;

/**
 * One row of an action sheet: a title, optional tips under it, and its colours and sizes (0 keeps
 * the layout's own).
 */
public class ActionSheetModel {
    public String title;
    public String titleTips;
    public boolean enable = true;
    public int titleColor;
    public int titleSize;
    public int tipsColor;
    public int tipsSize;

    public ActionSheetModel(String title) {
        this.title = title;
    }
}
