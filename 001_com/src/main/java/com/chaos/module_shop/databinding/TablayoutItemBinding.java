/*
 * Typed holder for the tablayout_item layout: a LinearLayout root holding an ImageView found by
 * tab_indicator and a TextView found by tab_text. inflate creates the tree, optionally attaches
 * it, and delegates to bind, which requires both children and throws a NullPointerException naming
 * the first one it cannot find.
 */
package com.chaos.module_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.module_shop.R;

public final class TablayoutItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView tabIndicator;

  @NonNull
  public final TextView tabText;

  private TablayoutItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView tabIndicator,
      @NonNull TextView tabText) {
    this.rootView = rootView;
    this.tabIndicator = tabIndicator;
    this.tabText = tabText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TablayoutItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach; layout params from a container are not applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TablayoutItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that bind receives the layout root; the parent, if given, only shapes
    // its layout params.
    View root = inflater.inflate(R.layout.tablayout_item, parent, false);
    // Adds the root manually; a null parent with attachToParent true throws a NullPointerException
    // at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TablayoutItemBinding bind(@NonNull View rootView) {
    // Tracks the id currently looked up so the error after the block reports the right view.
    int id;
    missingId: {
      id = R.id.tab_indicator;
      ImageView tabIndicator = ViewBindings.findChildViewById(rootView, id);
      // A missing tab_indicator is reported before tab_text is even looked up.
      if (tabIndicator == null) {
        break missingId;
      }

      id = R.id.tab_text;
      TextView tabText = ViewBindings.findChildViewById(rootView, id);
      if (tabText == null) {
        break missingId;
      }

      // Reached only with both children present; rootView must be a LinearLayout or the cast
      // throws.
      return new TablayoutItemBinding((LinearLayout) rootView, tabIndicator, tabText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
