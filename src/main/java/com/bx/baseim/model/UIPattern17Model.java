package com.bx.baseim.model;

import com.alibaba.fastjson.JSONObject;

/**
 * Pattern 17 message: a game card.
 */
public class UIPattern17Model extends TypeDataPatternModel {

    /** True when the card asks the chat to reload its state (an order or card changed). */
    public boolean needRefreshIM() {
        JSONObject json = dataJson();
        return json != null && json.getBooleanValue("needRefreshIM");
    }

    public String getGameCardId() {
        return dataString("gameCardId");
    }

    public String getCatId() {
        return dataString("catId");
    }

    public String getCatName() {
        return dataString("catName");
    }

    /** Enables or disables the card (a disabled card shows no edit button). */
    public void updateGameCardEnable(boolean enable) {
        Pattern17Model model = patternDataAs(Pattern17Model.class);
        if (model != null) {
            model.disabled = !enable;
        }
    }
}
