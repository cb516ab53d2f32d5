/*
 * Binds a chat message holding a game invitation card to its row and handles the card's buttons.
 * bindContent looks up the row's views and passes them, with the attachment, to bindPattern.
 * bindPattern sets visibility, icons, text and a countdown from the invite status, then passes the
 * content list to bindButtons to attach click handlers. Option clicks go through changeGameStatus,
 * which sends a status request, posts an event and tracks the click. Countdown timers are stored
 * per invite uuid and cancelled together in onComplete, which the constructor registers with the
 * view model.
 */
package chat.card;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bx.baseim.model.GameInviteModel;
import com.bx.baseim.model.GameInvitePatternModel;
import com.bx.baseim.msg.IMMessageBase;
import com.bx.im.repository.request.ChangeImGameRequest;
import com.bx.im.repository.request.IMGameRequest;
import com.bx.im.ui.CountDownTextView;
import com.bx.jrich.JRichTextView;
import com.bx.soraka.trace.core.AppMethodBeat;
import com.elralix.net.bean.ResponseResult;
import com.elralix.net.lift.ResultSubscriber;
import com.elralix.ui.widget.yppmageview.YppImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import app.adapter.ViewHolder;
import app.chat.item.MsgViewHolderBase;
import app.holder.Holder;
import app.im.ChatMessageAdapter;
import app.im.DrawableRes2;
import app.im.LayoutResIds;
import app.im.ViewIds;
import app.im.status.CountdownTimer;
import app.im.status.MessageViewModel;
import app.im.status.VoidCallback;
import app.text2.DensityUtils;

import im.api.ImApiRepository;

import track.Tracker;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.Flowable;

import io.reactivex.disposables.Disposable;

public class GameInviteHolder extends MsgViewHolderBase implements VoidCallback, CountdownTimer.FinishListener {

    /**
     * Comes from the adapter and may be null, so every use is null-checked.
     */
    public MessageViewModel presenter;

    /**
     * 倒计时偏移量
     */
    public long countdownOffset = 0L;

    /*
    倒计时任务
     */
    public WeakHashMap<String, CountdownTimer> countDownTasks = new WeakHashMap<>();

    public GameInviteHolder(ChatMessageAdapter adapter) {
        super(adapter);
        AppMethodBeat.i(130153);
        presenter = adapter.getActionHandler();
        // With a view model present, this holder's onComplete runs as a cleanup task, cancelling
        // the stored timers.
        if (presenter != null)
            presenter.addCleanupTask(this);
        AppMethodBeat.o(130153);
    }

    /**
     * Requires a non-empty list; bindPattern calls it only when the list has entries. With two or
     * more entries, the first two become buttons for targets 1 and 2, and any further entries are
     * ignored. With one entry, the button opens the game detail for statuses 6 to 9 only.
     */
    public final void bindButtons(@NonNull List<String> buttonSources, @NonNull GameInviteModel gameInviteModel, GameInvitePatternModel gameInvitePatternModel,
                             JRichTextView firstButton, JRichTextView secondButton, View spaceLine) {
        AppMethodBeat.i(130180);

        // Views are reused across rows, so listeners left by a previous message are cleared first.
        firstButton.setOnClickListener(null);
        secondButton.setOnClickListener(null);

        if (buttonSources.size() > 1) {
            secondButton.setVisibility(View.VISIBLE);
            spaceLine.setVisibility(View.VISIBLE);
            secondButton.setRichText(buttonSources.get(1));

            firstButton.setRichText(buttonSources.get(0));
            firstButton.setOnClickListener(view -> onFirstOptionClick(gameInvitePatternModel, view));
            secondButton.setOnClickListener(view -> onSecondOptionClick(gameInvitePatternModel, view));
        } else {
            secondButton.setVisibility(View.GONE);
            spaceLine.setVisibility(View.GONE);
            firstButton.setRichText(buttonSources.get(0));
            // Outside 6 to 9 the single button stays without a listener, because it was cleared
            // above.
            if (gameInviteModel.getStatus() >= 6 && gameInviteModel.getStatus() <= 9) {
                firstButton.setOnClickListener(view -> onGameDetailClick(gameInvitePatternModel, view));
            }
        }
        AppMethodBeat.o(130180);
    }

    /**
     * Sends the new target status for this one game, then posts a Holder event carrying the uid.
     * Only targets 1 and 2 are tracked; any other target returns right after the request.
     */
    public final void changeGameStatus(GameInvitePatternModel gameInvitePatternModel, int target) {
        AppMethodBeat.i(130191);
        if (gameInvitePatternModel == null) {
            AppMethodBeat.o(130191);
            return;
        }

        List<IMGameRequest> gameInfoDTOS = new ArrayList<>();
        // The request list always holds exactly one entry, built from the game id, game key and
        // target.
        gameInfoDTOS.add(new IMGameRequest(gameInvitePatternModel.getDataGameId(), gameInvitePatternModel.getGameKey(), target));

        Flowable<ResponseResult<String>> observable = ImApiRepository.changeImGameStatus(new ChangeImGameRequest(gameInfoDTOS));
        ResultSubscriber resultSubscriber = new ResultSubscriber<>(false);
        observable.subscribe(resultSubscriber);
        // The subscription is handed to register2 after subscribing.
        register2((Disposable) resultSubscriber);

        if (presenter != null)
            EventBus.getDefault().post(new Holder(presenter.getUid()));

        String itLabVal;

        // Each tracked target has its own element id; other targets return here without tracking.
        switch (target) {
            case 1:
                itLabVal = "ElementId-CHGHG4H6";
                break;
            case 2:
                itLabVal = "ElementId-5C9EH857";
                break;
            default:
                AppMethodBeat.o(130191);
                return;
        }

        HashMap<String, String> trackMap = new HashMap<>(4);
        if (presenter != null)
            trackMap.put("token",presenter.getSessionId());
        trackMap.put("game_id",gameInvitePatternModel.getDataGameId());
        trackMap.put("reason",gameInvitePatternModel.getGameReason());
        Tracker.trackEvent("page_MessageChat",itLabVal,trackMap);
        AppMethodBeat.o(130191);

    }

    /**
     * Returns early if the pattern or its data is null. Status 0 shows a countdown, and any other
     * status shows an icon, image, avatar or status text instead. Title, reason and buttons are
     * set for every status.
     */
    public final void bindPattern(GameInvitePatternModel gameInvitePatternModel, YppImageView backGroundImg,
                             YppImageView statusIconImg, YppImageView statusImg, YppImageView userHead,
                             TextView statusTv, CountDownTextView countDownTextView, TextView firstTv,
                             TextView secondTv, LinearLayout buttonLayout,
                             JRichTextView firstBtn, JRichTextView secondBtn, View spaceLine) {
        AppMethodBeat.i(130174);
        if (gameInvitePatternModel == null) {
            AppMethodBeat.o(130174);
            return;
        }
        GameInviteModel dataModel = gameInvitePatternModel.getPatternData();
        if (dataModel == null) {
            AppMethodBeat.o(130174);
            return;
        }

        int loadingmageRes = DrawableRes2.imagePlaceholder;
        // The corner radius is converted from 8 dp to pixels before loading.
        backGroundImg.placeholder(loadingmageRes).error(loadingmageRes).corner(DensityUtils.dp2px(8.0F), 3).load(dataModel.getBackImg());

        int statusDrawable = 0;

        // Timers are keyed by the invite uuid, so rebinding the same invite reuses its timer.
        CountdownTimer countdownTimer = countDownTasks.get(dataModel.getUuid());

        if (dataModel.getStatus() == 0) {
            statusIconImg.setVisibility(View.GONE);
            countDownTextView.setVisibility(View.GONE);

            userHead.setVisibility(View.GONE);
            statusTv.setVisibility(View.GONE);
            statusImg.setVisibility(View.GONE);

            // Remaining time is the end time minus now, minus the stored offset.
            long counrDown = dataModel.getEndTime() - System.currentTimeMillis() - countdownOffset;
            //首次绑定时把超出有效期的时长记为偏移量
            if (countdownOffset == 0 && counrDown > dataModel.getExpireTime() * 1000L) {
                // Example: with expireTime 30 s and the end time 45 s away, counrDown is 45000,
                // the offset becomes 15000 and the countdown starts at 30000. The offset is a
                // holder field, so once set it is subtracted for every invite this holder binds.
                countdownOffset = counrDown - dataModel.getExpireTime() * 1000L;
                counrDown = dataModel.getExpireTime() * 1000L;
            }
            // Caps later binds to the validity window too.
            counrDown = Math.min(counrDown, dataModel.getExpireTime() * 1000L);
            if (counrDown > 0) {
                countDownTextView.setVisibility(View.VISIBLE);
                if (countdownTimer == null)
                    countdownTimer = new CountdownTimer(this);
                countDownTextView.startCountDown(counrDown);
                // The text view and the timer both start from the same remaining milliseconds.
                // Storing the timer lets onComplete cancel it.
                countdownTimer.start(dataModel.getUuid(), counrDown);
                countDownTasks.put(dataModel.getUuid(), countdownTimer);
            } else {
                // Already expired: any countdown left on a reused view is stopped and hidden.
                countDownTextView.stopCountDown();
                countDownTextView.setVisibility(View.GONE);
            }

        } else {
            // Non-zero statuses never count down, so a countdown left from a reused row is
            // stopped.
            countDownTextView.stopCountDown();
            countDownTextView.setVisibility(View.GONE);
            // Statuses 6, 7 and 8 use built-in icons. Any other status falls back to the server's
            // status image, or shows nothing if that is empty.
            switch (dataModel.getStatus()) {
                case 6:
                    statusDrawable = DrawableRes2.iconGamePlaying;
                    break;
                case 7:
                    statusDrawable = DrawableRes2.iconGameFinished;
                    break;
                case 8:
                    statusDrawable = DrawableRes2.iconGameFailed;
                    break;
                default:
                    break;
            }
            if (statusDrawable != 0) {
                statusIconImg.setImageResource(statusDrawable);
                statusIconImg.setVisibility(View.VISIBLE);
                statusImg.setVisibility(View.GONE);
            } else {
                statusIconImg.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(dataModel.getStatusImg())) {
                    statusImg.load(dataModel.getStatusImg());
                    statusImg.setVisibility(View.VISIBLE);
                } else {
                    statusImg.setVisibility(View.GONE);
                }
            }
            // Statuses 6 to 8 show the avatar, status 9 shows the status string, and every other
            // status hides both.
            if (dataModel.getStatus() >= 6 && dataModel.getStatus() <= 8) {
                int avatar = DrawableRes2.avatarPlaceholder;
                userHead.placeholder(avatar).error(avatar).load(dataModel.getAvatar());
                userHead.setVisibility(View.VISIBLE);
                statusTv.setVisibility(View.GONE);
            } else if (dataModel.getStatus() == 9) {
                userHead.setVisibility(View.GONE);
                statusTv.setVisibility(View.VISIBLE);
                statusTv.setText(dataModel.getStatusStr());
            } else {
                userHead.setVisibility(View.GONE);
                statusTv.setVisibility(View.GONE);
            }
        }

        firstTv.setText(dataModel.getTitle());

        if (!TextUtils.isEmpty(dataModel.getReason())) {
            secondTv.setVisibility(View.VISIBLE);
            secondTv.setText(dataModel.getReason());
        } else {
            secondTv.setVisibility(View.GONE);
        }

        List<String> contents = dataModel.getContent();
        // Hiding the whole layout on an empty or null list also keeps bindButtons from seeing an
        // empty list.
        if (contents != null && contents.size() > 0) {
            buttonLayout.setVisibility(View.VISIBLE);
            bindButtons(contents, dataModel, gameInvitePatternModel, firstBtn, secondBtn, spaceLine);
        } else {
            buttonLayout.setVisibility(View.GONE);
        }

        AppMethodBeat.o(130174);


    }

    @Override
    public void bindContent(ViewHolder holder, IMMessageBase imMessage, int position) {
        AppMethodBeat.i(130159);
        // The attachment must be a GameInvitePatternModel, or the cast throws ClassCastException.
        GameInvitePatternModel gameInvitePatternModel = (GameInvitePatternModel) imMessage.getMsgAttachment();
        YppImageView backGroundImg = (YppImageView) findView(holder, ViewIds.ivBackground);
        TextView mainTitleView = (TextView) findView(holder, ViewIds.tvTitle);
        JRichTextView firstBtn = (JRichTextView) findView(holder, ViewIds.btnFirst);
        JRichTextView secondBtn = (JRichTextView) findView(holder, ViewIds.btnSecond);
        View spaceLine = findView(holder, ViewIds.viewSpaceLine);
        LinearLayout buttonLayout = (LinearLayout) findView(holder, ViewIds.llButtons);
        CountDownTextView countDownTextView = (CountDownTextView) findView(holder, ViewIds.tvCountDown);
        bindPattern(gameInvitePatternModel, backGroundImg, (YppImageView) findView(holder, ViewIds.ivStatusIcon),
                (YppImageView) findView(holder, ViewIds.ivStatusImage), (YppImageView) findView(holder, ViewIds.ivAvatar),
                (TextView) findView(holder, ViewIds.tvStatus), countDownTextView, mainTitleView, (TextView) findView(holder, ViewIds.tvReason),
                buttonLayout, firstBtn, secondBtn, spaceLine);
        AppMethodBeat.o(130159);
    }

    @Override
    public int getContentLayoutId(IMMessageBase message) {
        return LayoutResIds.itemGameInvite;
    }

    public final void enterGame(String gameId, String cardId) {
        AppMethodBeat.i(130184);
        // Does nothing without a view model. The card is sent to the current uid, with null as the
        // last argument.
        if (null != presenter)
            presenter.sendGameCard(presenter.getUid(), gameId, cardId, null);
        AppMethodBeat.o(130184);
    }

    //查看游戏
    private void onGameDetailClick(GameInvitePatternModel gameInvitePatternModel, View view) {
        AppMethodBeat.i(130199);
        // The battle mode is passed as the card id argument of enterGame.
        enterGame(gameInvitePatternModel.getDataGameId(), gameInvitePatternModel.getBattleMode());
        Map<String, String> extMap = new HashMap<>(2);
        extMap.put("gameId", gameInvitePatternModel.getDataGameId());
        if (presenter != null)
            extMap.put("token", presenter.getUid());
        Tracker.trackEvent("page_MessageChat", "ElementId-A4C5G9DH", extMap);
        AppMethodBeat.o(130199);

    }

    private void onFirstOptionClick(GameInvitePatternModel gameInvitePatternModel, View view) {
        AppMethodBeat.i(130201);
        // The first button always requests target 1, and the second button target 2.
        changeGameStatus(gameInvitePatternModel, 1);
        AppMethodBeat.o(130201);
    }

    private void onSecondOptionClick(GameInvitePatternModel gameInvitePatternModel, View view) {
        AppMethodBeat.i(130203);
        changeGameStatus(gameInvitePatternModel, 2);
        AppMethodBeat.o(130203);
    }

    @Override
    public void onComplete() {
        AppMethodBeat.i(130196);
        //遍历任务
        if (countDownTasks != null) {
            // Null values are skipped. Clearing afterwards makes later binds create fresh timers.
            for (Map.Entry<String, CountdownTimer> timmerPair : countDownTasks.entrySet()) {
                CountdownTimer timer = timmerPair.getValue();
                if (timer == null)
                    continue;
                timer.cancel();
            }
            countDownTasks.clear();

        }
        AppMethodBeat.o(130196);
    }

    @Override
    public void onFinish(String timerId) {

    }
}
