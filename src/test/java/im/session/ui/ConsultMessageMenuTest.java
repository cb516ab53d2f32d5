/*
 * Opens the customer-service chat through its ARouter route and has the IM server push a staff
 * text. The test long-presses that row and inspects the menu dialog it opens. It clicks the copy
 * entry and reads the system clipboard. find performs every view lookup, over the message list
 * first and then over the dialog's window.
 */
package im.session.ui;

import android.app.Application;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendServer;
import backend.NimEndpoints;
import backend.TestBackend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The consult chat's message menu: a long press on the staff's text row offers "复制" only (the
 * menu offers resend for failed messages and the earphone/voice-to-text entries for audio; the
 * delete entry is built but never offered), and "复制" puts the text on the clipboard.
 */
@RunWith(RobolectricTestRunner.class)
public class ConsultMessageMenuTest {
    /**
     * Signed in as "u-7" in setUp and stopped in tearDown.
     */
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = com.bx.baseim.login.AutoLoginServiceImplTest.startImSignedIn("u-7");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aLongPressOnTheStaffsAnswerCopiesIt() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        // Under Robolectric, navigation only records the started intent. The test builds the
        // activity from that intent so the route's extras reach it.
        ARouter.getInstance().build("/customerService/startChat").navigation(application);
        Intent started = shadowOf(application).getNextStartedActivity();
        assertNotNull(started);
        ServiceMessageActivity activity = Robolectric.buildActivity(ServiceMessageActivity.class, started).setup().visible().get();
        // Runs work posted to the main thread during creation before any message arrives.
        shadowOf(Looper.getMainLooper()).idle();

        // The pushed message goes from "-1" to "u-7" with session type 10002.
        server.area(NimEndpoints.class).send("-1", "u-7", 10002, "您好，请到钱包页充值");
        View list = activity.findViewById(app.res4.IdRes2.messageListView);
        // The message arrives asynchronously. Each poll idles the main looper so the list's posted
        // updates are drawn before find searches them.
        TestBackend.await(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            return find(list, "您好，请到钱包页充值") != null;
        });

        View row = find(list, "您好，请到钱包页充值");
        boolean pressed = false;
        // The long-click listener may sit on an ancestor of the text view, so the loop climbs
        // parents until one handles the press. It stops at the list itself, so the list's own
        // handler never counts.
        for (View v = row; v != null && !pressed && v != list; v = (View) v.getParent()) {
            pressed = v.performLongClick();
        }
        assertTrue(pressed);
        shadowOf(Looper.getMainLooper()).idle();

        // The most recently created dialog, which is the menu the long press opened.
        Dialog menu = ShadowDialog.getLatestDialog();
        assertNotNull(menu);
        View options = menu.getWindow().getDecorView();
        // find only matches shown views, so a delete item that exists but is hidden also yields
        // null here.
        assertNull(find(options, "删除"));
        View copy = find(options, "复制");
        assertNotNull(copy);
        boolean clicked = false;
        // The climb ends when a parent is not a View, which happens at the window's root. It
        // clicks only views that have a listener, so the entry's container can take the click.
        for (View v = copy; v != null && !clicked; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            clicked = v.hasOnClickListeners() && v.performClick();
        }
        assertTrue(clicked);
        shadowOf(Looper.getMainLooper()).idle();

        ClipboardManager clipboard = (ClipboardManager) application.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("您好，请到钱包页充值", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    /**
     * Depth-first search for the first shown TextView whose whole text equals text, returning null
     * when none matches. EditText is skipped so a draft in the input field never matches.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && !(view instanceof EditText) && text.equals(((TextView) view).getText().toString()) && view.isShown()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
