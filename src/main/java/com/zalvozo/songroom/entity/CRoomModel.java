/*
 * Serializable class with no fields or methods of its own.
 */
package com.zalvozo.songroom.entity;

import java.io.Serializable;

public class CRoomModel implements Serializable {

}
