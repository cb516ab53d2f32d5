/*
 * Emoji picker for a chat session. Its arguments carry the session id and type, and it shares an
 * activity-scoped EmojiViewModel. It rebuilds its EmoticonPickerView whenever the view model's
 * emoji list changes. A click on a type-1 emoji opens a router page. Any other emoji either posts
 * a locked item to the session's view model or sends a DynamicStickerRequest through the p2p or
 * team view model; the p2p one is checked first. For tab 3 a loading dialog stays open until the
 * send callback fires. Methods consult PatchDispatcher first and skip their body when it reports
 * isSupported.
 */
package app.im.emoji2;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bx.im.emoji.EmoticonPickerView;
import com.bx.im.emoji.container.entity.IEmojiBean;
import com.bx.im.model.EmojiBean;
import com.bx.im.model.ExtEmojiBean;
import com.bx.im.repository.request.DynamicStickerRequest;
import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;
import com.velvatra.imservice.constant.SessionTypeEnum;

import callback.ResultCallback;
import app.chat.ui.BaseSessionFragment;
import app.emoji.listener.EmojiSelectListener;
import app.emoji.model.EmojiTab;
import app.im.LayoutResIds;
import app.im.StringIds;
import app.im.ViewIds;
import app.im.emoji.EmojiViewModel;
import app.im.status.MessageViewModel;
import track.Tracker;
import ui.dialog.TipDialogHelper;

import java.util.ArrayList;

import androidx.lifecycle.ViewModelProvider;

import org.jetbrains.annotations.NotNull;

public class EmojiPickerFragment extends BaseSessionFragment implements EmojiSelectListener {
    /**
     * Null until initView finds it in rootView. onEmojiListChanged, onDestroyView and
     * onHiddenChanged check it for null before use.
     */
    public EmoticonPickerView emoticonPicker;
    /**
     * Taken from the activity's ViewModelProvider, so fragments of the same activity share one
     * instance and its list outlives this fragment's view.
     */
    public EmojiViewModel emojiViewModel;
    /**
     * Created on the first showLoading and reused on later calls.
     */
    public Dialog loadingDialog;
    /**
     * Stored by onCreateView; initView dereferences it, so initView depends on onCreateView having
     * stored the view first.
     */
    public View rootView;
    /**
     * Fixed at 1 in this class and passed to setExtEmojiList with each non-empty list.
     */
    public int sessionType2 = 1;

    /**
     * Stores account under "sessionId" and the enum's int value under "sessionType"; initView
     * later copies these keys into the picker. A null sessionType throws at getValue.
     */
    public static EmojiPickerFragment newInstance(String account, SessionTypeEnum sessionType) {
        PatchResult patchResult = PatchDispatcher.dispatch(new Object[]{account, sessionType}, null, true, 261, 0);
        if (patchResult.isSupported) {
            return (EmojiPickerFragment) patchResult.result;
        }
        AppMethodBeat.i(113512);
        EmojiPickerFragment fragment = new EmojiPickerFragment();
        Bundle args = new Bundle();
        args.putString("sessionId", account);
        args.putInt("sessionType", sessionType.getValue());
        fragment.setArguments(args);
        AppMethodBeat.o(113512);
        return fragment;
    }

    @Override
    public void createViewModel() {
        if (!PatchDispatcher.dispatch(new Object[0], this, false, 261, 2).isSupported) {
            AppMethodBeat.i(113519);
            super.createViewModel();
            // requireActivity throws IllegalStateException when the fragment is not attached, so
            // this must run while the fragment is attached.
            this.emojiViewModel = new ViewModelProvider(requireActivity()).get(EmojiViewModel.class);
            AppMethodBeat.o(113519);
        }
    }

    @Override
    public int getLayoutId() {
        return LayoutResIds.emojiPickerFragment;
    }

    @Override
    public void initView() {
        if (!PatchDispatcher.dispatch(new Object[0], this, false, 261, 3).isSupported) {
            AppMethodBeat.i(113524);
            this.emoticonPicker = (EmoticonPickerView) this.rootView.findViewById(ViewIds.emoticonPickerView);
            this.emoticonPicker.setFragment(this);
            // Copies only the two keys into a new bundle. A missing sessionType falls back to the
            // P2P value.
            if (getArguments() != null) {
                Bundle arguments = new Bundle();
                arguments.putString("sessionId", getArguments().getString("sessionId"));
                arguments.putInt("sessionType", getArguments().getInt("sessionType", SessionTypeEnum.P2P.getValue()));
                this.emoticonPicker.setExtMap(arguments);
            }
            // Loading starts only when getValue() gives null. An empty list does not trigger another
            // load.
            if (((ArrayList) this.emojiViewModel.getEmojiLiveData().getValue()) == null) {
                this.emojiViewModel.loadEmojis();
            }
            // Observed with the fragment as LifecycleOwner, so updates stop once it is destroyed.
            // Any value already set is delivered once the fragment becomes active.
            this.emojiViewModel.getEmojiLiveData().observe(this, result -> onEmojiListChanged(result));
            AppMethodBeat.o(113524);
        }
    }

    /**
     * Reads the current tab before reset so that showPicker can reopen it. A null or empty list
     * still resets and sets up the picker, but leaves it without extended emoji.
     */
    public final void onEmojiListChanged(ArrayList<ExtEmojiBean> result) {
        if (!PatchDispatcher.dispatch(new Object[]{result}, this, false, 261, 4).isSupported) {
            AppMethodBeat.i(113525);
            if (this.emoticonPicker != null) {
                int currentTabIndex = this.emoticonPicker.getCurrentTabIndex();
                this.emoticonPicker.reset();
                this.emoticonPicker.setup(this);
                if (result != null && result.size() > 0) {
                    this.emoticonPicker.setExtEmojiList(result, this.sessionType2);
                }
                // isEmojiLoaded is cleared right after it is read, so only the first list change
                // after a load reopens the picker at the saved tab; later changes rebuild it
                // without showPicker.
                if (this.emojiViewModel.isEmojiLoaded()) {
                    this.emojiViewModel.resetEmojiLoaded();
                    this.emoticonPicker.showPicker(currentTabIndex);
                }
            }
            AppMethodBeat.o(113525);
        }
    }

    @Override
    @Nullable
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        PatchResult patchResult = PatchDispatcher.dispatch(new Object[]{inflater, container, savedInstanceState}, this, false, 261, 1);
        if (patchResult.isSupported) {
            return (View) patchResult.result;
        }
        AppMethodBeat.i(113515);
        // Kept so initView can look up the picker view inside it.
        this.rootView = super.onCreateView(inflater, container, savedInstanceState);
        View view = this.rootView;
        AppMethodBeat.o(113515);
        return view;
    }

    @Override
    public void onEmojiSelected(String url) {
        if (!PatchDispatcher.dispatch(new Object[]{url}, this, false, 261, 5).isSupported) {
            AppMethodBeat.i(113527);
            // Posts the URL to the p2p avatar LiveData, or else to the team tip LiveData; with
            // neither view model nothing happens. setValue must run on the main thread.
            if (this.p2pViewModel != null) {
                this.p2pViewModel.getAvatarLive().setValue(url);
            } else if (this.teamViewModel != null) {
                this.teamViewModel.getTipLiveData().setValue(url);
            }
            AppMethodBeat.o(113527);
        }
    }

    @UiThread
    public final void showLoading() {
        if (!PatchDispatcher.dispatch(new Object[0], this, false, 261, 8).isSupported) {
            AppMethodBeat.i(113539);
            if (this.loadingDialog == null) {
                // getString and getActivity need an attached fragment when the dialog is first
                // built.
                this.loadingDialog = TipDialogHelper.createTipDialog(getActivity(), getString(StringIds.loadingTip));
            }
            this.loadingDialog.show();
            AppMethodBeat.o(113539);
        }
    }

    @UiThread
    public final void dismissLoading() {
        if (!PatchDispatcher.dispatch(new Object[0], this, false, 261, 9).isSupported) {
            AppMethodBeat.i(113541);
            if (this.loadingDialog != null) {
                this.loadingDialog.dismiss();
            }
            AppMethodBeat.o(113541);
        }
    }

    @Override
    public void onDestroyView() {
        if (!PatchDispatcher.dispatch(new Object[0], this, false, 261, 11).isSupported) {
            AppMethodBeat.i(113544);
            // Removes the picker's page listener before the parent tears down the view.
            if (this.emoticonPicker != null) {
                this.emoticonPicker.removePageListener();
            }
            super.onDestroyView();
            AppMethodBeat.o(113544);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        if (!PatchDispatcher.dispatch(new Object[]{new Boolean(hidden)}, this, false, 261, 10).isSupported) {
            AppMethodBeat.i(113542);
            super.onHiddenChanged(hidden);
            if (this.emoticonPicker != null) {
                // Forwards the host's hidden state to the page the picker currently shows,
                // skipping a null or detached page.
                Fragment currentFragment = this.emoticonPicker.getCurrentFragment();
                if (currentFragment != null && !currentFragment.isDetached()) {
                    currentFragment.onHiddenChanged(hidden);
                }
            }
            AppMethodBeat.o(113542);
        }
    }

    @Override
    public void onEmojiClick(int tabId, IEmojiBean emoji, EmojiTab tab) {
        if (!PatchDispatcher.dispatch(new Object[]{new Integer(tabId), emoji, tab}, this, false, 261, 7).isSupported) {
            AppMethodBeat.i(113537);
            // The click is ignored when the emoji is null or the activity is missing or finishing.
            if (!(emoji == null || getActivity() == null || getActivity().isFinishing())) {
                // Type 1 opens the custom emoji route and sends nothing; every other type is
                // handled as an EmojiBean.
                if (emoji.getType() == 1) {
                    ARouter.getInstance().build("/message/customEmojis").navigation();
                } else {
                    EmojiBean bean = (EmojiBean) emoji;
                    // Only tab 3 shows the loading dialog and logs a tracking event. The callbacks
                    // call dismissLoading for every tab, and that call only dismisses an existing
                    // dialog.
                    if (tabId == 3) {
                        showLoading();
                        Tracker.track("page_MessageChat", "event_clickChooseDefineSend", "ElementId-8HHE6B99");
                    }
                    // A locked bean is not sent. If the tab is an ExtEmojiBean, an EmojiItem
                    // pairing tab and bean goes to the p2p game action LiveData, or else to the
                    // team game invite LiveData. The early return calls AppMethodBeat.o itself
                    // because the one at the end is skipped.
                    if (bean.isLocked()) {
                        if (tab instanceof ExtEmojiBean) {
                            if (this.p2pViewModel != null) {
                                this.p2pViewModel.gameActionLiveData.setValue(new MessageViewModel.EmojiItem((ExtEmojiBean) tab, bean));
                            } else if (this.teamViewModel != null) {
                                this.teamViewModel.getGameInviteLiveData().setValue(new MessageViewModel.EmojiItem((ExtEmojiBean) tab, bean));
                            }
                        }
                        dismissLoading();
                        AppMethodBeat.o(113537);
                        return;
                    } else if (this.p2pViewModel != null) {
                        this.p2pViewModel.gameActionLiveData.setValue(null);
                    } else if (this.teamViewModel != null) {
                        this.teamViewModel.getGameInviteLiveData().setValue(null);
                    }
                    // Built from the session id, the tab id and the bean's big image, summary,
                    // emoticon id, width and height.
                    DynamicStickerRequest request = new DynamicStickerRequest(getSessionId(), bean.bigImage, bean.summary, tabId, bean.emoticonId, bean.width, bean.height);
                    // The p2p and team paths take different callback types, but both close the
                    // loading dialog on any result, success or not, and on failure.
                    if (this.p2pViewModel != null) {
                        this.p2pViewModel.sendRequest(request, true, new ResultCallback() {
                            @Override
                            public void onResult(boolean isSuccess) {
                                if (!PatchDispatcher.dispatch(new Object[]{new Boolean(isSuccess)}, this, false, 259, 0).isSupported) {
                                    AppMethodBeat.i(113495);
                                    EmojiPickerFragment.this.dismissLoading();
                                    AppMethodBeat.o(113495);
                                }
                            }

                            @Override
                            public void onFailure(Throwable t) {
                                if (!PatchDispatcher.dispatch(new Object[]{t}, this, false, 259, 1).isSupported) {
                                    AppMethodBeat.i(113496);
                                    EmojiPickerFragment.this.dismissLoading();
                                    AppMethodBeat.o(113496);
                                }
                            }
                        });
                    } else if (this.teamViewModel != null) {
                        this.teamViewModel.sendMessageForNet(request, true, new app.callback3.ResultCallback() {
                            @Override
                            public void onResult(boolean isSuccess) {
                                if (!PatchDispatcher.dispatch(new Object[]{new Boolean(isSuccess)}, this, false, 260, 0).isSupported) {
                                    AppMethodBeat.i(113498);
                                    EmojiPickerFragment.this.dismissLoading();
                                    AppMethodBeat.o(113498);
                                }
                            }

                            @Override
                            public void onFailure(Throwable t) {
                                if (!PatchDispatcher.dispatch(new Object[]{t}, this, false, 260, 1).isSupported) {
                                    AppMethodBeat.i(113499);
                                    EmojiPickerFragment.this.dismissLoading();
                                    AppMethodBeat.o(113499);
                                }
                            }
                        });
                    }
                }
            }
            AppMethodBeat.o(113537);
        }
    }
}
