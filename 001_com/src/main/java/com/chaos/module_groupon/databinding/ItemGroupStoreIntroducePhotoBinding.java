/*
 * View binding for the store photo section layout. inflate inflates without attaching, adds the
 * root to the parent only when asked, and passes it to bind. bind takes the root itself as
 * clStorePhoto, then finds the RecyclerView and the included title layout by id. If either lookup
 * fails, bind throws a NullPointerException naming that id.
 */
package com.chaos.module_groupon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.module_groupon.R;

public final class ItemGroupStoreIntroducePhotoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clStorePhoto;

  @NonNull
  public final RecyclerView introduceRecyclerview;

  @NonNull
  public final ItemGroupProductCouponTitleBinding layoutTop;

  private ItemGroupStoreIntroducePhotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clStorePhoto, @NonNull RecyclerView introduceRecyclerview,
      @NonNull ItemGroupProductCouponTitleBinding layoutTop) {
    this.rootView = rootView;
    this.clStorePhoto = clStorePhoto;
    this.introduceRecyclerview = introduceRecyclerview;
    this.layoutTop = layoutTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupStoreIntroducePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupStoreIntroducePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so that bind receives the layout root; with attachToParent true the
    // parent must not be null.
    View root = inflater.inflate(R.layout.item_group_store_introduce_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupStoreIntroducePhotoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Only the two lookups below can break out, and id then holds the one that failed.
    missingId: {
      // No lookup is needed since the root is this view; a root that is not a ConstraintLayout
      // throws ClassCastException here.
      ConstraintLayout clStorePhoto = (ConstraintLayout) rootView;

      id = R.id.introduce_recyclerview;
      RecyclerView introduceRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (introduceRecyclerview == null) {
        break missingId;
      }

      id = R.id.layout_top;
      View layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }
      // The include's root is bound through its own binding class, which may fail with its own
      // missing-id error.
      ItemGroupProductCouponTitleBinding binding_layoutTop = ItemGroupProductCouponTitleBinding.bind(layoutTop);

      return new ItemGroupStoreIntroducePhotoBinding((ConstraintLayout) rootView, clStorePhoto,
          introduceRecyclerview, binding_layoutTop);
    }
    // The missing id is turned into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
