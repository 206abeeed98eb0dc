/*
 * Holds direct references to five child views of the item_more_info layout, whose root must be a
 * ConstraintLayout. Both inflate overloads load the layout and pass the new view to bind. bind
 * finds each child by id and stops at the first one that is absent; otherwise it builds a binding
 * whose fields never change afterwards.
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

public final class ItemMoreInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomGap;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView leftIv;

  @NonNull
  public final View lineV;

  @NonNull
  public final TextView nameTv;

  private ItemMoreInfoBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomGap,
      @NonNull ImageView ivMore, @NonNull ImageView leftIv, @NonNull View lineV,
      @NonNull TextView nameTv) {
    this.rootView = rootView;
    this.bottomGap = bottomGap;
    this.ivMore = ivMore;
    this.leftIv = leftIv;
    this.lineV = lineV;
    this.nameTv = nameTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMoreInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMoreInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here because inflating with attach set to true returns the parent
    // rather than the new view, and bind would then search the wrong tree; the parent still
    // supplies the layout params.
    View view = inflater.inflate(R.layout.item_more_info, parent, false);
    // A null parent with attachToParent set to true makes addView throw.
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static ItemMoreInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is overwritten before each lookup, so a break leaves the id of the first missing view for
    // the message below; if bottom_gap and name_tv are both missing, only bottom_gap is named.
    missingId: {
      id = R.id.bottom_gap;
      View bottomGap = ViewBindings.findChildViewById(rootView, id);
      if (bottomGap == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.left_iv;
      ImageView leftIv = ViewBindings.findChildViewById(rootView, id);
      if (leftIv == null) {
        break missingId;
      }

      id = R.id.line_v;
      View lineV = ViewBindings.findChildViewById(rootView, id);
      if (lineV == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      return new ItemMoreInfoBinding((ConstraintLayout) rootView, bottomGap, ivMore, leftIv, lineV,
          nameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
