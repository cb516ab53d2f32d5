/*
 * Fills the given map with a fixed table from id strings to the element classes of the song room
 * screens. Gaia loads this class by its name string and calls loadInto once on its shared map
 * during static initialisation. Keys are plain strings, and some are prefixes of others, such as
 * room/music and room/music/lead. Each key is a separate entry that Gaia.getElementById matches
 * only exactly.
 */
package com.elralix.gaia.elements;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.zalvozo.songroom.main.board.EntTetBoard;
import com.zalvozo.songroom.main.board.EntpInterceptorBoard;
import com.zalvozo.songroom.main.board.EntpTemplateBoard;
import com.zalvozo.songroom.main.board.background.BackgroundElement;
import com.zalvozo.songroom.main.board.bottom.EntsBottomBtnElement;
import com.zalvozo.songroom.main.board.bottom.PersonalRoomBottomBarBoard;
import com.zalvozo.songroom.main.board.bottom.PersonalRoomChatBoard;
import com.zalvozo.songroom.main.board.bottom.PersonalRoomMicroBoard;
import com.zalvozo.songroom.main.board.close.EntCloseRoomElement;
import com.zalvozo.songroom.main.board.fullscreen.EntpEnterAnimationElement;
import com.zalvozo.songroom.main.board.fullscreen.EntpFullScreenEffectElement;
import com.zalvozo.songroom.main.board.fullscreen.EntsLaudElement;
import com.zalvozo.songroom.main.board.header.EntsPkHeadBoard;
import com.zalvozo.songroom.main.board.header.HeaderBoard;
import com.zalvozo.songroom.main.board.header.HeaderMainBoardNew;
import com.zalvozo.songroom.main.board.middle.EntpMiddleZoneBoard;
import com.zalvozo.songroom.main.board.middle.MessageListBoard;
import com.zalvozo.songroom.main.board.middle.NoticeBoard;
import com.zalvozo.songroom.main.board.music.EntMusicContainerElement;
import com.zalvozo.songroom.main.board.music.EntMusicElement;
import com.zalvozo.songroom.main.board.music.EntMusicLeadSingerElement;
import com.zalvozo.songroom.main.board.music.EntMusicReadyElement;
import com.zalvozo.songroom.main.board.music.EntMusicSingerElement;
import com.zalvozo.songroom.main.board.seat.EntSeatElement;
import com.zalvozo.songroom.main.board.seat.EntSeatGroupElement;
import com.zalvozo.songroom.main.board.seat.pk.EntPkElement;
import com.zalvozo.songroom.main.board.share.ShareElement;
import com.zalvozo.songroom.main.board.song.EntChooseSongElement;
import com.elralix.gaia.elements.GaiaElement;
import com.elralix.gaia.template.IGaiaElementGroup;
import com.velvatra.avenger.base.PatchDispatcher;

import java.util.Map;

public class Gaia$$Elements$$entsongroom implements IGaiaElementGroup {
    @Override // com.elralix.gaia.template.IGaiaElementGroup
    public void loadInto(Map<String, Class<? extends GaiaElement>> map) {
        // When PatchDispatcher reports isSupported, this returns without writing any entries, so
        // the map stays as the caller passed it.
        if (PatchDispatcher.dispatch(new Object[]{map}, this, false, 74, 0).isSupported) {
            return;
        }
        AppMethodBeat.i(28297);
        // put replaces any class already stored under the same key, so an entry present in the map
        // before this call is overwritten by the class listed here.
        map.put("songroom/background", BackgroundElement.class);
        map.put("room/music/lead", EntMusicLeadSingerElement.class);
        map.put("room/music/singer", EntMusicSingerElement.class);
        map.put("room/music/container", EntMusicContainerElement.class);
        // room/music comes after its longer sub-keys. The order of puts has no effect on exact-key
        // lookups, because each key stands alone.
        map.put("room/music", EntMusicElement.class);
        map.put("room/music/ready", EntMusicReadyElement.class);
        map.put("room/interceptor", EntpInterceptorBoard.class);
        map.put("room/message/list", MessageListBoard.class);
        map.put("room/notice", NoticeBoard.class);
        map.put("room/middle/zone", EntpMiddleZoneBoard.class);
        map.put("room/close", EntCloseRoomElement.class);
        map.put("room/choose/song", EntChooseSongElement.class);
        map.put("room/template", EntpTemplateBoard.class);
        map.put("room/test", EntTetBoard.class);
        map.put("room/fullscreen/effect", EntpFullScreenEffectElement.class);
        map.put("room/enter/animation", EntpEnterAnimationElement.class);
        map.put("room/laud", EntsLaudElement.class);
        map.put("room/micro", PersonalRoomMicroBoard.class);
        map.put("room/bottom/btn", EntsBottomBtnElement.class);
        map.put("room/bottom/bar", PersonalRoomBottomBarBoard.class);
        map.put("room/chat", PersonalRoomChatBoard.class);
        // Keys are case-sensitive, so songroom/Header does not match a lookup of songroom/header.
        // songroom/Header/main is a separate entry from songroom/Header.
        map.put("songroom/Header", HeaderBoard.class);
        map.put("songroom/Header/main", HeaderMainBoardNew.class);
        map.put("room/pk/header", EntsPkHeadBoard.class);
        map.put("room/seat/pk", EntPkElement.class);
        map.put("room/seat/sing", EntSeatElement.class);
        // room/seat, room/seat/pk and room/seat/sing are three distinct entries. A lookup of
        // room/seat/x with no entry of its own gets EmptyElement, not the room/seat class.
        map.put("room/seat", EntSeatGroupElement.class);
        map.put("room/share", ShareElement.class);
        AppMethodBeat.o(28297);
    }
}
