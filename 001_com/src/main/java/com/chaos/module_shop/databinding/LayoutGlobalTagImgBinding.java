/*
 * Wraps layout_global_tag_img, whose LinearLayout root holds one ImageView. inflate creates the
 * tree and delegates to bind, which returns a binding only when the image is present.
 */
package com.chaos.module_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.module_shop.R;

public final class LayoutGlobalTagImgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivGlobalTag;

  private LayoutGlobalTagImgBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivGlobalTag) {
    this.rootView = rootView;
    this.ivGlobalTag = ivGlobalTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGlobalTagImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGlobalTagImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. Attaching is done separately below
    // and needs a non-null parent when requested.
    View root = inflater.inflate(R.layout.layout_global_tag_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGlobalTagImgBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // This looks up the same iv_global_tag id as the binding for layout_global, but it expects a
    // different root type.
    missingId: {
      id = R.id.iv_global_tag;
      ImageView ivGlobalTag = ViewBindings.findChildViewById(rootView, id);
      if (ivGlobalTag == null) {
        break missingId;
      }

      // LinearLayoutCompat does not extend LinearLayout, so passing a layout_global root here
      // finds the image and then fails this cast with ClassCastException.
      return new LayoutGlobalTagImgBinding((LinearLayout) rootView, ivGlobalTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
