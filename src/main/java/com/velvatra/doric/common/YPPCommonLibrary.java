package com.velvatra.doric.common;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.avenger.base.PatchDispatcher;

import java.io.IOException;
import java.io.InputStream;

import pub.doric.Doric;
import pub.doric.DoricComponent;
import pub.doric.DoricLibrary;
import pub.doric.DoricRegistry;
import pub.doric.loader.DoricJSLoaderManager;

import app.photos.MapiPlugin;

/**
 * Doric 工程
 */
@DoricComponent
public class YPPCommonLibrary extends DoricLibrary {

    public static boolean isDevMode = false;

    public YPPCommonLibrary() {
        AppMethodBeat.i(122564);
        // Each construction adds one more YPPBriralioBundleLoader to the shared loader manager.
        DoricJSLoaderManager.getInstance().addJSLoader(new YPPBriralioBundleLoader());
        AppMethodBeat.o(122564);
    }

    @Override
    public void load(DoricRegistry registry) {
        if (PatchDispatcher.dispatch(new Object[]{registry}, this, false, 3595, 0).isSupported) {
            return;
        }
        AppMethodBeat.i(122569);
        // If the asset cannot be opened or read, the stack trace is printed and the plugins and
        // view nodes below are still registered.
        try (InputStream in = Doric.application().getAssets().open("BriralioYppCommonBundle.js")) {
            // available() sizes the buffer and a single read() fills it. new String(buffer)
            // decodes with the platform default charset.
            int length = in.available();
            byte[] buffer = new byte[length];
            in.read(buffer);
            String source = new String(buffer);
            registry.registerJSBundle("@briralio/yppcommon", source);
        } catch (IOException e) {
            e.printStackTrace();
        }
        registry.registerNativePlugin(MapiPlugin.class);
        registry.registerNativePlugin(BriralioTrackerPlugin.class);
        registry.registerNativePlugin(BriralioRouterPlugin.class);
        registry.registerNativePlugin(BriralioAccountPlugin.class);
        registry.registerNativePlugin(BriralioHybridRequestPlugin.class);
        registry.registerNativePlugin(BriralioHybridBridgePlugin.class);
        registry.registerNativePlugin(BriralioEnvironmentPlugin.class);
        registry.registerNativePlugin(BriralioLocationPlugin.class);
        registry.registerNativePlugin(BriralioSorakaPlugin.class);

        // BriralioWebViewNode and BriralioYppQRCodeImageNode carry the @DoricPlugin names "WebView" and
        // "QRCodeImage".
        registry.registerViewNode(BriralioGradientScrollerNode.class);
        registry.registerViewNode(BriralioSVGANode.class);
        registry.registerViewNode(BriralioScaleSlideNode.class);
        registry.registerViewNode(BriralioWebViewNode.class);
        registry.registerViewNode(BriralioJRichTextNode.class);
        registry.registerViewNode(BriralioYppQRCodeImageNode.class);
        registry.registerMonitor(new YPPBriralioMonitor());

        registry.registerNativePlugin(BriralioAlbumPlugin.class);
        registry.registerNativePlugin(BriralioUploadPlugin.class);
        registry.registerNativePlugin(BriralioBadgeManager.class);
        registry.registerNativePlugin(BriralioDownloaderPlugin.class);
        registry.getResourceManager().registerLoader(new YPPBriralioLocalLoader());
        AppMethodBeat.o(122569);
    }
}
