/*
 * Gives typed access to the top activity menu popup layout: a ConstraintLayout root with a
 * LablesView and a RecyclerView. Both inflate overloads end in bind. bind finds each child by id
 * and returns an immutable holder, or throws naming the first id it cannot find.
 */
package com.chaos.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.lib_common.widget.LablesView;
import com.chaos.superapp.R;

public final class TopActivityMenuPopviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LablesView labelsView;

  @NonNull
  public final RecyclerView recyclerView;

  private TopActivityMenuPopviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LablesView labelsView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.labelsView = labelsView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopActivityMenuPopviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopActivityMenuPopviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root, not the parent. When
    // attachToParent is true the root is added next, and parent must then be non-null.
    View root = inflater.inflate(R.layout.top_activity_menu_popview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopActivityMenuPopviewBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id pointing at the first missing
    // view. labels_view is checked before recyclerView.
    missingId: {
      id = R.id.labels_view;
      LablesView labelsView = ViewBindings.findChildViewById(rootView, id);
      if (labelsView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new TopActivityMenuPopviewBinding((ConstraintLayout) rootView, labelsView,
          recyclerView);
    }
    // getResourceName turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
