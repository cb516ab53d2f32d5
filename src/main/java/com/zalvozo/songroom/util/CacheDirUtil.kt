/*
 * Builds path strings for five feature cache folders by appending a fixed folder name to the app's
 * cache directory path. No directory is created here; each getter only returns a string and shares
 * no state with the others.
 */
package com.zalvozo.songroom.util

import android.content.Context
import com.bx.soraka.trace.core.AppMethodBeat

object CacheDirUtil {
    /**
     * Each folder name starts with a slash because it is joined straight onto the cacheDir path,
     * which has no trailing separator; a cache dir of /data/x/cache gives
     * /data/x/cache/ents_ktv_music.
     */
    private const val KTV_MUSIC_DIR = "/ents_ktv_music"

    private const val COMMON_CACHE_DIR = "/ents_common"

    private const val EMOJI_CACHE_DIR = "/ents_emoji"

    private const val LRC_CACHE_DIR = "/ents_lrc"

    private const val WHITE_NOISE_CACHE_DIR = "/ents_noise"

    @JvmStatic
    fun getCommonCacheDir(context: Context?): String {
        AppMethodBeat.i(75696);
        val string: String = if (context != null) {
            context.cacheDir.toString() + COMMON_CACHE_DIR
        } else {
            COMMON_CACHE_DIR
        }
        AppMethodBeat.o(75696);
        return string;
    }

    @JvmStatic
    fun getEmojiCacheDir(context: Context?): String {
        AppMethodBeat.i(75698);
        val string: String = if (context != null) {
            context.cacheDir.toString() + EMOJI_CACHE_DIR
        } else {
            EMOJI_CACHE_DIR
        }
        AppMethodBeat.o(75698);
        return string;
    }

    @JvmStatic
    fun getKtvMusicCacheDir(context: Context?): String {
        AppMethodBeat.i(75702);
        val string: String = if (context != null) {
            context.cacheDir.toString() + KTV_MUSIC_DIR
        } else {
            KTV_MUSIC_DIR
        }
        AppMethodBeat.o(75702);
        return string;
    }

    @JvmStatic
    fun getLrcCacheDir(context: Context?): String {
        AppMethodBeat.i(75700);
        val string: String = if (context != null) {
            context.cacheDir.toString() + LRC_CACHE_DIR
        } else {
            LRC_CACHE_DIR
        }
        AppMethodBeat.o(75700);
        return string;
    }

    @JvmStatic
    fun getWhiteNoiseCacheDir(context: Context?): String {
        AppMethodBeat.i(75699);
        val string: String = if (context != null) {
            context.cacheDir.toString() + WHITE_NOISE_CACHE_DIR
        } else {
            WHITE_NOISE_CACHE_DIR
        }
        AppMethodBeat.o(75699);
        return string;
    }
}
