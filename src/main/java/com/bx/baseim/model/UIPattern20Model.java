package com.bx.baseim.model;

import android.text.TextUtils;

/**
 * Pattern 20 message: an order offer card.
 */
public class UIPattern20Model extends TypeDataPatternModel {

    public String getCatId() {
        return dataString("catId");
    }

    public String getCatName() {
        return dataString("catName");
    }

    public String getToUid() {
        return dataString("toUid");
    }

    public String getPrice() {
        return dataString("price");
    }

    public String getPlayId() {
        return dataString("playId");
    }

    public String getUnit() {
        return dataString("unit");
    }

    @Override
    public Pattern20Model getPatternData() {
        return patternDataAs(Pattern20Model.class);
    }

    /** After an order was placed from the card: the card's new button title, and whether it can be used again. */
    public void updateMsgData(String title, boolean enable) {
        Pattern20Model model = getPatternData();
        if (model != null) {
            if (!TextUtils.isEmpty(title)) {
                model.btnName = title;
            }
            model.disabled = !enable;
        }
    }
}
