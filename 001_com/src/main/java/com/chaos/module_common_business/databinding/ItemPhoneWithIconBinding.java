/*
 * Binds a ConstraintLayout row with an ImageView iconIv and a TextView phoneTv, while platformCl
 * is the root itself. inflate creates the tree and calls bind, which looks up iconIv then phoneTv
 * and fails with a NullPointerException naming the first one not found.
 */
package com.chaos.module_common_business.databinding;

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

import com.chaos.module_common_business.R;

public final class ItemPhoneWithIconBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconIv;

  @NonNull
  public final TextView phoneTv;

  @NonNull
  public final ConstraintLayout platformCl;

  private ItemPhoneWithIconBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iconIv,
      @NonNull TextView phoneTv, @NonNull ConstraintLayout platformCl) {
    this.rootView = rootView;
    this.iconIv = iconIv;
    this.phoneTv = phoneTv;
    this.platformCl = platformCl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhoneWithIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhoneWithIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that the root returned is the row itself;
    // attachToParent true adds it afterwards and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_phone_with_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhoneWithIconBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.icon_iv;
      ImageView iconIv = ViewBindings.findChildViewById(rootView, id);
      if (iconIv == null) {
        break missingId;
      }

      // When both children are missing the block is left at iconIv, so only icon_iv is reported.
      id = R.id.phone_tv;
      TextView phoneTv = ViewBindings.findChildViewById(rootView, id);
      if (phoneTv == null) {
        break missingId;
      }

      // platformCl and the root are one object, so changes made through either show in both; the
      // cast throws ClassCastException for a non-ConstraintLayout root.
      ConstraintLayout platformCl = (ConstraintLayout) rootView;

      return new ItemPhoneWithIconBinding((ConstraintLayout) rootView, iconIv, phoneTv, platformCl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
