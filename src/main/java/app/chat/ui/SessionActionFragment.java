/*
 * Builds the action panel of a chat session. newInstance stores the session id and type in the
 * fragment arguments, onCreateView keeps the root view, and initView finds the containers in that
 * view and sets up the panel for a P2P or team session. Setup binds an ActionPanelController to
 * the action container with a first list of actions. It then observes a view model, and each
 * emission rebuilds the list and passes it to updateActions. Most methods ask PatchDispatcher
 * first and, when it reports the call as supported, return its result instead of running the body.
 */
package app.chat.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.im.LayoutResIds;
import app.im.ViewIds;

import com.bx.im.actions.AVChatAction;
import com.bx.im.actions.BaseAction;
import com.bx.im.actions.LocationAction;
import com.bx.im.data.Authority;
import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;
import com.velvatra.imservice.constant.AVChatType;
import com.velvatra.imservice.constant.SessionTypeEnum;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class SessionActionFragment extends BaseSessionFragment {
    public View rootView;
    public FrameLayout topContainer;
    public FrameLayout actionContainer;
    public ActionPanelController actionController;

    public static SessionActionFragment newInstance(String sessionId, SessionTypeEnum type) {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{sessionId, type}, null, true, 191, 0);
        if (result.isSupported) {
            return (SessionActionFragment) result.result;
        }
        AppMethodBeat.i(109526);
        SessionActionFragment fragment = new SessionActionFragment();
        Bundle arguments = new Bundle();
        arguments.putString("sessionId", sessionId);
        // The type is stored as its int value, not as the enum itself.
        arguments.putInt("sessionType", type.getValue());
        fragment.setArguments(arguments);
        AppMethodBeat.o(109526);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return LayoutResIds.fragmentSessionAction;
    }

    @Override
    public void initView() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 191, 2).isSupported) {
            return;
        }
        AppMethodBeat.i(109529);
        // Not attached to an activity: nothing is set up, since the actions below are initialised
        // with getActivity().
        if (getActivity() == null) {
            AppMethodBeat.o(109529);
            return;
        }
        // rootView must already hold the view returned from onCreateView, or these lookups fail.
        topContainer = rootView.findViewById(ViewIds.topContainer);
        actionContainer = rootView.findViewById(ViewIds.actionContainer);
        // Any other session type leaves the panel unbound and actionController null.
        if (sessionType == SessionTypeEnum.P2P) {
            initP2pSession();
        } else if (sessionType == SessionTypeEnum.Team) {
            initTeamSession();
        }
        AppMethodBeat.o(109529);
    }

    public final void initP2pSession() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 191, 3).isSupported) {
            return;
        }
        AppMethodBeat.i(109530);
        // The controller is created and bound with the first list before observing, so the refresh
        // callback finds it set.
        actionController = new ActionPanelController().bind(actionContainer, createP2pActions());
        // Observed with the fragment as owner, so updates stop when it is destroyed; LiveData also
        // delivers a value it already holds once active, which rebuilds the list right after the
        // first bind.
        p2pViewModel.getAuthorityLive().observe(this, this::refreshP2pActions);
        AppMethodBeat.o(109530);
    }

    public final void initTeamSession() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 191, 4).isSupported) {
            return;
        }
        AppMethodBeat.i(109531);
        actionController = new ActionPanelController().bind(actionContainer, createTeamActions());
        // Same pattern as the P2P setup, driven by the team view model's room data.
        teamViewModel.getRoomMoreLiveData().observe(this, this::refreshTeamActions);
        AppMethodBeat.o(109531);
    }

    /**
     * Returns a new list on every call: the audio call, the video call and the location. Each
     * action is initialised with the activity, the session id and the P2P type.
     */
    public final List<BaseAction> createP2pActions() {
        PatchResult result = PatchDispatcher.dispatch(new Object[0], this, false, 191, 5);
        if (result.isSupported) {
            return (List) result.result;
        }
        AppMethodBeat.i(109532);
        List<BaseAction> list = new ArrayList<>();
        list.add(new AVChatAction(AVChatType.AUDIO));
        list.add(new AVChatAction(AVChatType.VIDEO));
        list.add(new LocationAction());
        for (int i = 0; i < list.size(); i++) {
            list.get(i).init(getActivity(), getSessionId(), SessionTypeEnum.P2P);
        }
        AppMethodBeat.o(109532);
        return list;
    }

    @NonNull
    public final List<BaseAction> createTeamActions() {
        PatchResult result = PatchDispatcher.dispatch(new Object[0], this, false, 191, 6);
        if (result.isSupported) {
            return (List) result.result;
        }
        AppMethodBeat.i(109533);
        List<BaseAction> list = new ArrayList<BaseAction>();
        for (int i = 0; i < list.size(); i++) {
            list.get(i).init(getActivity(), getSessionId(), SessionTypeEnum.Team);
        }
        AppMethodBeat.o(109533);
        return list;
    }

    private void refreshP2pActions(Authority p2pAuthority) {
        if (PatchDispatcher.dispatch(new Object[]{p2pAuthority}, this, false, 191, 8).isSupported) {
            return;
        }
        AppMethodBeat.i(109535);
        // The emitted authority is not passed on; each emission rebuilds the whole P2P list and
        // hands it to the controller.
        if (actionController != null)
            actionController.updateActions(createP2pActions());
        AppMethodBeat.o(109535);
    }

    private void refreshTeamActions(List data) {
        if (PatchDispatcher.dispatch(new Object[]{data}, this, false, 191, 7).isSupported) {
            return;
        }
        AppMethodBeat.i(109534);
        // Likewise rebuilds the team list on each room-data emission without reading the emitted
        // value.
        if (actionController != null)
            actionController.updateActions(createTeamActions());
        AppMethodBeat.o(109534);
    }

    @Nullable
    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{inflater, container, savedInstanceState}, this, false, 191, 1);
        if (result.isSupported) {
            return (View) result.result;
        }
        AppMethodBeat.i(109527);
        // Kept in a field because initView looks up its containers in this view.
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        AppMethodBeat.o(109527);
        return rootView;
    }
}
