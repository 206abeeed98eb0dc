/*
 * Binds the item_skeleton_list layout, whose root is itself a LightningNomalView with no children
 * looked up. inflate builds that single view and passes it to bind. bind only type-checks the root
 * and stores it twice, as the root and as contentView.
 */
package com.chaos.module_supper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.chaos.lib_common.widget.LightningNomalView;
import com.chaos.module_supper.R;

public final class ItemSkeletonListBinding implements ViewBinding {
  @NonNull
  private final LightningNomalView rootView;

  /**
   * Same object as the root, offered under a named field.
   */
  @NonNull
  public final LightningNomalView contentView;

  private ItemSkeletonListBinding(@NonNull LightningNomalView rootView,
      @NonNull LightningNomalView contentView) {
    this.rootView = rootView;
    this.contentView = contentView;
  }

  @Override
  @NonNull
  public LightningNomalView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSkeletonListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSkeletonListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is not attached during inflation. When attachToParent is true, it is added
    // afterwards, and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_skeleton_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSkeletonListBinding bind(@NonNull View rootView) {
    // With no child lookup to fail, this explicit check is what rejects a null root. Without it,
    // the cast below would accept null and the binding would hold null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type fails here with ClassCastException.
    LightningNomalView contentView = (LightningNomalView) rootView;

    return new ItemSkeletonListBinding((LightningNomalView) rootView, contentView);
  }
}
