/*
 * Wraps the item_home_list_empty layout, a ConstraintLayout holding an image and two text views,
 * behind typed final fields. inflate creates the tree and passes it to bind. bind looks up the
 * three children by id, in the same order as the constructor arguments, and either returns the
 * holder or throws, naming the missing id.
 */
package com.chaos.module_supper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.module_supper.R;

public final class ItemHomeListEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView changeLocationTv;

  @NonNull
  public final ImageView emptyV;

  @NonNull
  public final TextView noDataIv;

  private ItemHomeListEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView changeLocationTv, @NonNull ImageView emptyV, @NonNull TextView noDataIv) {
    this.rootView = rootView;
    this.changeLocationTv = changeLocationTv;
    this.emptyV = emptyV;
    this.noDataIv = noDataIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeListEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeListEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached and then added by hand, so getRoot returns the item's
    // own root and never the passed parent.
    View root = inflater.inflate(R.layout.item_home_list_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeListEmptyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.change_location_tv;
      TextView changeLocationTv = ViewBindings.findChildViewById(rootView, id);
      if (changeLocationTv == null) {
        break missingId;
      }

      id = R.id.empty_v;
      ImageView emptyV = ViewBindings.findChildViewById(rootView, id);
      if (emptyV == null) {
        break missingId;
      }

      id = R.id.no_data_iv;
      // As with the other lookups, a null result here breaks out with id still set to
      // R.id.no_data_iv. getResourceName below turns that id into a readable name for the
      // exception.
      TextView noDataIv = ViewBindings.findChildViewById(rootView, id);
      if (noDataIv == null) {
        break missingId;
      }

      return new ItemHomeListEmptyBinding((ConstraintLayout) rootView, changeLocationTv, emptyV,
          noDataIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
