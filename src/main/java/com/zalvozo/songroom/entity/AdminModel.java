/*
 * Serializable pair of public strings, uid and accId, with no behaviour.
 */
package com.zalvozo.songroom.entity;

import java.io.Serializable;

public class AdminModel implements Serializable {

  public String uid;
  public String accId;
}
