/*
 * Binds the item_wm_home_kinkongarea_one layout, keeping the root, an AppCompatTextView title and
 * a TransformersLayout. Either inflate method ends in bind, which finds title and then
 * transformersLayout beneath the root and throws if one is missing, so a returned holder always
 * has both.
 */
package com.chaos.module_common_business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.module_common_business.R;
import com.zaaach.transformerslayout.TransformersLayout;

public final class ItemWmHomeKinkongareaOneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Non-null for the holder's lifetime, since it is final and set only from a successful lookup.
   */
  @NonNull
  public final TransformersLayout transformersLayout;

  private ItemWmHomeKinkongareaOneBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView title, @NonNull TransformersLayout transformersLayout) {
    this.rootView = rootView;
    this.title = title;
    this.transformersLayout = transformersLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWmHomeKinkongareaOneBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root with no container layout params; the caller decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWmHomeKinkongareaOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root, so it is added to parent at most once, below.
    View root = inflater.inflate(R.layout.item_wm_home_kinkongarea_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWmHomeKinkongareaOneBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // With title found but transformersLayout absent, id is R.id.transformersLayout when the break
    // fires, and the message names it.
    missingId: {
      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.transformersLayout;
      TransformersLayout transformersLayout = ViewBindings.findChildViewById(rootView, id);
      if (transformersLayout == null) {
        break missingId;
      }

      return new ItemWmHomeKinkongareaOneBinding((ConstraintLayout) rootView, title,
          transformersLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
