/*
 * Holds the two children of the dialog_bottom_option layout, a TextView and a RecyclerView, under
 * a ConstraintLayout root. The inflate overloads inflate the layout and hand the result to bind,
 * which resolves both ids in order and throws naming the first absent one. Because the constructor
 * is private, the static factories are the only way to get an instance.
 */
package com.chaos.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.superapp.R;

public final class DialogBottomOptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView optionTv;

  @NonNull
  public final RecyclerView recyclerView;

  private DialogBottomOptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView optionTv, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.optionTv = optionTv;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout root, then adds it by
    // hand when attachToParent is set; parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_bottom_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomOptionBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.option_tv;
      TextView optionTv = ViewBindings.findChildViewById(rootView, id);
      if (optionTv == null) {
        break missingId;
      }

      // Checked only after option_tv resolves, so when both views are absent the error names
      // option_tv.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new DialogBottomOptionBinding((ConstraintLayout) rootView, optionTv, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
