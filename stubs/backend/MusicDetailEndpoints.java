package backend;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;

/**
 * A song's details for singing it (POST /community_play/together/k/song/music-detail, musicId):
 * the library's entry of SongRoomEndpoints with the addresses of its lyric (LRC) and pitch (the "midi_notes" JSON the app reads)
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

    /**
     * The song's pitch notes, as the app reads its ".mid" file (the pitch line, ParsePitchUtil, and
     * the scorer, MidiSongScoreImpl): JSON "midi_notes", each with start and end in seconds and the
     * MIDI pitch.
     */
    private static byte[] midi() {
        return ("{\"midi_notes\":[{\"start\":0.5,\"end\":1.5,\"pitch\":60},{\"start\":1.5,\"end\":2.5,\"pitch\":62},"
                + "{\"start\":2.5,\"end\":4.0,\"pitch\":64}]}").getBytes(StandardCharsets.UTF_8);
    }
}
