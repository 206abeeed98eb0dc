/*
 * Exposes the LablesView child labels_option of the tree from
 * R.layout.item_wm_home_shortcut_option, whose root is a HorizontalScrollView. inflate builds the
 * tree and forwards its root to bind. bind looks the child up by id, casts the root, and throws a
 * NullPointerException naming labels_option's id if the child is missing.
 */
package com.chaos.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.lib_common.widget.LablesView;
import com.chaos.superapp.R;

public final class ItemWmHomeShortcutOptionBinding implements ViewBinding {
  @NonNull
  private final HorizontalScrollView rootView;

  @NonNull
  public final LablesView labelsOption;

  private ItemWmHomeShortcutOptionBinding(@NonNull HorizontalScrollView rootView,
      @NonNull LablesView labelsOption) {
    this.rootView = rootView;
    this.labelsOption = labelsOption;
  }

  @Override
  @NonNull
  public HorizontalScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWmHomeShortcutOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWmHomeShortcutOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the HorizontalScrollView root itself. The later addView needs
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_wm_home_shortcut_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWmHomeShortcutOptionBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in `id`.
    int id;
    missingId: {
      id = R.id.labels_option;
      // The generic lookup result is cast to LablesView on assignment. A view with this id of
      // another class throws ClassCastException rather than being reported missing.
      LablesView labelsOption = ViewBindings.findChildViewById(rootView, id);
      if (labelsOption == null) {
        break missingId;
      }

      // The root is cast to HorizontalScrollView only after the child is found. A root of another
      // type then throws ClassCastException.
      return new ItemWmHomeShortcutOptionBinding((HorizontalScrollView) rootView, labelsOption);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
