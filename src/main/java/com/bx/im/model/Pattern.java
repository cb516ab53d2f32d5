/*
 * Display content for an official message: text, image and link strings plus an optional list of
 * MsgInfo rows. getMsgInfoSize counts those rows and returns 0 when the list is null, after first
 * checking the patch dispatcher.
 */
package com.bx.im.model;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;

import java.io.Serializable;
import java.util.List;

public class Pattern implements Serializable {

    public String title;
    public String image;
    public String content;
    public String businessIcon;
    public String businessName;
    public String imageIcon;
    public String titleIcon;
    public String headImage;
    public String msg;
    public String msgIcon;
    public String tip;
    public String tag;
    public String linkUrl;
    public String linkTitle;
    public List<MsgInfo> msgInfos;

    public int getMsgInfoSize(){
        PatchResult result = PatchDispatcher.dispatch(new Object[0], this, false, 363, 0);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        AppMethodBeat.i(119038);
        // A null list counts as 0, so callers can size it without their own null check.
        int size = msgInfos != null ? msgInfos.size() : 0;
        AppMethodBeat.o(119038);
        return size;
    }

    /**
     * One row of header, icon, title, tag, link and button label strings in a Pattern.
     */
    public static class MsgInfo implements Serializable {

        public String header;
        public String icon;
        public String title;
        public String tag;
        public String linkTitle;
        public String linkUrl;
        public String btnName;

    }
}
