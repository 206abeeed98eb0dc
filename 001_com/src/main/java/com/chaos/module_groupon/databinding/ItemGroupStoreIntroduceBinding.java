/*
 * View binding for the store introduction layout. inflate always inflates without attaching, adds
 * the root to the parent only when asked, and then calls bind. bind looks up the expandable text,
 * the photo and the included title layout by id, and wraps the include in its own
 * ItemGroupProductCouponTitleBinding. If any of these is absent, bind throws a
 * NullPointerException that names the first missing id in lookup order.
 */
package com.chaos.module_groupon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.module_groupon.R;
import com.chaos.module_groupon.merchant.widget.ExpandableTextView;

public final class ItemGroupStoreIntroduceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ExpandableTextView expandableText;

  @NonNull
  public final AppCompatImageView introducePhoto;

  @NonNull
  public final ItemGroupProductCouponTitleBinding layoutTop;

  private ItemGroupStoreIntroduceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ExpandableTextView expandableText, @NonNull AppCompatImageView introducePhoto,
      @NonNull ItemGroupProductCouponTitleBinding layoutTop) {
    this.rootView = rootView;
    this.expandableText = expandableText;
    this.introducePhoto = introducePhoto;
    this.layoutTop = layoutTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupStoreIntroduceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupStoreIntroduceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and adds the view by hand, so that bind always receives the
    // layout root; attachToParent true with a null parent fails on addView.
    View root = inflater.inflate(R.layout.item_group_store_introduce, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupStoreIntroduceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each failed lookup breaks out with id still holding the id it was looking for, so the error
    // below names that id.
    missingId: {
      id = R.id.expandableText;
      ExpandableTextView expandableText = ViewBindings.findChildViewById(rootView, id);
      if (expandableText == null) {
        break missingId;
      }

      id = R.id.introducePhoto;
      AppCompatImageView introducePhoto = ViewBindings.findChildViewById(rootView, id);
      if (introducePhoto == null) {
        break missingId;
      }

      id = R.id.layout_top;
      // Looked up as a plain View because it is the root of an included layout, which gets its own
      // binding on the next line.
      View layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }
      ItemGroupProductCouponTitleBinding binding_layoutTop = ItemGroupProductCouponTitleBinding.bind(layoutTop);

      // Casting the root throws ClassCastException if the view passed in is not a
      // ConstraintLayout.
      return new ItemGroupStoreIntroduceBinding((ConstraintLayout) rootView, expandableText,
          introducePhoto, binding_layoutTop);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
