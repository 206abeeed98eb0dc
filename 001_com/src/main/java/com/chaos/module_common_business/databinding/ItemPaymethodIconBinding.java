/*
 * Holds a ConstraintLayout root and the single ImageView igvIcon found inside it; inflate builds
 * the tree and passes it to bind, which throws rather than returning a partial holder when igvIcon
 * is absent.
 */
package com.chaos.module_common_business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.module_common_business.R;

public final class ItemPaymethodIconBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView igvIcon;

  private ItemPaymethodIconBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView igvIcon) {
    this.rootView = rootView;
    this.igvIcon = igvIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaymethodIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaymethodIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets it size the root while leaving attachment to the
    // addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_paymethod_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaymethodIconBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.igv_icon;
      // findChildViewById looks only at views below the root, not the root itself, and returns
      // null when none carries the id.
      ImageView igvIcon = ViewBindings.findChildViewById(rootView, id);
      if (igvIcon == null) {
        break missingId;
      }

      return new ItemPaymethodIconBinding((ConstraintLayout) rootView, igvIcon);
    }
    // The message carries the resource name, so it reads as the igv_icon entry rather than a bare
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
