package com.bx.baseim.request;

import java.util.List;

/**
 * Request body holding a list of ids.
 */
public class IdsRequest {
    private List<String> idList;

    public List<String> getIdList() {
        return idList;
    }

    public void setIdList(List<String> idList) {
        this.idList = idList;
    }
}
