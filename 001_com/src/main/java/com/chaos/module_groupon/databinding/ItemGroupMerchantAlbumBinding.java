/*
 * Binds the merchant album item, a ConstraintLayout root with one ImageView, to typed fields. The
 * inflate overloads build the view tree and pass it to bind, which returns the binding or throws,
 * naming the missing image view.
 */
package com.chaos.module_groupon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.module_groupon.R;

/**
 * Holds the root and the image view found once at bind time, so later access needs no lookup.
 */
public final class ItemGroupMerchantAlbumBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView reviewImg;

  private ItemGroupMerchantAlbumBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView reviewImg) {
    this.rootView = rootView;
    this.reviewImg = reviewImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupMerchantAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupMerchantAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added only when attachToParent is true. A null parent in that case
    // makes addView throw.
    View root = inflater.inflate(R.layout.item_group_merchant_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupMerchantAlbumBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A failed lookup breaks out of this block with id set to the missing view.
    missingId: {
      id = R.id.review_img;
      ImageView reviewImg = ViewBindings.findChildViewById(rootView, id);
      if (reviewImg == null) {
        break missingId;
      }

      // Casts the root. A root of another type throws ClassCastException.
      return new ItemGroupMerchantAlbumBinding((ConstraintLayout) rootView, reviewImg);
    }
    // The exception message uses the resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
