/*
 * Base for chat-session fragments: in onCreate it reads the session id and type from the arguments
 * and gets either the group or the one-to-one view model, scoped to the host activity. Session
 * queries and outgoing messages go to whichever of the two models exists. Subclasses supply the
 * layout id and may override initView, which runs from onViewCreated after inflation. Rx
 * subscriptions added through register are cleared in onDestroyView, and the lifecycle callbacks
 * also report to AutoTrackerHelper.
 */
package app.chat.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;
import com.velvatra.imservice.IMessage;
import com.velvatra.imservice.attchment.IAudioAttachment;
import com.velvatra.imservice.attchment.IImageAttachment;
import com.velvatra.imservice.constant.SessionTypeEnum;
import com.velvatra.imservice.model.SessionInfo;
import com.velvatra.tracker.annotation.TrackerDataInstrumented;

import androidx.lifecycle.ViewModelProvider;

import app.im.group.GroupViewModel;

import app.tracker2.AutoTrackerHelper;

import app.im.status.MessageViewModel;

import io.reactivex.disposables.CompositeDisposable;

import io.reactivex.disposables.Disposable;

public abstract class BaseSessionFragment extends Fragment {
    /**
     * Holds the argument value after createViewModel; the P2P default below applies when the
     * fragment has no arguments.
     */
    public String sessionId = "";
    public SessionTypeEnum sessionType = SessionTypeEnum.P2P;
    public MessageViewModel p2pViewModel;
    public GroupViewModel teamViewModel;
    /**
     * Cleared rather than disposed in onDestroyView, so the same container accepts new
     * subscriptions if the view is created again.
     */
    public CompositeDisposable subscriptions = new CompositeDisposable();

    public abstract int getLayoutId();

    public void register(Disposable disposable) {
        if (PatchDispatcher.dispatch(new Object[]{disposable}, this, false, 178, 0).isSupported) {
            return;
        }
        subscriptions.add(disposable);
    }

    public String getSessionId() {
        PatchResult result = PatchDispatcher.dispatch(new Object[0], this, false, 178, 6);
        if (result.isSupported) {
            return (String) result.result;
        }
        // An explicit id from the arguments wins; otherwise the id comes from the model matching
        // sessionType, or "" when that model is absent.
        if (!TextUtils.isEmpty(sessionId)) {
            return sessionId;
        }
        if (sessionType == SessionTypeEnum.Team) {
            return this.teamViewModel != null ? this.teamViewModel.getSessionId() : "";
        }

        return this.p2pViewModel != null ? this.p2pViewModel.getSessionId() : "";
    }


    @Nullable
    public SessionInfo getSessionInfo() {
        PatchResult result = PatchDispatcher.dispatch(new Object[0], this, false, 178, 7);
        if (result.isSupported) {
            return (SessionInfo) result.result;
        }
        // Returns null when the model for the current session type was never created.
        if (sessionType == SessionTypeEnum.Team) {
            return this.teamViewModel != null ? this.teamViewModel.getSessionInfo() : null;
        } else {
            return this.p2pViewModel != null ? this.p2pViewModel.getSessionInfo() : null;
        }
    }

    public void sendMessage(IMessage message) {
        if (PatchDispatcher.dispatch(new Object[]{message}, this, false, 178, 9).isSupported) {
            return;
        }
        // The group model is checked first, and the one-to-one path runs only when no group model
        // is set; sessionType is not consulted here.
        if (this.teamViewModel != null) {
            this.teamViewModel.sendMessageToIm(message, false);
        } else {
            if (this.p2pViewModel == null) return;
            // 音频、图片消息发送前需先通过检查
            if ((message.getAttachment() instanceof IAudioAttachment) && !p2pViewModel.checkAuthority(2, true)) {
                return;
            }
            if ((message.getAttachment() instanceof IImageAttachment) && !p2pViewModel.checkAuthority(3, true))
                return;
            this.p2pViewModel.sendMessage(message);
        }
    }

    public void createViewModel() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 178, 5).isSupported) {
            return;
        }
        // Reads the "sessionId" string and "sessionType" int keys; any int other than Team's value
        // maps to P2P.
        if (getArguments() != null) {
            sessionId = getArguments().getString("sessionId");
            sessionType = getArguments().getInt("sessionType") == SessionTypeEnum.Team.getValue() ? SessionTypeEnum.Team : SessionTypeEnum.P2P;
        }

        if (sessionType == SessionTypeEnum.Team) {
            // Models come from the activity's provider, so fragments in the same activity share
            // one instance.
            teamViewModel = new ViewModelProvider(requireActivity()).get(GroupViewModel.class);
        } else {
            p2pViewModel = new ViewModelProvider(requireActivity()).get(MessageViewModel.class);
        }
    }

    @Override
    @TrackerDataInstrumented
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchDispatcher.dispatch(new Object[]{savedInstanceState}, this, false, 178, 1).isSupported) {
            return;
        }
        // createViewModel runs after super.onCreate and uses requireActivity, so it relies on the
        // fragment already being attached.
        AutoTrackerHelper.trackFragmentCreate(this, savedInstanceState);
        super.onCreate(savedInstanceState);
        createViewModel();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{inflater, container, savedInstanceState}, this, false, 178, 2);
        // Inflated with attachToRoot false, so the fragment manager adds the view to the container
        // itself.
        return result.isSupported ? (View) result.result : inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        if (PatchDispatcher.dispatch(new Object[]{view, savedInstanceState}, this, false, 178, 3).isSupported) {
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        // initView runs once the layout exists, so subclasses can look up views in it.
        initView();
    }

    public void initView() {
    }

    @Override
    public void onDestroyView() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 178, 4).isSupported) {
            return;
        }
        // Subscriptions tied to the view end before super.onDestroyView tears it down.
        subscriptions.clear();
        super.onDestroyView();
    }

    /**
     * ==================================埋点事件重写====================================
     */

    @Override
    @TrackerDataInstrumented
    public void onDestroy() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 178, 12).isSupported) {
            return;
        }
        super.onDestroy();
        AutoTrackerHelper.trackFragmentDestroy(this);
    }

    @Override
    @TrackerDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        if (PatchDispatcher.dispatch(new Object[]{new Boolean(hidden)}, this, false, 178, 10).isSupported) {
            return;
        }
        super.onHiddenChanged(hidden);
        AutoTrackerHelper.trackFragmentHiddenChanged(this, hidden);
    }

    @Override
    @TrackerDataInstrumented
    public void onPause() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 178, 13).isSupported) {
            return;
        }
        super.onPause();
        AutoTrackerHelper.trackFragmentPause(this);
    }

    @Override
    @TrackerDataInstrumented
    public void onResume() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 178, 11).isSupported) {
            return;
        }
        super.onResume();
        AutoTrackerHelper.trackFragmentResume(this);
    }

    @Override
    @TrackerDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (PatchDispatcher.dispatch(new Object[]{new Boolean(isVisibleToUser)}, this, false, 178, 14).isSupported) {
            return;
        }
        super.setUserVisibleHint(isVisibleToUser);
        AutoTrackerHelper.trackFragmentVisibleHint(this, isVisibleToUser);
    }
}
