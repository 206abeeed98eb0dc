/*
 * Holds the root ConstraintLayout of item_category_data_sub with its icon and menuTv children.
 * inflate adds the view to parent only on request and then calls bind, which throws
 * NullPointerException naming the first required id it cannot find.
 */
package com.chaos.superapp.databinding;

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

import com.chaos.superapp.R;

/**
 * Final and built only through the private constructor, so bind is the single place that fills the
 * fields.
 */
public final class ItemCategoryDataSubBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  /**
   * The same object as rootView; bind casts the root once for each of them.
   */
  @NonNull
  public final ConstraintLayout layout_4;

  @NonNull
  public final TextView menuTv;

  private ItemCategoryDataSubBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
      @NonNull ConstraintLayout layout_4, @NonNull TextView menuTv) {
    this.rootView = rootView;
    this.icon = icon;
    this.layout_4 = layout_4;
    this.menuTv = menuTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryDataSubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with false and then calling addView makes inflate return the new root. Passing
   * attachToParent true with a null parent fails at addView.
   */
  @NonNull
  public static ItemCategoryDataSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_category_data_sub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryDataSubBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // Lookups run in order, icon before menu_tv, so when both are missing the message names icon.
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The root needs no lookup; the cast assumes item_category_data_sub has a ConstraintLayout
      // root.
      ConstraintLayout layout4 = (ConstraintLayout) rootView;

      id = R.id.menu_tv;
      TextView menuTv = ViewBindings.findChildViewById(rootView, id);
      if (menuTv == null) {
        break missingId;
      }

      return new ItemCategoryDataSubBinding((ConstraintLayout) rootView, icon, layout4, menuTv);
    }
    // id holds the failed lookup's id, which is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
