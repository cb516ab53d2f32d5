/*
 * Calls the app's EntCommonService directly, with no UI, against a backend started fresh for each
 * test. The call helper subscribes to a request and stores either the data or a failure code in an
 * Answer. It then waits until one of the three callbacks has fired. Tests switch
 * server.currentUser to act as different users, and read both the popup flag and the activation
 * result.
 */
package com.zalvozo.songroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.elralix.net.ApiServiceManager;
import com.elralix.net.lift.ResultSubscriber;
import com.elralix.net.lift.RxSchedulers;
import com.elralix.net.params.RequestParam;
import com.zalvozo.songroom.api.EntCommonService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.concurrent.atomic.AtomicReference;

import backend.BackendServer;
import backend.SongRoomEndpoints;
import backend.TestBackend;
import io.reactivex.Flowable;

/**
 * The invite code screen's calls through the app's own service interface (EntCommonService) against
 * the backend stand-in: a code another user was issued activates the account once, and a wrong,
 * used or own code is refused.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class InviteCodeServiceTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = TestBackend.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Outcome of one call: the data, or the failure code. */
    private static final class Answer<T> {
        /**
         * AtomicReference fields and a volatile done flag make values set in a callback visible to
         * the thread that polls done.
         */
        final AtomicReference<T> data = new AtomicReference<>();
        final AtomicReference<String> failure = new AtomicReference<>();
        volatile boolean done;
    }

    private static <T> Answer<T> call(Flowable<com.elralix.net.bean.ResponseResult<T>> request) throws InterruptedException {
        Answer<T> answer = new Answer<>();
        // Each callback stores its outcome before setting done, so once done is true the data or
        // failure is already in place.
        request.compose(RxSchedulers.ioToMain()).subscribeWith(new ResultSubscriber<T>(false) {
            @Override
            public void onSuccesses(T model) {
                answer.data.set(model);
                answer.done = true;
            }

            @Override
            public void onFailure(String code, String msg) {
                answer.failure.set(code);
                answer.done = true;
            }

            @Override
            public void onError(Throwable e) {
                // A transport error is stored as text starting with error and holding the
                // exception. An assert on a failure code such as 8001 then fails with that text
                // shown.
                answer.failure.set("error " + e);
                answer.done = true;
            }
        });
        // Waits on done rather than on data, since a failure leaves data null.
        TestBackend.await(() -> answer.done);
        return answer;
    }

    private static EntCommonService common() {
        return ApiServiceManager.getInstance().obtainService(EntCommonService.class);
    }

    @Test
    public void inviteCodeOfAnotherUserActivatesTheAccountOnce() throws Exception {
        // The code belongs to user 2001. Setting currentUser to 1001 makes the next calls act as a
        // different user.
        String code = server.area(SongRoomEndpoints.class).issueInviteCode("2001");
        server.currentUser = "1001";
        // Before activation the popup call returns true for 1001.
        assertTrue(call(common().inviteCodePopup()).data.get());

        Answer<Boolean> activated = call(common().inviteActivateAccount(
                RequestParam.paramBuilder().putParam("inviteCode", code).build().getRequestBody()));
        assertTrue(activated.data.get());
        // After a successful activation the same popup call returns false.
        assertFalse(call(common().inviteCodePopup()).data.get());

        // The code is used up: a third user cannot take it again.
        server.currentUser = "1002";
        Answer<Boolean> again = call(common().inviteActivateAccount(
                RequestParam.paramBuilder().putParam("inviteCode", code).build().getRequestBody()));
        assertEquals("8001", again.failure.get());
    }

    @Test
    public void wrongOrOwnInviteCodeIsRefused() throws Exception {
        // Issuing a code to 1001 itself gives an own code, which must also be refused.
        String own = server.area(SongRoomEndpoints.class).issueInviteCode("1001");
        server.currentUser = "1001";
        Answer<Boolean> wrong = call(common().inviteActivateAccount(
                RequestParam.paramBuilder().putParam("inviteCode", "ZZZZ99").build().getRequestBody()));
        assertEquals("8001", wrong.failure.get());
        Answer<Boolean> mine = call(common().inviteActivateAccount(
                RequestParam.paramBuilder().putParam("inviteCode", own).build().getRequestBody()));
        assertEquals("8001", mine.failure.get());
        // Neither refusal counted as an activation, so the popup still reports true.
        assertTrue(call(common().inviteCodePopup()).data.get());
    }
}
