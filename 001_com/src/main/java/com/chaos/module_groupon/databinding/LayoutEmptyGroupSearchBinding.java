/*
 * Gives plain view-binding access to the image and text view of layout_empty_group_search. There
 * is no bindable data, so the caller sets the text itself. inflate creates the layout unattached,
 * adds it to the parent when asked, and passes the root to bind. bind looks up img and then
 * textView4, and throws naming the first id it cannot find.
 */
package com.chaos.module_groupon.databinding;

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

import com.chaos.module_groupon.R;

public final class LayoutEmptyGroupSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView textView4;

  /**
   * Private, so instances come only from bind, after both child lookups have returned non-null
   * views.
   */
  private LayoutEmptyGroupSearchBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView img,
      @NonNull TextView textView4) {
    this.rootView = rootView;
    this.img = img;
    this.textView4 = textView4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyGroupSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyGroupSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, so the returned view is the layout root that bind casts.
    // Attachment happens on the next step.
    View root = inflater.inflate(R.layout.layout_empty_group_search, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent. The one-argument overload passes false and
      // never takes this branch.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyGroupSearchBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      // img is looked up first, so if both views are absent the message names img.
      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after both
      // lookups have succeeded.
      return new LayoutEmptyGroupSearchBinding((ConstraintLayout) rootView, img, textView4);
    }
    // id holds whichever of img or textView4 was the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
