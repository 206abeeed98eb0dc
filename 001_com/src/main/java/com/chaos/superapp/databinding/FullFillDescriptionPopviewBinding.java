/*
 * Holds direct references to the views of the full_fill_description_popview layout so callers can
 * reach them without repeated lookups. Both inflate overloads inflate that layout and pass the
 * root to bind. bind looks up each of the thirteen children by id and builds the holder only when
 * every one is found. If a child is absent, bind throws a NullPointerException that names its id,
 * so the layout and this class must keep the same ids and view types. The root must be a
 * ConstraintLayout, because bind casts it.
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

public final class FullFillDescriptionPopviewBinding implements ViewBinding {
  /**
   * The root that was inflated or passed to bind; getRoot returns it, and every public field is a
   * view found beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView flag;

  @NonNull
  public final ImageView ivClose;

  /**
   * Typed as plain View, so bind accepts any view class under this id without a cast failing.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView unreachedReason1;

  /**
   * Filled from the id unreached_reason1_2; the underscore between the digits is dropped in the
   * field name.
   */
  @NonNull
  public final TextView unreachedReason12;

  @NonNull
  public final TextView unreachedReason2;

  @NonNull
  public final TextView unreachedReason3;

  @NonNull
  public final TextView unreachedReason4;

  @NonNull
  public final TextView unreachedReasonTitle;

  @NonNull
  public final TextView unreachedTitle;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private FullFillDescriptionPopviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView content, @NonNull TextView flag, @NonNull ImageView ivClose,
      @NonNull View line, @NonNull TextView title, @NonNull TextView titleTv,
      @NonNull TextView unreachedReason1, @NonNull TextView unreachedReason12,
      @NonNull TextView unreachedReason2, @NonNull TextView unreachedReason3,
      @NonNull TextView unreachedReason4, @NonNull TextView unreachedReasonTitle,
      @NonNull TextView unreachedTitle) {
    this.rootView = rootView;
    this.content = content;
    this.flag = flag;
    this.ivClose = ivClose;
    this.line = line;
    this.title = title;
    this.titleTv = titleTv;
    this.unreachedReason1 = unreachedReason1;
    this.unreachedReason12 = unreachedReason12;
    this.unreachedReason2 = unreachedReason2;
    this.unreachedReason3 = unreachedReason3;
    this.unreachedReason4 = unreachedReason4;
    this.unreachedReasonTitle = unreachedReasonTitle;
    this.unreachedTitle = unreachedTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and stays detached.
   */
  @NonNull
  public static FullFillDescriptionPopviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FullFillDescriptionPopviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching, so the call returns the popup root
    // rather than the parent, and bind receives the right view.
    View root = inflater.inflate(R.layout.full_fill_description_popview, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks ids in field order, so when several are absent the exception names the first; for
   * example, if both content and flag are absent, the message names content.
   */
  @NonNull
  public static FullFillDescriptionPopviewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.flag;
      TextView flag = ViewBindings.findChildViewById(rootView, id);
      if (flag == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.unreached_reason1;
      TextView unreachedReason1 = ViewBindings.findChildViewById(rootView, id);
      if (unreachedReason1 == null) {
        break missingId;
      }

      id = R.id.unreached_reason1_2;
      TextView unreachedReason12 = ViewBindings.findChildViewById(rootView, id);
      if (unreachedReason12 == null) {
        break missingId;
      }

      id = R.id.unreached_reason2;
      TextView unreachedReason2 = ViewBindings.findChildViewById(rootView, id);
      if (unreachedReason2 == null) {
        break missingId;
      }

      id = R.id.unreached_reason3;
      TextView unreachedReason3 = ViewBindings.findChildViewById(rootView, id);
      if (unreachedReason3 == null) {
        break missingId;
      }

      id = R.id.unreached_reason4;
      TextView unreachedReason4 = ViewBindings.findChildViewById(rootView, id);
      if (unreachedReason4 == null) {
        break missingId;
      }

      id = R.id.unreached_reason_title;
      TextView unreachedReasonTitle = ViewBindings.findChildViewById(rootView, id);
      if (unreachedReasonTitle == null) {
        break missingId;
      }

      id = R.id.unreached_title;
      TextView unreachedTitle = ViewBindings.findChildViewById(rootView, id);
      if (unreachedTitle == null) {
        break missingId;
      }

      // All children were found, but the cast still throws ClassCastException if the root is not a
      // ConstraintLayout.
      return new FullFillDescriptionPopviewBinding((ConstraintLayout) rootView, content, flag,
          ivClose, line, title, titleTv, unreachedReason1, unreachedReason12, unreachedReason2,
          unreachedReason3, unreachedReason4, unreachedReasonTitle, unreachedTitle);
    }
    // Reached only through a break; getResourceName turns the numeric id left in id into its
    // readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
