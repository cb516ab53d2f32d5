package com.velvatra.imservice.attchment;

/**
 * The attachment of a message to or from a robot account: the request sent to the robot and the
 * robot's response.
 */
public interface IRobotAttachment extends MsgAttachment {
    boolean isRobotSend();

    String getFromRobotAccount();

    String getResponseForMessageId();

    String getResponse();

    String getRequestType();

    String getRequestContent();

    String getRequestTarget();

    String getRequestParams();
}
