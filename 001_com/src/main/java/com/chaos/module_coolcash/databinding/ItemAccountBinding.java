/*
 * View-binding holder for the item_account row: a ConstraintLayout root with a check icon, a
 * divider and the account name text. inflate inflates without attaching, adds the root to the
 * parent itself when asked, and hands it to bind. bind finds the three children by id in order and
 * constructs the holder only if all exist. Otherwise it throws a NullPointerException naming the
 * first missing view.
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

public final class ItemAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final View lineDivider;

  @NonNull
  public final TextView tvAccountName;

  private ItemAccountBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCheck,
      @NonNull View lineDivider, @NonNull TextView tvAccountName) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.lineDivider = lineDivider;
    this.tvAccountName = tvAccountName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false so it returns the row root itself; attaching is done below instead.
    View root = inflater.inflate(R.layout.item_account, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAccountBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be named in the exception.
    int id;
    // break leaves this block early, skipping the constructor call, with id still set to the
    // lookup that came back null.
    missingId: {
      // Lookups run in this order, so with several views absent the error reports the earliest
      // one, starting with iv_check.
      id = R.id.iv_check;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.line_divider;
      View lineDivider = ViewBindings.findChildViewById(rootView, id);
      if (lineDivider == null) {
        break missingId;
      }

      id = R.id.tv_account_name;
      TextView tvAccountName = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountName == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, or it throws
      // ClassCastException.
      return new ItemAccountBinding((ConstraintLayout) rootView, ivCheck, lineDivider,
          tvAccountName);
    }
    // For example, if line_divider is missing, id holds R.id.line_divider and getResourceName
    // turns it into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
