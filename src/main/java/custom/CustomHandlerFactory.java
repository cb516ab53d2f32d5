package custom;

import com.netease.nimlib.sdk.msg.model.IMMessage;

/** Makes the handler of a custom message, or null for none. */
public interface CustomHandlerFactory {
    CustomHandler create(IMMessage message);
}
