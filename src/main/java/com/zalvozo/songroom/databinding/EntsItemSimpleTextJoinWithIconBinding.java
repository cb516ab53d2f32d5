/*
 * Binds a FrameLayout-rooted layout with a single required child, the tvPrefix text view. inflate
 * builds ents_item_simple_text_join_with_icon, and bind looks up tvPrefix and throws if it is
 * absent, so a returned binding always holds it.
 */
package com.zalvozo.songroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.zalvozo.songroom.R;

public final class EntsItemSimpleTextJoinWithIconBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvPrefix;

  private EntsItemSimpleTextJoinWithIconBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvPrefix) {
    this.rootView = rootView;
    this.tvPrefix = tvPrefix;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a parent and is not attached.
   */
  @NonNull
  public static EntsItemSimpleTextJoinWithIconBinding inflate(@NonNull LayoutInflater inflater) {
    AppMethodBeat.i(14286);
    EntsItemSimpleTextJoinWithIconBinding binding = inflate(inflater, null, false);
    AppMethodBeat.o(14286);
    return binding;
  }

  @NonNull
  public static EntsItemSimpleTextJoinWithIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    AppMethodBeat.i(14287);
    // The inflater itself never attaches the root; the check below adds it to parent only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.ents_item_simple_text_join_with_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    EntsItemSimpleTextJoinWithIconBinding binding = bind(root);
    AppMethodBeat.o(14287);
    return binding;
  }

  @NonNull
  public static EntsItemSimpleTextJoinWithIconBinding bind(@NonNull View rootView) {
    AppMethodBeat.i(14289);
    // Breaks out with the id of the missing view.
    int id;
    // With one child, the block has one way out: a null tvPrefix, in which case id is
    // R.id.tvPrefix.
    missingId: {
      id = R.id.tvPrefix;
      TextView tvPrefix = (TextView) rootView.findViewById(id);
      if (tvPrefix == null) {
        break missingId;
      }

      EntsItemSimpleTextJoinWithIconBinding rt;
      rt = new EntsItemSimpleTextJoinWithIconBinding((FrameLayout) rootView, tvPrefix);
      AppMethodBeat.o(14289);
      return rt;
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message reads "Missing required view with ID:" followed by the package:id/tvPrefix
    // resource name.
    RuntimeException e = new NullPointerException("Missing required view with ID: ".concat(missingId));
    AppMethodBeat.o(14289);
    throw e;
  }
}
