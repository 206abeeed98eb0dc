/*
 * Gives callers direct references to the views of the listen_item_home layout: a root
 * LinearLayout, a date TextView and a line View. Both inflate overloads end in bind. bind looks up
 * each child by id once and throws if one is absent, so later code can read the fields without
 * searching the tree again.
 */
package com.chaos.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.superapp.R;

/**
 * The fields are final and set only by the private constructor, so a binding stays tied to the
 * views bind found for it.
 */
public final class ListenItemHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout flContainer;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final View vLine;

  private ListenItemHomeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout flContainer,
      @NonNull TextView tvDate, @NonNull View vLine) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.tvDate = tvDate;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListenItemHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListenItemHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching, so the returned root is the layout's
    // own root rather than the parent. A non-null parent still supplies layout params for the
    // root.
    View root = inflater.inflate(R.layout.listen_item_home, parent, false);
    if (attachToParent) {
      // If parent is null while attachToParent is true, this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListenItemHomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root doubles as flContainer, so rootView and flContainer are the same object. A root
      // that is not a LinearLayout throws ClassCastException here.
      LinearLayout flContainer = (LinearLayout) rootView;

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      return new ListenItemHomeBinding((LinearLayout) rootView, flContainer, tvDate, vLine);
    }
    // id still holds the last id looked up, which is the one that came back null. For example, if
    // tvDate is found but vLine is not, the message names R.id.v_line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
