/*
 * Keeps the paging state for the message list: the anchor for the next request, whether the last
 * page has been reached, whether the current request is for the first page, and the server's
 * empty-list text. refreshMessages and loadHistory set those flags and then both call
 * requestMessages, which fetches 20 items after the current anchor. A successful response stores
 * the new anchor, end flag and empty text, and then publishes the list. Any null response, error
 * or failure publishes null, so the observer can stop its indicators.
 */
package official.message;

import android.app.Application;

import androidx.annotation.NonNull;

import com.bx.im.model.OfficialMessageModel;
import com.bx.soraka.trace.core.AppMethodBeat;
import com.mt.repository.model.PageModel;
import com.elralix.net.bean.ResponseResult;
import com.elralix.net.lift.ResultSubscriber;
import com.velvatra.avenger.base.PatchDispatcher;

import java.util.List;

import androidx.lifecycle.MutableLiveData;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import im.api.ImApiRepository;

import app.vm.DisposableViewModel;

import io.reactivex.Flowable;

import io.reactivex.disposables.Disposable;

public class OfficialMessageViewModel extends DisposableViewModel {

    public MutableLiveData<List<OfficialMessageModel>> messagesLiveData;
    public String anchor;
    public boolean end;
    public String emptyMessage;
    /**
     * Read by the fragment to choose between finishing a refresh and finishing a load-more, and to
     * decide whether old rows are cleared.
     */
    public boolean firstPage;

    public OfficialMessageViewModel(@NonNull Application application) {
        super(application);
        AppMethodBeat.i(118887);
        messagesLiveData = new MutableLiveData<>();
        anchor = "";
        end = false;
        firstPage = true;
        AppMethodBeat.o(118887);
    }

    public void refreshMessages(String messageAccount, boolean loadingMore) {
        if (PatchDispatcher.dispatch(new Object[]{messageAccount, new Boolean(loadingMore)}, this, false, 346, 0).isSupported) {
            return;
        }
        AppMethodBeat.i(118892);
        // Requests are skipped for an empty account.
        if (messageAccount.isEmpty()) {
            AppMethodBeat.o(118892);
            return;
        }

        // A normal refresh starts again from the first page by clearing the anchor and end flag.
        if (!loadingMore) {
            anchor = "";
            end = false;
        }
        firstPage = true;
        requestMessages(messageAccount);
        AppMethodBeat.o(118892);
    }

    public void loadHistory(String messageAccount, boolean loadingMore) {
        if (PatchDispatcher.dispatch(new Object[]{messageAccount, new Boolean(loadingMore)}, this, false, 346, 1).isSupported) {
            return;
        }
        AppMethodBeat.i(118894);
        if (messageAccount.isEmpty()) {
            AppMethodBeat.o(118894);
            return;
        }

        // The reset is the reverse of refreshMessages: history loads clear the paging state only
        // when loadingMore is true, and otherwise continue from the saved anchor.
        if (loadingMore) {
            anchor = "";
            end = false;
        }
        firstPage = false;
        requestMessages(messageAccount);

        AppMethodBeat.o(118894);
    }

    public final void requestMessages(String messageAccount) {
        if (PatchDispatcher.dispatch(new Object[]{messageAccount}, this, false, 346, 2).isSupported) {
            return;
        }
        AppMethodBeat.i(118896);
        // The page size is fixed at 20, and the request uses whatever anchor is stored when it is
        // called.
        Flowable<ResponseResult<PageModel<OfficialMessageModel>>> observable = ImApiRepository.getOfficialMessages(messageAccount, anchor, 20);
        ResultSubscriber<PageModel<OfficialMessageModel>> subscriber = new ResultSubscriber<PageModel<OfficialMessageModel>>() {
            @Override
            public void onSuccess(PageModel<OfficialMessageModel> result) {
                if (PatchDispatcher.dispatch(new Object[]{result}, this, false, 345, 0).isSupported) {
                    return;
                }
                AppMethodBeat.i(118877);
                super.onSuccess(result);
                if (result == null) {
                    messagesLiveData.setValue(null);
                    AppMethodBeat.o(118877);
                    return;
                }

                // The anchor and end flag are updated before the value is set, so observers
                // reading isEnd see the state for this page.
                anchor = result.anchor;
                end = result.end;
                emptyMessage = result.emptyMsg;
                messagesLiveData.setValue(result.list);

                AppMethodBeat.o(118877);
            }

            @Override
            public void onError(@NotNull Throwable throwable) {
                if (PatchDispatcher.dispatch(new Object[]{throwable}, this, false, 345, 2).isSupported) {
                    return;
                }
                AppMethodBeat.i(118880);
                super.onError(throwable);
                messagesLiveData.setValue(null);
                AppMethodBeat.o(118880);
            }

            @Override
            public void onFailure(@Nullable String code, @Nullable String msg) {
                if (PatchDispatcher.dispatch(new Object[]{code, msg}, this, false, 345, 1).isSupported) {
                    return;
                }
                AppMethodBeat.i(118879);
                super.onFailure(code, msg);
                messagesLiveData.setValue(null);
                AppMethodBeat.o(118879);
            }
        };
        observable.subscribeWith(subscriber);
        // Registered with the view model so the subscription is disposed along with it.
        register((Disposable) subscriber);
        AppMethodBeat.o(118896);
    }

    public MutableLiveData<List<OfficialMessageModel>> getMessages() {
        return messagesLiveData;
    }

    public boolean isEnd() {
        return end;
    }

    public boolean isFirstPage(){
        return firstPage;
    }

    public String getEmptyMessage() {
        return emptyMessage;
    }
}
