/*
 * Holds one same-city feed item whose int type selects which nullable payload applies: timeline
 * for code 1, the live-room reminder for 2 and the nearby god for 3, while 101 marks the end of
 * data. getItemType exposes the type as the view type, and isInjectData checks it against the four
 * known codes. isTimeline and isLive also require the matching payload to be non-null.
 */
package com.bx.basetimeline.repository.model.samecity.model;

import androidx.annotation.Nullable;

import com.bx.basetimeline.repository.model.TimelineBean;
import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

import entity.MultiItemEntity;

public class SCResponse implements Serializable, MultiItemEntity {
    public int type;

    //timeline类型
    public static int TIMELINE = 1;
    //直播类型，间隔
    public static int LIVE = 2;
    //神话，间隔
    public static int GOD = 3;
    //没有更多数据了
    public static int NO_MORE_DATA = 101;

    public Integer[] typesArr;

    public List<Integer> mList;

    @Nullable
    public TimelineBean timeline;

    @Nullable
    public SCLiveRoomWrapper neighborBroadcastReminder;

    @Nullable
    public SCGodModel neighborGod;

    public SCResponse() {
        AppMethodBeat.i(78029);
        // The codes are static but not final, so each constructor copies their current values into
        // this array, and a later change to a code does not reach instances already built.
        typesArr = new Integer[]{
            TIMELINE,
            LIVE,
            GOD,
            NO_MORE_DATA,
        };
        mList = Arrays.asList(typesArr);
        AppMethodBeat.o(78029);
    }

    @Override
    public int getItemType() {
        return type;
    }
    /**
     * 是否插入数据类型
     */
    public boolean isInjectData() {
        PatchResult result = PatchDispatcher.dispatch(new Object[0], this, false, 7870, 0);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        AppMethodBeat.i(78032);
        // With the default codes, 101 counts as injectable just like 1, 2 and 3. Any other value,
        // such as 0, gives false.
        boolean contains = mList.contains(type);
        AppMethodBeat.o(78032);
        return contains;
    }

    public boolean isTimeline() {
        // Both checks must pass, so a type-1 item whose timeline is null is not treated as a
        // timeline.
        return type == TIMELINE && timeline != null;
    }
    public boolean isLive() {
        return type == LIVE && neighborBroadcastReminder != null;
    }
}
