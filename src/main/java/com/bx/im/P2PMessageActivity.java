/*
 * Chat screen for one-to-one messaging, reached through the ARouter path /message/messagePage.
 * onCreate applies the theme and injects Intent extras into the @Autowired fields. initView builds
 * the message and gift view models and attaches the chat fragment. Picked, cropped or compressed
 * images all end up in viewModel.sendImages as AlbumItem lists, and most sends also log a tracking
 * event carrying the session id. A user card picked for sharing goes to viewModel.shareUserCard.
 * getToken serves the same session id to callers through TokenProvider.
 */
package com.bx.im;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bx.im.share.model.ShareUserCardImpl;
import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;
import com.velvatra.lux.base.BaseActivity;

import app.album.ImageSelectEvent;
import com.bx.imagepicker.imagepick.imagepicker.model.AlbumItem;
import backpress.BackKeyHandler;
import app.im.status.MessageViewModel;
import app.im.status.P2PMessageFragment;
import org.greenrobot.eventbus.EventBus;
import app.fragments.FragmentUtils;
import gift.viewmodel.GiftViewModel;
import image.ImageCompressTask;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import app.im.ChatThemeIds;
import app.im.LayoutResIds;
import app.im.ViewIds;
import app.im.convert2.TokenProvider;
import track.Tracker;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

@Route(path = "/message/messagePage")
public class P2PMessageActivity extends BaseActivity implements TokenProvider {

    @Autowired
    public String userName;
    @Autowired
    public String userToken;
    @Autowired
    public String userAvatar;
    @Autowired
    public String currentCatId;
    @Autowired
    public boolean callGift;
    @Autowired
    public String source;//来源
    @Autowired
    public int callType;

    /**
     * 业务来源
     */
    @Autowired
    public String imBusinessSource;

    /**
     * 默认选中礼物tab的id
     */
    @Autowired
    public String giftTabId;

    /**
     * Stays null until initView runs. Only getToken checks for null, so the other methods that use
     * it assume initView has already run.
     */
    public MessageViewModel viewModel;
    public GiftViewModel tabViewModel;
    public P2PMessageFragment currentFragment;

    @Override
    public int getLayoutId() {
        return LayoutResIds.activity_p2p_message;
    }

    /**
     * Returns null before initView has created the view model. A patched result is cast to String
     * as is.
     */
    @Override
    public String getToken() {
        PatchResult result = PatchDispatcher.dispatch(new Object[0], this, false, 151, 6);
        if (result.isSupported) {
            return (String) result.result;
        }
        AppMethodBeat.i(99368);
        String token = viewModel != null ? viewModel.getSessionId() : null;
        AppMethodBeat.o(99368);
        return token;
    }

    /**
     * Does nothing for a null card, or when the activity is finishing or already destroyed.
     */
    public final void onShareUserSelected(ShareUserCardImpl userCard) {
        if (PatchDispatcher.dispatch(new Object[]{userCard}, this, false, 151, 4).isSupported) {
            return;
        }
        AppMethodBeat.i(99365);
        if (userCard != null && !isFinishing() && !isDestroyed()) {
            viewModel.shareUserCard(userCard);
            AppMethodBeat.o(99365);
            return;
        }
        AppMethodBeat.o(99365);
    }

    /**
     * A null or empty path does nothing. Otherwise the path is wrapped in a one-element list and
     * compressed with a loading indicator shown. The callback then hands the output paths to
     * onImageSelected.
     */
    public void compressAndSend(String path) {
        if (PatchDispatcher.dispatch(new Object[]{path}, this, false, 151, 3).isSupported) {
            return;
        }
        AppMethodBeat.i(99364);
        if (TextUtils.isEmpty(path)) {
            AppMethodBeat.o(99364);
            return;
        }
        ImageCompressTask task = new ImageCompressTask(this, Collections.singletonList(path), filePaths -> {
            onImageSelected(filePaths);
        });
        task.setShowLoading(true);
        task.execute();
        AppMethodBeat.o(99364);
    }

    /**
     * Only the first path is sent, even if the list holds more. Null or empty lists are ignored.
     */
    private void onImageSelected(ArrayList<String> results) {
        if (PatchDispatcher.dispatch(new Object[]{results}, this, false, 151, 7).isSupported) {
            return;
        }
        AppMethodBeat.i(99369);
        if (results == null || results.isEmpty()) {
            AppMethodBeat.o(99369);
            return;
        }
        String target = results.get(0);
        // Only the MIME type and the path are given. The numeric arguments are all zero.
        viewModel.sendImages(Collections.singletonList(new AlbumItem(0, "image/jpeg", 0, 0, target)));
        AppMethodBeat.o(99369);
    }

    @Override
    public boolean needStateLayout() {
        return false;
    }

    @Override
    public boolean needToolBar() {
        return false;
    }

    @Override
    public boolean needFullScreen() {
        return true;
    }

    @Override
    public void initView() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 151, 1).isSupported) {
            return;
        }
        AppMethodBeat.i(99359);
        // Both view models are scoped to this activity, so the same instances survive
        // configuration changes.
        viewModel = ViewModelProviders.of(this).get(MessageViewModel.class);
        viewModel.onIntentArgs(getIntent());
        tabViewModel = new ViewModelProvider(this).get(GiftViewModel.class);
        tabViewModel.setSelectedTabId(giftTabId);
        // After the activity is recreated, the fragment manager may already hold a restored
        // P2PMessageFragment. Reusing it avoids building a second one.
        Fragment fragment = getSupportFragmentManager().findFragmentById(ViewIds.fragment_container);
        if (fragment instanceof P2PMessageFragment) {
            currentFragment = (P2PMessageFragment) fragment;
        } else {
            currentFragment = P2PMessageFragment.newInstance();
        }
        FragmentUtils.addFragment(getSupportFragmentManager(), currentFragment, ViewIds.fragment_container);
        AppMethodBeat.o(99359);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchDispatcher.dispatch(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, false, 151, 2).isSupported) {
            return;
        }
        AppMethodBeat.i(99362);
        super.onActivityResult(requestCode, resultCode, data);
        // With no result Intent, no request code is handled at all.
        if (data == null) {
            AppMethodBeat.o(99362);
            return;
        }
        // Request 13 delivers one image path under "output_path". The image is sent, then tracked
        // with the session id.
        if (requestCode == 13) {
            // 发送单张图片
            String result = data.getStringExtra("output_path");
            viewModel.sendImages(Collections.singletonList(new AlbumItem(0, "image/jpeg", 0, 0, result)));
            Map<String, String> params = new HashMap<>();
            params.put("token", viewModel.getSessionId());
            Tracker.trackEvent("PageId-A64HGF75", "ElementId-A379F939", params);
        } else if (requestCode == 9) {
            // 图片选择结果
            if (resultCode == 121) {
                Bundle resultBundle = data.getBundleExtra("extra_result_bundle");
                // A missing result bundle makes the selection null, and that null is passed on
                // unchanged.
                ArrayList resultSelection = resultBundle != null ? resultBundle.getParcelableArrayList("state_selection") : null;
                viewModel.sendImages(resultSelection);
                Map<String, String> params = new HashMap<>();
                params.put("token", viewModel.getSessionId());
                Tracker.trackEvent("PageId-A64HGF75", "ElementId-A379F939", params);
                EventBus.getDefault().post(new ImageSelectEvent(null));
            } else if (resultCode == 123) {
                Bundle resultBundle = data.getBundleExtra("extra_result_bundle");
                ArrayList resultSelection = resultBundle != null ? resultBundle.getParcelableArrayList("state_selection") : null;
                EventBus.getDefault().post(new ImageSelectEvent(resultSelection));
            }
        } else if (requestCode == 23) {
            // 带来源页的图片选择结果，来源页为 -1 时只转发选择
            if (resultCode == 121) {
                // The source page defaults to 0 when absent, so a result without "source_page"
                // takes the send-and-track path. Only an explicit -1 skips it.
                int sourcePage = data.getIntExtra("source_page", 0);
                Bundle resultBundle = data.getBundleExtra("extra_result_bundle");
                ArrayList resultSelection = resultBundle != null ? resultBundle.getParcelableArrayList("state_selection") : null;
                if (sourcePage == -1) {
                    EventBus.getDefault().post(new ImageSelectEvent(resultSelection));
                } else {
                    viewModel.sendImages(resultSelection);
                    Map<String, String> params = new HashMap<>();
                    params.put("token", viewModel.getSessionId());
                    Tracker.trackEvent("PageId-A64HGF75", "ElementId-A379F939", params);
                    EventBus.getDefault().post(new ImageSelectEvent(resultSelection));
                }
            }
        } else if (requestCode == 5) {
            // 分享用户名片
            onShareUserSelected((ShareUserCardImpl) data.getSerializableExtra("key_share_person"));
        }
        AppMethodBeat.o(99362);
    }

    @Override
    public void onBackPressed() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 151, 5).isSupported) {
            return;
        }
        AppMethodBeat.i(99366);
        // When BackKeyHandler reports the press as consumed, the default back behaviour is
        // skipped.
        if (BackKeyHandler.handleBackPress(this)) {
            AppMethodBeat.o(99366);
            return;
        }
        super.onBackPressed();
        AppMethodBeat.o(99366);
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchDispatcher.dispatch(new Object[]{bundle}, this, false, 151, 0).isSupported) {
            return;
        }
        AppMethodBeat.i(99357);
        // setTheme is called before super.onCreate so the theme is in place when the window and
        // content are created. Injection comes next, so any code the base onCreate runs already
        // sees the injected fields.
        setTheme(ChatThemeIds.p2p_message_theme);
        ARouter.getInstance().inject(this);
        super.onCreate(bundle);
        AppMethodBeat.o(99357);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        if (PatchDispatcher.dispatch(new Object[]{new Boolean(hasFocus)}, this, false, 151, 8).isSupported) {
            return;
        }
        super.onWindowFocusChanged(hasFocus);
        AppMethodBeat.at(this, hasFocus);
    }

}
