/*
 * Checks that the popup list for the home scene shrinks as popups are reported shown or the
 * agreement is confirmed. setUp seeds the backend with an agreement popup and an activity popup
 * for home, and fetchTypes requests them and turns each into type:popupContentId. After p9 is
 * reported as shown only the agreement remains, and after agreement version 3.1 is confirmed the
 * list is empty.
 */
package dialog;

import static org.junit.Assert.assertEquals;

import com.elralix.net.lift.ResultSubscriber;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.velvatra.android.dialog.net.CommonDialogMo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import backend.BackendServer;
import backend.PopupEndpoints;
import backend.TestBackend;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DialogApiTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = TestBackend.start();
        // Seeded in this order, so the first fetch is expected to list the agreement before the
        // activity popup.
        List<JsonObject> home = new ArrayList<>();
        home.add(JsonParser.parseString("{\"scene\":\"home\",\"type\":\"agreement\",\"agreementPopup\":"
                + "{\"popupContentId\":\"a1\",\"version\":\"3.1\",\"scheme\":\"https://h5.example/agreement\"}}").getAsJsonObject());
        home.add(JsonParser.parseString("{\"scene\":\"home\",\"type\":\"activity\",\"activityPopup\":"
                + "{\"popupContentId\":\"p9\",\"imageUrl\":\"https://img.example/a.png\",\"showBottomClose\":1}}").getAsJsonObject());
        server.area(PopupEndpoints.class).popups.put("home", home);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Only onSuccesses sets the reference, so a failed request leaves the wait unmet instead of
     * returning a list.
     */
    private List<String> fetchTypes() throws InterruptedException {
        AtomicReference<List<String>> types = new AtomicReference<>();
        DialogApi.fetchPopups(1L, 1, 0, "home").subscribeWith(new ResultSubscriber<List<CommonDialogMo>>() {
            @Override
            public void onSuccesses(List<CommonDialogMo> model) {
                List<String> list = new ArrayList<>();
                for (CommonDialogMo mo : model) {
                    // Each popup becomes type:id, for example "agreement:a1", so one string
                    // comparison covers both fields.
                    list.add(mo.getType() + ":" + mo.getPopupContentId());
                }
                types.set(list);
            }
        });
        TestBackend.await(() -> types.get() != null);
        return types.get();
    }

    @Test
    public void shownAndConfirmedPopupsAreNotHandedOutAgain() throws Exception {
        assertEquals(List.of("agreement:a1", "activity:p9"), fetchTypes());

        AtomicReference<Boolean> reported = new AtomicReference<>();
        // Reports the activity popup p9 as shown in the home scene; the two null arguments are
        // left unset.
        DialogApi.reportPopup("home", "activity", null, null, "p9").subscribeWith(new ResultSubscriber<Object>() {
            @Override
            public void onSuccesses(Object model) {
                reported.set(true);
            }
        });
        TestBackend.await(() -> reported.get() != null);
        assertEquals(List.of("agreement:a1"), fetchTypes());

        AtomicReference<Boolean> confirmed = new AtomicReference<>();
        // 3.1 is the seeded agreement's version; after it is confirmed, the agreement is expected
        // to drop out of the list.
        new UserAgreementRepo().confirmAgreement("3.1").subscribeWith(new ResultSubscriber<Boolean>() {
            @Override
            public void onSuccesses(Boolean model) {
                confirmed.set(model);
            }
        });
        TestBackend.await(() -> confirmed.get() != null);
        assertEquals(List.of(), fetchTypes());
    }
}
