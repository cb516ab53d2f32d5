/*
 * Persists small string entries in a private SharedPreferences file whose name includes the
 * current account id, so each account has its own store. There is one fixed key for tokens.
 * Per-file entries are keyed by local path, with "fc/" for a remote URL and "bo/" for a serialized
 * bookmark. Every write uses commit, so it finishes on the calling thread before returning.
 */
package app.storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.bx.soraka.trace.core.AppMethodBeat;

import model.Serializer;

import core.AppContext;

public final class NosCache {

    public static String getTokens() {
        AppMethodBeat.i(81257);
        String JSON = getPrefs().getString("tokens", null);
        AppMethodBeat.o(81257);
        return JSON;
    }

    public static void saveTokens(String tokens) {
        AppMethodBeat.i(81258);
        SharedPreferences.Editor editor = getPrefs().edit();
        editor.putString("tokens", tokens);
        editor.commit();
        AppMethodBeat.o(81258);
    }

    /**
     * Example: path "/a/b.jpg" is stored under "fc//a/b.jpg"; saving again for that path
     * overwrites the earlier URL.
     */
    public static void saveFileCache(String fileLocalPath, String fileUrl) {
        AppMethodBeat.i(81261);
        SharedPreferences.Editor editor = getPrefs().edit();
        editor.putString("fc/" + fileLocalPath, fileUrl);
        editor.commit();
        AppMethodBeat.o(81261);
    }

    /**
     * Returns null when nothing was saved for this path.
     */
    public static String getFileCache(String fileLocalPath) {
        AppMethodBeat.i(81260);
        String fileUrl = getPrefs().getString("fc/" + fileLocalPath,
                null);
        AppMethodBeat.o(81260);
        return fileUrl;
    }

    public static void removeFileCache(String fileLocalPath) {
        AppMethodBeat.i(81262);
        SharedPreferences.Editor editor = getPrefs().edit();
        editor.remove("fc/" + fileLocalPath);
        editor.commit();
        AppMethodBeat.o(81262);
    }

    /**
     * Stores the bookmark as the string from Serializer.serialize; getBookmark reverses it with
     * Serializer.deserialize.
     */
    public static void saveBookmark(String fileLocalPath, Serializer serializer) {
        AppMethodBeat.i(81265);
        SharedPreferences.Editor editor = getPrefs().edit();
        editor.putString("bo/" + fileLocalPath,
                Serializer.serialize(serializer));
        editor.commit();
        AppMethodBeat.o(81265);
    }

    public static Serializer getBookmark(String fileLocalPath) {
        AppMethodBeat.i(81264);
        String JSON = getPrefs().getString("bo/" + fileLocalPath,
                null);
        // A missing entry returns null without calling deserialize.
        if (JSON == null) {
            AppMethodBeat.o(81264);
            return null;
        }
        Serializer serializer = Serializer.deserialize(JSON);
        AppMethodBeat.o(81264);
        return serializer;
    }

    public static void removeBookmark(String fileLocalPath) {
        AppMethodBeat.i(81267);
        SharedPreferences.Editor editor = getPrefs().edit();
        editor.remove("bo/" + fileLocalPath);
        editor.commit();
        AppMethodBeat.o(81267);
    }

    /**
     * Looked up on every call from the account id in AppContext, so after the account changes,
     * reads and writes go to that account's file.
     */
    public static SharedPreferences getPrefs() {
        AppMethodBeat.i(81268);
        SharedPreferences sharedPreferences = AppContext.getContext().getSharedPreferences("NimSDK_NOS_" + AppContext.getAccountId(), Context.MODE_PRIVATE);
        AppMethodBeat.o(81268);
        return sharedPreferences;
    }
}
