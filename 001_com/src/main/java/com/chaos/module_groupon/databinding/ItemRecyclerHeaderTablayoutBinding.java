/*
 * Binds the item_recycler_header_tablayout layout, whose root is itself a TabLayout with no child
 * views looked up. bind checks the view for null and then casts it, so rootView and tabLayout hold
 * the same object.
 */
package com.chaos.module_groupon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.chaos.module_groupon.R;
import com.google.android.material.tabs.TabLayout;

public final class ItemRecyclerHeaderTablayoutBinding implements ViewBinding {
  @NonNull
  private final TabLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  private ItemRecyclerHeaderTablayoutBinding(@NonNull TabLayout rootView,
      @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
  }

  @NonNull
  @Override
  public TabLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecyclerHeaderTablayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecyclerHeaderTablayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with false and then attaches by hand. With attachToParent true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.item_recycler_header_tablayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecyclerHeaderTablayoutBinding bind(@NonNull View rootView) {
    // There are no child ids to check, so this null test is the only failure reported as
    // NullPointerException. A root that is not a TabLayout fails at the cast below with
    // ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TabLayout tabLayout = (TabLayout) rootView;

    return new ItemRecyclerHeaderTablayoutBinding((TabLayout) rootView, tabLayout);
  }
}
