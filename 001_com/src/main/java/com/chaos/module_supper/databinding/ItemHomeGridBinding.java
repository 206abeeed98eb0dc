/*
 * Binds the item_home_grid layout, a ConstraintLayout whose single named child is a RecyclerView
 * with id cy_cover. inflate creates the view tree and hands it to bind, which looks up that
 * RecyclerView. bind returns a holder exposing it, or throws a NullPointerException naming
 * cy_cover if it is missing.
 */
package com.chaos.module_supper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.module_supper.R;

public final class ItemHomeGridBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView cyCover;

  private ItemHomeGridBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView cyCover) {
    this.rootView = rootView;
    this.cyCover = cyCover;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeGridBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's XML layout params are not applied; use the three-argument
    // overload when the parent's params matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeGridBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.cy_cover;
      RecyclerView cyCover = ViewBindings.findChildViewById(rootView, id);
      if (cyCover == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root class throws ClassCastException
      // before a holder exists.
      return new ItemHomeGridBinding((ConstraintLayout) rootView, cyCover);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
