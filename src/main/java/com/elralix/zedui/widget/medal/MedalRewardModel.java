package com.elralix.zedui.widget.medal;

import java.io.Serializable;

/**
 * One reward of a medal (MedalModel.rewards); Serializable like the medal that holds it.
 */
public class MedalRewardModel implements Serializable {
}
