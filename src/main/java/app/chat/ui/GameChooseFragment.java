/*
 * Shows a pager of games for the current chat session and turns a pick into a game invitation.
 * initView reuses games already held by the activity-scoped GameViewModel, or asks it to load them
 * and observes its live data. showGames then builds a GamePagerAdapter whose selection listener
 * calls handleGameSelected. On selection, the one-to-one model, when present, sends an invite and
 * tracks an event; otherwise the group model requests a battle. onDestroyView detaches the
 * listener from the adapter.
 */
package app.chat.ui;

import app.meta.CollectionUtils;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.bx.im.repository.model.GameInfoBean;
import com.bx.soraka.trace.core.AppMethodBeat;
import com.mt.mtui.viewpagerindicator.CirclePageIndicator;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;
import com.velvatra.imservice.constant.SessionTypeEnum;

import app.im.emoji.GameViewModel;

import logging.Logger2;

import track.Tracker;

import androidx.lifecycle.ViewModelProvider;

import app.im.ViewIds;
import app.im.LayoutResIds;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import androidx.viewpager.widget.PagerAdapter;

public class GameChooseFragment extends BaseSessionFragment {
    public ViewPager pager;
    public CirclePageIndicator indicator;
    public View rootView;
    /**
     * 用户通过当前 Fragment 选择游戏时的回调
     */
    public OnGameSelectedListener gameSelectListener;

    public GameViewModel viewModel;

    public static GameChooseFragment newInstance(String sessionId, SessionTypeEnum sessionType) {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{sessionId, sessionType}, null, true, 185, 0);
        if (result.isSupported) {
            return (GameChooseFragment) result.result;
        }
        AppMethodBeat.i(109476);
        GameChooseFragment fragment = new GameChooseFragment();
        Bundle args = new Bundle();
        args.putString("sessionId", sessionId);
        // These keys are the ones BaseSessionFragment.createViewModel reads back.
        args.putInt("sessionType", sessionType.getValue());
        fragment.setArguments(args);
        AppMethodBeat.o(109476);
        return fragment;
    }

    @Override
    public void createViewModel() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 185, 2).isSupported) {
            return;
        }
        AppMethodBeat.i(109478);
        // super runs first, so sessionType and the session model are set before the game model is
        // fetched.
        super.createViewModel();
        viewModel = new ViewModelProvider(requireActivity()).get(GameViewModel.class);
        AppMethodBeat.o(109478);
    }

    @Override
    public int getLayoutId() {
        return LayoutResIds.gameChooseFragment;
    }

    @Override
    public void initView() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 185, 3).isSupported) {
            return;
        }
        AppMethodBeat.i(109479);
        if (getActivity() == null) {
            AppMethodBeat.o(109479);
            return;
        }

        // rootView was assigned in onCreateView, which runs before onViewCreated calls initView.
        pager = rootView.findViewById(ViewIds.gamePager);
        indicator = rootView.findViewById(ViewIds.pageIndicator);

        viewModel.setSessionType(sessionType);
        loadGames();
        AppMethodBeat.o(109479);
    }

    public final void loadGames() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 185, 4).isSupported) {
            return;
        }
        AppMethodBeat.i(109480);
        ArrayList<GameInfoBean> gameInfoBeans = viewModel.getGameLiveData().getValue();
        // A null or empty cached list starts a load, and the observer, tied to the view lifecycle,
        // passes every later value to showGames.
        if (gameInfoBeans == null || gameInfoBeans.isEmpty()) {
            viewModel.loadGames();
            viewModel.getGameLiveData().observe(getViewLifecycleOwner(), games -> showGames(games));
        } else {
            // A non-empty cached list is shown once and not observed, so later live-data changes
            // are not shown by this path.
            showGames(gameInfoBeans);
        }
        AppMethodBeat.o(109480);
    }

    public final void showGames(List<GameInfoBean> gameInfoBeans) {
        if (PatchDispatcher.dispatch(new Object[]{gameInfoBeans}, this, false, 185, 5).isSupported) {
            return;
        }
        AppMethodBeat.i(109481);
        if (getActivity() == null || CollectionUtils.isEmpty(gameInfoBeans)) {
            AppMethodBeat.o(109481);
            return;
        }
        // Each call builds a new adapter and replaces the pager's previous one.
        GamePagerAdapter adapter = new GamePagerAdapter(getActivity(), gameInfoBeans, getSessionId());
        // The listener is created once and reused on later calls until onDestroyView nulls it.
        if (gameSelectListener == null) {
            gameSelectListener = gameInfoBean -> handleGameSelected(gameInfoBean);
        }
        adapter.setClickListener(gameSelectListener);
        pager.setAdapter(adapter);
        indicator.setViewPager(pager, 0);

        // More than eight games need a second page: for example, 9 games show the dots and 8 hide
        // them.
        if (gameInfoBeans.size() <= 8) {
            indicator.setVisibility(View.INVISIBLE);
        } else {
            indicator.setVisibility(View.VISIBLE);
        }
        adapter.notifyDataSetChanged();
        AppMethodBeat.o(109481);
    }

    @Override
    public void onDestroyView() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 185, 6).isSupported) {
            return;
        }
        AppMethodBeat.i(109482);
        if (pager != null) {
            PagerAdapter adapter = pager.getAdapter();
            // The lambda listener refers to this fragment, so it is removed from the adapter and
            // the field when the view goes away.
            if (adapter instanceof GamePagerAdapter) {
                ((GamePagerAdapter) adapter).setClickListener(null);
                gameSelectListener = null;
            }
        }
        super.onDestroyView();
        AppMethodBeat.o(109482);
    }

    @Nullable
    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{inflater, container, savedInstanceState}, this, false, 185, 1);
        if (result.isSupported) {
            return (View) result.result;
        }
        AppMethodBeat.i(109477);
        // The inflated view is kept because initView looks up the pager and indicator through
        // rootView.
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        AppMethodBeat.o(109477);
        return rootView;
    }

    public final void handleGameSelected(GameInfoBean gameInfoBean) {
        if (PatchDispatcher.dispatch(new Object[]{gameInfoBean}, this, false, 185, 7).isSupported) {
            return;
        }
        AppMethodBeat.i(109483);
        // The one-to-one model takes priority, and the group path runs only when it is null; a
        // null game or game model is only logged.
        if (p2pViewModel != null) {
            if (gameInfoBean == null || viewModel == null) {
                Logger2.d("gameInfoBean == " + gameInfoBean + " , viewModel == " + viewModel + " , messageViewModel == " + p2pViewModel);
            } else {
                // The one-to-one session id serves as both the invited user id and the tracked
                // token value.
                String userId = p2pViewModel.getSessionId();
                // The battle mode is passed as its decimal string.
                p2pViewModel.inviteToGame(userId, gameInfoBean.getGameId(), String.valueOf(gameInfoBean.getBattleMode()));
                Map<String, String> params = new HashMap<>(2);
                params.put("gameId", gameInfoBean.getGameId());
                params.put("token", userId);
                Tracker.trackEvent("page_MessageChat", "event_chooseGameChat", "ElementId-21d6327c-9c8d-4baa-be99-43cdcd95c6b0", params);
            }

        } else {
            if (teamViewModel != null) {
                if (gameInfoBean == null || viewModel == null) {
                    Logger2.d("gameInfoBean == " + gameInfoBean + " , viewModel == " + viewModel + " , mGroupViewModel == " + teamViewModel);
                } else {
                    teamViewModel.requestGameBattle(gameInfoBean.getGameId(), String.valueOf(gameInfoBean.getBattleMode()));

                    Map<String, String> params = new HashMap<>(4);
                    params.put("game_id", gameInfoBean.getGameId());
                    teamViewModel.trackEvent("ElementId-G95D585D", params);
                }
            }
        }
        AppMethodBeat.o(109483);
    }

}
