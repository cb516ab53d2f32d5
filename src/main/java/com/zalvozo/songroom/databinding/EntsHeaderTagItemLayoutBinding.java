/*
 * Binds a LinearLayout row holding three HeaderTagView children and exposes them as tag1, tag2 and
 * tag3, so callers can fill each slot without searching the tree. bind finds the three tags in
 * order and throws a NullPointerException naming the first absent ID. Both inflate overloads reach
 * bind after inflating the header tag item layout.
 */
package com.zalvozo.songroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.zalvozo.songroom.R;
import com.zalvozo.songroom.widget.HeaderTagView;

public final class EntsHeaderTagItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeaderTagView tag1;

  @NonNull
  public final HeaderTagView tag2;

  @NonNull
  public final HeaderTagView tag3;

  private EntsHeaderTagItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull HeaderTagView tag1, @NonNull HeaderTagView tag2, @NonNull HeaderTagView tag3) {
    this.rootView = rootView;
    this.tag1 = tag1;
    this.tag2 = tag2;
    this.tag3 = tag3;
  }

  /**
   * Typed as LinearLayout to match the cast in bind, so callers get the row container without
   * casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    AppMethodBeat.i(14028);
    LinearLayout root = this.rootView;
    AppMethodBeat.o(14028);
    return root;
  }

  @NonNull
  public static EntsHeaderTagItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    AppMethodBeat.i(14020);
    EntsHeaderTagItemLayoutBinding binding = inflate(inflater, null, false);
    AppMethodBeat.o(14020);
    return binding;
  }

  @NonNull
  public static EntsHeaderTagItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    AppMethodBeat.i(14023);
    View root = inflater.inflate(R.layout.ents_header_tag_item_layout, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent; addView places the row after the parent's
      // existing children.
      parent.addView(root);
    }
    EntsHeaderTagItemLayoutBinding binding = bind(root);
    AppMethodBeat.o(14023);
    return binding;
  }

  @NonNull
  public static EntsHeaderTagItemLayoutBinding bind(@NonNull View rootView) {
    AppMethodBeat.i(14025);
    int id;
    // For example, if tag1 and tag2 exist but tag3 does not, id is R.id.tag3 at the break, and the
    // message ends with that ID's resource name.
    missingId: {
      id = R.id.tag1;
      HeaderTagView tag1 = rootView.findViewById(id);
      if (tag1 == null) {
        break missingId;
      }

      id = R.id.tag2;
      HeaderTagView tag2 = rootView.findViewById(id);
      if (tag2 == null) {
        break missingId;
      }

      id = R.id.tag3;
      HeaderTagView tag3 = rootView.findViewById(id);
      if (tag3 == null) {
        break missingId;
      }

      // The LinearLayout cast throws ClassCastException if bind is given a root of another type.
      EntsHeaderTagItemLayoutBinding binding = new EntsHeaderTagItemLayoutBinding((LinearLayout) rootView,
          tag1, tag2, tag3);
      AppMethodBeat.o(14025);
      return binding;
    }
    String missingId2 = rootView.getResources().getResourceName(id);
    NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(missingId2));
    AppMethodBeat.o(14025);
    throw exception;
  }
}
