/*
 * Binds the item_wm_home_kinkongarea_old_one layout to its root, an AppCompatTextView title and a
 * TransformersLayout. Inflate loads it, attaches it to parent only on request, and hands the root
 * to bind, which requires both views before building the holder.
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

public final class ItemWmHomeKinkongareaOldOneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final TransformersLayout transformersLayout;

  /**
   * Private, so instances come only from bind with both views already found.
   */
  private ItemWmHomeKinkongareaOldOneBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemWmHomeKinkongareaOldOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWmHomeKinkongareaOldOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_wm_home_kinkongarea_old_one, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWmHomeKinkongareaOldOneBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // The labeled block lets one failure path serve both lookups: a break jumps past the return
    // with id naming the view just searched.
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

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ItemWmHomeKinkongareaOldOneBinding((ConstraintLayout) rootView, title,
          transformersLayout);
    }
    // getResourceName gives the full package:type/entry name, so the message says which layout id
    // is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
