/*
 * Wraps the item_topic_head_img layout, whose only required child is the cover image. inflate
 * expands the layout unattached and optionally adds it to the parent. bind then looks up the image
 * and throws at once if it is absent.
 */
package com.chaos.module_groupon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.module_groupon.R;

public final class ItemTopicHeadImgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView igvCover;

  private ItemTopicHeadImgBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView igvCover) {
    this.rootView = rootView;
    this.igvCover = igvCover;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTopicHeadImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTopicHeadImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root, which bind expects to cast to
    // ConstraintLayout. A null parent with attachToParent true throws on the addView call below.
    View root = inflater.inflate(R.layout.item_topic_head_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTopicHeadImgBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.igv_cover;
      ImageView igvCover = ViewBindings.findChildViewById(rootView, id);
      if (igvCover == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root that is not a ConstraintLayout throws
      // ClassCastException even when the image was found.
      return new ItemTopicHeadImgBinding((ConstraintLayout) rootView, igvCover);
    }
    // Only the cover lookup can fail, so this message always names igv_cover.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
