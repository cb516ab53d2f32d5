package app.player;

import mapping.ValueMapper;

import config.ConnectionConfig;

// Sets the given IM send type on the mapped connection config.
public final class ImSendTypeSetter implements ValueMapper {

    public final int imSendType;

    @Override
    public final Object apply(Object obj) {
        // The value must be a ConnectionConfig; null passes through unchanged.
        return ConnectPlugin.setImSendType(this.imSendType, (ConnectionConfig) obj);
    }

    public ImSendTypeSetter(int i) {
        this.imSendType = i;
    }
}
