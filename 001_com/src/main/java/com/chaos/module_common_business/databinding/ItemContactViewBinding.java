/*
 * Binds the item_contact_view layout. inflate builds the tree, and bind looks up four children of
 * the root ConstraintLayout: an ImageView, two nested ConstraintLayouts and a TextView. The
 * lookups run in a fixed order before the views go to the private constructor. The first absent id
 * ends the search and is thrown as a NullPointerException naming that id; otherwise every field is
 * non-null.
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

public final class ItemContactViewBinding implements ViewBinding {
  /**
   * Root returned by getRoot. No public field refers to the same view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The view under icon_tv must be an ImageView or subclass, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final ImageView iconTv;

  @NonNull
  public final ConstraintLayout leftIcon;

  @NonNull
  public final TextView phoneTv;

  @NonNull
  public final ConstraintLayout platformCl;

  /**
   * Private, so every instance passes through bind's null checks first.
   */
  private ItemContactViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iconTv,
      @NonNull ConstraintLayout leftIcon, @NonNull TextView phoneTv,
      @NonNull ConstraintLayout platformCl) {
    this.rootView = rootView;
    this.iconTv = iconTv;
    this.leftIcon = leftIcon;
    this.phoneTv = phoneTv;
    this.platformCl = platformCl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContactViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContactViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching so the layout's own root gets bound. attachToParent
    // true needs a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_contact_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContactViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // A break from the labeled block skips the remaining lookups and the constructor and jumps to
    // the shared throw.
    missingId: {
      id = R.id.icon_tv;
      ImageView iconTv = ViewBindings.findChildViewById(rootView, id);
      if (iconTv == null) {
        break missingId;
      }

      id = R.id.left_icon;
      ConstraintLayout leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = R.id.phone_tv;
      TextView phoneTv = ViewBindings.findChildViewById(rootView, id);
      if (phoneTv == null) {
        break missingId;
      }

      id = R.id.platform_cl;
      ConstraintLayout platformCl = ViewBindings.findChildViewById(rootView, id);
      if (platformCl == null) {
        break missingId;
      }

      // The root is cast only here, after all four lookups succeed. A root that is not a
      // ConstraintLayout therefore surfaces as ClassCastException only once every child was found.
      return new ItemContactViewBinding((ConstraintLayout) rootView, iconTv, leftIcon, phoneTv,
          platformCl);
    }
    // Example: if phone_tv is absent, id still equals R.id.phone_tv, the message ends in
    // ":id/phone_tv", and platform_cl is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
