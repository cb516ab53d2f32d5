/*
 * Drives the login screens: it fetches the country list and runs three kinds of login request,
 * each posting its result to a LiveData. Every request method builds a Flowable from LoginApi,
 * subscribes an anonymous ResultSubscriber, and passes that subscriber to register from
 * DisposableViewModel. The three login methods share loginLiveData, wrapping either the response
 * model or the failing ResponseResult in an ApiResult, so observers read one stream whichever
 * method ran. Successful logins also write "nation_code", and two of them "login_status", into
 * UserPreferences.
 */
package login.viewmodel;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;

import androidx.annotation.NonNull;

import app.login.ApiResult;
import app.login.LoginApi;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.mt.login.repository.model.CountryResult;
import com.mt.repository.model.LoginResponseModel;
import com.elralix.net.bean.ResponseResult;
import com.elralix.net.lift.ResultSubscriber;

import app.dialog2.DialogTransformer;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import org.jetbrains.annotations.Nullable;

import app.util2.UserPreferences;

import app.vm.DisposableViewModel;
import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;

public class LoginViewModel extends DisposableViewModel {

  /**
   * Shared by loginBySmsCode, loginByPassword and bindAndLogin; the last request to finish decides
   * the value observers see.
   */
  public final MutableLiveData<ApiResult<LoginResponseModel>> loginLiveData;
  /**
   * Only ever set with a non-null CountryResult; read it directly or through observeCountries.
   */
  public final MutableLiveData<CountryResult> countryLiveData;

  public LoginViewModel(@NonNull Application application) {
    super(application);
    AppMethodBeat.i(1050);
    loginLiveData = new MutableLiveData<>();
    countryLiveData = new MutableLiveData<>();
    AppMethodBeat.o(1050);
  }

  public void fetchCountries() {
    AppMethodBeat.i(1054);
    // Unlike the login requests, this fetch is not composed with a DialogTransformer.
    Flowable<ResponseResult<CountryResult>> observable = LoginApi.getCountryList();
    // Only onSuccesses is overridden and a null result is skipped, so countryLiveData changes only
    // when a CountryResult arrives.
    ResultSubscriber<CountryResult> subscriber = new ResultSubscriber<CountryResult>(true) {
      @Override
      public void onSuccesses(@Nullable CountryResult countryResult) {
        AppMethodBeat.i(1047);
        super.onSuccesses(countryResult);
        if (countryResult != null) {
          countryLiveData.setValue(countryResult);
        }
        AppMethodBeat.o(1047);
      }
    };
    observable.subscribeWith(subscriber);
    register((Disposable) subscriber);
    AppMethodBeat.o(1054);
  }

  public MutableLiveData<ApiResult<LoginResponseModel>> getLoginLiveData() {
    return loginLiveData;
  }

  @SuppressLint("CheckResult")
  public void loginBySmsCode(Activity activity, String account, String credential,
      Integer loginType) {
    AppMethodBeat.i(1053);
    // Unlike the other two login methods, this one is given no nation code; it is taken from the
    // response below.
    Flowable observable = LoginApi.loginByUnion(account, credential, loginType)
        .compose(new DialogTransformer<>(activity));
    ResultSubscriber<LoginResponseModel> subscriber = new ResultSubscriber<LoginResponseModel>(true) {
      @Override
      public void onSuccesses(@Nullable LoginResponseModel model) {
        AppMethodBeat.i(1040);
        super.onSuccesses(model);
        // The nation code is saved only when a model arrives, yet an ApiResult is posted either
        // way, so observers may get one wrapping null.
        if (model != null) {
          UserPreferences.getInstance().put("nation_code", model.nationCode);
        }
        loginLiveData.setValue(new ApiResult<>(model));
        AppMethodBeat.o(1040);
      }

      @Override
      public void onFailure(@Nullable ResponseResult responseResult) {
        AppMethodBeat.i(1042);
        super.onFailure(responseResult);
        loginLiveData.setValue(new ApiResult<>(responseResult));
        AppMethodBeat.o(1042);
      }
    };
    observable.subscribeWith(subscriber);
    register((Disposable) subscriber);
    AppMethodBeat.o(1053);
  }

  @SuppressLint("CheckResult")
  public void loginByPassword(Activity activity, String nationCode, String mobile, String password,
      @Nullable Integer loginType) {
    AppMethodBeat.i(1052);
    Flowable observable = LoginApi.loginByPassword(nationCode, mobile,
            password, loginType)
        .compose(new DialogTransformer<>(activity));
    ResultSubscriber<LoginResponseModel> subscriber = new ResultSubscriber<LoginResponseModel>(true) {
      @Override
      public void onSuccesses(@Nullable LoginResponseModel model) {
        AppMethodBeat.i(1033);
        super.onSuccesses(model);
        // Password login records login_status as false while bindAndLogin records true;
        // nation_code comes from the argument, not from the response.
        UserPreferences.getInstance().put("login_status", Boolean.FALSE);
        UserPreferences.getInstance().put("nation_code", nationCode);
        loginLiveData.setValue(new ApiResult<>(model));
        AppMethodBeat.o(1033);
      }

      @Override
      public void onFailure(@Nullable ResponseResult responseResult) {
        AppMethodBeat.i(1035);
        super.onFailure(responseResult);
        loginLiveData.setValue(new ApiResult<>(responseResult));
        AppMethodBeat.o(1035);
      }
    };
    observable.subscribeWith(subscriber);
    register((Disposable) subscriber);
    AppMethodBeat.o(1052);
  }

  @SuppressLint("CheckResult")
  public void bindAndLogin(Activity activity, String nationCode, String mobile,
      String smsCode, String resetToken, @Nullable Integer loginType) {
    AppMethodBeat.i(1051);
    // Sends the SMS code together with resetToken and loginType; loginType may be null, as in
    // loginByPassword.
    Flowable observable = LoginApi.loginByEncryptedMobile(nationCode,
            mobile,
            smsCode, resetToken, loginType)
        .compose(new DialogTransformer<>(activity));
    ResultSubscriber<LoginResponseModel> subscriber = new ResultSubscriber<LoginResponseModel>(true) {
      @Override
      public void onSuccesses(@Nullable LoginResponseModel model) {
        AppMethodBeat.i(1027);
        super.onSuccesses(model);
        UserPreferences.getInstance().put("login_status", Boolean.TRUE);
        UserPreferences.getInstance().put("nation_code", nationCode);
        loginLiveData.setValue(new ApiResult<>(model));
        AppMethodBeat.o(1027);
      }

      @Override
      public void onFailure(@Nullable ResponseResult responseResult) {
        AppMethodBeat.i(1028);
        super.onFailure(responseResult);
        loginLiveData.setValue(new ApiResult<>(responseResult));
        AppMethodBeat.o(1028);
      }
    };
    observable.subscribeWith(subscriber);
    register((Disposable) subscriber);
    AppMethodBeat.o(1051);
  }

  /**
   * LiveData delivers to observer only while owner is at least started, removes it when owner is
   * destroyed, and replays the latest CountryResult if one is already set.
   */
  public void observeCountries(@NonNull LifecycleOwner owner, @NonNull Observer<CountryResult> observer) {
    AppMethodBeat.i(1055);
    countryLiveData.observe(owner, observer);
    AppMethodBeat.o(1055);
  }

}
