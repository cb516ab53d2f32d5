/*
 * Runs one request, LoginApi.bindThirdPartyAccount, and reports it through loginLiveData as an
 * ApiResult wrapping either the LoginResponseModel or the failing ResponseResult. The request is
 * composed with a DialogTransformer bound to the calling activity, and the anonymous subscriber is
 * passed to register from DisposableViewModel. On success the nation code given by the caller, not
 * one from the response, is saved under "nation_code" in UserPreferences before the result is
 * posted.
 */
package login.viewmodel;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;

import androidx.annotation.NonNull;

import app.login.ApiResult;
import app.login.LoginApi;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.mt.repository.model.LoginResponseModel;
import com.elralix.net.bean.ResponseResult;
import com.elralix.net.lift.ResultSubscriber;

import app.dialog2.DialogTransformer;

import androidx.lifecycle.MutableLiveData;

import org.jetbrains.annotations.Nullable;

import app.util2.UserPreferences;

import app.vm.DisposableViewModel;
import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;

public class OneClickLoginViewModel extends DisposableViewModel {

  /**
   * Written only by loginByCredential's subscriber; an ApiResult built from a null model is
   * possible, since onSuccesses does not check it.
   */
  public final MutableLiveData<ApiResult<LoginResponseModel>> loginLiveData;

  public OneClickLoginViewModel(@NonNull Application application) {
    super(application);
    AppMethodBeat.i(1099);
    loginLiveData = new MutableLiveData<>();
    AppMethodBeat.o(1099);
  }

  public MutableLiveData<ApiResult<LoginResponseModel>> getLoginLiveData() {
    return loginLiveData;
  }

  @SuppressLint("CheckResult")
  public void loginByCredential(Activity activity, String nationCode, String mobile, String csrfToken,
      String authKey, String oldMobile,
      Boolean isOneClickLogin, Integer loginType) {
    AppMethodBeat.i(1100);
    // All seven arguments are passed to LoginApi in the same order they arrive.
    Flowable observable = LoginApi.bindThirdPartyAccount(nationCode, mobile,
            csrfToken, authKey, oldMobile,
            isOneClickLogin, loginType)
        .compose(new DialogTransformer<>(activity));
    ResultSubscriber<LoginResponseModel> subscriber = new ResultSubscriber<LoginResponseModel>(true) {
      @Override
      public void onSuccesses(@Nullable LoginResponseModel dtMainResponse) {
        AppMethodBeat.i(1092);
        super.onSuccesses(dtMainResponse);
        UserPreferences.getInstance().put("nation_code", nationCode);
        loginLiveData.setValue(new ApiResult<>(dtMainResponse));
        AppMethodBeat.o(1092);
      }

      @Override
      public void onFailure(@Nullable ResponseResult responseResult) {
        AppMethodBeat.i(1094);
        super.onFailure(responseResult);
        loginLiveData.setValue(new ApiResult<>(responseResult));
        AppMethodBeat.o(1094);
      }
    };
    observable.subscribeWith(subscriber);
    register((Disposable) subscriber);
    AppMethodBeat.o(1100);
  }

}
