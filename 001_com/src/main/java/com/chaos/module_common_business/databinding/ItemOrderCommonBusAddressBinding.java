/*
 * Binds the item_order_common_bus_address layout, whose root must be a LinearLayout, to three
 * child views: an AppCompat image, an AppCompat text view and a plain TextView. inflate creates
 * the tree and passes its root to bind. bind checks iv_right, tv_address and view_point in that
 * order and builds the binding only when all three are found, otherwise it throws naming the first
 * absent id.
 */
package com.chaos.module_common_business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.module_common_business.R;

public final class ItemOrderCommonBusAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as AppCompatImageView, so the view with iv_right in the layout must be one; a plain
   * ImageView would fail the cast when bind assigns it.
   */
  @NonNull
  public final AppCompatImageView ivRight;

  @NonNull
  public final AppCompatTextView tvAddress;

  @NonNull
  public final TextView viewPoint;

  private ItemOrderCommonBusAddressBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivRight, @NonNull AppCompatTextView tvAddress,
      @NonNull TextView viewPoint) {
    this.rootView = rootView;
    this.ivRight = ivRight;
    this.tvAddress = tvAddress;
    this.viewPoint = viewPoint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderCommonBusAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderCommonBusAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; the parent only resolves layout params, and the add below keeps
    // the inflated LinearLayout as what bind receives. A true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_order_common_bus_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderCommonBusAddressBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so if tv_address and view_point are both absent, the break
    // reports tv_address.
    missingId: {
      id = R.id.iv_right;
      AppCompatImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.tv_address;
      AppCompatTextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.view_point;
      TextView viewPoint = ViewBindings.findChildViewById(rootView, id);
      if (viewPoint == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout, otherwise it throws
      // ClassCastException.
      return new ItemOrderCommonBusAddressBinding((LinearLayout) rootView, ivRight, tvAddress,
          viewPoint);
    }
    // Turns the first missing id into its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
