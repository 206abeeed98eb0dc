/*
 * Wraps the shop home list head layout, a ConstraintLayout root with a single required TextView,
 * tagTv. inflate builds R.layout.item_shop_home_list_head and passes the root to bind, which finds
 * tag_tv beneath the root or throws with that id's name.
 */
package com.chaos.module_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.module_shop.R;

public final class ItemShopHomeListHeadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tagTv;

  /**
   * Private, so only bind creates instances, and only after finding tagTv.
   */
  private ItemShopHomeListHeadBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tagTv) {
    this.rootView = rootView;
    this.tagTv = tagTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShopHomeListHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShopHomeListHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view, so the item root is returned; addView attaches it
    // when asked and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_shop_home_list_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout; if tag_tv is found but the root is another type, the cast
   * throws ClassCastException.
   */
  @NonNull
  public static ItemShopHomeListHeadBinding bind(@NonNull View rootView) {
    // The required child is looked up; if it is missing, the block is left and its
    // id is reported below.
    int id;
    missingId: {
      id = R.id.tag_tv;
      TextView tagTv = ViewBindings.findChildViewById(rootView, id);
      if (tagTv == null) {
        break missingId;
      }

      return new ItemShopHomeListHeadBinding((ConstraintLayout) rootView, tagTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
