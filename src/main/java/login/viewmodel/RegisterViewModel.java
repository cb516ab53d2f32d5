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

import app.lifecycle4.v_2;

import org.jetbrains.annotations.NotNull;

import app.util2.UserPreferences;

import app.user2.UserManager2;

import app.vm.DisposableViewModel;

/**
 * Each request has its own holder. A failed request is signalled by null, or by "" for the token,
 * rather than by an error object.
 */
public class RegisterViewModel extends DisposableViewModel {

  /**
   * Receives an ApiResult on success or failure, but null on a transport error, so observers must
   * handle null.
   */
  public final v_2<ApiResult<String>> checkLiveData;
  public final v_2<CreateInfoModel> createInfoLiveData;
  /**
   * Unlike the two holders above, these are not final. Replacing one leaves earlier observers
   * attached to the old instance.
   */
  public v_2<String> tokenLiveData;
  public v_2<RecommendUserInfo> recommendUserLiveData;

  public RegisterViewModel(@NonNull Application application) {
    super(application);
    AppMethodBeat.i(1084);
    checkLiveData = new v_2<>();
    createInfoLiveData = new v_2<>();
    tokenLiveData = new v_2<>();
    recommendUserLiveData = new v_2<>();
    AppMethodBeat.o(1084);
  }

  @SuppressLint("CheckResult")
  public void checkPhone(String nickName) {
    AppMethodBeat.i(1085);
    va0.e<ResponseResult<String>> observable = LoginApi.updateNickname(nickName);
    ResultSubscriber<String> subscriber = new ResultSubscriber<String>(false) {
      @Override
      public void onSuccesses(@Nullable String tip) {
        AppMethodBeat.i(1057);
        super.onSuccesses(tip);
        checkLiveData.q(new ApiResult<>(tip));
        AppMethodBeat.o(1057);
      }

      @Override
      public void onFailure(@Nullable ResponseResult result) {
        AppMethodBeat.i(1059);
        super.onFailure(result);
        checkLiveData.q(new ApiResult<>(result));
        AppMethodBeat.o(1059);
      }

      @Override
      public void onError(@NotNull Throwable e) {
        AppMethodBeat.i(1060);
        super.onError(e);
        checkLiveData.q(null);
        AppMethodBeat.o(1060);
      }
    };
    observable.e0(subscriber);
    register((za0.c) subscriber);
    AppMethodBeat.o(1085);
  }

  @SuppressLint("CheckResult")
  public void createAccount(String nickName, String avatar, String genderStr, String devices,
      String birthday, String channelType) {
    AppMethodBeat.i(1086);
    va0.e<ResponseResult<CreateInfoModel>> observable = LoginApi.updateUserInfo(nickName,
            avatar,
            genderStr, devices,
            birthday, channelType);
    ResultSubscriber<CreateInfoModel> subscriber = new ResultSubscriber<CreateInfoModel>(true) {
      @Override
      public void onSuccesses(@Nullable CreateInfoModel model) {
        AppMethodBeat.i(1064);
        super.onSuccesses(model);
        createInfoLiveData.q(model);
        // Mark the current user as newly registered
        String key = String.format(Locale.getDefault(), "%s_%s", "new_register", UserManager2.getInstance().getUid());
        UserPreferences.getInstance().put(key, Boolean.TRUE);
        AppMethodBeat.o(1064);
      }

      @Override
      public void onFailure(@Nullable ResponseResult result) {
        AppMethodBeat.i(1066);
        super.onFailure(result);
        // Failure and error both publish null, so null means only that no model is available.
        createInfoLiveData.q(null);
        AppMethodBeat.o(1066);
      }

      @Override
      public void onError(@NotNull Throwable e) {
        AppMethodBeat.i(1067);
        super.onError(e);
        createInfoLiveData.q(null);
        AppMethodBeat.o(1067);
      }
    };
    observable.e0(subscriber);
    register((za0.c) subscriber);
    AppMethodBeat.o(1086);
  }

  public v_2<ApiResult<String>> getCheckLiveData() {
    return checkLiveData;
  }

  public v_2<CreateInfoModel> getCreateInfoLiveData() {
    return createInfoLiveData;
  }

  @SuppressLint("CheckResult")
  public void fetchVerifyToken(String inviteCode) {
    AppMethodBeat.i(1088);
    va0.e<ResponseResult<String>> observable = LoginApi.updateGender(inviteCode);
    ResultSubscriber<String> subscriber = new ResultSubscriber<String>(false) {
      @Override
      public void onSuccesses(@Nullable String responseModel) {
        AppMethodBeat.i(1071);
        super.onSuccesses(responseModel);
        tokenLiveData.q(responseModel);
        AppMethodBeat.o(1071);
      }

      @Override
      public void onFailure(@Nullable ResponseResult result) {
        AppMethodBeat.i(1072);
        super.onFailure(result);
        tokenLiveData.q("");
        AppMethodBeat.o(1072);
      }

      @Override
      public void onError(@NotNull Throwable e) {
        AppMethodBeat.i(1073);
        super.onError(e);
        tokenLiveData.q("");
        AppMethodBeat.o(1073);
      }
    };
    observable.e0(subscriber);
    register((za0.c) subscriber);
    AppMethodBeat.o(1088);
  }

  @SuppressLint("CheckResult")
  public void fetchRecommendUser(String code) {
    AppMethodBeat.i(1089);
    va0.e<ResponseResult<RecommendUserInfo>> observable = LoginApi.getRecommendUser(
        code);
    ResultSubscriber<RecommendUserInfo> subscriber = new ResultSubscriber<RecommendUserInfo>(false) {
      @Override
      public void onSuccesses(@Nullable RecommendUserInfo userInfo) {
        // Null arrives here on a failed request, a transport error or an empty success.
        AppMethodBeat.i(1076);
        super.onSuccesses(userInfo);
        recommendUserLiveData.q(userInfo);
        AppMethodBeat.o(1076);
      }

      @Override
      public void onFailure(@Nullable ResponseResult result) {
        AppMethodBeat.i(1077);
        super.onFailure(result);
        recommendUserLiveData.q(null);
        AppMethodBeat.o(1077);
      }

      @Override
      public void onError(@NotNull Throwable e) {
        AppMethodBeat.i(1079);
        super.onError(e);
        recommendUserLiveData.q(null);
        AppMethodBeat.o(1079);
      }
    };
    observable.e0(subscriber);
    register((za0.c) subscriber);
    AppMethodBeat.o(1089);
  }

}
