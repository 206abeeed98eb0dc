/*
 * Wraps the common_item_tag_sp layout, whose FrameLayout root holds one BLTextView, in a
 * ViewBinding. Both inflate overloads inflate without attaching and then call bind. bind finds the
 * text view by id and throws if it is absent.
 */
package com.chaos.module_supper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.module_supper.R;
import com.noober.background.view.BLTextView;

public final class CommonItemTagSpBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BLTextView tvKeyword;

  private CommonItemTagSpBinding(@NonNull FrameLayout rootView, @NonNull BLTextView tvKeyword) {
    this.rootView = rootView;
    this.tvKeyword = tvKeyword;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonItemTagSpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonItemTagSpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching lets the parent supply layout params. The view
    // is added afterwards only when attachToParent is true, and in that case parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.common_item_tag_sp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonItemTagSpBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be reported by its resource name.
    int id;
    missingId: {
      id = R.id.tv_keyword;
      // Searches the root's descendants, so the view may be nested at any depth.
      BLTextView tvKeyword = ViewBindings.findChildViewById(rootView, id);
      if (tvKeyword == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout; any other root type throws
      // ClassCastException.
      return new CommonItemTagSpBinding((FrameLayout) rootView, tvKeyword);
    }
    // Reached only by breaking out of the block. id still holds the lookup that failed, so the
    // message names R.id.tv_keyword.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
