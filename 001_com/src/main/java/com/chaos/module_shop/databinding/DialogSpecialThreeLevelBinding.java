/*
 * Finds the dialog's category RecyclerView and fold-up TextView by id and keeps them with the
 * FrameLayout root. Both inflate overloads end in bind, which throws a NullPointerException naming
 * the first missing id. A layout edit that drops or renames either view therefore fails there.
 */
package com.chaos.module_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.chaos.module_shop.R;

/**
 * View-binding wrapper for dialog_special_three_level: the special topic's three-level category
 * list and its fold-up button.
 */
public final class DialogSpecialThreeLevelBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvTreeLevel;

  @NonNull
  public final TextView tvPackUp;

  private DialogSpecialThreeLevelBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvTreeLevel, @NonNull TextView tvPackUp) {
    this.rootView = rootView;
    this.rvTreeLevel = rvTreeLevel;
    this.tvPackUp = tvPackUp;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSpecialThreeLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSpecialThreeLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so parent only supplies layout params; the view is added afterwards
    // when asked, and a null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.dialog_special_three_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSpecialThreeLevelBinding bind(@NonNull View rootView) {
    // Checked in field order, so rv_tree_level is reported first when both views are missing.
    RecyclerView rvTreeLevel = rootView.findViewById(R.id.rv_tree_level);
    if (rvTreeLevel == null) {
      throw new NullPointerException("Missing required view with ID: rv_tree_level");
    }
    TextView tvPackUp = rootView.findViewById(R.id.tv_pack_up);
    if (tvPackUp == null) {
      throw new NullPointerException("Missing required view with ID: tv_pack_up");
    }
    // Casts the root, so a layout whose root is not a FrameLayout throws ClassCastException.
    return new DialogSpecialThreeLevelBinding((FrameLayout) rootView, rvTreeLevel, tvPackUp);
  }
}
