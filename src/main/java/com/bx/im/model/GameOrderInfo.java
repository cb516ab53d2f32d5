package com.bx.im.model;

import java.io.Serializable;

/**
 * Payload of custom notification 1093: a game order changed; receivers refresh their game orders.
 */
public class GameOrderInfo implements Serializable {
}
