package com.bx.baseim.model;

import java.io.Serializable;

/**
 * One page of the notice blacklist and the scene bits blocked on it.
 */
public class PageBlockScene implements Serializable {
    private String pageName;
    private Integer blockScene;

    public String getPageName() { return pageName; }
    public void setPageName(String pageName) { this.pageName = pageName; }
    public Integer getBlockScene() { return blockScene; }
    public void setBlockScene(Integer blockScene) { this.blockScene = blockScene; }
}
