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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.module_shop.R;

/**
 * Binds the item_help_goods_list layout: a ConstraintLayout root holding nine required
 * descendants, among them a nested ConstraintLayout, a cover image inside a RelativeLayout, a
 * bottom LinearLayout and five text views. inflate creates the tree and passes its root to bind,
 * which resolves each child by ID and builds the binding through the private constructor. Every
 * field is final and non-null once built. A missing ID ends binding with a NullPointerException
 * naming that ID.
 */
public final class ItemHelpGoodsListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A looked-up descendant, distinct from the root that getRoot() returns, even though both are
   * ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout constraintLayout11;

  @NonNull
  public final ImageView coverIv;

  /**
   * Held as its own field next to coverIv; both IDs must exist even though the cover image may sit
   * inside this layout.
   */
  @NonNull
  public final RelativeLayout coverRel;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final TextView tvDealsNum;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvGoodsPrice;

  @NonNull
  public final TextView tvNewClientMsg;

  @NonNull
  public final TextView tvTakeAway;

  private ItemHelpGoodsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout11, @NonNull ImageView coverIv,
      @NonNull RelativeLayout coverRel, @NonNull LinearLayout layoutBottom,
      @NonNull TextView tvDealsNum, @NonNull TextView tvGoodsName, @NonNull TextView tvGoodsPrice,
      @NonNull TextView tvNewClientMsg, @NonNull TextView tvTakeAway) {
    this.rootView = rootView;
    this.constraintLayout11 = constraintLayout11;
    this.coverIv = coverIv;
    this.coverRel = coverRel;
    this.layoutBottom = layoutBottom;
    this.tvDealsNum = tvDealsNum;
    this.tvGoodsName = tvGoodsName;
    this.tvGoodsPrice = tvGoodsPrice;
    this.tvNewClientMsg = tvNewClientMsg;
    this.tvTakeAway = tvTakeAway;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHelpGoodsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHelpGoodsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to compute layout params for the root. Adding to parent is left to
    // the next step, so a null parent works unless attachToParent is true.
    View root = inflater.inflate(R.layout.item_help_goods_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHelpGoodsListBinding bind(@NonNull View rootView) {
    int id;
    // The nine lookups run in field order and the first miss leaves the block. For example, if
    // tv_deals_num, the fifth, is absent, id holds R.id.tv_deals_num at the break and the last
    // four IDs are never searched, so only that one is reported even if others are also missing.
    missingId: {
      id = R.id.constraintLayout11;
      // findChildViewById is generic in its return type, so the declared type of each local
      // chooses the cast. An ID on a view of another class fails with ClassCastException, not the
      // missing-ID error.
      ConstraintLayout constraintLayout11 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout11 == null) {
        break missingId;
      }

      id = R.id.cover_iv;
      ImageView coverIv = ViewBindings.findChildViewById(rootView, id);
      if (coverIv == null) {
        break missingId;
      }

      id = R.id.cover_rel;
      RelativeLayout coverRel = ViewBindings.findChildViewById(rootView, id);
      if (coverRel == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.tv_deals_num;
      TextView tvDealsNum = ViewBindings.findChildViewById(rootView, id);
      if (tvDealsNum == null) {
        break missingId;
      }

      id = R.id.tv_goods_name;
      TextView tvGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tv_goods_price;
      TextView tvGoodsPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsPrice == null) {
        break missingId;
      }

      // The ID mixes camel case with underscores. It must match the layout entry exactly as
      // written, or this lookup fails.
      id = R.id.tv_newClientMsg;
      TextView tvNewClientMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvNewClientMsg == null) {
        break missingId;
      }

      id = R.id.tv_take_away;
      TextView tvTakeAway = ViewBindings.findChildViewById(rootView, id);
      if (tvTakeAway == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all children were found. A root of
      // another type therefore fails at this point.
      return new ItemHelpGoodsListBinding((ConstraintLayout) rootView, constraintLayout11, coverIv,
          coverRel, layoutBottom, tvDealsNum, tvGoodsName, tvGoodsPrice, tvNewClientMsg,
          tvTakeAway);
    }
    // Converts id, the last one assigned, into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
