/*
 * Exposes a location message's address and its coordinates as doubles.
 */
package com.velvatra.imservice.attchment;

/**
 * A location message.
 */
public interface ILocationAttachment extends MsgAttachment {
    String getAddress();

    double getLatitude();

    double getLongitude();
}
