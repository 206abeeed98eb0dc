/*
 * Wraps the item_group_day_view layout in a ViewBinding that holds a day TextView and a plain
 * marker View, both required. inflate always inflates detached and then calls bind, which looks up
 * each child by id. bind either builds the binding or throws naming the first absent id, checking
 * tv_day first and then v_today_flag.
 */
package com.chaos.module_groupon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.module_groupon.R;

public final class ItemGroupDayViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final View vTodayFlag;

  private ItemGroupDayViewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvDay,
      @NonNull View vTodayFlag) {
    this.rootView = rootView;
    this.tvDay = tvDay;
    this.vTodayFlag = vTodayFlag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupDayViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupDayViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps root as the layout's own root so bind can cast it;
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_group_day_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupDayViewBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.tv_day;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.v_today_flag;
      View vTodayFlag = ViewBindings.findChildViewById(rootView, id);
      if (vTodayFlag == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ItemGroupDayViewBinding((ConstraintLayout) rootView, tvDay, vTodayFlag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
