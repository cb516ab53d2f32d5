/*
 * Supplies chat-room display resources: colors for nicknames and public-screen messages, and the
 * styled notice shown when an admin role is removed. Colors are picked by the role flags first.
 * Otherwise the nickname goes to ResourceIds.parseColor with opaque white, 0xffffffff, as the
 * default.
 */
package com.zalvozo.songroom.util;

import meta.ResourceIds;

import android.graphics.Color;
import android.text.SpannableStringBuilder;

import androidx.annotation.ColorInt;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.zalvozo.songroom.R;

import app.text2.DensityUtils;

public class RoomResUtils {


    /**
     * Gap in pixels placed on each side of the nickname in the notice, converted from 4dp once
     * when the class loads.
     */
    private static final int padding;

    static {
        AppMethodBeat.i(23800);
        padding = DensityUtils.dp2px(4.0F);
        AppMethodBeat.o(23800);
    }


    @ColorInt
    public static int getNameColor(String nickname, boolean isAdmin) {
        AppMethodBeat.i(23796);

        // Admins get one fixed light color whatever their nickname is.
        if (isAdmin) {
            //房管名字的
            int i = Color.parseColor("#FFAAF4FF");
            AppMethodBeat.o(23796);
            return i;
        } else {
            int valueDefault = ResourceIds.parseColor(nickname, 0xffffffff);
            AppMethodBeat.o(23796);
            return valueDefault;

        }

    }

    public static SpannableStringBuilder getRelieveAdminTip(String targetNickname) {
        AppMethodBeat.i(23799);

        // Builds "<part 1> <nickname> <part 2>" from two string resources, with the nickname given
        // the light-blue color.
        SpanUtils spanUtils = new SpanUtils()
                .append(ResourceIds.getString(R.string.ents_relieve_admin_1))
                .appendSpace(padding)
                .append(targetNickname).setForegroundColor(ResourceIds.getColor(R.color.ents_blue_light))
                .appendSpace(padding)
                .append(ResourceIds.getString(R.string.ents_relieve_admin_2));
        SpannableStringBuilder builder = spanUtils.create();
        AppMethodBeat.o(23799);
        return builder;
    }

    /**
     * 公屏文字消息颜色配色
     *
     * @param hasSymbol 是否特殊号
     * @param nickName  呢称
     * @param isManager 是否房管
     */
    @ColorInt
    public static int getTextMsgColor(boolean hasSymbol, String nickName,boolean isManager) {
        AppMethodBeat.i(23794);

        // The special-symbol color wins over the manager color, which wins over the color derived
        // from the nickname. The manager color here differs slightly from the admin color in
        // getNameColor.
        if (hasSymbol) {
            //公告的
            int i = ResourceIds.getColor(R.color.ents_color_chat_room_command);
            AppMethodBeat.o(23794);
            return i;
        } else if (isManager) {
            //房管名字的
            int i = Color.parseColor("#FFACF9FF");
            AppMethodBeat.o(23794);
            return i;

        } else {
            int valueDefault = ResourceIds.parseColor(nickName, 0xffffffff);
            AppMethodBeat.o(23794);
            return valueDefault;
        }
    }

}
