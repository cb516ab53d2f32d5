/*
 * Holds the emoji list for the UI in a LiveData that is filled from two sources: IMEmojiManager
 * calls onEmojisLoaded on this registered listener, and loadEmojis subscribes to the manager's
 * emoji stream. The listener is added in the constructor and removed in onCleared, so those two
 * calls must stay paired. The deleteEmoticon and updateEmoticonSort requests each run behind the
 * loading transformer built from the caller's Context. On a true result they call
 * IMEmojiManager.updateEmojis. A stream error posts null, so observers must accept a null list.
 */
package app.im.emoji;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.im.StringIds;
import androidx.lifecycle.MutableLiveData;
import app.lux2.LuxToast;
import app.rx2.ErrorLoggingObserver;
import app.vm.DisposableViewModel;
import ui.dialog.DialogTransformers;

import com.bx.im.model.ExtEmojiBean;
import com.bx.im.repository.request.EmotesRequest;
import com.bx.im.resource.manager.IMEmojiManager;
import com.bx.soraka.trace.core.AppMethodBeat;
import com.elralix.net.lift.ResultSubscriber;
import com.velvatra.avenger.base.PatchDispatcher;

import im.api.ImApiRepository;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Flowable;

import io.reactivex.disposables.Disposable;

public class EmojiViewModel extends DisposableViewModel implements EmojiLoadCallback {
    /**
     * Written only with postValue, so writes may come from any thread; null arrives on a stream
     * error or when the manager reports null.
     */
    public MutableLiveData<ArrayList<ExtEmojiBean>> emojiLiveData;
    /**
     * Set only by onEmojisLoaded, never by values from the loadEmojis stream; cleared at the start
     * of each loadEmojis call.
     */
    public boolean emojiLoaded;

    public EmojiViewModel(@NonNull Application application) {
        super(application);
        AppMethodBeat.i(135462);
        this.emojiLiveData = new MutableLiveData<>();
        this.emojiLoaded = false;
        // Registers this as the EmojiLoadCallback; onCleared removes it again.
        IMEmojiManager.addBitmapListener(this);
        AppMethodBeat.o(135462);
    }

    @Override
    public void onCleared() {
        // When the dispatcher reports the call as handled, the whole body is skipped, including
        // super.onCleared and the listener removal.
        if (PatchDispatcher.dispatch(new Object[0], this, false, 515, 1).isSupported) {
            return;
        }
        AppMethodBeat.i(135464);
        super.onCleared();
        IMEmojiManager.removeBitmapListener(this);
        AppMethodBeat.o(135464);
    }

    @Override
    public void onEmojisLoaded(@Nullable ArrayList<ExtEmojiBean> emojis) {
        if (PatchDispatcher.dispatch(new Object[]{emojis}, this, false, 515, 2).isSupported) {
            return;
        }
        AppMethodBeat.i(135466);
        // The flag is set before the post, so observers notified of this value already see
        // isEmojiLoaded as true.
        this.emojiLoaded = true;
        this.emojiLiveData.postValue(emojis);
        AppMethodBeat.o(135466);
    }

    public void requestEmotes(List<String> list, final Context context) {
        if (PatchDispatcher.dispatch(new Object[]{list, context}, this, false, 515, 4).isSupported) {
            return;
        }
        AppMethodBeat.i(135472);
        // The list goes unchanged into EmotesRequest, and the loading transformer built from
        // context wraps the request.
        Flowable request = ImApiRepository.deleteEmoticon(new EmotesRequest(list)).compose(DialogTransformers.loadingTransformer(context));
        ResultSubscriber subscriber = new ResultSubscriber() {
            @Override
            public void onSuccess(Object obj) {
                AppMethodBeat.i(135450);
                onSuccess((Boolean) obj);
                AppMethodBeat.o(135450);
            }

            public void onSuccess(Boolean success) {
                if (PatchDispatcher.dispatch(new Object[]{success}, this, false, 514, 0).isSupported) {
                    return;
                }
                AppMethodBeat.i(130580);
                super.onSuccess(success);
                // Boolean.TRUE.equals avoids unboxing null: a null or false result skips the
                // refresh, and only true calls updateEmojis.
                if (Boolean.TRUE.equals(success)) {
                    IMEmojiManager.updateEmojis();
                }
                AppMethodBeat.o(130580);
            }
        };
        request.subscribe(subscriber);
        // The cast requires ResultSubscriber to be a Disposable; each call registers a new
        // subscriber with the base class.
        register((Disposable) subscriber);
        AppMethodBeat.o(135472);
    }

    /**
     * Moves the given emotes to the front (the sort update). On a true result it also shows a toast before refreshing, and unlike
     * requestEmotes it does not call super.onSuccess.
     */
    public void requestEmotesWithToast(List<String> list, final Context context) {
        if (PatchDispatcher.dispatch(new Object[]{list, context}, this, false, 515, 3).isSupported) {
            return;
        }
        AppMethodBeat.i(135470);
        Flowable request = ImApiRepository.updateEmoticonSort(new EmotesRequest(list)).compose(DialogTransformers.loadingTransformer(context));
        ResultSubscriber subscriber = new ResultSubscriber() {
            @Override
            public void onSuccess(Object obj) {
                AppMethodBeat.i(130576);
                onSuccess((Boolean) obj);
                AppMethodBeat.o(130576);
            }

            public void onSuccess(Boolean success) {
                if (PatchDispatcher.dispatch(new Object[]{success}, this, false, 513, 0).isSupported) {
                    return;
                }
                AppMethodBeat.i(130575);
                if (Boolean.TRUE.equals(success)) {
                    // Reads the string from the captured context, so the Context passed in must
                    // still be usable when the response arrives.
                    LuxToast.showText(context.getString(StringIds.emojiAddSuccess));
                    IMEmojiManager.updateEmojis();
                }
                AppMethodBeat.o(130575);
            }
        };
        request.subscribe(subscriber);
        register((Disposable) subscriber);
        AppMethodBeat.o(135470);
    }

    public MutableLiveData<ArrayList<ExtEmojiBean>> getEmojiLiveData() {
        return this.emojiLiveData;
    }

    // Gives the anonymous subscribers access to the live data
    public static MutableLiveData liveDataOf(EmojiViewModel emojiViewModel) {
        return emojiViewModel.emojiLiveData;
    }

    public boolean isEmojiLoaded() {
        return this.emojiLoaded;
    }

    /**
     * Only clears the flag; the list already held in emojiLiveData is left as it is.
     */
    public void resetEmojiLoaded() {
        this.emojiLoaded = false;
    }

    public void loadEmojis() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 515, 0).isSupported) {
            return;
        }
        AppMethodBeat.i(135463);
        // Clearing first means isEmojiLoaded stays false until the listener callback runs again,
        // whatever this stream emits.
        resetEmojiLoaded();
        // Each item this stream emits replaces the LiveData value.
        Flowable<ArrayList<ExtEmojiBean>> observeEmojis = IMEmojiManager.observeEmojis();
        ErrorLoggingObserver observer = new ErrorLoggingObserver() {
            public void handleEmojis(ArrayList<ExtEmojiBean> emojis) {
                if (PatchDispatcher.dispatch(new Object[]{emojis}, this, false, 512, 0).isSupported) {
                    return;
                }
                AppMethodBeat.i(130569);
                // super.onNext is still called, so the base observer sees each item before it is
                // posted.
                super.onNext(emojis);
                EmojiViewModel.liveDataOf(EmojiViewModel.this).postValue(emojis);
                AppMethodBeat.o(130569);
            }

            @Override
            public void onError(Throwable throwable) {
                if (PatchDispatcher.dispatch(new Object[]{throwable}, this, false, 512, 1).isSupported) {
                    return;
                }
                AppMethodBeat.i(130570);
                super.onError(throwable);
                // Posting null on error gives observers a value even when the stream fails.
                EmojiViewModel.liveDataOf(EmojiViewModel.this).postValue(null);
                AppMethodBeat.o(130570);
            }

            @Override
            public void onNext(Object obj) {
                AppMethodBeat.i(130571);
                // Raw cast to ArrayList; a non-list item would throw ClassCastException before
                // handleEmojis runs.
                handleEmojis((ArrayList) obj);
                AppMethodBeat.o(130571);
            }
        };
        observeEmojis.subscribe(observer);
        // Each loadEmojis call subscribes and registers a new observer.
        register((Disposable) observer);
        AppMethodBeat.o(135463);
    }
}
