/*
 * Binds the inflated item_detail_option layout to its two required children, an image view and a
 * text view. Both inflate methods inflate the layout detached, optionally add it to the parent,
 * and pass it to bind, which finds each child by ID and throws on the first one missing.
 */
package com.chaos.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.superapp.R;

public final class ItemDetailOptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView optionIv;

  @NonNull
  public final TextView optionTv;

  private ItemDetailOptionBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView optionIv,
      @NonNull TextView optionTv) {
    this.rootView = rootView;
    this.optionIv = optionIv;
    this.optionTv = optionTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDetailOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDetailOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the parent only provides layout params; attaching
    // happens in the next step.
    View root = inflater.inflate(R.layout.item_detail_option, parent, false);
    if (attachToParent) {
      // Passing a null parent with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDetailOptionBinding bind(@NonNull View rootView) {
    int id;
    // option_iv is checked before option_tv, so if both are absent the error names option_iv.
    missingId: {
      id = R.id.option_iv;
      ImageView optionIv = ViewBindings.findChildViewById(rootView, id);
      if (optionIv == null) {
        break missingId;
      }

      id = R.id.option_tv;
      TextView optionTv = ViewBindings.findChildViewById(rootView, id);
      if (optionTv == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemDetailOptionBinding((ConstraintLayout) rootView, optionIv, optionTv);
    }
    // id still holds the ID whose lookup failed, which becomes the resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
