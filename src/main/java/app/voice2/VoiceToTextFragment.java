/*
 * Shows the text transcription of one audio message. newInstance stores the message in the
 * arguments, onCreate takes its audio attachment, and onCreateView finds the views.
 * onActivityCreated then wires the click listeners and starts transcription through the message
 * service. The callback hides the progress bar and back button, then shows the text or an error
 * state, and onDetach aborts a request that is still pending.
 */
package app.voice2;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.attachment.AudioAttachment;

import message.MessageService;
import app.res4.DrawableRes2;
import app.res4.IdRes2;
import app.res4.LayoutRes2;
import app.res4.StringIds;
import app.session2.AbortableCallback;
import app.session2.CallbackAdapter;
import app.session2.ServiceFacade;
import app.text2.DensityUtils;
import ui.fragment.BaseFragment;
import androidx.core.content.ContextCompat;

public class VoiceToTextFragment extends BaseFragment {

    /**
     * Set in onCreate from the "msg" argument; it stays null when there is no such argument.
     */
    public AudioAttachment attachment;             //语音文件
    /**
     * Built per instance in the constructor; it uses the views, which exist by the time
     * onActivityCreated dispatches it to the task.
     */
    public CallbackAdapter<String> transcribeCallback;
    /**
     * Handle to the running request, kept so onDetach can abort it.
     */
    public AbortableCallback<String> transcribeTask;

    public Button backButton;
    public TextView resultText;
    public ProgressBar progressBar;

    public VoiceToTextFragment() {
        AppMethodBeat.i(130636);
        transcribeCallback = new CallbackAdapter<String>() {
            @Override
            public void onResult(int code, String text, Throwable exception) {
                AppMethodBeat.i(130632);
                hideLoading();
                // Code 200 counts as success and shows the text at 22 sp; any other code shows the
                // failure state.
                if (code == 200) {
                    resultText.setTextSize(22);
                    resultText.setText(text);
                } else {
                    showErrorState();
                }
                AppMethodBeat.o(130632);
            }
        };
        AppMethodBeat.o(130636);
    }

    /**
     * Static accessor that CloseClickListener uses to read the back button's visibility.
     */
    public static Button getBackButton(VoiceToTextFragment fragment) {
        return fragment.backButton;
    }

    public static VoiceToTextFragment newInstance(IMMessage message) {
        AppMethodBeat.i(130638);
        VoiceToTextFragment fragment = new VoiceToTextFragment();
        Bundle args = new Bundle();
        // Stored as Serializable under "msg", the key onCreate reads back.
        args.putSerializable("msg", message);
        fragment.setArguments(args);
        AppMethodBeat.o(130638);
        return fragment;
    }

    @Override

    public void onCreate(Bundle savedInstanceState) {
        AppMethodBeat.i(130640);
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            IMMessage message = (IMMessage) getArguments().getSerializable("msg");
            // A missing message leaves attachment null.
            if (message == null) {
                AppMethodBeat.o(130640);
                return;
            }
            attachment = (AudioAttachment) message.getAttachment();
        }
        AppMethodBeat.o(130640);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        AppMethodBeat.i(130641);
        View rootView = inflater.inflate(LayoutRes2.voiceToTextFragment, container, false);
        backButton = rootView.findViewById(IdRes2.voiceToTextBack);
        resultText = rootView.findViewById(IdRes2.voiceToTextResult);
        progressBar = rootView.findViewById(IdRes2.voiceToTextProgress);
        AppMethodBeat.o(130641);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        AppMethodBeat.i(130643);
        super.onActivityCreated(savedInstanceState);
        // Listeners are attached only while an Activity is present, since both click handlers call
        // getActivity().onBackPressed().
        if (getActivity() != null) {
            backButton.setOnClickListener(new BackClickListener(this));
            if (getView() != null) {
                getView().setOnClickListener(new CloseClickListener(this));
            }
        }
        //语音转文字请求
        transcribeTask =
                ServiceFacade.getService(MessageService.class)
                        .transVoiceToText(attachment.getUrl(), attachment.getPath(), attachment.getDuration());
        transcribeTask.dispatch(transcribeCallback);
        AppMethodBeat.o(130643);
    }

    @Override
    public void onDetach() {
        AppMethodBeat.i(130644);
        // The back button is still visible only before the result arrives, so the abort fires only
        // for a pending request.
        if (backButton.getVisibility() == View.VISIBLE) {          //取消语音转文字请求
            if (transcribeTask != null) {
                transcribeTask.abort();
            }
        }
        super.onDetach();
        AppMethodBeat.o(130644);
    }

    private void hideLoading() {
        AppMethodBeat.i(130646);
        progressBar.setVisibility(View.GONE);
        backButton.setVisibility(View.GONE);
        AppMethodBeat.o(130646);
    }

    private void showErrorState() {
        AppMethodBeat.i(130647);
        // Explicit 24 dp bounds are needed because setCompoundDrawables uses the drawable's bounds
        // as set, not its intrinsic size.
        Drawable image = ContextCompat.getDrawable(getContext(), DrawableRes2.voiceToTextError);
        int size = DensityUtils.dp2px(24f);
        image.setBounds(0, 0, size, size);
        resultText.setCompoundDrawables(image, null, null, null);
        // The error text sits 6 dp right of the icon at 15 sp, smaller than a result's 22 sp.
        resultText.setCompoundDrawablePadding(DensityUtils.dp2px(6f));
        resultText.setText(getString(StringIds.voiceToTextFailed));
        resultText.setTextSize(15);
        AppMethodBeat.o(130647);
    }

}
