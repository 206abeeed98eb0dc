/*
 * Binds a ConstraintLayout row holding one TextView, phoneTv. bind finds phoneTv by id and reuses
 * the root as platformCl, so getRoot and platformCl return the same object; inflate only creates
 * the tree and delegates to bind.
 */
package com.chaos.module_common_business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.module_common_business.R;

public final class ItemPhoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView phoneTv;

  @NonNull
  public final ConstraintLayout platformCl;

  private ItemPhoneBinding(@NonNull ConstraintLayout rootView, @NonNull TextView phoneTv,
      @NonNull ConstraintLayout platformCl) {
    this.rootView = rootView;
    this.phoneTv = phoneTv;
    this.platformCl = platformCl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added by hand when asked, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhoneBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.phone_tv;
      TextView phoneTv = ViewBindings.findChildViewById(rootView, id);
      if (phoneTv == null) {
        break missingId;
      }

      // No lookup is needed for platformCl because it is the root; this cast, like the one below,
      // throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout platformCl = (ConstraintLayout) rootView;

      return new ItemPhoneBinding((ConstraintLayout) rootView, phoneTv, platformCl);
    }
    // Reached only when phoneTv is missing, so the message always names phone_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
