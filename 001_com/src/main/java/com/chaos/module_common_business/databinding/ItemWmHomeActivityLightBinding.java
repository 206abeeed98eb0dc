/*
 * Wraps the light home activity item, a title text above a TransformersLayout. inflate creates the
 * tree and hands its root to bind. bind resolves both child views by ID in field order and then
 * builds the binding around the root ConstraintLayout. If either view is missing, an exception
 * names the first absent ID.
 */
package com.chaos.module_common_business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.module_common_business.R;
import com.zaaach.transformerslayout.TransformersLayout;

/**
 * A view binding class for the layout R.layout.item_wm_home_activity_light.
 */
@SuppressWarnings("all")
public final class ItemWmHomeActivityLightBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A TransformersLayout from an outside library. The layout XML must declare that class for the
   * lookup in bind to match its type.
   */
  @NonNull
  public final TransformersLayout transformersLayout;

  @NonNull
  public final TextView tvActivityTitle;

  private ItemWmHomeActivityLightBinding(@NonNull ConstraintLayout rootView,
      @NonNull TransformersLayout transformersLayout, @NonNull TextView tvActivityTitle) {
    this.rootView = rootView;
    this.transformersLayout = transformersLayout;
    this.tvActivityTitle = tvActivityTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWmHomeActivityLightBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, so the root's XML layout params are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWmHomeActivityLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps root as the item's own view. If true were passed, inflate would return parent
    // and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.item_wm_home_activity_light, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWmHomeActivityLightBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.transformersLayout;
      // Looked up first, so if both views are missing, the exception names transformersLayout.
      TransformersLayout transformersLayout = ViewBindings.findChildViewById(rootView, id);
      if (transformersLayout == null) {
        break missingId;
      }

      id = R.id.tv_activity_title;
      TextView tvActivityTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityTitle == null) {
        break missingId;
      }

      return new ItemWmHomeActivityLightBinding((ConstraintLayout) rootView, transformersLayout,
          tvActivityTitle);
    }
    // id holds whichever lookup failed. For example, if only the title is absent, the message
    // names tv_activity_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
