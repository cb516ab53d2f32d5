/*
 * A group of emojis shown as one tab, holding its emoji list and the texts, images and link for
 * its top banner. getType folds the raw type into 3, 5 or 1, getOfficialType returns the raw type
 * unchanged, and emojisSize counts the entries with a null list treated as empty. Each of these
 * three methods first asks PatchDispatcher and returns its result when the call is supported.
 */
package com.bx.im.model;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.emoji.model.EmojiTab;
import app.im.emoji2.EmojiGroup;

public class ExtEmojiBean extends EmojiTab implements Serializable, EmojiGroup {

    public int type; //表情的类型 type=3:SVIP表情 type=5:虚拟礼物
    public String tagId; //对应表情的tagId
    public String parentName;
    public String parentIcon; //表情的icon这个就是组icon了
    public String topBannerBgImg;
    public String topBannerIcon;
    public String topBannerText;
    public String topBannerScheme;
    public String topBannerMoreText;
    public String topBannerTextColor;
    public ArrayList<EmojiBean> emojiDOs;
    public int sort;

    @Override
    public int getOfficialType() {
        PatchResult result = PatchDispatcher.dispatch(new Object[0], this, false, 357, 2);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        AppMethodBeat.i(119012);
        // Returns the raw value, so codes other than 3 and 5 pass through here, unlike getType.
        int officialType = tag();
        AppMethodBeat.o(119012);
        return officialType;
    }

    @Override
    public int getType() {
        PatchResult result = PatchDispatcher.dispatch(new Object[0], this, false, 357, 1);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        AppMethodBeat.i(119010);
        // Only 3 and 5 keep their value; everything else maps to 1. Example: type 3 gives 3, 5
        // gives 5, 0 or 4 gives 1.
        if (tag() == 3) {
            AppMethodBeat.o(119010);
            return 3;
        }
        if (tag() == 5) {
            AppMethodBeat.o(119010);
            return 5;
        }
        AppMethodBeat.o(119010);
        return 1;
    }

    public int tag() {
        return type;
    }

    @Override
    public List getEmojiList() {
        return emojiDOs;
    }

    public int emojisSize() {
        PatchResult result = PatchDispatcher.dispatch(new Object[0], this, false, 357, 0);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        AppMethodBeat.i(119006);
        // A null or empty list gives 0; otherwise the list size, e.g. 12 entries give 12.
        int size = (emojiDOs == null || emojiDOs.isEmpty()) ? 0 : emojiDOs.size();
        AppMethodBeat.o(119006);
        return size;
    }
}
