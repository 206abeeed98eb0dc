/*
 * Binds the empty-list layout, which has a ConstraintLayout tips container and a no-data TextView.
 * inflate loads layout_assist_guide_empty_recycle and passes the root to bind, which resolves
 * layout_none_tips and then no_data_tv and throws, naming the first one not found.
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

public final class LayoutAssistGuideEmptyRecycleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A child looked up by ID, distinct from the ConstraintLayout root returned by getRoot().
   */
  @NonNull
  public final ConstraintLayout layoutNoneTips;

  @NonNull
  public final TextView noDataTv;

  private LayoutAssistGuideEmptyRecycleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutNoneTips, @NonNull TextView noDataTv) {
    this.rootView = rootView;
    this.layoutNoneTips = layoutNoneTips;
    this.noDataTv = noDataTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAssistGuideEmptyRecycleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAssistGuideEmptyRecycleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only a source of layout params here; attaching happens in the next step when
    // requested, and true with no parent throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_assist_guide_empty_recycle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAssistGuideEmptyRecycleBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its ID for the error message.
    int id;
    missingId: {
      id = R.id.layout_none_tips;
      ConstraintLayout layoutNoneTips = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoneTips == null) {
        break missingId;
      }

      id = R.id.no_data_tv;
      TextView noDataTv = ViewBindings.findChildViewById(rootView, id);
      if (noDataTv == null) {
        break missingId;
      }

      return new LayoutAssistGuideEmptyRecycleBinding((ConstraintLayout) rootView, layoutNoneTips,
          noDataTv);
    }
    // If layout_none_tips is absent, the message names it and no_data_tv is never looked up; the
    // second ID is reported only when the first was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
