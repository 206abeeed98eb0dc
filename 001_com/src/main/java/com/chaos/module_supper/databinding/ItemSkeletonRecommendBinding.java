/*
 * Binds the item_skeleton_recommend layout. Its root is itself a LightningNomalView, so rootView
 * and contentView hold the same object. Both inflate overloads inflate without attaching, add the
 * view to the parent if asked, and then call bind, which looks up no children.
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

public final class ItemSkeletonRecommendBinding implements ViewBinding {
  @NonNull
  private final LightningNomalView rootView;

  @NonNull
  public final LightningNomalView contentView;

  private ItemSkeletonRecommendBinding(@NonNull LightningNomalView rootView,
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
  public static ItemSkeletonRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSkeletonRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params without attaching the view. When
    // attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.item_skeleton_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSkeletonRecommendBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    
    // No child lookup is made: the root is cast directly, so a root of any other type fails here
    // with ClassCastException.
    LightningNomalView contentView = (LightningNomalView) rootView;
    return new ItemSkeletonRecommendBinding((LightningNomalView) rootView, contentView);
  }
}
