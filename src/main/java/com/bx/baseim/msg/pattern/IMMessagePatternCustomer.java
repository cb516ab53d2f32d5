package com.bx.baseim.msg.pattern;

import com.bx.baseim.msg.IMMessageBase;
import com.bx.baseim.msg.IMMsgType;
import com.velvatra.imservice.IMessage;

/**
 * Message item of a customised pattern (PatternCustomerModel).
 */
public class IMMessagePatternCustomer extends IMMessageBase {
    public IMMessagePatternCustomer(IMessage message) {
        super(message);
    }

    @Override
    public int getItemType() {
        return IMMsgType.PATTERN_CUSTOMER.getType();
    }
}
