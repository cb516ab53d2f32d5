/*
 * Marker interface extending ARouter's IProvider, with no methods of its own.
 */
package com.bx.basecontainer.service;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface IJoinChatRoomService extends IProvider {
}
