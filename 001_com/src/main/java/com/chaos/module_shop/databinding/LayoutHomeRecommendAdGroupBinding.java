/*
 * Binds the layout_home_recommend_ad_group layout: a ConstraintLayout root and the RecyclerView
 * found under R.id.recyclerView_ad_group. inflate passes the new root to bind, which returns the
 * binding when the RecyclerView exists and otherwise throws a NullPointerException with that ID's
 * resource name.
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

public final class LayoutHomeRecommendAdGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewAdGroup;

  private LayoutHomeRecommendAdGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerViewAdGroup) {
    this.rootView = rootView;
    this.recyclerViewAdGroup = recyclerViewAdGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeRecommendAdGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent without letting the inflater attach; if attachToParent is true the
   * root is added to parent afterwards, so parent must not be null then.
   */
  @NonNull
  public static LayoutHomeRecommendAdGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_home_recommend_ad_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeRecommendAdGroupBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: the break jumps straight to the error code below, skipping the return.
    missingId: {
      id = R.id.recyclerView_ad_group;
      RecyclerView recyclerViewAdGroup = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewAdGroup == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException.
      return new LayoutHomeRecommendAdGroupBinding((ConstraintLayout) rootView,
          recyclerViewAdGroup);
    }
    // Reached only through the break, so id is R.id.recyclerView_ad_group.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
