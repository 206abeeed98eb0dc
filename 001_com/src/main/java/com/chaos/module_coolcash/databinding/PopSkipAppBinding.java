/*
 * Binds the pop_skip_app layout, a ConstraintLayout root with two text views tv_know and tv_tips,
 * to typed fields. inflate creates the tree and delegates to bind, which resolves both ids and
 * throws a NullPointerException naming the first one it cannot find.
 */
package com.chaos.module_coolcash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.module_coolcash.R;

public final class PopSkipAppBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvKnow;

  @NonNull
  public final TextView tvTips;

  private PopSkipAppBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvKnow,
      @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.tvKnow = tvKnow;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopSkipAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopSkipAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater the parent with attach false yields layout params suited to that parent.
    // The addView below then attaches the root only when the caller asks for it.
    View root = inflater.inflate(R.layout.pop_skip_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopSkipAppBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tv_know;
      TextView tvKnow = ViewBindings.findChildViewById(rootView, id);
      if (tvKnow == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      return new PopSkipAppBinding((ConstraintLayout) rootView, tvKnow, tvTips);
    }
    // Only reached via break, with id still holding the unresolved lookup, for example tv_tips
    // when tv_know was found. getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
