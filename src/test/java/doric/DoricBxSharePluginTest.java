/*
 * Opens the dynamic pages' share panel through DoricBxSharePlugin with share lists decoded from
 * JSON. It then checks what the plugin keeps: the list of third-party entries and the share
 * model's title, link and per-channel types. setUp starts the backend, registers the basecontainer
 * and share route groups, and builds one plugin on the application context. That plugin is reused
 * across openSharePanel calls within a test, which the second test relies on.
 */
package doric;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.routes.ARouter$$Group$$basecontainer;
import com.alibaba.android.arouter.routes.ARouter$$Group$$share;
import com.github.midatix.jscore.JSDecoder;
import com.velvatra.doric.bixincommon.plugin.DoricBxSharePlugin;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import backend.BackendServer;
import backend.TestBackend;
import pub.doric.DoricContext;

/** The dynamic pages' share tool: the share panel's content comes from the share list's entries. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DoricBxSharePluginTest {
    private BackendServer server;
    /**
     * Its threePartItems and shareModel fields are read directly after each openSharePanel call.
     */
    private DoricBxSharePlugin plugin;

    @Before
    public void start() throws Exception {
        server = TestBackend.start();
        ARouter.getInstance().addRouteGroup(new ARouter$$Group$$basecontainer());
        ARouter.getInstance().addRouteGroup(new ARouter$$Group$$share());
        plugin = new DoricBxSharePlugin(DoricContext.create(RuntimeEnvironment.getApplication(), "", "share", ""));
    }

    @After
    public void stop() {
        // The null check covers a setUp that failed before the server was assigned.
        if (server != null) server.stop();
    }

    @Test
    public void anEntryWithoutShareInfoLeavesTheContentToTheEntryWithIt() throws Exception {
        // WeChat friends without shareInfo, then WeChat moments with it.
        plugin.openSharePanel(new JSDecoder("{\"shareList\":{\"threePartList\":[{\"channelType\":2},"
                + "{\"channelType\":3,\"shareInfo\":{\"shareTitle\":\"title\",\"shareLink\":\"https://example.invalid/p\",\"contentType\":1}}]}}")
                .decode().asObject(), null);

        // Both entries are listed even though only one has shareInfo; the model's title and link
        // come from that one.
        assertEquals(2, plugin.threePartItems.size());
        assertEquals("title", plugin.shareModel.title);
        assertEquals("https://example.invalid/p", plugin.shareModel.url);
        // contentType 1 on the entry with channelType 3 is expected to give 105 as the timeline
        // type.
        assertEquals(105, plugin.shareModel.wechatTimelineType);
    }

    @Test
    public void aSecondPanelSharesItsOwnContent() throws Exception {
        plugin.openSharePanel(new JSDecoder("{\"shareList\":{\"threePartList\":[{\"channelType\":2,"
                + "\"shareInfo\":{\"shareTitle\":\"first\",\"shareLink\":\"https://example.invalid/1\"}}]}}").decode().asObject(), null);
        // A second call on the same plugin must replace the first call's title and link in the
        // model.
        plugin.openSharePanel(new JSDecoder("{\"shareList\":{\"threePartList\":[{\"channelType\":2,"
                + "\"shareInfo\":{\"shareTitle\":\"second\",\"shareLink\":\"https://example.invalid/2\"}}]}}").decode().asObject(), null);

        assertEquals("second", plugin.shareModel.title);
        assertEquals("https://example.invalid/2", plugin.shareModel.url);
    }

    @Test
    public void anEntryWithoutAContentTypeKeepsTheOthersTypes() throws Exception {
        // WeChat friends share the picture, WeChat moments the page.
        plugin.openSharePanel(new JSDecoder("{\"shareList\":{\"threePartList\":[{\"channelType\":2,"
                + "\"shareInfo\":{\"shareTitle\":\"title\",\"contentType\":1}},{\"channelType\":3}]}}").decode().asObject(), null);

        // With contentType 1 on the channelType 2 entry and none on the channelType 3 entry, the
        // expected types are 102 and 104.
        assertEquals(102, plugin.shareModel.wechatType);
        assertEquals(104, plugin.shareModel.wechatTimelineType);
    }
}
