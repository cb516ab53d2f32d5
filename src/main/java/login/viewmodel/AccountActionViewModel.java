/*
 * Sends a password-reset request for a mobile number and reports the outcome through one Boolean
 * LiveData. submitAction builds the LoginApi request, wraps it with a DialogTransformer bound to
 * the given activity, subscribes an anonymous ResultSubscriber, and hands that subscriber to
 * register from DisposableViewModel. Each of the three callbacks writes successLiveData, so an
 * observer sees a value however the request ends.
 */
package login.viewmodel;

import android.annotation.SuppressLint;
import android.app.Application;

import androidx.annotation.NonNull;

import app.login.LoginApi;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.mt.repository.base.MTBaseActivity;
import com.elralix.net.lift.ResultSubscriber;

import app.dialog2.DialogTransformer;

import androidx.lifecycle.MutableLiveData;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.lux2.LuxToast;


import app.vm.DisposableViewModel;
import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;

public class AccountActionViewModel extends DisposableViewModel {

  /**
   * Holds the last outcome: the server's Boolean on success, which may be null, or false on error
   * or failure.
   */
  public final MutableLiveData<Boolean> successLiveData;

  public AccountActionViewModel(@NonNull Application application) {
    super(application);
    AppMethodBeat.i(1024);
    successLiveData = new MutableLiveData<>();
    AppMethodBeat.o(1024);
  }

  public MutableLiveData<Boolean> getSuccessLiveData() {
    return successLiveData;
  }


  @SuppressLint("CheckResult")
  public void submitAction(MTBaseActivity activity, String nationCode, String mobile,
      String password, String resetToken) {
    AppMethodBeat.i(1025);
    // LoginApi encrypts the mobile number and the password; the token and nation code go as given.
    Flowable observable = LoginApi.resetPasswordByMobile(nationCode,
        mobile,
        password, resetToken)
        .compose(new DialogTransformer<>(activity));
    // Every callback calls its superclass version before touching successLiveData; only onFailure
    // also shows errMessage as a toast.
    ResultSubscriber<Boolean> subscriber = new ResultSubscriber<Boolean>(true) {
      @Override
      public void onSuccesses(@Nullable Boolean aBoolean) {
        AppMethodBeat.i(1018);
        super.onSuccesses(aBoolean);
        successLiveData.setValue(aBoolean);
        AppMethodBeat.o(1018);
      }

      @Override
      public void onError(@NotNull Throwable e) {
        AppMethodBeat.i(1020);
        super.onError(e);
        successLiveData.setValue(false);
        AppMethodBeat.o(1020);
      }

      @Override
      public void onFailure(@Nullable String errorCode, @Nullable String errMessage) {
        AppMethodBeat.i(1019);
        super.onFailure(errorCode, errMessage);
        LuxToast.showText(errMessage);
        successLiveData.setValue(false);
        AppMethodBeat.o(1019);
      }
    };
    observable.subscribeWith(subscriber);
    // The subscriber is handed to register as a Disposable; the value returned by subscribeWith is
    // not kept, which the CheckResult suppression covers.
    register((Disposable) subscriber);
    AppMethodBeat.o(1025);
  }

}
