/*
 * Registers a fixed set of H5 page plugins with a PluginManager under the tag "Matrix". The
 * registration method first offers the call to PatchDispatcher. Only when the result reports it
 * unsupported does the class add its ten plugin classes itself, so a supported dispatch replaces
 * the whole list.
 */
package app.plugins;

import com.bx.h5.plugin.DisplayPlugin;
import com.bx.h5.plugin.SaveImagesPlugin;
import com.bx.h5.pluginext.AuthCertResultPlugin;
import com.bx.h5.pluginext.FeedbackPlugin;
import com.bx.h5.pluginext.MediaPlugin;
import com.bx.h5.pluginext.MtPayPlugin;
import com.bx.h5.pluginext.MtUiPlugin;
import com.bx.h5.pluginext.SocialPlugin;
import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;

import webpage.PluginManager;

import h5plugins.BaseAudioComponent;
import h5plugins.DebugInitializer;

public class MatrixPluginRegistrar implements PluginManager.Registrar {
    public MatrixPluginRegistrar() {
    }

    @Override
    public void registerPlugins(PluginManager manager) {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{manager}, this, false, 1976, 0);
        if (!result.isSupported) {
            AppMethodBeat.i(145633);
            // Each plugin is added by class with a null second argument, in this order, so the
            // manager receives classes rather than instances.
            manager.addPlugin(DisplayPlugin.class, null);
            manager.addPlugin(SaveImagesPlugin.class, null);
            manager.addPlugin(MediaPlugin.class, null);
            manager.addPlugin(BaseAudioComponent.class, null);
            manager.addPlugin(DebugInitializer.class, null);
            manager.addPlugin(AuthCertResultPlugin.class, null);
            manager.addPlugin(SocialPlugin.class, null);
            manager.addPlugin(MtPayPlugin.class, null);
            manager.addPlugin(MtUiPlugin.class, null);
            manager.addPlugin(FeedbackPlugin.class, null);
            AppMethodBeat.o(145633);
        }
    }

    @Override
    public String getTag() {
        // This constant tag names the registrar to the manager.
        return "Matrix";
    }
}
