/*
 * Gives typed access to the views of a time-selection popup, including a TimeWheel, without data
 * binding. bind finds confirm, iv_close, time_wheel, tv_title and view inside the root. It breaks
 * out of a labeled block at the first missing one and throws with that id's resource name.
 * rootLayout needs no lookup because it is the root itself, and the inflate overloads inflate
 * awl_pop_time_select and delegate to bind.
 */
package com.chaos.module_common_business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.module_common_business.R;
import com.chaos.module_common_business.awl.TimeWheel;

public final class AwlPopTimeSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView confirm;

  @NonNull
  public final AppCompatImageView ivClose;

  /**
   * The same object as the root returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TimeWheel timeWheel;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * The child with id view, typed only as View.
   */
  @NonNull
  public final View view;

  private AwlPopTimeSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView confirm, @NonNull AppCompatImageView ivClose,
      @NonNull ConstraintLayout rootLayout, @NonNull TimeWheel timeWheel,
      @NonNull AppCompatTextView tvTitle, @NonNull View view) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.ivClose = ivClose;
    this.rootLayout = rootLayout;
    this.timeWheel = timeWheel;
    this.tvTitle = tvTitle;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AwlPopTimeSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AwlPopTimeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached here so that the root is what bind receives; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.awl_pop_time_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AwlPopTimeSelectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.confirm;
      AppCompatTextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // The root is reused as rootLayout, so there is no id to check and id still holds iv_close
      // here; a root that is not a ConstraintLayout causes a ClassCastException, not the
      // missing-view exception.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.time_wheel;
      TimeWheel timeWheel = ViewBindings.findChildViewById(rootView, id);
      if (timeWheel == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The last lookup; if it fails, id names the view id in the message.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new AwlPopTimeSelectBinding((ConstraintLayout) rootView, confirm, ivClose, rootLayout,
          timeWheel, tvTitle, view);
    }
    // id holds the id of the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
