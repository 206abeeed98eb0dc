/*
 * Wraps the bargaining-row layout so callers get typed, non-null references to its views instead
 * of repeated lookups. Either inflate overload builds the view tree and hands it to bind, which
 * finds each required child by id and then calls the private constructor. bind can also be called
 * directly on a tree inflated elsewhere. The root RelativeLayout also fills relBarginingItem, so
 * both fields point at one view. A missing child fails at once with a NullPointerException naming
 * its resource.
 */
package com.chaos.module_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.module_shop.R;

public final class ItemGoodsInfoBargainingActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final ImageView expandIv;

  @NonNull
  public final RelativeLayout relBarginingItem;

  @NonNull
  public final TextView tvBargainPriceDetails;

  @NonNull
  public final TextView tvBargainPriceTitle;

  private ItemGoodsInfoBargainingActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull View bottomLine, @NonNull ImageView expandIv,
      @NonNull RelativeLayout relBarginingItem, @NonNull TextView tvBargainPriceDetails,
      @NonNull TextView tvBargainPriceTitle) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.expandIv = expandIv;
    this.relBarginingItem = relBarginingItem;
    this.tvBargainPriceDetails = tvBargainPriceDetails;
    this.tvBargainPriceTitle = tvBargainPriceTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsInfoBargainingActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach forced off and adds the view afterwards, so bind always receives the
   * layout's own root rather than the parent; passing true with a null parent throws at the
   * addView call.
   */
  @NonNull
  public static ItemGoodsInfoBargainingActivityBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_goods_info_bargaining_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsInfoBargainingActivityBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.bottom_line;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.expand_iv;
      ImageView expandIv = ViewBindings.findChildViewById(rootView, id);
      if (expandIv == null) {
        break missingId;
      }

      // The root is taken by cast instead of a lookup, so there is no missing-view check for it; a
      // layout whose root is not a RelativeLayout throws ClassCastException here.
      RelativeLayout relBarginingItem = (RelativeLayout) rootView;

      id = R.id.tv_bargain_price_details;
      TextView tvBargainPriceDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvBargainPriceDetails == null) {
        break missingId;
      }

      id = R.id.tv_bargain_price_title;
      TextView tvBargainPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBargainPriceTitle == null) {
        break missingId;
      }

      return new ItemGoodsInfoBargainingActivityBinding((RelativeLayout) rootView, bottomLine,
          expandIv, relBarginingItem, tvBargainPriceDetails, tvBargainPriceTitle);
    }
    // id still holds the last id tried, so the message names the first missing view in lookup
    // order, such as package:id/expand_iv when expand_iv is absent, even if later views are
    // missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
