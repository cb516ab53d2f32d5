package com.bx.im.repository.model;

import java.io.Serializable;

/**
 * The short intimacy record carried by IMUserState.
 */
public class IntimacySimpleInfo implements Serializable {
}
