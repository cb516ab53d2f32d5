/*
 * Holds one same-city list item: an integer type code and a generic payload, with the type handed
 * to the list as the item's view type through getItemType. Each instance builds its own list of
 * the seven known codes, and isInjectData checks the type against that list. isNoMoreData and
 * isTimelineData each compare the type against a single code.
 */
package com.bx.basetimeline.repository.model.samecity;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

import entity.MultiItemEntity;

@Deprecated()
public class SameCityResponse<T> implements Serializable, MultiItemEntity {

    /**
     * View type code. It is expected to be one of the constants below, but nothing checks it when
     * it is assigned.
     */
    public int type;
    public T data;

    //timeline
    public static final int DYNAMIC = 1;
    //附近有大神
    public static final int NEARBYGOD = 2;
    //没有更多数据了
    public static final int NOMOREDATA = 3;
    //只有一条是注入推荐的dynamic
    public static final int TITLEBYRECOMMEND = 4;
    //附近有大神 v2
    public static final int HOMENEARBYGODV2 = 5;
    //附近有热门城市
    public static final int HOMENEARBYHOTCITY = 6;
    //附近有热门直播间
    public static final int HOMENEARBYLIVEROOM = 7;

    public Integer[] typesArr;
    public List<Integer> mList;

    public SameCityResponse() {
        AppMethodBeat.i(77990);
        // The array lists every code from 1 to 7. A new code must be added here as well, or
        // isInjectData returns false for it.
        typesArr = new Integer[]{
            DYNAMIC,
            NEARBYGOD,
            NOMOREDATA,
            TITLEBYRECOMMEND,
            HOMENEARBYGODV2,
            HOMENEARBYHOTCITY,
            HOMENEARBYLIVEROOM
        };
        // Arrays.asList wraps the array in a fixed-size list backed by it, so mList cannot grow
        // and writes to typesArr show through it.
        mList = Arrays.asList(typesArr);
        AppMethodBeat.o(77990);
    }

    @Override
    public int getItemType() {
        return type;
    }

    /**
     * 是否插入数据类型
     */
    public boolean isInjectData() {
        // When the dispatcher reports the call as supported, its boolean is returned and the local
        // check is skipped.
        PatchResult result = PatchDispatcher.dispatch(new Object[0], this, false, 7859, 0);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        AppMethodBeat.i(77992);
        // contains autoboxes type and compares with equals, so a type of 4 gives true, while 0 or
        // 8 gives false.
        boolean contains = mList.contains(type);
        AppMethodBeat.o(77992);
        return contains;
    }

    /**
     * 没有更多数据了
     */
    public boolean isNoMoreData() {
        return type == NOMOREDATA;
    }

    /**
     * dynamic类型
     */
    public boolean isTimelineData() {
        return type == DYNAMIC;
    }
}
