/*
 * Checks confirmAgreement against the test backend. A version is stored by the server under the
 * current user and the call reports true. A null version comes back as business error 8001 through
 * onFailure.
 */
package dialog;

import static org.junit.Assert.assertEquals;

import com.elralix.net.lift.ResultSubscriber;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.concurrent.atomic.AtomicReference;

import backend.BackendServer;
import backend.StartEndpoints;
import backend.TestBackend;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class UserAgreementRepoTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = TestBackend.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void confirmedVersionIsStoredByTheServer() throws Exception {
        AtomicReference<Boolean> answer = new AtomicReference<>();
        new UserAgreementRepo().confirmAgreement("3.1").subscribeWith(new ResultSubscriber<Boolean>() {
            @Override
            public void onSuccesses(Boolean model) {
                answer.set(model);
            }
        });
        // Only onSuccesses sets the answer, so this wait needs the call to succeed.
        TestBackend.await(() -> answer.get() != null);
        assertEquals(Boolean.TRUE, answer.get());
        // The backend keys confirmed versions by user, so currentUser reads back what was stored.
        assertEquals("3.1", server.area(StartEndpoints.class).confirmedAgreements.get(server.currentUser));
    }

    @Test
    public void businessErrorCodeReachesOnFailure() throws Exception {
        AtomicReference<String> failure = new AtomicReference<>();
        // A null version is expected to be refused by the backend with code 8001 and the message
        // "version missing".
        new UserAgreementRepo().confirmAgreement(null).subscribeWith(new ResultSubscriber<Boolean>() {
            @Override
            public void onFailure(String code, String msg) {
                // The two arguments are joined with a space, so code 8001 and "version missing"
                // give "8001 version missing".
                failure.set(code + " " + msg);
            }
        });
        TestBackend.await(() -> failure.get() != null);
        assertEquals("8001 version missing", failure.get());
    }
}
