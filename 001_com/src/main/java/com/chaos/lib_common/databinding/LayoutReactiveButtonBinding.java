/*
 * Inflates layout_reactive_button, whose root is a ScrollView, and binds three descendants plus
 * the root itself into public final fields. bind resolves the children by ID, reuses the root as
 * the scroll field, and is the only caller of the private constructor.
 */
package com.chaos.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.lib_common.R;

/**
 * Layout initializer for {@link com.chaos.lib_common.R.layout#layout_reactive_button}.
 */
public final class LayoutReactiveButtonBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout blankLl;

  @NonNull
  public final View bottomV;

  /**
   * This is the same object as the root, since bind assigns it from rootView; scroll and getRoot()
   * are interchangeable.
   */
  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final TextView submitTv;

  private LayoutReactiveButtonBinding(@NonNull ScrollView rootView, @NonNull LinearLayout blankLl,
      @NonNull View bottomV, @NonNull ScrollView scroll, @NonNull TextView submitTv) {
    this.rootView = rootView;
    this.blankLl = blankLl;
    this.bottomV = bottomV;
    this.scroll = scroll;
    this.submitTv = submitTv;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReactiveButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReactiveButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so root stays the inflated view; the addView below attaches it, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_reactive_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReactiveButtonBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by ID.
    int id;
    missingId: {
      id = R.id.blank_ll;
      LinearLayout blankLl = ViewBindings.findChildViewById(rootView, id);
      if (blankLl == null) {
        break missingId;
      }

      id = R.id.bottom_v;
      View bottomV = ViewBindings.findChildViewById(rootView, id);
      if (bottomV == null) {
        break missingId;
      }

      // Taken from the root by cast instead of a lookup, because findChildViewById searches only
      // beneath rootView and would never match the root's own ID. A root that is not a ScrollView
      // throws ClassCastException here, before submit_tv is checked.
      ScrollView scroll = (ScrollView) rootView;

      id = R.id.submit_tv;
      TextView submitTv = ViewBindings.findChildViewById(rootView, id);
      if (submitTv == null) {
        break missingId;
      }

      return new LayoutReactiveButtonBinding((ScrollView) rootView, blankLl, bottomV, scroll,
          submitTv);
    }
    // getResourceName gives the package:type/entry form of the failed ID, so the message names the
    // XML id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
