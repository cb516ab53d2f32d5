package com.bx.baseim.model;

/**
 * Pattern 19 message: an order card; an update of it names the order it refers to (referenceOrderId).
 */
public class UIPattern19Model extends TypeDataPatternModel {

    public String getOrderPreviewDesc() {
        return dataString("orderPreviewDesc");
    }

    public String getReferenceOrderId() {
        return dataString("referenceOrderId");
    }

    public String getOrderUuid() {
        return dataString("orderUuid");
    }

    /** The god (biggie) whose order this card audits. */
    public String getBiggieUid() {
        return dataString("biggieUid");
    }

    /** After an audit: the card shows the given name on its (one) button, which no longer acts. */
    public void updateMsg(String name) {
        Pattern19Model model = patternDataAs(Pattern19Model.class);
        if (model != null && model.buttons != null) {
            for (Button button : model.buttons) {
                button.name = name;
                button.status = 0;
            }
        }
    }
}
