package backend;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;

/**
 * A song's details for singing it (POST /community_play/together/k/song/music-detail, musicId):
 * the library's entry of SongRoomEndpoints with the addresses of its timed lyric and pitch (MIDI note)
 * files, which FileEndpoints hands out, and its chorus clip (the part a PK pair sings); an unknown song is refused.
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
            out.add("chorusClips", chorusClips());
            return out;
        });
    }

    /**
     * The song's timed lyric as the app and the song scorer read it: cues of "start --> end" with
     * word lines "<offset,duration,0>word"; the first cue is the title (the scorer skips it).
     */
    private static String lyric(JsonObject song) {
        String name = song.get("musicName").getAsString();
        String singer = song.getAsJsonArray("singerNameList").get(0).getAsString();
        StringBuilder out = new StringBuilder("1\n00:00:00.000 --> 00:00:03.000\n<0,3000,0>" + name + " - " + singer + "\n");
        for (int line = 1; line <= LINES; line++) {
            out.append("\n").append(line + 1).append("\n00:00:0").append(3 * line).append(".000 --> 00:00:")
                    .append(String.format("%02d", 3 * line + 3)).append(".000\n<0,1500,0>").append(name)
                    .append("<1500,1500,0>").append(line).append("\n");
        }
        return out.toString();
    }

    /** The lines the lyric sings (after the title cue): line n runs from 3n to 3n + 3 seconds. */
    private static final int LINES = 3;

    /**
     * The song's chorus clips, the part a PK pair sings (milliseconds): the lyric's sung lines, from
     * the first line's start to the last line's end.
     */
    static com.google.gson.JsonArray chorusClips() {
        JsonObject clip = new JsonObject();
        clip.addProperty("startTime", 3 * 1000L);
        clip.addProperty("endTime", (3 * LINES + 3) * 1000L);
        com.google.gson.JsonArray clips = new com.google.gson.JsonArray();
        clips.add(clip);
        return clips;
    }

    /** The song's pitch (MIDI) notes as the app and the song scorer read them: start/end in seconds. */
    private static byte[] midi() {
        StringBuilder out = new StringBuilder("{\"midi_notes\":[");
        for (int line = 1; line <= 3; line++) {
            if (line > 1) out.append(',');
            out.append("{\"start\":").append(3 * line).append(".0,\"end\":").append(3 * line).append(".75,\"pitch\":").append(60 + 2 * line)
                    .append("},{\"start\":").append(3 * line + 1.5).append(",\"end\":").append(3 * line + 2.25).append(",\"pitch\":").append(62 + 2 * line).append('}');
        }
        return out.append("]}").toString().getBytes(StandardCharsets.UTF_8);
    }
}
