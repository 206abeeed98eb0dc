/*
 * Binds the layout_home_recommed_recommand_ad layout, a ConstraintLayout root holding one
 * RecyclerView under R.id.prom_recycle. inflate creates the tree and calls bind; bind returns a
 * binding only if that RecyclerView is found, and otherwise throws.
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

public final class LayoutHomeRecommedRecommandAdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView promRecycle;

  private LayoutHomeRecommedRecommandAdBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView promRecycle) {
    this.rootView = rootView;
    this.promRecycle = promRecycle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeRecommedRecommandAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeRecommedRecommandAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout parameters, but attaching is left to the addView call below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_home_recommed_recommand_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeRecommedRecommandAdBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, id can only be R.id.prom_recycle when the break is taken.
    missingId: {
      id = R.id.prom_recycle;
      RecyclerView promRecycle = ViewBindings.findChildViewById(rootView, id);
      if (promRecycle == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException.
      return new LayoutHomeRecommedRecommandAdBinding((ConstraintLayout) rootView, promRecycle);
    }
    // The message gives the resource name, not the number, of that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
