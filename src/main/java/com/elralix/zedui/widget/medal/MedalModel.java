/*
 * Holds one medal's name, description, image and reward list in public fields that start out null.
 */
package com.elralix.zedui.widget.medal;

import java.io.Serializable;
import java.util.ArrayList;

public class MedalModel implements Serializable {
    public String name; // : "勋章名称",
    public String desc; // : "勋章描述",
    public String image; // : "url",
    public ArrayList<MedalRewardModel> rewards;
}
