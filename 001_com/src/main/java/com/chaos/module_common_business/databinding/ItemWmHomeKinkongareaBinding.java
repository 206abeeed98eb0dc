/*
 * Binds the item_wm_home_kinkongarea layout, holding its root with an AppCompatTextView title and
 * a TransformersLayout. Inflate loads the layout and hands the root to bind, which looks up title
 * and then transformersLayout and builds the holder only if both are found.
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

public final class ItemWmHomeKinkongareaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed AppCompatTextView, so the view at R.id.title must be that class or a subclass.
   */
  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final TransformersLayout transformersLayout;

  private ItemWmHomeKinkongareaBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemWmHomeKinkongareaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWmHomeKinkongareaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent whenever it is given, even when attachToParent is false.
    View root = inflater.inflate(R.layout.item_wm_home_kinkongarea, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWmHomeKinkongareaBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // title is checked first, so when both views are missing the exception names title.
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

      // The root cast ties this holder to a layout whose top element is a ConstraintLayout.
      return new ItemWmHomeKinkongareaBinding((ConstraintLayout) rootView, title,
          transformersLayout);
    }
    // id holds the view that failed, and getResourceName formats it for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
