package com.velvatra.imservice.sdk;

import java.io.Serializable;

/**
 * An observer of IM events (messages, statuses, notifications, user infos) registered with the IM
 * services; onEvent is called with each event.
 */
public interface IMObserver<T> extends Serializable {
    void onEvent(T t);
}
