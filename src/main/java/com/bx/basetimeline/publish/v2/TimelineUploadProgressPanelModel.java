/*
 * State of the upload progress panel (publish type, cover image, progress and privacy flag), kept
 * Serializable. Uri is not Serializable, so imageUri is transient and travels through the custom
 * writeObject and readObject as its string form.
 */
package com.bx.basetimeline.publish.v2;

import android.net.Uri;

import androidx.annotation.Nullable;

import com.bx.basetimeline.publish.PublishType;
import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class TimelineUploadProgressPanelModel implements Serializable {
    /**
     * 发布类型
     */
    public PublishType publishType;

    /**
     * 封面图
     */
    @Nullable
    public transient Uri imageUri;

    /**
     * 上传进度
     */
    public float uploadProgress;

    /**
     * 发布到隐私位置
     */
    public boolean isPrivacy;

    /**
     * Default fields are written first, then the URI string or null; readObject must read them
     * back in this same order.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        out.defaultWriteObject();
        out.writeObject(imageUri != null ? imageUri.toString() : null);
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        String uri = (String) in.readObject();
        // A null string restores a null imageUri, so a model without a cover round-trips
        // unchanged.
        imageUri = uri != null ? Uri.parse(uri) : null;
    }


    @Override
    public String toString() {
        PatchResult dispatch = PatchDispatcher.dispatch(new Object[0], this, false, 7768, 0);
        if (dispatch.isSupported) {
            return (String) dispatch.result;
        }
        AppMethodBeat.i(74012);
        // Only publishType and uploadProgress appear; imageUri and isPrivacy are left out.
        String description = "TimelineUploadProgressPanelModel{" + ", publishType=" + this.publishType + ", uploadProgress=" + this.uploadProgress + '}';
        AppMethodBeat.o(74012);
        return description;
    }
}
