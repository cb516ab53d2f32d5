package com.bx.baseim.model;

import java.io.Serializable;
import java.util.List;

/**
 * Server config of where in-app notices must not show: pages (activity class or bundle name),
 * official accounts, and per-page blocked scenes.
 */
public class GlobalTipBlackListModel implements Serializable {
    public List<String> pageSchemes;
    public List<String> officialAccounts;
    public List<PageBlockScene> pageBlockScenes;
}
