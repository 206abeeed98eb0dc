/*
 * Inflates item_home_wrap_content_error_info and binds its ConstraintLayout root to three
 * children: one image and two text views. Both inflate forms end in bind, which resolves
 * empty_icon, error_info and refresh_tv in that order. If any is missing, bind throws with that
 * view's resource name. Instances exist only through bind because the constructor is private.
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

public final class ItemHomeWrapContentErrorInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView emptyIcon;

  @NonNull
  public final TextView errorInfo;

  @NonNull
  public final TextView refreshTv;

  /**
   * Stores the views bind resolved; none can be null here, because bind never calls this with a
   * missing child.
   */
  private ItemHomeWrapContentErrorInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView emptyIcon, @NonNull TextView errorInfo, @NonNull TextView refreshTv) {
    this.rootView = rootView;
    this.emptyIcon = emptyIcon;
    this.errorInfo = errorInfo;
    this.refreshTv = refreshTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeWrapContentErrorInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root, inflated without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeWrapContentErrorInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, with parent only lending layout params. The addView below means
    // attachToParent with a null parent fails.
    View root = inflater.inflate(R.layout.item_home_wrap_content_error_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeWrapContentErrorInfoBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // For example, with empty_icon present but error_info missing, id is R.id.error_info at the
    // break and refresh_tv is never checked.
    missingId: {
      id = R.id.empty_icon;
      ImageView emptyIcon = ViewBindings.findChildViewById(rootView, id);
      if (emptyIcon == null) {
        break missingId;
      }

      id = R.id.error_info;
      TextView errorInfo = ViewBindings.findChildViewById(rootView, id);
      if (errorInfo == null) {
        break missingId;
      }

      id = R.id.refresh_tv;
      TextView refreshTv = ViewBindings.findChildViewById(rootView, id);
      if (refreshTv == null) {
        break missingId;
      }

      // All three children exist by this point. The cast requires the root element to be a
      // ConstraintLayout, or a ClassCastException is thrown.
      return new ItemHomeWrapContentErrorInfoBinding((ConstraintLayout) rootView, emptyIcon,
          errorInfo, refreshTv);
    }
    // Turns the id left by the failing lookup into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
