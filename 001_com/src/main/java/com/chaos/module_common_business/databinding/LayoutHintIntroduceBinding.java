/*
 * Gives typed access to the views of the layout_hint_introduce layout so callers do not have to
 * look them up by ID. Both inflate overloads end in bind, which finds the four required children
 * below the root and only then builds the instance. The root must be a ConstraintLayout because
 * bind casts it. If any child is absent, bind throws instead of returning a partly filled binding,
 * so every public field is non-null once an instance exists.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.module_common_business.R;

//新手引导
public final class LayoutHintIntroduceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView anchorBgV;

  @NonNull
  public final ImageView anchorV;

  @NonNull
  public final ImageView arrowIv;

  @NonNull
  public final TextView hintTv;

  private LayoutHintIntroduceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView anchorBgV, @NonNull ImageView anchorV, @NonNull ImageView arrowIv,
      @NonNull TextView hintTv) {
    this.rootView = rootView;
    this.anchorBgV = anchorBgV;
    this.anchorV = anchorV;
    this.arrowIv = arrowIv;
    this.hintTv = hintTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHintIntroduceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the XML root's layout params are not resolved against any
    // container, and the view is returned detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHintIntroduceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then adding the view by hand lets a given parent
    // still supply layout params, while the boolean decides whether attachment happens. When
    // attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.layout_hint_introduce, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHintIntroduceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is reassigned before each lookup. When a break leaves the block, id therefore still
      // holds the ID of the view that was not found, and the message below names it.
      id = R.id.anchor_bg_v;
      ImageView anchorBgV = ViewBindings.findChildViewById(rootView, id);
      if (anchorBgV == null) {
        break missingId;
      }

      id = R.id.anchor_v;
      ImageView anchorV = ViewBindings.findChildViewById(rootView, id);
      if (anchorV == null) {
        break missingId;
      }

      id = R.id.arrow_iv;
      ImageView arrowIv = ViewBindings.findChildViewById(rootView, id);
      if (arrowIv == null) {
        break missingId;
      }

      id = R.id.hint_tv;
      TextView hintTv = ViewBindings.findChildViewById(rootView, id);
      if (hintTv == null) {
        break missingId;
      }

      return new LayoutHintIntroduceBinding((ConstraintLayout) rootView, anchorBgV, anchorV,
          arrowIv, hintTv);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its resource name,
    // so the exception says which view is absent from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
