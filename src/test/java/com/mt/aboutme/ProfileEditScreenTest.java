/*
 * Tests the nickname editor opened through the "/user/editName" route with an existing name. A
 * non-empty new name is submitted, the editor closes, and the separately opened edit-info screen
 * then shows the new name as fetched again. An emptied name hides the clear button, and the editor
 * is still open one second after submit. withText finds buttons by label and is shared with
 * RemarkScreenTest.
 */
package com.mt.aboutme;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import aboutme.Screens;
import app.res.IdRes;
import backend.BackendServer;
import backend.TestBackend;
import com.alibaba.android.arouter.launcher.ARouter;
import com.velvatra.lux.widget.cell.LuxBaseCell;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ProfileEditScreenTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = Screens.start("2001");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Depth-first search for the first TextView whose text equals the given string, or null if
     * there is none. It is package-private so RemarkScreenTest can reuse it.
     */
    static View withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * The "name" extra pre-fills the field, so each test starts from "旧名字".
     */
    private static Activity nicknameEditor(String name) {
        ARouter.getInstance().build("/user/editName").withString("name", name)
                .navigation(RuntimeEnvironment.getApplication());
        return Screens.startNext();
    }

    @Test
    public void newNicknameIsSavedAndShownOnTheEditInfoScreen() throws Exception {
        Activity editor = nicknameEditor("旧名字");
        EditText field = editor.findViewById(IdRes.etNickname);
        assertEquals("旧名字", field.getText().toString());
        field.setText("新名字");
        // The submit control is found by its label under the window's decor view, so no view id is
        // needed.
        withText(editor.getWindow().getDecorView(), "提交").performClick();
        // The editor finishes only after the save completes, so finishing is the signal to wait
        // for.
        TestBackend.await(editor::isFinishing);
        assertTrue(editor.isFinishing());

        // A fresh screen has to load the nickname itself, so seeing "新名字" there shows the value
        // came back from the backend.
        Activity info = Screens.open("/about/editInfo");
        LuxBaseCell nickname = info.findViewById(res.Ids.cellNickname);
        TestBackend.await(() -> "新名字".contentEquals(nickname.getSubTitle().getText()));
        assertEquals("新名字", nickname.getSubTitle().getText().toString());
    }

    @Test
    public void emptiedNicknameIsNotSent() throws Exception {
        Activity editor = nicknameEditor("旧名字");
        EditText field = editor.findViewById(IdRes.etNickname);
        field.setText("");
        // the clear button hides with the text
        assertEquals(View.GONE, editor.findViewById(IdRes.itvClear).getVisibility());
        withText(editor.getWindow().getDecorView(), "提交").performClick();
        // TestBackend.await is used here as a fixed one-second wait: the condition turns true only
        // when the deadline passes. That gives a submit time to happen before the test checks that
        // it did not.
        long until = System.currentTimeMillis() + 1000;
        TestBackend.await(() -> System.currentTimeMillis() > until);
        // The editor finishing would mean the empty name was saved; staying open means the submit
        // was refused.
        assertFalse(editor.isFinishing());
    }
}
