/*
 * Connects the item_help_center layout to typed fields: an image named goIv and a name text under
 * a ConstraintLayout root. The inflate overloads only build the view tree and pass it to bind,
 * which looks up both children and builds the binding only when each one exists.
 */
package com.chaos.module_coolcash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.module_coolcash.R;

public final class ItemHelpCenterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView goIv;

  @NonNull
  public final TextView tvName;

  private ItemHelpCenterBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView goIv,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.goIv = goIv;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHelpCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHelpCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; adding to it happens below, so
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_help_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHelpCenterBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, go_iv then tv_name, and the first one missing ends the block; id
    // then names that view in the exception message.
    missingId: {
      id = R.id.go_iv;
      ImageView goIv = ViewBindings.findChildViewById(rootView, id);
      if (goIv == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Both children are non-null here; a root that is not a ConstraintLayout throws
      // ClassCastException at this cast.
      return new ItemHelpCenterBinding((ConstraintLayout) rootView, goIv, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
