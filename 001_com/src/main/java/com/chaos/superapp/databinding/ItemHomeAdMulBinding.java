/*
 * Binds a layout holding one rounded image under a ConstraintLayout root. inflate builds the tree
 * and bind resolves the image by ID, throwing with the ID's resource name if it is absent.
 */
package com.chaos.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.superapp.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemHomeAdMulBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as RoundedImageView, so the view with ID ad_img must be that class or the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final RoundedImageView adImg;

  private ItemHomeAdMulBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView adImg) {
    this.rootView = rootView;
    this.adImg = adImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeAdMulBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeAdMulBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params; attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.item_home_ad_mul, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeAdMulBinding bind(@NonNull View rootView) {
    int id;
    // id is written before the lookup, so a break carries the missing ID into the message below.
    missingId: {
      id = R.id.ad_img;
      RoundedImageView adImg = ViewBindings.findChildViewById(rootView, id);
      if (adImg == null) {
        break missingId;
      }

      // The root is cast only after the child is found; a root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new ItemHomeAdMulBinding((ConstraintLayout) rootView, adImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
