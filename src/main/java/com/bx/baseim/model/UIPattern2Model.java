package com.bx.baseim.model;

/**
 * Pattern 2 message: an activity card, tracked by its page and exposure event.
 */
public class UIPattern2Model extends TypeDataPatternModel {

    public String getAnalyticParam() {
        return dataString("analyticParam");
    }

    public String getExposureEventId() {
        return dataString("exposureEventId");
    }

    public String getPageId() {
        return dataString("pageId");
    }
}
