/*
 * Binds a layout whose ConstraintLayout root holds a single TextView. inflate builds the view tree
 * and hands it to bind. bind finds the text view by id and returns the binding, or throws if it is
 * absent.
 */
package com.chaos.module_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.module_shop.R;

public final class LayoutHomeRecommendGoodsRecommendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tagTv;

  private LayoutHomeRecommendGoodsRecommendBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tagTv) {
    this.rootView = rootView;
    this.tagTv = tagTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeRecommendGoodsRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeRecommendGoodsRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; addView below attaches only when asked, so a null parent
    // is fine only with attachToParent false.
    View root = inflater.inflate(R.layout.layout_home_recommend_goods_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeRecommendGoodsRecommendBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the exception names the missing one.
    int id;
    // With one required child, the block has a single exit by break. Reaching the code after it
    // means tag_tv was not found.
    missingId: {
      id = R.id.tag_tv;
      TextView tagTv = ViewBindings.findChildViewById(rootView, id);
      if (tagTv == null) {
        break missingId;
      }

      // The unchecked cast requires the layout's root to be a ConstraintLayout, or a
      // ClassCastException is raised.
      return new LayoutHomeRecommendGoodsRecommendBinding((ConstraintLayout) rootView, tagTv);
    }
    // The resource name of tag_tv, not the raw integer, goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
