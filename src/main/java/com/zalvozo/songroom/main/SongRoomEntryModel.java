/*
 * Carries the parameters for entering or creating a song room, filled from an Android Intent.
 * fromIntent copies only the extras that are present, so any absent extra leaves its field
 * default: empty strings for the category fields, false for the flags, 0 for the ints and null for
 * roomId and matchMessage. The KEY_ constants are the extra names that fromIntent reads. The class
 * is Serializable, so a filled model can itself be handed on.
 */
package com.zalvozo.songroom.main;

import android.content.Intent;
import android.net.Uri;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.zalvozo.songroom.model.MatchMessageDTO;

import java.io.Serializable;

@SuppressWarnings("ALL")
public class SongRoomEntryModel implements Serializable {

    /**
     * 房间id
     */
    public static final String KEY_ROOM_ID = "roomId";
    /**
     * 上进会结果
     */
    public static final String KEY_MATCH_RESULT = "match_result";
    /**
     * 分类
     */
    public static final String KEY_CAT_ID = "catId";

    /**
     * 是否点击的是创建房间
     */
    public static final String KEY_ISCREATE = "isCreate";

    /**
     * 进房来源
     */
    public static final String KEY_FROM_SOURCE = "fromSource";


    /**
     * 进来类型 创建房间
     */
    public static final int TYPE_CREATE = 0;
    /**
     * 进来类型 进入房间
     */
    public static final int TYPE_ENTER = 1;
    /**
     * 原点发现房
     */
    public static final int TYPE_ORIGIN_DISCOVER = 2;

    /**
     * 个性化氛围组进房
     */
    public static final int TYPE_PERSONAL_ENTER = 20;

    /**
     * 个性化氛围组创建房
     */
    public static final int TYPE_PERSONAL_CREATE = 21;
    /**
     * 上进会进房
     */
    public static final int TYPE_GANG_UP_MATCH = 22;


    /**
     * 房间id
     */
    public String roomId;

    /**
     * 房间类型：0-创建房间；1-房间进入
     */
    public int origin;

    /**
     * 进房来源
     */
    public int fromSource;

    /**
     * 是否点击的是创建房间
     */
    public boolean isCreate = false;


    /**
     * 是否为公共奖励房
     */
    public boolean publicReward = false;

    /**
     * 分类
     */
    public String catId = "";

    public String catIcon = "";

    public String catName = "";

    public String protocolUrl = "";

    /**
     * 上进会结果
     */
    public MatchMessageDTO matchMessage;


    /**
     * Never returns null. A null intent yields a model holding only defaults; an intent carrying
     * only roomId "88" gives roomId "88", fromSource 0, catId "" and isCreate false.
     */
    public static SongRoomEntryModel fromIntent(Intent intent) {
        AppMethodBeat.i(19766);
        final SongRoomEntryModel model = new SongRoomEntryModel();
        if (intent != null) {
            if (intent.hasExtra(KEY_FROM_SOURCE)) {//进房来源
                model.fromSource = intent.getIntExtra(KEY_FROM_SOURCE, 0);
            }
            // A direct roomId extra wins. Only without it is the id taken from the roomId query
            // parameter of a URI string in the second extra, so a value ending in "?roomId=5"
            // gives "5" and a URI without that parameter leaves roomId null.
            if (intent.hasExtra(KEY_ROOM_ID)) {
                model.roomId = intent.getStringExtra(KEY_ROOM_ID);
            } else if (intent.hasExtra("NTeRQWvye18AkPd6G")) {
                model.roomId = Uri.parse(intent.getStringExtra("NTeRQWvye18AkPd6G")).getQueryParameter(KEY_ROOM_ID);
            }

            // The hasExtra guard keeps catId at "" when the extra is absent, instead of the null
            // that getStringExtra would return.
            if (intent.hasExtra(KEY_CAT_ID)) {
                model.catId = intent.getStringExtra(KEY_CAT_ID);
            }

            if (intent.hasExtra(KEY_ISCREATE)) {
                model.isCreate = intent.getBooleanExtra(KEY_ISCREATE, false);
            }
            //上进会结果
            if (intent.hasExtra(KEY_MATCH_RESULT)) {
                // The stored value must be a MatchMessageDTO, or this cast throws
                // ClassCastException.
                model.matchMessage = (MatchMessageDTO) intent.getSerializableExtra(KEY_MATCH_RESULT);
            }
        }
        AppMethodBeat.o(19766);
        return model;
    }


}
