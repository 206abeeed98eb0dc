/*
 * View binding for the home advertisement item layout, a ConstraintLayout holding one
 * RoundedImageView. inflate inflates the layout without attaching, adds it to the parent only when
 * asked, and passes the root to bind. bind finds the image by id and throws a NullPointerException
 * naming ad_img when it is absent.
 */
package com.chaos.module_groupon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.module_groupon.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemHomeAdMulGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView adImg;

  private ItemHomeAdMulGroupBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemHomeAdMulGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeAdMulGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the layout root, not the parent, reaches bind; attachToParent
    // with a null parent fails on addView.
    View root = inflater.inflate(R.layout.item_home_ad_mul_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeAdMulGroupBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The only lookup is ad_img, so that is the only id the error can name.
    missingId: {
      id = R.id.ad_img;
      // The result type is inferred from the variable, so a view with this id of another type
      // throws ClassCastException.
      RoundedImageView adImg = ViewBindings.findChildViewById(rootView, id);
      if (adImg == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemHomeAdMulGroupBinding((ConstraintLayout) rootView, adImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
