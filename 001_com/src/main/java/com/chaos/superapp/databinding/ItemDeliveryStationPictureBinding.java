/*
 * Binds the inflated item_delivery_station_picture layout to seven required children, in the same
 * shape as the comment-picture binding: add and hint text views, camera, content and delete image
 * views, and cover and holder ConstraintLayouts. Both inflate methods inflate detached, optionally
 * add the root to the parent, and call bind. bind checks the children in order and throws at the
 * first one missing.
 */
package com.chaos.superapp.databinding;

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

import com.chaos.superapp.R;

public final class ItemDeliveryStationPictureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView add;

  @NonNull
  public final ImageView cameraIv;

  @NonNull
  public final ImageView contentIv;

  @NonNull
  public final ConstraintLayout coverLayout;

  @NonNull
  public final ImageView deleteTv;

  @NonNull
  public final TextView hintTv;

  @NonNull
  public final ConstraintLayout holderCl;

  /**
   * Reached only from bind once all seven lookups succeed, so no public field is left null.
   */
  private ItemDeliveryStationPictureBinding(@NonNull ConstraintLayout rootView, @NonNull TextView add,
      @NonNull ImageView cameraIv, @NonNull ImageView contentIv,
      @NonNull ConstraintLayout coverLayout, @NonNull ImageView deleteTv, @NonNull TextView hintTv,
      @NonNull ConstraintLayout holderCl) {
    this.rootView = rootView;
    this.add = add;
    this.cameraIv = cameraIv;
    this.contentIv = contentIv;
    this.coverLayout = coverLayout;
    this.deleteTv = deleteTv;
    this.hintTv = hintTv;
    this.holderCl = holderCl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeliveryStationPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeliveryStationPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only contributes layout params here; the view stays detached until the optional
    // addView.
    View root = inflater.inflate(R.layout.item_delivery_station_picture, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeliveryStationPictureBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before the search, and the first null result breaks out. For example, a
    // missing camera_iv leaves id on that ID, and the remaining five lookups never run.
    missingId: {
      id = R.id.add;
      TextView add = ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
        break missingId;
      }

      id = R.id.camera_iv;
      ImageView cameraIv = ViewBindings.findChildViewById(rootView, id);
      if (cameraIv == null) {
        break missingId;
      }

      id = R.id.content_iv;
      ImageView contentIv = ViewBindings.findChildViewById(rootView, id);
      if (contentIv == null) {
        break missingId;
      }

      id = R.id.cover_layout;
      ConstraintLayout coverLayout = ViewBindings.findChildViewById(rootView, id);
      if (coverLayout == null) {
        break missingId;
      }

      id = R.id.delete_tv;
      ImageView deleteTv = ViewBindings.findChildViewById(rootView, id);
      if (deleteTv == null) {
        break missingId;
      }

      id = R.id.hint_tv;
      TextView hintTv = ViewBindings.findChildViewById(rootView, id);
      if (hintTv == null) {
        break missingId;
      }

      id = R.id.holder_cl;
      ConstraintLayout holderCl = ViewBindings.findChildViewById(rootView, id);
      if (holderCl == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root; any other root type throws ClassCastException
      // here.
      return new ItemDeliveryStationPictureBinding((ConstraintLayout) rootView, add, cameraIv,
          contentIv, coverLayout, deleteTv, hintTv, holderCl);
    }
    // Converts the ID of the failed lookup into a resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
