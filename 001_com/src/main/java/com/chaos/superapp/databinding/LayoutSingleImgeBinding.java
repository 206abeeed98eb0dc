/*
 * Binds layout_single_imge, whose root is itself the only bound view. bind casts the given root to
 * ImageView and exposes it both as the root and as img, with no child lookup.
 */
package com.chaos.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.chaos.superapp.R;

public final class LayoutSingleImgeBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView img;

  private LayoutSingleImgeBinding(@NonNull ImageView rootView, @NonNull ImageView img) {
    this.rootView = rootView;
    this.img = img;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSingleImgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSingleImgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_single_imge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSingleImgeBinding bind(@NonNull View rootView) {
    // The explicit null check gives a NullPointerException with the message rootView, instead of
    // failing inside the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // img and rootView are the same object, so changes through either field affect one ImageView.
    // A root of any other type throws ClassCastException here.
    ImageView img = (ImageView) rootView;

    return new LayoutSingleImgeBinding((ImageView) rootView, img);
  }
}
