/*
 * Wraps one inflated item_home_grid_business layout and keeps direct references to its root, a
 * RecyclerView and an ImageView, so callers skip repeated view lookups. Both inflate overloads
 * build the view tree and hand it to bind. bind resolves each child by id and either constructs
 * the immutable holder or throws, naming the first id it could not find.
 */
package com.chaos.module_supper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.module_supper.R;

public final class ItemHomeGridBusinessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBg;

  @NonNull
  public final RecyclerView cyCover;

  @NonNull
  public final ImageView igvCover;

  private ItemHomeGridBusinessBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBg, @NonNull RecyclerView cyCover, @NonNull ImageView igvCover) {
    this.rootView = rootView;
    this.clBg = clBg;
    this.cyCover = cyCover;
    this.igvCover = igvCover;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeGridBusinessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeGridBusinessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it. Attaching is done by hand
    // below, so a true attachToParent with a null parent fails with a NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.item_home_grid_business, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeGridBusinessBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // clBg is the root itself, not a child, so no lookup is needed. This cast fails with a
      // ClassCastException before any search if the root is not a ConstraintLayout.
      ConstraintLayout clBg = (ConstraintLayout) rootView;

      id = R.id.cy_cover;
      RecyclerView cyCover = ViewBindings.findChildViewById(rootView, id);
      if (cyCover == null) {
        break missingId;
      }

      id = R.id.igv_cover;
      ImageView igvCover = ViewBindings.findChildViewById(rootView, id);
      if (igvCover == null) {
        break missingId;
      }

      return new ItemHomeGridBusinessBinding((ConstraintLayout) rootView, clBg, cyCover, igvCover);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
