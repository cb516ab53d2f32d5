/*
 * Supplies null defaults for the library path, log path, log subfolder and log hook, and leaves
 * the application context and log size to subclasses.
 */
package audio.stream;

import androidx.annotation.Nullable;

import com.zego.zegoliveroom.ZegoLiveRoom;
import com.zego.zegoliveroom.callback.IZegoLogHookCallback;

public abstract class BaseSdkContext implements ZegoLiveRoom.SDKContextEx {
    @Override
    @Nullable
    public String getSoFullPath() {
        return null;
    }

    @Override
    @Nullable
    public String getLogPath() {
        return null;
    }

    @Override
    @Nullable
    public String getSubLogFolder() {
        return null;
    }

    @Override
    public IZegoLogHookCallback getLogHookCallback() {
        return null;
    }
}
