/*
 * Serves a local HTTP request for music audio. It reads mid, bt and bitrate from a request to the
 * root path and takes a byte range from the Range header. SourceDownloader then fills a
 * BgmPlaylist, whose init segment and segments are written through ByteWriter into one buffer and
 * returned as audio/mp4 with a Content-Range header. server must be assigned before requests
 * arrive. Each outcome except the 404 is reported through ReportManager with a RequestLog, and all
 * failures except the 404 still answer 200 with a text body.
 */
package com.tencent.txcopyrightedmedia.impl.utils;

import android.net.Uri;
import android.text.TextUtils;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.tencent.txcopyrightedmedia.ErrorCode;
import com.tencent.txcopyrightedmedia.TXCopyrightedMedia;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;

public final class MusicRequestHandler implements HttpServer.RequestHandler {
    public ServiceContainer server = null;

    @Override // com.tencent.txcopyrightedmedia.impl.utils.HttpServer.RequestHandler
    public final HttpResponses.Response2 serve(String path, String query, Map<String, String> map) {
        AppMethodBeat.i(124277);
        RequestLog requestLog = new RequestLog("", "");
        requestLog.markStart();
        requestLog.setStage(100);
        String bitrate = null;
        String url = "http://" + HttpServer.host + ":" + HttpServer.port + path + "?" + query;
        new StringBuilder("receive request: ").append(url.toString());
        int bt = -1;
        String mid = null;
        // Parameters are read only for an empty or "/" path; any other path leaves mid null and
        // ends in 404.
        if (TextUtils.isEmpty(path) || TextUtils.equals("/", path)) {
            mid = Uri.parse(url).getQueryParameter("mid");
            String queryParameter = Uri.parse(url).getQueryParameter("bt");
            try {
                // A missing or non-numeric bt throws here, is caught, and leaves bt at -1, which
                // the check below turns into 404.
                bt = Integer.parseInt(queryParameter);
            } catch (Exception e) {
                e.printStackTrace();
            }
            bitrate = Uri.parse(url).getQueryParameter("bitrate");
        }
        if (mid == null || bitrate == null || bt == -1) {
            HttpResponses.Response2 response = HttpResponses.response(HttpResponses.Response2.Status.NOT_FOUND, "text/plain", "SOURCE NOT FOUND");
            AppMethodBeat.o(124277);
            return response;
        }
        int rangeEnd = 0;
        int rangeStart = 0;
        // Header names are matched case-insensitively, and if several match, the last one wins.
        // "bytes=100-199" gives start 100 and end 199. "bytes=100-" splits to a single bound, so
        // the end stays 0 and is widened to the last byte further down.
        for (Map.Entry<String, String> entry : map.entrySet()) {
            new StringBuilder("Header: ").append(entry.getKey()).append(" = ").append(entry.getValue());
            if ("range".equalsIgnoreCase(entry.getKey())) {
                String[] parts = entry.getValue().split("=");
                if (parts.length == 2) {
                    String[] bounds = parts[1].split("-");
                    try {
                        if (bounds.length > 0) {
                            rangeStart = Integer.parseInt(bounds[0]);
                        }
                        if (bounds.length > 1) {
                            rangeEnd = Integer.parseInt(bounds[1]);
                        }
                    } catch (NumberFormatException e) {
                        rangeStart = 0;
                        rangeEnd = 0;
                    }
                }
            }
        }
        // Without a server no download can run, so the failure is reported with status -1 and the
        // message is sent as the body.
        if (this.server == null) {
            ReportManager reportManager = ReportManager.getInstance();
            requestLog.status = -1;
            reportManager.report(requestLog.addMessage("SERVER INIT FAIL"));
            HttpResponses.Response2 response = HttpResponses.response(HttpResponses.Response2.Status.OK, "text/plain", "SERVER INIT FAIL");
            AppMethodBeat.o(124277);
            return response;
        }
        requestLog.mid = mid;
        requestLog.bitrate = bitrate;
        requestLog.type = HlsPlaylist.typeName(bt);
        requestLog.url = TXCopyrightedMedia.genMusicURI(mid, bt, bitrate);
        TaskParams taskParams = new TaskParams();
        // The playlist task is keyed by mid as url and bitrate as cacheId.
        taskParams.url = mid;
        taskParams.cacheId = bitrate;
        TaskContext taskContext = new TaskContext(this.server, taskParams);
        taskContext.finished = true;
        taskContext.fromCache = true;
        BgmPlaylist bgmPlaylist = new BgmPlaylist(taskContext);
        ArrayList<HlsPlaylist.KeyValue> requested = new ArrayList<>();
        // Only the single bitrate and bt pair from the query is asked for.
        requested.add(new HlsPlaylist.KeyValue(bitrate, bt));
        ErrorCode errorCode = SourceDownloader.download(this.server, bgmPlaylist, 3, requested, null);
        if (errorCode.code != 0) {
            requestLog.addMessage(errorCode.detail);
            ReportManager.getInstance().report(requestLog);
            HttpResponses.Response2 response = HttpResponses.response(HttpResponses.Response2.Status.OK, "text/plain", "SERVER GET BGM ERROR: err_code: " + errorCode.code + ", err_msg: " + errorCode.msg);
            AppMethodBeat.o(124277);
            return response;
        }
        // findEntry looks up the entry matching that same bitrate and bt pair.
        HlsPlaylist entry = bgmPlaylist.findEntry(bitrate, bt);
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        HttpResponses.Response2 errorResponse = null;
        // total size of all segments, independent of the requested range
        int total = 0;
        try {
            try {
                MemoryResource memoryResource = entry.initSegment;
                if (memoryResource != null) {
                    // The last argument of each write is where that chunk begins in the whole
                    // stream: 0 for the init segment, then the running total. For example, an init
                    // segment of 1000 bytes and segments of 5000 and 4000 bytes start at 0, 1000
                    // and 6000, giving total 10000.
                    ByteWriter.write(byteArrayOutputStream, rangeStart, rangeEnd, 0, memoryResource.data);
                    byte[] data = entry.initSegment.data;
                    if (data != null) {
                        total = data.length;
                    }
                }
                for (int i = 0; i < entry.segments.size(); i++) {
                    TaggedResource segment = entry.getSegment(i);
                    // Null segments are skipped and add nothing to total.
                    if (segment != null) {
                        ByteWriter.write(byteArrayOutputStream, rangeStart, rangeEnd, total, segment.data);
                        byte[] data = segment.data;
                        if (data != null) {
                            total += data.length;
                        }
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
                ReportManager reportManager = ReportManager.getInstance();
                // The partial buffer is discarded and this text reply is returned once the buffer
                // has been closed.
                requestLog.status = -5;
                reportManager.report(requestLog.addMessage("SERVER IOException").addMessage(e.toString()));
                errorResponse = HttpResponses.response(HttpResponses.Response2.Status.OK, "text/plain", "SERVER IOException");
            }
        } catch (Throwable t) {
            // Any other failure still closes the buffer and the trace marker before the throwable
            // is rethrown.
            byteArrayOutputStream.toByteArray();
            try {
                byteArrayOutputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            AppMethodBeat.o(124277);
            throw t;
        }
        byte[] byteArray = byteArrayOutputStream.toByteArray();
        try {
            byteArrayOutputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (errorResponse != null) {
            AppMethodBeat.o(124277);
            return errorResponse;
        }
        // An end of 0 counts as unset, so an absent end and an explicit "0" both become the last
        // byte; for total 10000 that is 9999.
        if (rangeEnd == 0) {
            rangeEnd = total - 1;
        }
        new StringBuilder("response bytes: rangeStart: ").append(rangeStart).append(", rangeEnd: ").append(rangeEnd).append(", content length: ").append(byteArray.length);
        // Any range other than the whole stream is a partial body: 206, not 200.
        HttpResponses.Response2 response = HttpResponses.response(rangeStart > 0 || rangeEnd < total - 1 ? HttpResponses.Response2.Status.PARTIAL_CONTENT : HttpResponses.Response2.Status.OK, "audio/mp4", new ByteArrayInputStream(byteArray), byteArray.length);
        // Content-Range states the requested bounds and the full total: with no Range header it is
        // "bytes 0-9999/10000" at status 200, and "bytes=1000-" gives "bytes 1000-9999/10000" at
        // status 206. The body length is whatever ByteWriter wrote.
        response.addHeader("Content-Range", "bytes " + rangeStart + "-" + rangeEnd + "/" + total);
        requestLog.setStage(102);
        ReportManager.getInstance().report(requestLog);
        AppMethodBeat.o(124277);
        return response;
    }
}
