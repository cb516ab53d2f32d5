/*
 * Loads the game list for a chat session and publishes it through gameLiveData. Call
 * setSessionType before loadGames, because the stored session type picks the argument sent to
 * findImGameList. Results reach observers through postValue. Both failure and error post null, so
 * a null value means the load did not succeed.
 */
package app.im.emoji;

import android.app.Application;

import androidx.annotation.NonNull;

import androidx.lifecycle.MutableLiveData;
import app.vm.DisposableViewModel;

import com.bx.im.repository.model.GameInfoBean;
import com.bx.soraka.trace.core.AppMethodBeat;
import com.elralix.net.bean.ResponseResult;
import com.elralix.net.lift.ResultSubscriber;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.imservice.constant.SessionTypeEnum;

import im.api.ImApiRepository;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import io.reactivex.Flowable;

import io.reactivex.disposables.Disposable;

public class GameViewModel extends DisposableViewModel {
    /**
     * Holds the latest list, or null after a failed load; nothing is posted until loadGames runs.
     */
    public MutableLiveData<ArrayList<GameInfoBean>> gameLiveData;
    /**
     * Null until setSessionType is called; null is treated like any type other than Team.
     */
    public SessionTypeEnum sessionType;

    public GameViewModel(@NonNull Application application) {
        super(application);
        AppMethodBeat.i(135485);
        this.gameLiveData = new MutableLiveData<>();
        AppMethodBeat.o(135485);
    }

    // Gives the anonymous subscriber access to the live data
    public static MutableLiveData liveDataOf(GameViewModel gameViewModel) {
        return gameViewModel.gameLiveData;
    }

    public MutableLiveData<ArrayList<GameInfoBean>> getGameLiveData() {
        return this.gameLiveData;
    }

    public void loadGames() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 517, 0).isSupported) {
            return;
        }
        AppMethodBeat.i(135488);
        // Team sessions send "2" and every other value sends "1"; for example, a session type left
        // unset still requests "1".
        Flowable<ResponseResult<ArrayList<GameInfoBean>>> fetchGameInfos = ImApiRepository.findImGameList(this.sessionType == SessionTypeEnum.Team ? "2" : "1");
        ResultSubscriber subscriber = new ResultSubscriber() {
            public void handleGames(ArrayList<GameInfoBean> games) {
                if (PatchDispatcher.dispatch(new Object[]{games}, this, false, 516, 0).isSupported) {
                    return;
                }
                AppMethodBeat.i(135475);
                // The base success handling runs first, then the list is posted.
                super.onSuccess(games);
                GameViewModel.liveDataOf(GameViewModel.this).postValue(games);
                AppMethodBeat.o(135475);
            }

            @Override
            public void onFailure(@Nullable String errorCode, @Nullable String errorMsg) {
                if (PatchDispatcher.dispatch(new Object[]{errorCode, errorMsg}, this, false, 516, 1).isSupported) {
                    return;
                }
                AppMethodBeat.i(135478);
                super.onFailure(errorCode, errorMsg);
                GameViewModel.liveDataOf(GameViewModel.this).postValue(null);
                AppMethodBeat.o(135478);
            }

            @Override
            public void onError(@NotNull Throwable throwable) {
                if (PatchDispatcher.dispatch(new Object[]{throwable}, this, false, 516, 2).isSupported) {
                    return;
                }
                AppMethodBeat.i(135481);
                super.onError(throwable);
                GameViewModel.liveDataOf(GameViewModel.this).postValue(null);
                AppMethodBeat.o(135481);
            }

            @Override
            public void onSuccess(Object obj) {
                AppMethodBeat.i(135482);
                // Casts the untyped result to ArrayList; a null result passes the cast and is
                // posted as null.
                handleGames((ArrayList) obj);
                AppMethodBeat.o(135482);
            }
        };
        fetchGameInfos.subscribe(subscriber);
        // The subscriber is registered as a Disposable; each loadGames call registers a new one.
        register((Disposable) subscriber);
        AppMethodBeat.o(135488);
    }

    /**
     * Only stores the type; it takes effect on the next loadGames call.
     */
    public void setSessionType(SessionTypeEnum sessionTypeEnum) {
        this.sessionType = sessionTypeEnum;
    }
}
