/*
 * Binds an inflated layout with a LinearLayout root and one RecyclerView child, found by the ID
 * category_recyclerview. Both inflate methods end in bind, which throws unless that child is
 * present.
 */
package com.chaos.module_coolcash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.module_coolcash.R;

public final class PopBillCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView categoryRecyclerview;

  private PopBillCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView categoryRecyclerview) {
    this.rootView = rootView;
    this.categoryRecyclerview = categoryRecyclerview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopBillCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopBillCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns this layout's root rather than the parent. A
    // given parent still supplies its layout params.
    View root = inflater.inflate(R.layout.pop_bill_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopBillCategoryBinding bind(@NonNull View rootView) {
    int id;
    // The only lookup. A miss breaks out with id still holding category_recyclerview, so the
    // message names it.
    missingId: {
      id = R.id.category_recyclerview;
      RecyclerView categoryRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (categoryRecyclerview == null) {
        break missingId;
      }

      // A root of any type other than LinearLayout fails this cast with ClassCastException.
      return new PopBillCategoryBinding((LinearLayout) rootView, categoryRecyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
