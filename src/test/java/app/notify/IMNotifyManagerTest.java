/*
 * Tests in-app banner display through the process-wide IMNotifyManager inside Robolectric. Each
 * test starts a backend, registers the lifecycle manager so a real visible activity becomes the
 * page on top, and turns banners on. A tip is shown by idling the main looper and then reading the
 * title view of the manager's current window. Block rules are applied either directly from a
 * config object or after fetching them from the backend's notice-config endpoint.
 */
package app.notify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.widget.TextView;

import com.bx.baseim.model.GlobalTipBlackListModel;
import com.bx.baseim.model.PageBlockScene;
import com.bx.im.model.IMTipsModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;

import app.im.ViewIds;
import backend.BackendServer;
import backend.TestBackend;
import app.settings.MessageSettings;
import lifecycle.AppLifecycleManager;

/**
 * In-app banners: a server tip shows as a banner over the page on top; a page's blocked scene
 * bits keep a tip of a matching scene away; with banners turned off nothing shows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class IMNotifyManagerTest {

    /**
     * The activity a banner is shown over. Its class name is also what the block rules match.
     */
    private Activity page;
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = TestBackend.start();
        Application app = RuntimeEnvironment.getApplication();
        // Registered before the activity is built, so the lifecycle manager sees it as the page on
        // top.
        app.registerActivityLifecycleCallbacks(AppLifecycleManager.getInstance());
        page = Robolectric.buildActivity(Activity.class).setup().visible().get();
        // Set on each time, because one test turns banners off and the setting can outlive a test.
        MessageSettings.setRemindBanner(true);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * A null scene means the tip belongs to no scene and cannot be blocked.
     */
    private static IMTipsModel tip(String title, Integer scene) {
        IMTipsModel tip = new IMTipsModel();
        tip.setTitle(title);
        tip.setContent("content of " + title);
        tip.setBlockScene(scene);
        return tip;
    }

    @Test
    public void tipShowsAsBannerOverTheTopPage() {
        IMNotifyManager.getInstance().showTips(tip("New order", null));
        // Showing the banner is posted to the main thread, so the looper is drained first.
        ShadowLooper.idleMainLooper();

        assertNotNull(IMNotifyManager.getInstance().getCurrentWindow());
        assertEquals("New order", shownTitle());
    }

    @Test
    public void blockedSceneBitsAndSwitchKeepTipsAway() {
        GlobalTipBlackListModel config = new GlobalTipBlackListModel();
        PageBlockScene scene = new PageBlockScene();
        scene.setPageName(page.getClass().getName());
        // The page blocks scene bits 4. A tip with scene 6 (binary 110) shares bit 4 and is
        // blocked. Scene 1 shares no bit with 4, and a null scene is not blocked.
        scene.setBlockScene(4);
        config.pageBlockScenes = Collections.singletonList(scene);
        IMNotifyManager.getInstance().applyConfig(config);

        assertTrue(IMNotifyManager.getInstance().isSceneBlocked(6));
        assertFalse(IMNotifyManager.getInstance().isSceneBlocked(1));
        assertFalse(IMNotifyManager.getInstance().isSceneBlocked(null));

        IMNotifyManager.getInstance().showTips(tip("Blocked", 6));
        ShadowLooper.idleMainLooper();
        // Compared with assertNotEquals rather than null, because the manager is shared across
        // tests and an earlier banner may still be showing.
        assertNotEquals("Blocked", shownTitle());

        MessageSettings.setRemindBanner(false);
        IMNotifyManager.getInstance().showTips(tip("Off", null));
        ShadowLooper.idleMainLooper();
        assertNotEquals("Off", shownTitle());

        MessageSettings.setRemindBanner(true);
        IMNotifyManager.getInstance().showTips(tip("Open", 1));
        ShadowLooper.idleMainLooper();
        // Scene 1 is not blocked and banners are on again, so this tip does show.
        assertEquals("Open", shownTitle());
    }

    @Test
    public void serverBlacklistIsFetchedAndApplied() throws Exception {
        com.google.gson.JsonObject scene = new com.google.gson.JsonObject();
        scene.addProperty("pageName", page.getClass().getName());
        scene.addProperty("blockScene", 8);
        // The backend's config gains a rule blocking bit 8 on this page before the client fetches
        // it.
        server.area(backend.NoticeConfigEndpoints.class).config.getAsJsonArray("pageBlockScenes").add(scene);

        // Not blocked beforehand, so the later wait proves the fetch applied the rule.
        assertFalse(IMNotifyManager.getInstance().isSceneBlocked(8));
        IMNotifyManager.getInstance().fetchServerConfig();
        TestBackend.await(() -> IMNotifyManager.getInstance().isSceneBlocked(8));
        assertTrue(IMNotifyManager.getInstance().blacklistLoaded);
    }

    /** The title of the banner showing now, or null (the manager is one per process). */
    private static String shownTitle() {
        if (IMNotifyManager.getInstance().getCurrentWindow() == null) {
            return null;
        }
        // The title is read from the banner's own view by its id.
        TextView title = IMNotifyManager.getInstance().getCurrentWindow().getWindowView().findViewById(ViewIds.tvTitle);
        return title.getText().toString();
    }
}
