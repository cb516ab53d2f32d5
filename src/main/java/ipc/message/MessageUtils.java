/*
 * Packs an object into an android.os.Message under the single Bundle key "IPC" and reads it back
 * out. createMessage stores Parcelable or Serializable values, and the two getters must match the
 * type that was stored.
 */
package ipc.message;

import android.os.Bundle;
import android.os.Message;
import android.os.Parcelable;

import com.bx.soraka.trace.core.AppMethodBeat;

import java.io.Serializable;

/**
 * Message 消息工具
 */
public class MessageUtils {

    /**
     * 以 what 和 object 创建待发送的 Message 实例
     */
    public static Message createMessage(int what, Object object) {
        AppMethodBeat.i(97665);
        // A null target is passed, so the caller must send this message through its own Messenger
        // or Handler.
        final Message msg = Message.obtain(null, what);
        if (object != null) {
            final Bundle bundle = new Bundle();
            // Parcelable is checked first, so an object that implements both interfaces is stored
            // as Parcelable. An object that implements neither still gets an empty Bundle.
            if (object instanceof Parcelable) {
                bundle.putParcelable("IPC", (Parcelable) object);
            } else if (object instanceof Serializable) {
                bundle.putSerializable("IPC", (Serializable) object);
            }
            msg.setData(bundle);
        }
        AppMethodBeat.o(97665);
        return msg;
    }

    /**
     * 获取 Message 所携带 Parcelable 数据(Parcelable 接口)
     */
    public static <T extends Parcelable> T getParcelableData(Message msg) {
        AppMethodBeat.i(97666);
        // Sets this class's loader so that app-defined Parcelable classes can be rebuilt when the
        // Bundle is unparceled.
        msg.getData().setClassLoader(MessageUtils.class.getClassLoader());
        final T object = msg.getData().getParcelable("IPC");
        AppMethodBeat.o(97666);
        return object;
    }

    /**
     * 获取 Message 所携带 Serializable 数据(Serializable 接口)
     */
    public static Serializable getSerializableData(Message msg) {
        AppMethodBeat.i(97667);
        msg.getData().setClassLoader(MessageUtils.class.getClassLoader());
        final Serializable serializable = msg.getData().getSerializable("IPC");
        AppMethodBeat.o(97667);
        return serializable;
    }

}
