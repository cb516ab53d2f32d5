/*
 * Serializable record of a user's chat bubble id and chat background URL, keyed by uid. toString
 * prints uid, chatBubbleId and chatBackGroundUrl in that order, such as UserThemeConfig{uid='7',
 * chatBubbleId='3', chatBackGroundUrl='bg.png'}.
 */
package com.bx.im.repository.model;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;

import java.io.Serializable;

/**
 * 用户当前的配置信息
 */
public class UserThemeConfig implements Serializable {

    public String chatBackGroundUrl;

    public String chatBubbleId;

    public String uid;

    @Override
    public String toString() {
        // When the patch dispatcher handles the call, its result replaces the built string.
        PatchResult result = PatchDispatcher.dispatch(new Object[0], this, false, 383, 0);
        if (result.isSupported) {
            return (String) result.result;
        }
        AppMethodBeat.i(123124);
        StringBuilder sb = new StringBuilder();
        sb.append("UserThemeConfig{uid='");
        // Null fields print as the text null inside the quotes.
        sb.append(this.uid);
        sb.append('\'');
        sb.append(", chatBubbleId='");
        sb.append(this.chatBubbleId);
        sb.append('\'');
        sb.append(", chatBackGroundUrl='");
        sb.append(this.chatBackGroundUrl);
        sb.append('\'');
        sb.append('}');
        String sb2 = sb.toString();
        AppMethodBeat.o(123124);
        return sb2;
    }
}
