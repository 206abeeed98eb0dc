/*
 * Inflates item_hot_city and binds its ConstraintLayout root plus three children: two
 * BLLinearLayouts and an AppCompatTextView. inflate passes the new root to bind. bind looks up
 * ll_location, ll_location_selected and tv_location in that order and throws on the first one
 * missing. The private constructor leaves bind as the sole way to get a holder.
 */
package com.chaos.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.superapp.R;
import com.noober.background.view.BLLinearLayout;

public final class ItemHotCityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BLLinearLayout llLocation;

  /**
   * Looked up separately from llLocation; the two fields are distinct ids in the layout, even
   * though they share a type.
   */
  @NonNull
  public final BLLinearLayout llLocationSelected;

  @NonNull
  public final AppCompatTextView tvLocation;

  /**
   * Assigns references only; bind has already ensured each is non-null.
   */
  private ItemHotCityBinding(@NonNull ConstraintLayout rootView,
      @NonNull BLLinearLayout llLocation, @NonNull BLLinearLayout llLocationSelected,
      @NonNull AppCompatTextView tvLocation) {
    this.rootView = rootView;
    this.llLocation = llLocation;
    this.llLocationSelected = llLocationSelected;
    this.tvLocation = tvLocation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHotCityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root comes back detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHotCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. Attachment is done by addView below, so a null parent
    // with attachToParent true cannot work.
    View root = inflater.inflate(R.layout.item_hot_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHotCityBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // For example, if ll_location resolves and ll_location_selected does not, the exception names
    // ll_location_selected and tv_location is never searched.
    missingId: {
      id = R.id.ll_location;
      BLLinearLayout llLocation = ViewBindings.findChildViewById(rootView, id);
      if (llLocation == null) {
        break missingId;
      }

      id = R.id.ll_location_selected;
      BLLinearLayout llLocationSelected = ViewBindings.findChildViewById(rootView, id);
      if (llLocationSelected == null) {
        break missingId;
      }

      id = R.id.tv_location;
      AppCompatTextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      // Reached only when all three exist. A root that is not a ConstraintLayout throws a
      // ClassCastException here.
      return new ItemHotCityBinding((ConstraintLayout) rootView, llLocation, llLocationSelected,
          tvLocation);
    }
    // getResourceName gives the readable name of the id that failed, used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
