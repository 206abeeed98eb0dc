/*
 * Wraps layout_global, whose LinearLayoutCompat root holds one ImageView. inflate creates the tree
 * and passes its root to bind. bind either returns a binding holding both views or throws if the
 * image is absent.
 */
package com.chaos.module_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.module_shop.R;

public final class LayoutGlobalBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView ivGlobalTag;

  private LayoutGlobalBinding(@NonNull LinearLayoutCompat rootView, @NonNull ImageView ivGlobalTag) {
    this.rootView = rootView;
    this.ivGlobalTag = ivGlobalTag;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGlobalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGlobalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here. Attaching is done below, and a true
    // flag needs a non-null parent or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_global, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGlobalBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // There is a single lookup, so the exception below can only ever name iv_global_tag.
    missingId: {
      id = R.id.iv_global_tag;
      ImageView ivGlobalTag = ViewBindings.findChildViewById(rootView, id);
      if (ivGlobalTag == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat, or this cast throws ClassCastException even though
      // the image was found.
      return new LayoutGlobalBinding((LinearLayoutCompat) rootView, ivGlobalTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
