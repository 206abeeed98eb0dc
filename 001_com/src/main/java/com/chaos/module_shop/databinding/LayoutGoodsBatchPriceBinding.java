/*
 * Binds layout_goods_batch_price: a ConstraintLayout root holding a RecyclerView, a title TextView
 * and a plain View. inflate builds the tree and passes its root to bind. bind finds the three
 * children in order, and any binding it returns has every field set.
 */
package com.chaos.module_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.module_shop.R;

public final class LayoutGoodsBatchPriceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView tradePriceRecycle;

  @NonNull
  public final TextView tvTradePriceTitle;

  /**
   * This is a plain View, so only View methods such as visibility or background apply to it.
   */
  @NonNull
  public final View viewLine2;

  private LayoutGoodsBatchPriceBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView tradePriceRecycle, @NonNull TextView tvTradePriceTitle,
      @NonNull View viewLine2) {
    this.rootView = rootView;
    this.tradePriceRecycle = tradePriceRecycle;
    this.tvTradePriceTitle = tvTradePriceTitle;
    this.viewLine2 = viewLine2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGoodsBatchPriceBinding inflate(@NonNull LayoutInflater inflater) {
    // This form passes no parent, so the root's layout_ attributes are not resolved against a
    // container and the root stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGoodsBatchPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is never asked to attach, so the flag below alone decides whether the root is
    // added. A true flag with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_goods_batch_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGoodsBatchPriceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the current lookup, so a missing view is reported by name. For example, with the
    // RecyclerView and title present but view_line_2 absent, the message ends in id/view_line_2.
    missingId: {
      id = R.id.trade_price_recycle;
      RecyclerView tradePriceRecycle = ViewBindings.findChildViewById(rootView, id);
      if (tradePriceRecycle == null) {
        break missingId;
      }

      id = R.id.tv_trade_price_title;
      TextView tvTradePriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTradePriceTitle == null) {
        break missingId;
      }

      id = R.id.view_line_2;
      View viewLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine2 == null) {
        break missingId;
      }

      // The cast happens after all three lookups succeed, so a root that is not a ConstraintLayout
      // fails here with ClassCastException instead.
      return new LayoutGoodsBatchPriceBinding((ConstraintLayout) rootView, tradePriceRecycle,
          tvTradePriceTitle, viewLine2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
