/*
 * Wraps the dialog_layout_loading_text layout, a ConstraintLayout root holding one tip text;
 * inflate builds the views and bind finds tv_tip, throwing with its resource name if it is absent.
 */
package com.chaos.module_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.module_shop.R;

public final class DialogLayoutLoadingTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvTip;

  private DialogLayoutLoadingTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLayoutLoadingTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLayoutLoadingTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_layout_loading_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLayoutLoadingTextBinding bind(@NonNull View rootView) {
    // With a single required child there is nothing to break out of, so the missing-id check
    // throws directly.
    int id = R.id.tv_tip;
    TextView tvTip = ViewBindings.findChildViewById(rootView, id);
    if (tvTip == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root must be a ConstraintLayout for this cast; getRoot later returns this same view.
    return new DialogLayoutLoadingTextBinding((ConstraintLayout) rootView, tvTip);
  }
}
