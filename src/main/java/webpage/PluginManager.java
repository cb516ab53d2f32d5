package webpage;

import com.velvatra.android.h5container.plugin.InputBoardPlugin;
import com.velvatra.android.h5container.plugin.app.AppPlugin;
import com.velvatra.android.h5container.plugin.audio.AudioPlugin;
import com.velvatra.android.h5container.plugin.pay.PayPlugin;
import com.velvatra.android.h5container.plugin.share.SharePlugin;
import com.velvatra.android.h5container.plugin.verification.VerificationPlugin;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import h5.display.FullScreenHandler;
import h5.display.NavBarHandler;
import com.velvatra.android.h5container.plugin.page.PageLoadPlugin;

/**
 * The plugins of one page. Each plugin is bound to the page (onInitialize), names its actions
 * (onPrepare) and is filed under each of them; getPlugins(action) gives the plugins that answer an
 * action, in the order they were added. A new manager holds the container's own plugins, then those
 * of every registrar registered with registerPlugin (modules register theirs at start).
 */
public class PluginManager {

    private static final List<PluginRegistrar> registrars = new ArrayList<>();

    public static synchronized void registerPlugin(PluginRegistrar registrar) {
        if (registrar == null) {
            return;
        }
        for (PluginRegistrar r : registrars) {
            if (r.getTag() != null && r.getTag().equals(registrar.getTag())) {
                return;
            }
        }
        registrars.add(registrar);
    }

    private final H5Context h5Context;
    private final Map<String, List<H5Plugin>> actionPlugins = new LinkedHashMap<>();

    public PluginManager(H5Context h5Context) {
        this.h5Context = h5Context;
        addPlugin(PageLoadPlugin.class, null);
        addPlugin(NavBarHandler.class, null);
        addPlugin(FullScreenHandler.class, null);
        addPlugin(AppPlugin.class, null);
        addPlugin(AudioPlugin.class, null);
        addPlugin(PayPlugin.class, null);
        addPlugin(SharePlugin.class, null);
        addPlugin(InputBoardPlugin.class, null);
        addPlugin(VerificationPlugin.class, null);
        List<PluginRegistrar> copy;
        synchronized (PluginManager.class) {
            copy = new ArrayList<>(registrars);
        }
        for (PluginRegistrar registrar : copy) {
            registrar.registerPlugins(this);
        }
    }

    /**
     * Adds a plugin of the given class; the given instance is used when there is one, else the
     * class is created through its no-argument constructor.
     */
    public <T extends H5Plugin> T addPlugin(Class<T> pluginClass, T plugin) {
        if (plugin == null) {
            try {
                plugin = pluginClass.newInstance();
            } catch (Exception e) {
                throw new IllegalArgumentException("cannot create plugin " + pluginClass, e);
            }
        }
        plugin.onInitialize(h5Context);
        H5PrepareEvent prepareEvent = new H5PrepareEvent();
        plugin.onPrepare(prepareEvent);
        for (String action : prepareEvent.getActions()) {
            List<H5Plugin> list = actionPlugins.get(action);
            if (list == null) {
                list = new ArrayList<>();
                actionPlugins.put(action, list);
            }
            list.add(plugin);
        }
        return plugin;
    }

    /**
     * The plugins filed under the action, or null when none answers it.
     */
    public List<H5Plugin> getPlugins(String action) {
        return actionPlugins.get(action);
    }

    /**
     * Adds plugins to a page's manager before its first event (H5WebFragment.pluginInitializer).
     */
    public interface Initializer {
        void init(PluginManager manager);
    }

    /**
     * A module's set of plugins, added to every new page.
     */
    public interface PluginRegistrar {
        void registerPlugins(PluginManager manager);

        String getTag();
    }

    public interface Registrar extends PluginRegistrar {
    }
}
