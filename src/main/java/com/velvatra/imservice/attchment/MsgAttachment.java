package com.velvatra.imservice.attchment;

import java.io.Serializable;

/**
 * A message attachment; toJson(false) gives the JSON kept in the local store, toJson(true) the
 * JSON sent.
 */
public interface MsgAttachment extends Serializable {
    String toJson(boolean send);
}
