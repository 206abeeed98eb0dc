/*
 * Binds the category menu item, a ConstraintLayout root holding a TextView and a plain View. The
 * inflate overloads build the view tree and hand it to bind. bind checks the two children in order
 * and throws, naming the first missing one.
 */
package com.chaos.module_groupon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.module_groupon.R;

/**
 * Group 分类菜单项
 */
public final class ItemGroupMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Also the root view. The public name keeps the underscore while the local in bind is layout4.
   */
  @NonNull
  public final ConstraintLayout layout_4;

  @NonNull
  public final TextView menuTv;

  @NonNull
  public final View viewLeft;

  private ItemGroupMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layout_4, @NonNull TextView menuTv, @NonNull View viewLeft) {
    this.rootView = rootView;
    this.layout_4 = layout_4;
    this.menuTv = menuTv;
    this.viewLeft = viewLeft;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching. If attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_group_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupMenuBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id always holds the most recent lookup, so a break reports exactly the view not found.
    missingId: {
      // Cast from the root, not looked up, so it cannot be missing. A non-ConstraintLayout root
      // throws ClassCastException.
      ConstraintLayout layout4 = (ConstraintLayout) rootView;

      id = R.id.menu_tv;
      TextView menuTv = ViewBindings.findChildViewById(rootView, id);
      if (menuTv == null) {
        break missingId;
      }

      id = R.id.view_left;
      // Typed as View, so the layout may use any view class under this id.
      View viewLeft = ViewBindings.findChildViewById(rootView, id);
      if (viewLeft == null) {
        break missingId;
      }

      return new ItemGroupMenuBinding((ConstraintLayout) rootView, layout4, menuTv, viewLeft);
    }
    // Turns the missing id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
