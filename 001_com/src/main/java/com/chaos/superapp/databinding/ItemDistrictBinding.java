/*
 * Binds the item_district layout, giving typed access to districtTv and the plain View
 * lineDistrict under a ConstraintLayout root. inflate creates the tree and passes it to bind,
 * which checks both IDs in order and either returns a fully populated instance or throws
 * NullPointerException naming the first absent one.
 */
package com.chaos.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.superapp.R;

public final class ItemDistrictBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView districtTv;

  @NonNull
  public final View lineDistrict;

  private ItemDistrictBinding(@NonNull ConstraintLayout rootView, @NonNull TextView districtTv,
      @NonNull View lineDistrict) {
    this.rootView = rootView;
    this.districtTv = districtTv;
    this.lineDistrict = lineDistrict;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDistrictBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDistrictBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is the item root, not parent; parent only
    // supplies layout params and is added to by hand below when attachToParent is true, which then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_district, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDistrictBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // If district_tv is found but line_district is not, id holds R.id.line_district when the block
    // is left.
    missingId: {
      id = R.id.district_tv;
      TextView districtTv = ViewBindings.findChildViewById(rootView, id);
      if (districtTv == null) {
        break missingId;
      }

      id = R.id.line_district;
      View lineDistrict = ViewBindings.findChildViewById(rootView, id);
      if (lineDistrict == null) {
        break missingId;
      }

      return new ItemDistrictBinding((ConstraintLayout) rootView, districtTv, lineDistrict);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
