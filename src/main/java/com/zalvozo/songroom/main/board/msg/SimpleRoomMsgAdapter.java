/*
 * Registers the view holder delegates for a room message list, so the base adapter can render each
 * message through the delegate registered under that message's type key. Six keys are registered
 * once, in the constructor, before the list is shown.
 */
package com.zalvozo.songroom.main.board.msg;

import app.adapter.MultiItemAdapter;
import app.adapter.ViewHolder;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.zalvozo.songroom.im.message.CRoomMessage;
import com.zalvozo.songroom.main.board.msg.viewholder.SimpleRoomEmojiMsgVH;
import com.zalvozo.songroom.main.board.msg.viewholder.SimpleRoomListMsgVH;
import com.zalvozo.songroom.main.board.msg.viewholder.SimpleRoomTextMsgVH;
import com.zalvozo.songroom.main.board.msg.viewholder.SimpleRoomWelcomeMsgVH;
import com.zalvozo.songroom.main.board.msg.viewholder.SimpleTextJoinWithIconMsgVH;
import com.zalvozo.songroom.main.board.msg.viewholder.SimpleTipMsgVH;

import java.util.List;

public class SimpleRoomMsgAdapter extends MultiItemAdapter<CRoomMessage, ViewHolder> {

    public SimpleRoomMsgAdapter(List<CRoomMessage> dataSource) {
        super(dataSource);
        AppMethodBeat.i(19861);
        // Each call pairs an item type key with the delegate that inflates and binds that kind of
        // message; the keys are not contiguous, and a key must match the type value the message
        // reports for its delegate to be picked.
        addItemViewDelegate(0, SimpleRoomTextMsgVH.newInstance());
        addItemViewDelegate(1, SimpleRoomEmojiMsgVH.newInstance());
        addItemViewDelegate(2, SimpleTextJoinWithIconMsgVH.newInstance());
        addItemViewDelegate(4, SimpleTipMsgVH.newInstance());
        addItemViewDelegate(14, SimpleRoomWelcomeMsgVH.newInstance());
        addItemViewDelegate(19, SimpleRoomListMsgVH.newInstance());
        AppMethodBeat.o(19861);
    }

}
