package com.bx.baseim.model;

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
}
