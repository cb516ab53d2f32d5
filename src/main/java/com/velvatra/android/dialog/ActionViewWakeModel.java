/*
 * Serializable holder for a single integer user-recall value.
 */
package com.velvatra.android.dialog;

import java.io.Serializable;

public class ActionViewWakeModel implements Serializable {
    public int userRecall;
}
