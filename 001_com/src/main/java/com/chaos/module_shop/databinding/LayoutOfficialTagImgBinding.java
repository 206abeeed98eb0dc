/*
 * Binds a small tag layout: a LinearLayout root wrapping one ImageView. The inflate overloads
 * inflate the resource and call bind. bind finds the image by id, builds the binding, and throws
 * if the image is missing.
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

public final class LayoutOfficialTagImgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivOfficialTag;

  private LayoutOfficialTagImgBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivOfficialTag) {
    this.rootView = rootView;
    this.ivOfficialTag = ivOfficialTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOfficialTagImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOfficialTagImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps attaching out of the inflater; the optional addView afterwards requires
    // parent to be non-null.
    View root = inflater.inflate(R.layout.layout_official_tag_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOfficialTagImgBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the exception names the missing one.
    int id;
    // Breaking from the labeled block skips the return. The throw below therefore runs only when
    // iv_official_tag is missing.
    missingId: {
      id = R.id.iv_official_tag;
      ImageView ivOfficialTag = ViewBindings.findChildViewById(rootView, id);
      if (ivOfficialTag == null) {
        break missingId;
      }

      // The cast to LinearLayout matches the type getRoot declares. Any other root type fails
      // here.
      return new LayoutOfficialTagImgBinding((LinearLayout) rootView, ivOfficialTag);
    }
    // Converts the failing id into its resource name before building the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
