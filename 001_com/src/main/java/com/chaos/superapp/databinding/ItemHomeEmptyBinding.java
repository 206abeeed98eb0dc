/*
 * Binds a layout that shows a single image under a ConstraintLayout root. inflate builds the tree
 * and bind resolves the image by ID, failing with the resource name of that ID if it is absent.
 */
package com.chaos.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.superapp.R;

public final class ItemHomeEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Must be an ImageView in the layout, or the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ImageView emptyIcon;

  private ItemHomeEmptyBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView emptyIcon) {
    this.rootView = rootView;
    this.emptyIcon = emptyIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root stays detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lets the inflater build matching layout params, and attaching happens by hand. A
    // true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_home_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeEmptyBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before the lookup lets the fall-through path name exactly the view that was
    // missing.
    missingId: {
      id = R.id.empty_icon;
      ImageView emptyIcon = ViewBindings.findChildViewById(rootView, id);
      if (emptyIcon == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after the image is found, so a wrong root type
      // throws ClassCastException after, not before, the child check.
      return new ItemHomeEmptyBinding((ConstraintLayout) rootView, emptyIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
