/*
 * Binds the item_batch_sku layout, a ConstraintLayout root holding one RecyclerView found under
 * rv_specs. inflate builds the tree from the layout resource and hands it to bind, which returns
 * the binding or throws if rv_specs is absent.
 */
package com.chaos.module_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.module_shop.R;

public final class ItemBatchSkuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvSpecs;

  private ItemBatchSkuBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rvSpecs) {
    this.rootView = rootView;
    this.rvSpecs = rvSpecs;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBatchSkuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBatchSkuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed with attach false so the root gets parent-typed layout params; attaching
    // happens separately, and only when requested.
    View root = inflater.inflate(R.layout.item_batch_sku, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBatchSkuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The single lookup that can fail; id is set first so the error path can name it.
      id = R.id.rv_specs;
      RecyclerView rvSpecs = ViewBindings.findChildViewById(rootView, id);
      if (rvSpecs == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new ItemBatchSkuBinding((ConstraintLayout) rootView, rvSpecs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
