/*
 * Sets up a Doric library. Its constructor adds a bundle loader to the shared JS loader manager,
 * and load fills the given registry with a JS bundle read from the app's assets, native plugins,
 * view nodes, a monitor and a resource loader. load reads the asset through the Doric application,
 * so Doric must already hold an application when it runs.
 */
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
        DoricJSLoaderManager.getInstance().addJSLoader(new YPPDoricBundleLoader());
        AppMethodBeat.o(122564);
    }

    @Override
    public void load(DoricRegistry registry) {
        // When the dispatcher reports the call as supported, the whole method body is skipped, so
        // nothing is registered in that case.
        if (PatchDispatcher.dispatch(new Object[]{registry}, this, false, 3595, 0).isSupported) {
            return;
        }
        AppMethodBeat.i(122569);
        // try-with-resources closes the asset stream on both success and IOException. A read
        // failure is only printed, and the plugins and nodes below are still registered without
        // the bundle.
        try (InputStream in = Doric.application().getAssets().open("BriralioYppCommonBundle.js")) {
            int length = in.available();
            byte[] buffer = new byte[length];
            in.read(buffer);
            String source = new String(buffer);
            registry.registerJSBundle("@briralio/yppcommon", source);
        } catch (IOException e) {
            e.printStackTrace();
        }
        registry.registerNativePlugin(MapiPlugin.class);
        registry.registerNativePlugin(DoricTrackerPlugin.class);
        registry.registerNativePlugin(DoricRouterPlugin.class);
        registry.registerNativePlugin(DoricAccountPlugin.class);
        registry.registerNativePlugin(DoricHybridRequestPlugin.class);
        registry.registerNativePlugin(DoricHybridBridgePlugin.class);
        registry.registerNativePlugin(DoricEnvironmentPlugin.class);
        registry.registerNativePlugin(DoricLocationPlugin.class);
        registry.registerNativePlugin(DoricSorakaPlugin.class);

        registry.registerViewNode(DoricGradientScrollerNode.class);
        registry.registerViewNode(DoricSVGANode.class);
        registry.registerViewNode(DoricScaleSlideNode.class);
        registry.registerViewNode(DoricWebViewNode.class);
        registry.registerViewNode(DoricJRichTextNode.class);
        registry.registerViewNode(DoricYppQRCodeImageNode.class);
        registry.registerMonitor(new YPPDoricMonitor());

        registry.registerNativePlugin(DoricAlbumPlugin.class);
        registry.registerNativePlugin(DoricUploadPlugin.class);
        registry.registerNativePlugin(DoricBadgeManager.class);
        registry.registerNativePlugin(DoricDownloaderPlugin.class);
        // This local loader goes to the registry's resource manager, not to the JS loader manager
        // used in the constructor.
        registry.getResourceManager().registerLoader(new YPPDoricLocalLoader());
        AppMethodBeat.o(122569);
    }
}
