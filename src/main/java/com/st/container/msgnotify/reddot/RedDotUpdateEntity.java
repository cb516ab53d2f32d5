/*
 * Serializable holder for a list of Badge records carried as one red-dot update.
 */
package com.st.container.msgnotify.reddot;

import com.velvatra.lib.reddot.repo.Badge;

import java.io.Serializable;
import java.util.List;

public class RedDotUpdateEntity implements Serializable {
    public List<Badge> badgeInfoList;
}
