/*
 * Lets a user set a login password by typing it twice. Watchers on the two fields show or hide
 * each clear icon and recheck whether submit is enabled, and one onClick handles the icons and the
 * button. Submitting trims both entries, requires them to match and to be at least 8 characters,
 * then sends a change request with an empty old password. On success it records in UserManager
 * that a password now exists and closes the screen.
 */
package com.mt.login.password;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.widget2.LayoutIds;
import app.widget2.ResIds;
import res.StringIds;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bx.soraka.trace.core.AppMethodBeat;
import com.elralix.net.bean.ResponseResult;
import com.elralix.net.lift.ResultSubscriber;
import com.velvatra.lux.base.BaseActivity;
import com.velvatra.lux.widget.toolbar.LuxToolbar;

import app.lux2.LuxToast;

import app.base.ToolbarUtilsKt;

import app.login.LoginApi;

import app.user2.UserManager;

import keyboard.TextViewUtils;
import input.SimpleTextWatcher;

import io.reactivex.Flowable;

import io.reactivex.disposables.Disposable;

import org.jetbrains.annotations.Nullable;

@Route(path = "/login/setPassword")
public class SetLoginPasswrodActivity extends BaseActivity {

    /**
     * These fields are null until initView binds them. The watchers, onClick and submitPassword
     * all read them, so they rely on initView having run.
     */
    public EditText passwordEdit;
    public EditText confirmPasswordEdit;
    public ImageView passwordClear;
    public ImageView confirmPasswordClear;
    public Button submitButton;

    @Override
    public int getLayoutId() {
        return LayoutIds.setPassword;
    }

    @Override
    public void initToolbar() {
        AppMethodBeat.i(908);

        // Returns early when the base activity provides no toolbar. AppMethodBeat.o is still
        // called before leaving.
        super.initToolbar();
        LuxToolbar luxToolbar = getLuxToolbar();
        if (luxToolbar == null) {
            AppMethodBeat.o(908);
            return;
        }

        ToolbarUtilsKt.enableLeftBack(luxToolbar, this);
        luxToolbar.setTitle(StringIds.titleSetPassword);
        AppMethodBeat.o(908);
    }

    @Override
    public void initView() {
        AppMethodBeat.i(909);
        LinearLayout passwordLayout = (LinearLayout) findViewById(ResIds.passwordLayout);
        passwordEdit = (EditText) findViewById(ResIds.passwordEdit);
        confirmPasswordEdit = (EditText) findViewById(ResIds.confirmNewPasswordEdit);
        passwordClear = (ImageView) findViewById(ResIds.passwordClear);
        confirmPasswordClear = (ImageView) findViewById(ResIds.confirmNewPasswordClear);
        submitButton = (Button) findViewById(ResIds.setPasswordButton);
        // The two clear icons and the button share onClick, which tells them apart by view id.
        passwordClear.setOnClickListener(this::onClick);
        confirmPasswordClear.setOnClickListener(this::onClick);
        submitButton.setOnClickListener(this::onClick);
        // Both watchers differ only in which icon they toggle. A non-empty field shows its clear
        // icon, an empty one hides it, and every edit rechecks the submit button.
        passwordEdit.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                AppMethodBeat.i(895);
                // SimpleTextWatcher's own handling runs first, before the icon is updated.
                super.onTextChanged(s, start, before, count);
                if (s != null && s.length() > 0) {
                    passwordClear.setVisibility(View.VISIBLE);
                } else {
                    passwordClear.setVisibility(View.GONE);
                }
                onInputChanged(SetLoginPasswrodActivity.this);
                AppMethodBeat.o(895);
            }
        });
        confirmPasswordEdit.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                AppMethodBeat.i(897);
                super.onTextChanged(s, start, before, count);
                if (s != null && s.length() > 0) {
                    confirmPasswordClear.setVisibility(View.VISIBLE);
                } else {
                    confirmPasswordClear.setVisibility(View.GONE);
                }
                onInputChanged(SetLoginPasswrodActivity.this);
                AppMethodBeat.o(897);
            }
        });
        AppMethodBeat.o(909);
    }

    /**
     * Static helper that the anonymous watchers call with the outer activity. It only forwards to
     * updateSubmitButton.
     */
    public static void onInputChanged(SetLoginPasswrodActivity mActivity) {
        AppMethodBeat.i(914);
        mActivity.updateSubmitButton();
        AppMethodBeat.o(914);
    }

    /**
     * Enables submit only when both fields hold at least one character. The text is not trimmed
     * here, so spaces count as filled even though submitPassword trims them.
     */
    public final void updateSubmitButton() {
        AppMethodBeat.i(910);
        String password = passwordEdit.getText().toString();
        String confirmPassword = confirmPasswordEdit.getText().toString();
        submitButton.setEnabled(!TextUtils.isEmpty(password) && !TextUtils.isEmpty(confirmPassword));
        AppMethodBeat.o(910);
    }

    public void onClick(View v) {
        AppMethodBeat.i(911);
        int id = v.getId();
        // Clearing a field fires that field's watcher, so its icon hides and submit is disabled.
        // showKeyboard is then called on the emptied field.
        if (id == ResIds.passwordClear) {
            passwordEdit.setText("");
            TextViewUtils.showKeyboard(passwordEdit);
        } else if (id == ResIds.confirmNewPasswordClear) {
            confirmPasswordEdit.setText("");
            TextViewUtils.showKeyboard(confirmPasswordEdit);
        } else if (id == ResIds.setPasswordButton) {
            submitPassword();
        }
        AppMethodBeat.o(911);
    }

    /**
     * Trims both entries, then checks them in order: first that they match, then that they are
     * long enough. Each failure shows a toast and stops before any request is sent.
     */
    public final void submitPassword() {
        AppMethodBeat.i(912);
        String password = passwordEdit.getText().toString().trim();
        String confirmPassword = confirmPasswordEdit.getText().toString().trim();
        if (!password.equals(confirmPassword)) {
            LuxToast.showText(getString(StringIds.msgPasswordMismatch));
            AppMethodBeat.o(912);
            return;
        }
        // Length is measured after trimming. For example, "abc1234" is 7 characters and gets the
        // too-short message.
        if (password.length() < 8) {
            LuxToast.showText(getString(StringIds.msgPasswordTooShort));
            AppMethodBeat.o(912);
            return;
        }
        // The old password is passed as an empty string with 0 as the third argument, unlike the
        // reset screen, which sends the old password with 1.
        Flowable<ResponseResult<Boolean>> observable = LoginApi.changePassword("", password, 0);
        ResultSubscriber<Boolean> observer = new ResultSubscriber<Boolean>(true) {
            @Override
            public void onSuccesses(@Nullable Boolean bool) {
                AppMethodBeat.i(898);
                super.onSuccesses(bool);
                // Updates the user's stored password-absence flag to false before closing the
                // screen.
                UserManager.getInstance().updatePasswordAbsence(false);
                SetLoginPasswrodActivity.this.finish();
                AppMethodBeat.o(898);
            }

            @Override
            public void onFailure(@Nullable String code, @Nullable String msg) {
                AppMethodBeat.i(900);
                super.onFailure(code, msg);
                if (!TextUtils.isEmpty(msg)) {
                    LuxToast.showText(msg);
                }
                AppMethodBeat.o(900);
            }
        };
        observable.subscribe(observer);
        // The subscriber is registered with the base activity after subscribing, in the same way
        // the reset screen does it.
        register((Disposable) observer);
        AppMethodBeat.o(912);
    }

    @Override
    public boolean needToolBar() {
        return true;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        AppMethodBeat.at(this, hasFocus);
    }
}
