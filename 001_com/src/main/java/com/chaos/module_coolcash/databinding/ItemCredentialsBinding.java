/*
 * Wraps the item_credentials layout, a ConstraintLayout row with a check image, a divider line and
 * a credentials name text. inflate inflates the layout and delegates to bind. bind finds the three
 * children in a fixed order and returns a binding only when all are present. Otherwise it throws,
 * naming the first absent id.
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

@SuppressWarnings("unused")
public final class ItemCredentialsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCheck;

  /**
   * Held as a plain View, so the layout may use any view type for line_divider without breaking
   * bind.
   */
  @NonNull
  public final View lineDivider;

  @NonNull
  public final TextView tvCredentialsName;

  private ItemCredentialsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCheck,
      @NonNull View lineDivider, @NonNull TextView tvCredentialsName) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.lineDivider = lineDivider;
    this.tvCredentialsName = tvCredentialsName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCredentialsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCredentialsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; the attachToParent flag is honored by the addView call
    // instead, so the inflated root is what gets returned, not the parent.
    View root = inflater.inflate(R.layout.item_credentials, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCredentialsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_check;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      // Checked second: with iv_check present but line_divider missing, id is R.id.line_divider
      // when the block exits, and tv_credentials_name is never looked up.
      id = R.id.line_divider;
      View lineDivider = ViewBindings.findChildViewById(rootView, id);
      if (lineDivider == null) {
        break missingId;
      }

      id = R.id.tv_credentials_name;
      TextView tvCredentialsName = ViewBindings.findChildViewById(rootView, id);
      if (tvCredentialsName == null) {
        break missingId;
      }

      // Every argument is non-null at this point, since each lookup above either succeeded or left
      // the block.
      return new ItemCredentialsBinding((ConstraintLayout) rootView, ivCheck, lineDivider,
          tvCredentialsName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
