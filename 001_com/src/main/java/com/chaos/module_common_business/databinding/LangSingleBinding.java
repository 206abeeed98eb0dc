/*
 * Binds the lang_single layout, a ConstraintLayout root holding one check box, an image and a text
 * view, and gives typed access to them. inflate builds the view and passes it to bind. bind
 * resolves each child or throws a NullPointerException naming the first one it cannot find.
 */
package com.chaos.module_common_business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.module_common_business.R;

public final class LangSingleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox otherCb;

  @NonNull
  public final ImageView tagIv;

  @NonNull
  public final TextView tagOtherTv;

  /**
   * Called only from bind once all three views are found, so no argument is null.
   */
  private LangSingleBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox otherCb,
      @NonNull ImageView tagIv, @NonNull TextView tagOtherTv) {
    this.rootView = rootView;
    this.otherCb = otherCb;
    this.tagIv = tagIv;
    this.tagOtherTv = tagOtherTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LangSingleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LangSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching to it is done by addView below, and
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.lang_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LangSingleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A null lookup breaks out here with id naming that view; the order is other_cb, then tag_iv,
    // then tag_other_tv, so only the first missing one is reported.
    missingId: {
      id = R.id.other_cb;
      CheckBox otherCb = ViewBindings.findChildViewById(rootView, id);
      if (otherCb == null) {
        break missingId;
      }

      id = R.id.tag_iv;
      ImageView tagIv = ViewBindings.findChildViewById(rootView, id);
      if (tagIv == null) {
        break missingId;
      }

      id = R.id.tag_other_tv;
      TextView tagOtherTv = ViewBindings.findChildViewById(rootView, id);
      if (tagOtherTv == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new LangSingleBinding((ConstraintLayout) rootView, otherCb, tagIv, tagOtherTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
