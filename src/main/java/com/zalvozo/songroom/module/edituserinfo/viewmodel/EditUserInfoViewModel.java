/*
 * ViewModel that holds the current user's profile in LiveData and starts the request that fills
 * it. getUserProfile subscribes ENTSongRoomApi.getUserProfile, stores each successful result in
 * userProfileMutableLiveData, and registers the subscriber with the base class. uploadPhoto
 * returns an upload Flowable that is not started here. Once a caller subscribes and the stream
 * ends, doFinally re-runs getUserProfile so observers see the updated profile.
 */
package com.zalvozo.songroom.module.edituserinfo.viewmodel;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;

import com.bx.core.base.viewmodel.BXBaseViewModel;
import com.bx.soraka.trace.core.AppMethodBeat;
import com.zalvozo.songroom.api.ENTSongRoomApi;
import com.zalvozo.songroom.model.EntsUserProfileMo;
import com.elralix.net.lift.ResultSubscriber;
import com.elralix.net.lift.RxSchedulers;
import com.velvatra.fileupload.repository.model.UploadResult;

import upload.UploadHelper;

import com.elralix.net.bean.ResponseResult;

import androidx.lifecycle.MutableLiveData;

import transformer.LifecycleBinder;

import org.jetbrains.annotations.Nullable;

import io.reactivex.Flowable;

import io.reactivex.disposables.Disposable;

import java.io.File;

public class EditUserInfoViewModel extends BXBaseViewModel {
  private static final String UPDATE_HOMETOWN_KEY = "hometown";
  /**
   * Holds the latest profile. A successful response with a null body stores null.
   */
  private final MutableLiveData<EntsUserProfileMo> userProfileMutableLiveData;
  private final MutableLiveData<Boolean> mIsEditLiveData;

  public EditUserInfoViewModel(@NonNull Application application) {
    super(application);
    AppMethodBeat.i(23207);
    userProfileMutableLiveData = new MutableLiveData<>();
    mIsEditLiveData = new MutableLiveData<>();
    AppMethodBeat.o(23207);
  }

  /**
   * Declared to throw Exception so that it fits the doFinally Action lambda. It only delegates to
   * getUserProfile.
   */
  private void refreshUserProfile(Activity activity) throws Exception {
    AppMethodBeat.i(23216);
    getUserProfile(activity);
    AppMethodBeat.o(23216);
  }

  public MutableLiveData<Boolean> getIsEditLiveData() {
    return mIsEditLiveData;
  }

  public void getUserProfile(Context context) {
    AppMethodBeat.i(23211);
    // The request is bound to the given context through LifecycleBinder.
    Flowable<ResponseResult<EntsUserProfileMo>> callback = ENTSongRoomApi.getUserProfile().compose(LifecycleBinder.bind(context));
    ResultSubscriber<EntsUserProfileMo> subscriber = new ResultSubscriber<EntsUserProfileMo>() {
      @Override
      public void onSuccesses(@Nullable EntsUserProfileMo result) {
        AppMethodBeat.i(23181);
        super.onSuccesses(result);
        // setValue replaces the held value, even with null, and notifies active observers.
        userProfileMutableLiveData.setValue(result);
        AppMethodBeat.o(23181);
      }
    };
    // The subscriber is the one that fires the request, and the returned value is not needed
    // because the same object is registered below.
    callback.subscribeWith(subscriber);
    // The subscriber is registered only after subscribeWith has subscribed it to the request.
    register((Disposable) subscriber);
    AppMethodBeat.o(23211);
  }

  public MutableLiveData<EntsUserProfileMo> getUserProfileMutableLiveData() {
    return userProfileMutableLiveData;
  }


  /**
   * The chain is cold: nothing uploads until the caller subscribes. A null imageFile fails
   * immediately with a NullPointerException while the chain is built.
   */
  public Flowable<UploadResult> uploadPhoto(Activity owner, File imageFile, boolean isMosaic, String isAudit) {
    AppMethodBeat.i(23214);
    Flowable<UploadResult> observable = UploadHelper
        .uploadPathDefaultChannel("bxUser", imageFile.getPath())
        .compose(LifecycleBinder.bind(owner))
        .compose(RxSchedulers.ioToMain())
        .doFinally(() -> {
          refreshUserProfile(owner);
        });
    AppMethodBeat.o(23214);
    return observable;
  }
}
