/*
 * Keeps a list of VideoViewInfo entries and looks them up by view, type, user id or stream id.
 * addOrUpdate writes into the entry whose view is already listed, or else appends a new one, so a
 * view added only through it appears at most once. Every lookup scans in insertion order and
 * returns the first match, or null when none matches.
 */
package app.videoview

import android.view.View

import com.bx.soraka.trace.core.AppMethodBeat

/**
 * 视频流管理器
 */
class VideoViewInfoManager {
    /**
     * The list is created on first access and exposed as a mutable list that callers may also
     * change.
     */
    val viewInfos by lazy { mutableListOf<VideoViewInfo>() }

    fun addOrUpdate(
        view: View,
        userId: String,
        userName: String? = null,
        type: Int = 0,
        streamId: String? = null
    ): VideoViewInfo {
        AppMethodBeat.i(94340);
        val find = findByView(view);
        if (find != null) {
            // All four fields are overwritten, so omitted arguments reset userName and streamId to
            // null and type to 0.
            find.userId = userId;
            find.userName = userName;
            find.type = type;
            find.streamId = streamId;
            AppMethodBeat.o(94340);
            return find;
        }
        val videoViewInfo = VideoViewInfo(view, userId, userName, type, streamId);
        viewInfos.add(videoViewInfo);
        AppMethodBeat.o(94340);
        return videoViewInfo;
    }

    fun removeFirstByType(videoViewType: Int): VideoViewInfo? {
        AppMethodBeat.i(94346);
        for (i in viewInfos.indices) {
            val viewInfo = viewInfos[i];
            if (viewInfo.type == videoViewType) {
                // Returning right after removeAt means the loop never continues over the shifted
                // indices.
                viewInfos.removeAt(i);
                AppMethodBeat.o(94346);
                return viewInfo;
            }
        }

        AppMethodBeat.o(94346);
        return null;
    }

    fun findByType(viewViewType: Int): VideoViewInfo? {
        AppMethodBeat.i(94348);
        for (vd in viewInfos) {
            if (vd.type == viewViewType) {
                AppMethodBeat.o(94348);
                return vd;
            }
        }
        AppMethodBeat.o(94348);
        return null;
    }

    fun findByView(view: View): VideoViewInfo? {
        AppMethodBeat.i(94347);
        for (vd in viewInfos) {
            if (vd.view == view) {
                AppMethodBeat.o(94347);
                return vd;
            }
        }
        AppMethodBeat.o(94347);
        return null
    }

    fun findByUserId(userId: String): VideoViewInfo? {
        AppMethodBeat.i(94350);
        for (vd in viewInfos) {
            if (userId == vd.userId) {
                AppMethodBeat.o(94350);
                return vd
            }
        }
        AppMethodBeat.o(94350);
        return null
    }

    fun findByStreamId(streamId: String): VideoViewInfo? {
        AppMethodBeat.i(94352);
        for (vd in viewInfos) {
            // Entries with a null streamId never match here, since the argument is non-null.
            if (streamId == vd.streamId) {
                AppMethodBeat.o(94352);
                return vd
            }
        }
        AppMethodBeat.o(94352);
        return null
    }

}
