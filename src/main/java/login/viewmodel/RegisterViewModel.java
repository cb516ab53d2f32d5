/*
 * Backs a registration flow with four independent requests, each posting to its own LiveData:
 * checkPhone, createAccount, fetchVerifyToken and fetchRecommendUser. Every method builds a
 * Flowable from LoginApi, subscribes an anonymous ResultSubscriber and passes it to register from
 * DisposableViewModel. Most failure and error outcomes are folded into a sentinel per stream, such
 * as null or an empty string, so observers must test for that rather than expect a separate error
 * signal. createAccount alone also reads the current user's ids from UserManager and, on success,
 * flags the user as newly registered in UserPreferences.
 */
package login.viewmodel;

import android.annotation.SuppressLint;
import android.app.Application;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.login.ApiResult;
import app.login.LoginApi;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.mt.login.repository.model.CreateInfoModel;
import com.mt.login.repository.model.RecommendUserInfo;
import com.elralix.net.bean.ResponseResult;
import com.elralix.net.lift.ResultSubscriber;

import java.util.Locale;

import androidx.lifecycle.MutableLiveData;

import org.jetbrains.annotations.NotNull;

import app.util2.UserPreferences;

import app.user2.UserManager;

import app.vm.DisposableViewModel;
import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;

public class RegisterViewModel extends DisposableViewModel {

  /**
   * Holds an ApiResult of the tip on success or of the ResponseResult on failure; onError sets it
   * to null, so null marks that path.
   */
  public final MutableLiveData<ApiResult<String>> checkLiveData;
  public final MutableLiveData<CreateInfoModel> createInfoLiveData;
  /**
   * Empty string on failure or error, otherwise the server string, which may itself be null.
   */
  public MutableLiveData<String> tokenLiveData;
  /**
   * Null both on failure and on error, so observers cannot tell those apart from a null success
   * value.
   */
  public MutableLiveData<RecommendUserInfo> recommendUserLiveData;

  public RegisterViewModel(@NonNull Application application) {
    super(application);
    AppMethodBeat.i(1084);
    checkLiveData = new MutableLiveData<>();
    createInfoLiveData = new MutableLiveData<>();
    tokenLiveData = new MutableLiveData<>();
    recommendUserLiveData = new MutableLiveData<>();
    AppMethodBeat.o(1084);
  }

  @SuppressLint("CheckResult")
  public void checkPhone(String nickName) {
    AppMethodBeat.i(1085);
    Flowable<ResponseResult<String>> observable = LoginApi.updateNickname(nickName);
    // This subscriber and those for the token and recommend-user requests are built with false,
    // while createAccount's uses true, as the other view models' requests do.
    ResultSubscriber<String> subscriber = new ResultSubscriber<String>(false) {
      @Override
      public void onSuccesses(@Nullable String tip) {
        AppMethodBeat.i(1057);
        super.onSuccesses(tip);
        checkLiveData.setValue(new ApiResult<>(tip));
        AppMethodBeat.o(1057);
      }

      @Override
      public void onFailure(@Nullable ResponseResult result) {
        AppMethodBeat.i(1059);
        super.onFailure(result);
        checkLiveData.setValue(new ApiResult<>(result));
        AppMethodBeat.o(1059);
      }

      @Override
      public void onError(@NotNull Throwable e) {
        AppMethodBeat.i(1060);
        super.onError(e);
        checkLiveData.setValue(null);
        AppMethodBeat.o(1060);
      }
    };
    observable.subscribeWith(subscriber);
    register((Disposable) subscriber);
    AppMethodBeat.o(1085);
  }

  @SuppressLint("CheckResult")
  public void createAccount(String nickName, String avatar, String genderStr, String devices,
      String birthday, String channelType) {
    AppMethodBeat.i(1086);
    // The uid and user id come from UserManager when the request is built, not when it completes.
    Flowable<ResponseResult<CreateInfoModel>> observable = LoginApi.updateUserInfo(
            UserManager.getInstance().getUid(), UserManager.getInstance().getUserId(),
            nickName, avatar,
            genderStr, birthday);
    ResultSubscriber<CreateInfoModel> subscriber = new ResultSubscriber<CreateInfoModel>(true) {
      @Override
      public void onSuccesses(@Nullable CreateInfoModel model) {
        AppMethodBeat.i(1064);
        super.onSuccesses(model);
        // The model is posted before the flag is written, and setValue notifies active observers
        // at once, so an observer reacting here would not yet see the preference.
        createInfoLiveData.setValue(model);
        // Mark the current user as newly registered
        String key = String.format(Locale.getDefault(), "%s_%s", "new_register", UserManager.getInstance().getUid());
        UserPreferences.getInstance().put(key, Boolean.TRUE);
        AppMethodBeat.o(1064);
      }

      @Override
      public void onFailure(@Nullable ResponseResult result) {
        AppMethodBeat.i(1066);
        super.onFailure(result);
        // Failure and error both post null, so observers see the same signal for either.
        createInfoLiveData.setValue(null);
        AppMethodBeat.o(1066);
      }

      @Override
      public void onError(@NotNull Throwable e) {
        AppMethodBeat.i(1067);
        super.onError(e);
        createInfoLiveData.setValue(null);
        AppMethodBeat.o(1067);
      }
    };
    observable.subscribeWith(subscriber);
    register((Disposable) subscriber);
    AppMethodBeat.o(1086);
  }

  public MutableLiveData<ApiResult<String>> getCheckLiveData() {
    return checkLiveData;
  }

  public MutableLiveData<CreateInfoModel> getCreateInfoLiveData() {
    return createInfoLiveData;
  }

  @SuppressLint("CheckResult")
  public void fetchVerifyToken(String inviteCode) {
    AppMethodBeat.i(1088);
    // The inviteCode is sent through LoginApi.updateGender, and the returned string is what
    // tokenLiveData carries.
    Flowable<ResponseResult<String>> observable = LoginApi.updateGender(inviteCode);
    ResultSubscriber<String> subscriber = new ResultSubscriber<String>(false) {
      @Override
      public void onSuccesses(@Nullable String responseModel) {
        AppMethodBeat.i(1071);
        super.onSuccesses(responseModel);
        tokenLiveData.setValue(responseModel);
        AppMethodBeat.o(1071);
      }

      @Override
      public void onFailure(@Nullable ResponseResult result) {
        AppMethodBeat.i(1072);
        super.onFailure(result);
        tokenLiveData.setValue("");
        AppMethodBeat.o(1072);
      }

      @Override
      public void onError(@NotNull Throwable e) {
        AppMethodBeat.i(1073);
        super.onError(e);
        tokenLiveData.setValue("");
        AppMethodBeat.o(1073);
      }
    };
    observable.subscribeWith(subscriber);
    register((Disposable) subscriber);
    AppMethodBeat.o(1088);
  }

  @SuppressLint("CheckResult")
  public void fetchRecommendUser(String code) {
    AppMethodBeat.i(1089);
    // The code is passed straight to LoginApi.getRecommendUser; the response fills
    // recommendUserLiveData.
    Flowable<ResponseResult<RecommendUserInfo>> observable = LoginApi.getRecommendUser(
        code);
    ResultSubscriber<RecommendUserInfo> subscriber = new ResultSubscriber<RecommendUserInfo>(false) {
      @Override
      public void onSuccesses(@Nullable RecommendUserInfo userInfo) {
        AppMethodBeat.i(1076);
        super.onSuccesses(userInfo);
        recommendUserLiveData.setValue(userInfo);
        AppMethodBeat.o(1076);
      }

      @Override
      public void onFailure(@Nullable ResponseResult result) {
        AppMethodBeat.i(1077);
        super.onFailure(result);
        recommendUserLiveData.setValue(null);
        AppMethodBeat.o(1077);
      }

      @Override
      public void onError(@NotNull Throwable e) {
        AppMethodBeat.i(1079);
        super.onError(e);
        recommendUserLiveData.setValue(null);
        AppMethodBeat.o(1079);
      }
    };
    observable.subscribeWith(subscriber);
    register((Disposable) subscriber);
    AppMethodBeat.o(1089);
  }

}
