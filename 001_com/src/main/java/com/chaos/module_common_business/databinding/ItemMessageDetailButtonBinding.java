/*
 * Wraps the item_message_detail_button layout, a ConstraintLayout root with one TextView child, in
 * a binding. Both inflate overloads end in bind, so a layout without igv_content fails when the
 * binding is created rather than when igvContent is first used.
 */
package com.chaos.module_common_business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.module_common_business.R;

public final class ItemMessageDetailButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView igvContent;

  private ItemMessageDetailButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView igvContent) {
    this.rootView = rootView;
    this.igvContent = igvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageDetailButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root carries no container layout params until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageDetailButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; it is added to only when attachToParent is true,
    // and must then be non-null.
    View root = inflater.inflate(R.layout.item_message_detail_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageDetailButtonBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after the labeled block is left early it still names the
    // view that was not found.
    int id;
    missingId: {
      id = R.id.igv_content;
      TextView igvContent = ViewBindings.findChildViewById(rootView, id);
      if (igvContent == null) {
        break missingId;
      }

      // The root is cast only after the lookup succeeds, so a non-ConstraintLayout root that has
      // igv_content throws ClassCastException rather than the missing-view error.
      return new ItemMessageDetailButtonBinding((ConstraintLayout) rootView, igvContent);
    }
    // Resolves the id to its resource name for the error message, which names igv_content when
    // that child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
