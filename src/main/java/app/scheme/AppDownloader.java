/*
 * Starts a file download for a web page: it builds an AppDownloadManager on the page's activity,
 * passes it the url and file name, then shows a confirmation toast.
 */
package app.scheme;

import com.bx.core.utils.AppDownloadManager;
import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.avenger.base.PatchDispatcher;

import webpage.H5Context;

import app.bridge.DownloadProvider;

import app.lux2.LuxToast;

public class AppDownloader implements DownloadProvider {

    @Override
    public void startDownload(H5Context context, String url, String fileName) {
        if (PatchDispatcher.dispatch(new Object[]{context, url, fileName}, this, false, 1984, 0).isSupported) {
            return;
        }
        AppMethodBeat.i(145685);
        // Any Throwable, including one from a null context, is caught and only printed, so no
        // toast appears and the caller gets no failure signal.
        try {
            AppDownloadManager manager = new AppDownloadManager(context.getActivity());
            manager.download(url, fileName);
            LuxToast.showText("已添加到下载任务");
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        AppMethodBeat.o(145685);
    }
}
