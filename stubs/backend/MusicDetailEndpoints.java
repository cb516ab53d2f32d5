package backend;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;

/**
 * A song's details for singing it (POST /community_play/together/k/song/music-detail, musicId):
 * the library's entry of SongRoomEndpoints with the addresses of its lyric (LRC) and pitch (MIDI)
 * files, which FileEndpoints hands out; an unknown song is refused.
 */
public class MusicDetailEndpoints implements BackendServer.Area {

    @Override
    public void register(BackendServer server) {
        server.register("/community_play/together/k/song/music-detail", request -> {
            SongRoomEndpoints library = server.area(SongRoomEndpoints.class);
            String musicId = request.string("musicId");
            JsonObject song = musicId == null || library == null ? null : library.songs.get(musicId);
            if (song == null) {
                throw new BackendServer.ApiError("8001", "歌曲不存在");
            }
            FileEndpoints files = server.area(FileEndpoints.class);
            JsonObject out = song.deepCopy();
            out.addProperty("artistName", song.getAsJsonArray("singerNameList").get(0).getAsString());
            out.addProperty("lyricUrl", files.put(musicId + ".lrc", lyric(song).getBytes(StandardCharsets.UTF_8)));
            out.addProperty("midiUrl", files.put(musicId + ".mid", midi()));
            out.addProperty("preludeInterval", "0");
            return out;
        });
    }

    private static String lyric(JsonObject song) {
        return "[ti:" + song.get("musicName").getAsString() + "]\n[ar:"
                + song.getAsJsonArray("singerNameList").get(0).getAsString() + "]\n[00:00.00]"
                + song.get("musicName").getAsString() + "\n";
    }

    /** A standard MIDI file of one track with one note. */
    private static byte[] midi() {
        return new byte[]{'M', 'T', 'h', 'd', 0, 0, 0, 6, 0, 0, 0, 1, 0, 96,
                'M', 'T', 'r', 'k', 0, 0, 0, 12, 0, (byte) 0x90, 60, 64, 96, (byte) 0x80, 60, 0, 0, (byte) 0xFF, 0x2F, 0};
    }
}
