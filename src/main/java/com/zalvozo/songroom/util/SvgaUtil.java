/*
 * Loads SVGA animations through one SVGAParser, created on first use and shared by all three
 * parseSvga overloads. The overloads decode from a URL, an asset name or a local file, and report
 * through the caller's ParseCompletion. initSvgaCache separately installs an HTTP response cache
 * in the external cache directory.
 */
package com.zalvozo.songroom.util;

import android.annotation.SuppressLint;
import android.net.http.HttpResponseCache;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.environment.EnvironmentService;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.URL;

import com.opensource.svgaplayer.SVGAParser;

public class SvgaUtil {


    /**
     * Built from the context held by EnvironmentService on the first parseSvga call, then reused.
     */
    @SuppressLint("StaticFieldLeak")
    private static SVGAParser parser;

    /**
     * 初始化 SVGA 文件缓存
     */
    public static void initSvgaCache() {
        AppMethodBeat.i(24189);
        File cacheDir = new File(EnvironmentService.getInstance().getContext().getExternalCacheDir(), "svgaCache");

        // HttpResponseCache caches HttpURLConnection responses; the limit is 268,435,456 bytes. An
        // install failure is only printed.
        try {
            // 256 MB 的缓存
            HttpResponseCache.install(cacheDir, 1024 * 1024 * 256);
        } catch (IOException e) {
            e.printStackTrace();
        }
        AppMethodBeat.o(24189);
    }

    public static void parseSvga(URL url, SVGAParser.ParseCompletion callback) {
        AppMethodBeat.i(24179);
        if (parser == null) {
            parser = new SVGAParser(EnvironmentService.getInstance().getContext());
        }
        parser.decodeFromURL(url, callback);
        AppMethodBeat.o(24179);
    }

    public static void parseSvga(String url, SVGAParser.ParseCompletion callback) {
        AppMethodBeat.i(24182);
        if (parser == null) {
            parser = new SVGAParser(EnvironmentService.getInstance().getContext());
        }
        // The string is passed to decodeFromAssets, as an asset name.
        parser.decodeFromAssets(url, callback);
        AppMethodBeat.o(24182);
    }

    public static void parseSvga(File file, SVGAParser.ParseCompletion callback) {
        AppMethodBeat.i(24186);
        // If opening the file fails, the exception is printed and the callback's onError is called.
        try {
            // Parser creation is inside the try, so a failure there is also routed to onError.
            if (parser == null) {
                parser = new SVGAParser(EnvironmentService.getInstance().getContext());
            }
            parser.decodeFromInputStream(new FileInputStream(file), file.getName(), callback, true);
        } catch (Exception e) {
            e.printStackTrace();
            if (callback != null) {
                callback.onError();
            }
        }
        AppMethodBeat.o(24186);
    }
}
