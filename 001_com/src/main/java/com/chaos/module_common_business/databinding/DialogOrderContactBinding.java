/*
 * Binds the dialog_order_contact layout, a ConstraintLayout root with three lists, a close image,
 * a title text and three divider views, to typed fields. Each inflate overload builds the tree and
 * calls bind, which resolves all eight children in a fixed order. It either returns a binding with
 * every field set or throws for the first child it could not find. The binding itself holds only
 * these view references.
 */
package com.chaos.module_common_business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.module_common_business.R;

public final class DialogOrderContactBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any view class under bottom_line passes the cast; only its presence is
   * checked.
   */
  @NonNull
  public final View bottomLine;

  @NonNull
  public final View bottomLine2;

  /**
   * One of three RecyclerViews here, with centerRecycle, newRecycle and phoneRecycle each found by
   * its own id and none configured by this class.
   */
  @NonNull
  public final RecyclerView centerRecycle;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final RecyclerView newRecycle;

  @NonNull
  public final RecyclerView phoneRecycle;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final View topLine;

  private DialogOrderContactBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomLine, @NonNull View bottomLine2, @NonNull RecyclerView centerRecycle,
      @NonNull ImageView closeIv, @NonNull RecyclerView newRecycle,
      @NonNull RecyclerView phoneRecycle, @NonNull TextView titleTv, @NonNull View topLine) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.bottomLine2 = bottomLine2;
    this.centerRecycle = centerRecycle;
    this.closeIv = closeIv;
    this.newRecycle = newRecycle;
    this.phoneRecycle = phoneRecycle;
    this.titleTv = titleTv;
    this.topLine = topLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOrderContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOrderContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams during inflation; the view is attached below, and only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_order_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If a child is missing, bind throws even though the root may already be in parent.
    return bind(root);
  }

  @NonNull
  public static DialogOrderContactBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run bottom_line, bottom_line2, center_recycle, close_iv, new_recycle, phone_recycle,
    // title_tv, top_line; the first null ends the block, so a layout missing close_iv and top_line
    // reports close_iv.
    missingId: {
      id = R.id.bottom_line;
      // With View as the target type, a child of any class under this id is accepted.
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.bottom_line2;
      View bottomLine2 = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine2 == null) {
        break missingId;
      }

      id = R.id.center_recycle;
      RecyclerView centerRecycle = ViewBindings.findChildViewById(rootView, id);
      if (centerRecycle == null) {
        break missingId;
      }

      id = R.id.close_iv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.new_recycle;
      RecyclerView newRecycle = ViewBindings.findChildViewById(rootView, id);
      if (newRecycle == null) {
        break missingId;
      }

      id = R.id.phone_recycle;
      RecyclerView phoneRecycle = ViewBindings.findChildViewById(rootView, id);
      if (phoneRecycle == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.top_line;
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned views; the root is cast to ConstraintLayout
      // here, so another root class fails with ClassCastException at this point.
      return new DialogOrderContactBinding((ConstraintLayout) rootView, bottomLine, bottomLine2,
          centerRecycle, closeIv, newRecycle, phoneRecycle, titleTv, topLine);
    }
    // Resolves the saved id to a package:id/entry name, for example one ending in :id/close_iv,
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
