/*
 * Wraps a small bar layout whose LinearLayout root holds one refresh image. Both inflate overloads
 * build the view and pass it to bind. bind finds the iv_refresh child and throws when it is
 * absent, so any binding it returns holds both views.
 */
package com.chaos.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.superapp.R;

public final class OrderDetailBarRightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivRefresh;

  private OrderDetailBarRightBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivRefresh) {
    this.rootView = rootView;
    this.ivRefresh = ivRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderDetailBarRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderDetailBarRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the view afterwards makes sure bind gets the inflated
    // root and not the parent. If attachToParent is true, parent must not be null, or addView
    // throws NullPointerException.
    View view = inflater.inflate(R.layout.order_detail_bar_right, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static OrderDetailBarRightBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labelled block jumps to the error path below; the only normal way out
    // is the return.
    missingId: {
      id = R.id.iv_refresh;
      ImageView ivRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ivRefresh == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new OrderDetailBarRightBinding((LinearLayout) rootView, ivRefresh);
    }
    // Turns the numeric id into its resource name so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
