/*
 * Runs SharePanelActivity as the share dialog would launch it. openPanel sets up the backend,
 * routes and model and returns the intent captured from the navigation. Each test builds the
 * activity from that intent, then checks the intent it starts, the YppShareResultEvent objects it
 * posts, or that it is finishing. The test object registers on the default EventBus inside
 * openPanel and unregisters in stop, so results holds only the events posted during one test.
 */
package share;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.routes.ARouter$$Group$$basecontainer;
import com.alibaba.android.arouter.routes.ARouter$$Group$$share;
import com.daltedex.andoridclient.h5.SharePanelActivity;
import com.velvatra.share.share.model.ShareModel;
import com.velvatra.share.share.model.YppShareResultEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;
import backend.TestBackend;
import share3.ShareRouter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Share: the panel route runs one share through the channel's component and reports how it ended. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SharePanelTest {
    private BackendServer server;
    /**
     * Filled by onResult; with EventBus's default POSTING mode, events arrive on the posting
     * thread, which here is the test thread running the activity's setup.
     */
    private final List<YppShareResultEvent> results = new ArrayList<>();

    @Subscribe
    public void onResult(YppShareResultEvent event) {
        results.add(event);
    }

    @After
    public void stop() {
        EventBus.getDefault().unregister(this);
        if (server != null) server.stop();
    }

    /**
     * The model goes to the share service before the route opens, matching the dialog's order; the
     * navigation is recorded by the application shadow rather than launched, and that recorded
     * intent is returned for buildActivity.
     */
    private Intent openPanel(String channel) throws Exception {
        server = TestBackend.start();
        ARouter.getInstance().addRouteGroup(new ARouter$$Group$$basecontainer());
        ARouter.getInstance().addRouteGroup(new ARouter$$Group$$share());
        EventBus.getDefault().register(this);
        ShareModel model = new ShareModel();
        model.title = "title";
        model.desc = "desc";
        model.url = "https://example.invalid/page";
        model.channel = channel;
        // as the share panel dialog does: the model goes to the share service, then the route opens
        ShareRouter.getShareService().setShareModel(model);
        ARouter.getInstance().build("/share/pannelactivity").withSerializable("shareModel", model).navigation();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void wechatShareHandsPageToWechat() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The shadow package manager will resolve a text/plain ACTION_SEND aimed at com.tencent.mm
        // to this entry, so the panel finds a WeChat share target.
        Intent send = new Intent(Intent.ACTION_SEND).setPackage("com.tencent.mm").setType("text/plain");
        ResolveInfo wechat = new ResolveInfo();
        wechat.activityInfo = new ActivityInfo();
        wechat.activityInfo.packageName = "com.tencent.mm";
        wechat.activityInfo.name = "com.tencent.mm.ui.tools.ShareImgUI";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(send, wechat);

        Intent panel = openPanel("wechatFriends");
        assertEquals(SharePanelActivity.class.getName(), panel.getComponent().getClassName());
        SharePanelActivity activity = Robolectric.buildActivity(SharePanelActivity.class, panel).setup().get();

        Intent shared = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.tencent.mm", shared.getPackage());
        // The shared text is the description, a space, then the url; the title is not part of it.
        assertEquals("desc https://example.invalid/page", shared.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void qqShareWithoutAppIdFailsAndReportsResult() throws Exception {
        Intent panel = openPanel("qqFriends");
        SharePanelActivity activity = Robolectric.buildActivity(SharePanelActivity.class, panel).setup().get();

        // Exactly one result is posted, with isSuccess 0 and the channel name, and the activity
        // finishes.
        assertEquals(1, results.size());
        assertEquals(0, results.get(0).isSuccess);
        assertEquals("qqFriends", results.get(0).channel);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void modelWithoutChannelFinishesWithoutSharing() throws Exception {
        // A null channel and the unknown "facebook" below both end the same way: the activity
        // finishes and no result event is posted.
        Intent panel = openPanel(null);
        SharePanelActivity activity = Robolectric.buildActivity(SharePanelActivity.class, panel).setup().get();
        assertTrue(activity.isFinishing());
        assertTrue(results.isEmpty());
    }

    @Test
    public void unknownChannelFinishesWithoutSharing() throws Exception {
        Intent panel = openPanel("facebook");
        SharePanelActivity activity = Robolectric.buildActivity(SharePanelActivity.class, panel).setup().get();
        assertTrue(activity.isFinishing());
        assertTrue(results.isEmpty());
    }
}
