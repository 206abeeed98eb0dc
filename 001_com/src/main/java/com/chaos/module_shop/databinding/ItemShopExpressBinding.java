/*
 * Gives typed access to the four child views of the shop express item, whose root is a
 * RelativeLayout. inflate builds R.layout.item_shop_express, adds it to a parent when asked and
 * passes the root to bind. bind looks up each child by id in a fixed order and either builds the
 * binding or throws, naming the first id it could not find.
 */
package com.chaos.module_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.module_shop.R;

public final class ItemShopExpressBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgShapeCircular;

  @NonNull
  public final LinearLayout layTag;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvEventTime;

  private ItemShopExpressBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgShapeCircular, @NonNull LinearLayout layTag,
      @NonNull TextView tvDescription, @NonNull TextView tvEventTime) {
    this.rootView = rootView;
    this.imgShapeCircular = imgShapeCircular;
    this.layTag = layTag;
    this.tvDescription = tvDescription;
    this.tvEventTime = tvEventTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShopExpressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShopExpressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params from parent; with
    // attachToParent true and a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_shop_express, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout holding all four ids; another root type fails at the cast
   * after the lookups succeed.
   */
  @NonNull
  public static ItemShopExpressBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the
    // block and its id is reported below.
    int id;
    missingId: {
      id = R.id.img_shape_circular;
      ImageView imgShapeCircular = ViewBindings.findChildViewById(rootView, id);
      if (imgShapeCircular == null) {
        break missingId;
      }

      id = R.id.lay_tag;
      LinearLayout layTag = ViewBindings.findChildViewById(rootView, id);
      if (layTag == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_event_time;
      TextView tvEventTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEventTime == null) {
        break missingId;
      }

      return new ItemShopExpressBinding((RelativeLayout) rootView, imgShapeCircular, layTag,
          tvDescription, tvEventTime);
    }
    // For example, if lay_tag is missing, img_shape_circular is found, id is left at lay_tag, and
    // that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
