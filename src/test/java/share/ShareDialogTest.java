/*
 * Shows ShareDialog over a plain AppCompatActivity, with a test backend running and two ARouter
 * route groups registered, then checks the channel list and what a tap starts. The main looper is
 * idled so the dialog's fragment transaction and view creation have run before its views are
 * looked up. The started activity is read from the application's shadow, which records intents
 * instead of launching them.
 */
package share;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.routes.ARouter$$Group$$basecontainer;
import com.alibaba.android.arouter.routes.ARouter$$Group$$share;
import com.daltedex.andoridclient.h5.SharePanelActivity;
import com.velvatra.share.share.model.ShareModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import backend.BackendServer;
import backend.TestBackend;
import share2.ShareDialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Share panel dialog: it offers the share service's channels; a tap runs the share through the panel route. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ShareDialogTest {
    private BackendServer server;

    @After
    public void stop() {
        // The server starts inside the test, so it is still null here if the test failed before
        // TestBackend.start returned.
        if (server != null) server.stop();
    }

    @Test
    public void tappingAChannelOpensThePanelWithThatChannel() throws Exception {
        server = TestBackend.start();
        // The route groups are added by hand; ARouter.init is not called in this test.
        ARouter.getInstance().addRouteGroup(new ARouter$$Group$$basecontainer());
        ARouter.getInstance().addRouteGroup(new ARouter$$Group$$share());
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ShareModel model = new ShareModel();
        model.url = "https://example.invalid/p";

        ShareDialog dialog = new ShareDialog.Builder(model).build();
        dialog.show(activity.getSupportFragmentManager(), "share");
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView channels = dialog.getDialog().findViewById(share1.R.id.list_threepart);
        // RecyclerView creates its child views only after measure and layout: here 1080 wide, up
        // to 400 tall. Without this, getChildAt(0) would return null.
        channels.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.AT_MOST));
        channels.layout(0, 0, 1080, 400);
        // the app's share service offers WeChat friends and moments, QQ friends and Qzone
        assertEquals(4, channels.getAdapter().getItemCount());

        // The first row is the WeChat friends channel; the panel intent must carry the model with
        // that channel under the "shareModel" extra.
        channels.getChildAt(0).performClick();
        Intent panel = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SharePanelActivity.class.getName(), panel.getComponent().getClassName());
        assertEquals("wechatFriends", ((ShareModel) panel.getSerializableExtra("shareModel")).channel);
    }
}
