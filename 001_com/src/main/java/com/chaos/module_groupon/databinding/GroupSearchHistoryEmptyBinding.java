/*
 * Wraps the group_search_history_empty layout, whose root is a ConstraintLayout with no id-bound
 * children, so the binding holds only that root. Both inflate overloads inflate without attaching.
 * When asked, they add the root to the parent themselves, then end in bind, which only checks for
 * null and casts.
 */
package com.chaos.module_groupon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.chaos.module_groupon.R;

public final class GroupSearchHistoryEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private GroupSearchHistoryEmptyBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupSearchHistoryEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupSearchHistoryEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the parent's layout params apply to the root, while
    // the addView below decides whether it is actually attached.
    View root = inflater.inflate(R.layout.group_search_history_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupSearchHistoryEmptyBinding bind(@NonNull View rootView) {
    // Fails fast with the argument name instead of failing later inside the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ConstraintLayout fails here with a ClassCastException.
    return new GroupSearchHistoryEmptyBinding((ConstraintLayout) rootView);
  }
}
