/*
 * Holds the confirm-picture layout's root ConstraintLayout and four required children: a bottom
 * RelativeLayout, two TextViews and a preview ImageView. Both inflate overloads end in bind, which
 * finds each child by id under the root and throws if any one is absent.
 */
package com.chaos.module_coolcash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.module_coolcash.R;

public final class ActivityConfirmPictureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout bottomRll;

  @NonNull
  public final TextView confirmTv;

  @NonNull
  public final ImageView previewIv;

  @NonNull
  public final TextView retryTv;

  private ActivityConfirmPictureBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout bottomRll, @NonNull TextView confirmTv, @NonNull ImageView previewIv,
      @NonNull TextView retryTv) {
    this.rootView = rootView;
    this.bottomRll = bottomRll;
    this.confirmTv = confirmTv;
    this.previewIv = previewIv;
    this.retryTv = retryTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConfirmPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConfirmPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent only supplies layout params, then adds the view by
    // hand. If attachToParent is true and parent is null, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_confirm_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConfirmPictureBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id before searching, so breaking out of this labeled block leaves id
    // pointing at the first view that was not found.
    missingId: {
      id = R.id.bottom_rll;
      RelativeLayout bottomRll = ViewBindings.findChildViewById(rootView, id);
      if (bottomRll == null) {
        break missingId;
      }

      id = R.id.confirm_tv;
      TextView confirmTv = ViewBindings.findChildViewById(rootView, id);
      if (confirmTv == null) {
        break missingId;
      }

      id = R.id.preview_iv;
      ImageView previewIv = ViewBindings.findChildViewById(rootView, id);
      if (previewIv == null) {
        break missingId;
      }

      id = R.id.retry_tv;
      TextView retryTv = ViewBindings.findChildViewById(rootView, id);
      if (retryTv == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivityConfirmPictureBinding((ConstraintLayout) rootView, bottomRll, confirmTv,
          previewIv, retryTv);
    }
    // Turns the numeric id into its resource name, so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
