/*
 * Binds the item_cart_head layout to three typed children of its ConstraintLayout root: two
 * TextViews found under lable and name, and an ImageView under right. inflate builds the tree from
 * the layout resource and delegates to bind. bind checks the three IDs in order and constructs the
 * binding only when all resolve.
 */
package com.chaos.module_shop.databinding;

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

import com.chaos.module_shop.R;

public final class ItemCartHeadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Field name matches the layout ID lable exactly, as binding field names follow the IDs they
   * bind.
   */
  @NonNull
  public final TextView lable;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView right;

  private ItemCartHeadBinding(@NonNull ConstraintLayout rootView, @NonNull TextView lable,
      @NonNull TextView name, @NonNull ImageView right) {
    this.rootView = rootView;
    this.lable = lable;
    this.name = name;
    this.right = right;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCartHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCartHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_cart_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCartHeadBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run lable, name, right; id holds the current one so a break reports exactly which
      // view is absent.
      id = R.id.lable;
      TextView lable = ViewBindings.findChildViewById(rootView, id);
      if (lable == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.right;
      ImageView right = ViewBindings.findChildViewById(rootView, id);
      if (right == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException before the
      // binding is built.
      return new ItemCartHeadBinding((ConstraintLayout) rootView, lable, name, right);
    }
    // The resource name gives package, type and entry, e.g. <package>:id/right if only the image
    // is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
