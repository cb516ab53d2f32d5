/*
 * Binds the five buttons of the ent_song_layout_test layout, whose top view is a ConstraintLayout,
 * to final fields. The inflate overloads build the view tree and pass it to bind. bind checks each
 * button id in turn and returns a binding only when all five are present; otherwise it throws a
 * NullPointerException naming the missing id.
 */
package com.zalvozo.songroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.zalvozo.songroom.R;

public final class EntSongLayoutTestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnResumePlay;

  @NonNull
  public final Button btnStartPlay;

  @NonNull
  public final Button btnStartSpeak;

  @NonNull
  public final Button btnStopPlay;

  @NonNull
  public final Button btnStopSpeak;

  private EntSongLayoutTestBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnResumePlay, @NonNull Button btnStartPlay, @NonNull Button btnStartSpeak,
      @NonNull Button btnStopPlay, @NonNull Button btnStopSpeak) {
    this.rootView = rootView;
    this.btnResumePlay = btnResumePlay;
    this.btnStartPlay = btnStartPlay;
    this.btnStartSpeak = btnStartSpeak;
    this.btnStopPlay = btnStopPlay;
    this.btnStopSpeak = btnStopSpeak;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EntSongLayoutTestBinding inflate(@NonNull LayoutInflater inflater) {
    AppMethodBeat.i(13673);
    EntSongLayoutTestBinding binding = inflate(inflater, null, false);
    AppMethodBeat.o(13673);
    return binding;
  }

  @NonNull
  public static EntSongLayoutTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    AppMethodBeat.i(13675);
    // The parent is given with attach false so it can supply layout params; attaching is then done
    // by hand, so attachToParent true needs a non-null parent, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.ent_song_layout_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    EntSongLayoutTestBinding binding = bind(root);
    AppMethodBeat.o(13675);
    return binding;
  }

  @NonNull
  public static EntSongLayoutTestBinding bind(@NonNull View rootView) {
    // Both exits, the return and the throw, call AppMethodBeat.o with the same number as this i
    // call; keep that pairing on any new exit path.
    AppMethodBeat.i(13678);
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step sets id before its lookup, so a null result breaks to the throw below with that id
    // still set.
    missingId: {
      id = R.id.btn_resume_play;
      Button btnResumePlay = rootView.findViewById(id);
      if (btnResumePlay == null) {
        break missingId;
      }

      id = R.id.btn_start_play;
      Button btnStartPlay = rootView.findViewById(id);
      if (btnStartPlay == null) {
        break missingId;
      }

      id = R.id.btn_start_speak;
      Button btnStartSpeak = rootView.findViewById(id);
      if (btnStartSpeak == null) {
        break missingId;
      }

      id = R.id.btn_stop_play;
      Button btnStopPlay = rootView.findViewById(id);
      if (btnStopPlay == null) {
        break missingId;
      }

      id = R.id.btn_stop_speak;
      Button btnStopSpeak = rootView.findViewById(id);
      if (btnStopSpeak == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after all five lookups succeed, so a missing button
      // is reported before a wrong root type would be.
      EntSongLayoutTestBinding binding = new EntSongLayoutTestBinding((ConstraintLayout) rootView,
          btnResumePlay, btnStartPlay, btnStartSpeak, btnStopPlay, btnStopSpeak);
      AppMethodBeat.o(13678);
      return binding;
    }
    // getResourceName returns the package:type/entry form; if btn_stop_speak is absent, the
    // message ends with that entry name.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(missingId));
    AppMethodBeat.o(13678);
    throw exception;
  }
}
