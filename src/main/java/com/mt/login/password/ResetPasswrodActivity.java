/*
 * Lets a user change their password by entering the old password, a new one and a confirmation.
 * Watchers on the three fields show or hide each field's clear icon and recheck whether submit is
 * enabled. Clicks on the icons and on the button go through one shared onClick. Submitting trims
 * the inputs and checks them locally, and only then sends the change request, which finishes the
 * screen on success. The toolbar also offers a jump to the forgot-password route, prefilled with
 * values from UserManager and UserPreferences.
 */
package com.mt.login.password;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import app.widget2.LayoutIds;
import app.widget2.ResIds;
import res.StringIds;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bx.soraka.trace.core.AppMethodBeat;
import com.elralix.net.bean.ResponseResult;
import com.elralix.net.lift.ResultSubscriber;
import com.velvatra.lux.base.BaseActivity;
import com.velvatra.lux.utils.LuxResourcesKt;
import com.velvatra.lux.widget.toolbar.LuxToolbar;
import com.velvatra.lux.widget.toolbar.ToolbarItem;

import app.lux2.LuxToast;

import app.base.ToolbarUtilsKt;

import app.login.LoginApi;

import app.util2.TextHelper;
import app.util2.UserPreferences;

import app.user2.UserManager;

import keyboard.TextViewUtils;

import io.reactivex.Flowable;

import io.reactivex.disposables.Disposable;

import org.jetbrains.annotations.Nullable;

@Route(path = "/login/resetPassword")
public class ResetPasswrodActivity extends BaseActivity {

    /**
     * These fields are null until initView binds them. The watchers, onClick and the submit logic
     * all read them, so they rely on initView having run.
     */
    public EditText oldPasswordEdit;
    public EditText newPasswordEdit;
    public EditText confirmPasswordEdit;
    public ImageView oldPasswordClear;
    public ImageView newPasswordClear;
    public ImageView confirmPasswordClear;
    public Button submitButton;

    @Override
    public int getLayoutId() {
        return LayoutIds.resetPassword;
    }

    @Override
    public void initToolbar() {
        AppMethodBeat.i(882);

        // Returns early when the base activity provides no toolbar, which leaves the back button
        // and the extra item unset. AppMethodBeat.o is still called before leaving.
        super.initToolbar();
        LuxToolbar luxToolbar = getLuxToolbar();
        if (luxToolbar == null) {
            AppMethodBeat.o(882);
            return;
        }

        ToolbarUtilsKt.enableLeftBack(luxToolbar, this);
        // The phone number and nation code are read when the item is clicked, not when the toolbar
        // is built. The nation code falls back to an empty string when nothing is stored.
        ToolbarItem toolbarItem = new ToolbarItem(0, StringIds.menuForgotPassword).setOnClickListener(v -> {
            AppMethodBeat.i(892);
            ARouter.getInstance()
                    .build("/login/forgetPassword")
                    .withString("phoneNum", UserManager.getInstance().getMobileHide())
                    .withString("nationCode", UserPreferences.getInstance().get("nation_code", ""))
                    .navigation();
            AppMethodBeat.o(892);
        });
        luxToolbar.addRightItem(toolbarItem).setTitle(StringIds.titleResetPassword);
        AppMethodBeat.o(882);
    }

    @Override
    public void initView() {
        AppMethodBeat.i(883);
        oldPasswordEdit = (EditText) findViewById(ResIds.oldPasswordEdit);
        newPasswordEdit = (EditText) findViewById(ResIds.newPasswordEdit);
        confirmPasswordEdit = (EditText) findViewById(ResIds.confirmPasswordEdit);
        submitButton = (Button) findViewById(ResIds.submitButton);
        oldPasswordClear = (ImageView) findViewById(ResIds.oldPasswordClear);
        newPasswordClear = (ImageView) findViewById(ResIds.newPasswordClear);
        confirmPasswordClear = (ImageView) findViewById(ResIds.confirmPasswordClear);
        // All four clickable views share onClick, which tells them apart by view id.
        oldPasswordClear.setOnClickListener(this::onClick);
        newPasswordClear.setOnClickListener(this::onClick);
        confirmPasswordClear.setOnClickListener(this::onClick);
        submitButton.setOnClickListener(this::onClick);
        // The three watchers differ only in which clear icon they toggle. A non-empty field shows
        // its icon, an empty one hides it, and every edit rechecks the submit button.
        oldPasswordEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                AppMethodBeat.i(865);
                // The text passed to onTextChanged already includes the edit. For example,
                // deleting the last character gives length 0 and hides the icon.
                if (s != null && s.length() > 0) {
                    oldPasswordClear.setVisibility(View.VISIBLE);
                } else {
                    oldPasswordClear.setVisibility(View.GONE);
                }
                onInputChanged(ResetPasswrodActivity.this);
                AppMethodBeat.o(865);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        newPasswordEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                AppMethodBeat.i(867);
                if (s != null && s.length() > 0) {
                    newPasswordClear.setVisibility(View.VISIBLE);
                } else {
                    newPasswordClear.setVisibility(View.GONE);
                }
                onInputChanged(ResetPasswrodActivity.this);
                AppMethodBeat.o(867);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        confirmPasswordEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                AppMethodBeat.i(872);
                if (s != null && s.length() > 0) {
                    confirmPasswordClear.setVisibility(View.VISIBLE);
                } else {
                    confirmPasswordClear.setVisibility(View.GONE);
                }
                onInputChanged(ResetPasswrodActivity.this);
                AppMethodBeat.o(872);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        AppMethodBeat.o(883);
    }

    /**
     * Static helper that the anonymous watchers call with the outer activity. It only forwards to
     * updateSubmitButton.
     */
    public static void onInputChanged(ResetPasswrodActivity mActivity) {
        AppMethodBeat.i(893);
        mActivity.updateSubmitButton();
        AppMethodBeat.o(893);
    }

    /**
     * Enables submit only when all three fields hold at least one character. The text is not
     * trimmed here, so a field of spaces counts as filled even though onSubmit trims it.
     */
    public final void updateSubmitButton() {
        AppMethodBeat.i(886);
        String oldPassword = oldPasswordEdit.getText().toString();
        String newPassword = newPasswordEdit.getText().toString();
        String confirmPassword = confirmPasswordEdit.getText().toString();
        submitButton.setEnabled(!TextUtils.isEmpty(oldPassword) && !TextUtils.isEmpty(newPassword) && !TextUtils.isEmpty(confirmPassword));
        AppMethodBeat.o(886);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        AppMethodBeat.i(888);
        if (Activity.RESULT_OK == resultCode && requestCode == 1) {
            Bundle bundle = data.getExtras();
            String password = bundle.getString("password");
            if (TextHelper.isNotBlank(password)) {
                oldPasswordEdit.setText(password);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
        AppMethodBeat.o(888);
    }

    @Override
    public void onBackPressed() {
        AppMethodBeat.i(891);
        // The soft keyboard is hidden before the default back handling runs.
        TextViewUtils.hideKeyboard(this);
        super.onBackPressed();
        AppMethodBeat.o(891);
    }

    public void onClick(View v) {
        AppMethodBeat.i(885);
        int id = v.getId();
        // Clearing a field fires that field's watcher, so its icon hides and submit is disabled.
        // showKeyboard is then called on the emptied field.
        if (id == ResIds.oldPasswordClear) {
            oldPasswordEdit.setText("");
            TextViewUtils.showKeyboard(oldPasswordEdit);
        } else if (id == ResIds.newPasswordClear) {
            newPasswordEdit.setText("");
            TextViewUtils.showKeyboard(newPasswordEdit);
        } else if (id == ResIds.confirmPasswordClear) {
            confirmPasswordEdit.setText("");
            TextViewUtils.showKeyboard(confirmPasswordEdit);
        } else if (id == ResIds.submitButton) {
            onSubmit();
        }
        AppMethodBeat.o(885);
    }

    /**
     * Trims the inputs, then checks them in a fixed order. Each failure shows a toast and stops.
     * The order is: new equals old, confirmation differs from new, new is shorter than 8
     * characters. Example: old "pass1234", new "pass1234" and confirm "other" give the
     * same-password message, not the mismatch one, because that check comes first.
     */
    public final void onSubmit() {
        AppMethodBeat.i(887);
        String oldPassword = oldPasswordEdit.getText().toString().trim();
        String newPassword = newPasswordEdit.getText().toString().trim();
        String confirmPassword = confirmPasswordEdit.getText().toString().trim();
        if (oldPassword.equals(newPassword)) {
            LuxToast.showText(LuxResourcesKt.getString(StringIds.msgSameAsOldPassword));
            AppMethodBeat.o(887);
            return;
        }
        if (!newPassword.equals(confirmPassword)) {
            LuxToast.showText(LuxResourcesKt.getString(StringIds.msgPasswordMismatch));
            AppMethodBeat.o(887);
            return;
        }
        // Length is measured after trimming. For example, " abc1234 " counts as 7 characters and
        // is rejected.
        if (newPassword.length() < 8) {
            LuxToast.showText(getString(StringIds.msgPasswordTooShort));
            AppMethodBeat.o(887);
            return;
        }
        requestResetPassword(oldPassword, newPassword);
        AppMethodBeat.o(887);
    }

    /**
     * Sends the old and new passwords with 1 as the third argument; the set-password screen passes
     * an empty old password and 0 instead. The subscriber is subscribed first and then handed to
     * the base activity's register.
     */
    public final void requestResetPassword(String oldPassword, String newPassword) {
        AppMethodBeat.i(890);
        Flowable<ResponseResult<Boolean>> observable = LoginApi.changePassword(oldPassword, newPassword, 1);
        ResultSubscriber<Boolean> observer = new ResultSubscriber<Boolean>(true) {
            @Override
            public void onSuccesses(@Nullable Boolean bool) {
                AppMethodBeat.i(874);
                super.onSuccesses(bool);
                LuxToast.showText("密码修改成功");
                ResetPasswrodActivity.this.finish();
                AppMethodBeat.o(874);
            }

            @Override
            public void onFailure(@Nullable String code, @Nullable String msg) {
                AppMethodBeat.i(875);
                super.onFailure(code, msg);
                if (!TextUtils.isEmpty(msg)) {
                    LuxToast.showText(msg);
                }
                AppMethodBeat.o(875);
            }
        };
        observable.subscribe(observer);
        register((Disposable) observer);
        AppMethodBeat.o(890);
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
