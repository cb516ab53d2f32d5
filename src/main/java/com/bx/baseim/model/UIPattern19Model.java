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
}
