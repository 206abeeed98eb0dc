/*
 * View binding for the group time layout, whose root is a single TextView. inflate inflates
 * without attaching, adds the root to the parent only when asked, and calls bind. bind needs no id
 * lookup.
 */
package com.chaos.module_groupon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.chaos.module_groupon.R;

public final class ItemGroupTimeViewBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvGroupTime;

  private ItemGroupTimeViewBinding(@NonNull TextView rootView, @NonNull TextView tvGroupTime) {
    this.rootView = rootView;
    this.tvGroupTime = tvGroupTime;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupTimeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupTimeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the parent must be non-null, or addView fails.
    View root = inflater.inflate(R.layout.item_group_time_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupTimeViewBinding bind(@NonNull View rootView) {
    // Throws with the argument name when a null view slips past the annotation.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a TextView.
    TextView tvGroupTime = (TextView) rootView;

    return new ItemGroupTimeViewBinding((TextView) rootView, tvGroupTime);
  }
}
