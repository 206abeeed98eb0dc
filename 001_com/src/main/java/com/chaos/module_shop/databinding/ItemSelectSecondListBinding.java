/*
 * Gives typed access to the item_select_second_list layout: a checkbox and three text views inside
 * a ConstraintLayout root, which is also exposed as layoutItem. inflate creates the tree and
 * passes it to bind. bind runs four lookups in a fixed order and returns only when all succeed;
 * otherwise it throws with the resource name of the first one missing. Because of the fixed order,
 * the error always reports one view even when several are absent.
 */
package com.chaos.module_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.module_shop.R;

public final class ItemSelectSecondListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbSelcctTime;

  @NonNull
  public final ConstraintLayout layoutItem;

  @NonNull
  public final TextView tvDeliveryTime;

  @NonNull
  public final TextView tvFreeTag;

  @NonNull
  public final TextView tvIsFull;

  private ItemSelectSecondListBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbSelcctTime, @NonNull ConstraintLayout layoutItem,
      @NonNull TextView tvDeliveryTime, @NonNull TextView tvFreeTag, @NonNull TextView tvIsFull) {
    this.rootView = rootView;
    this.cbSelcctTime = cbSelcctTime;
    this.layoutItem = layoutItem;
    this.tvDeliveryTime = tvDeliveryTime;
    this.tvFreeTag = tvFreeTag;
    this.tvIsFull = tvIsFull;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectSecondListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectSecondListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching and added by hand only when attachToParent is true.
    // In that case the parent must not be null.
    View root = inflater.inflate(R.layout.item_select_second_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectSecondListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookups run in the order cb_selcct_time, tv_delivery_time, tv_free_tag, tv_is_full.
      // Each assigns id before searching, so the error names the view that actually failed.
      id = R.id.cb_selcct_time;
      CheckBox cbSelcctTime = ViewBindings.findChildViewById(rootView, id);
      if (cbSelcctTime == null) {
        break missingId;
      }

      // layoutItem is the root cast to ConstraintLayout rather than a found child, which is why
      // there is no null check for it.
      ConstraintLayout layoutItem = (ConstraintLayout) rootView;

      id = R.id.tv_delivery_time;
      TextView tvDeliveryTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryTime == null) {
        break missingId;
      }

      // If both tv_free_tag and tv_is_full are missing, the break happens here and the message
      // names tv_free_tag. tv_is_full is never searched.
      id = R.id.tv_free_tag;
      TextView tvFreeTag = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeTag == null) {
        break missingId;
      }

      id = R.id.tv_is_full;
      TextView tvIsFull = ViewBindings.findChildViewById(rootView, id);
      if (tvIsFull == null) {
        break missingId;
      }

      return new ItemSelectSecondListBinding((ConstraintLayout) rootView, cbSelcctTime, layoutItem,
          tvDeliveryTime, tvFreeTag, tvIsFull);
    }
    // Only reachable through a break, with id holding the failing resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
