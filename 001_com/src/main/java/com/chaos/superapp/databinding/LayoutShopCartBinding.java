/*
 * Holds direct references to the views of the layout_shop_cart layout, so callers can reach each
 * one without repeated findViewById calls. Either inflate overload loads the layout and passes the
 * new root to bind. bind looks up 36 child views by ID in a fixed order and hands them, with the
 * root, to the private constructor. The first child that is not found stops the lookups and raises
 * a NullPointerException naming that ID, so a binding object exists only when every view was
 * found. Instances keep no other state: every field is final and set once.
 */
package com.chaos.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.superapp.R;
import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLLinearLayout;

public final class LayoutShopCartBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the view it receives to ConstraintLayout, so this is
   * the same object that was passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below is a non-null child view found by its R.id in bind. The field order
   * here matches both the constructor parameters and the lookup order.
   */
  @NonNull
  public final BLConstraintLayout clCouponDetail;

  @NonNull
  public final BLConstraintLayout clStoreCart;

  @NonNull
  public final TextView clear;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final BLConstraintLayout couponDetailTopLayout;

  @NonNull
  public final TextView items;

  /**
   * The line views are typed as plain View, so only View-level properties such as visibility can
   * be reached without a cast.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final View lineView1;

  @NonNull
  public final View lineView2;

  @NonNull
  public final View lineView3;

  @NonNull
  public final NestedScrollView nestScroll;

  @NonNull
  public final TextView packFee;

  @NonNull
  public final LinearLayout packLayout;

  @NonNull
  public final TextView packTips;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView title1;

  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final BLLinearLayout totalReduceLayout;

  @NonNull
  public final AppCompatTextView tvCouponReduce;

  @NonNull
  public final AppCompatTextView tvCouponReduceValue;

  @NonNull
  public final AppCompatTextView tvFirstOrderReduce;

  @NonNull
  public final AppCompatTextView tvFirstOrderReduceValue;

  @NonNull
  public final AppCompatTextView tvFullReduce;

  @NonNull
  public final AppCompatTextView tvFullReduceValue;

  @NonNull
  public final AppCompatTextView tvProductReduce;

  @NonNull
  public final AppCompatTextView tvProductReduceValue;

  @NonNull
  public final AppCompatTextView tvTotal;

  @NonNull
  public final AppCompatTextView tvTotalPacking;

  @NonNull
  public final AppCompatTextView tvTotalPackingValue;

  @NonNull
  public final AppCompatTextView tvTotalProduce;

  @NonNull
  public final AppCompatTextView tvTotalProduceValue;

  @NonNull
  public final AppCompatTextView tvTotalReduce;

  @NonNull
  public final AppCompatTextView tvTotalReduces;

  @NonNull
  public final AppCompatTextView tvTotalReducesValue;

  @NonNull
  public final AppCompatTextView tvTotalValue;

  private LayoutShopCartBinding(@NonNull ConstraintLayout rootView,
      @NonNull BLConstraintLayout clCouponDetail, @NonNull BLConstraintLayout clStoreCart,
      @NonNull TextView clear, @NonNull AppCompatImageView close,
      @NonNull BLConstraintLayout couponDetailTopLayout, @NonNull TextView items,
      @NonNull View lineView, @NonNull View lineView1, @NonNull View lineView2,
      @NonNull View lineView3, @NonNull NestedScrollView nestScroll, @NonNull TextView packFee,
      @NonNull LinearLayout packLayout, @NonNull TextView packTips,
      @NonNull RecyclerView recyclerView, @NonNull TextView title, @NonNull TextView title1,
      @NonNull ConstraintLayout titleLayout, @NonNull BLLinearLayout totalReduceLayout,
      @NonNull AppCompatTextView tvCouponReduce, @NonNull AppCompatTextView tvCouponReduceValue,
      @NonNull AppCompatTextView tvFirstOrderReduce,
      @NonNull AppCompatTextView tvFirstOrderReduceValue,
      @NonNull AppCompatTextView tvFullReduce, @NonNull AppCompatTextView tvFullReduceValue,
      @NonNull AppCompatTextView tvProductReduce,
      @NonNull AppCompatTextView tvProductReduceValue, @NonNull AppCompatTextView tvTotal,
      @NonNull AppCompatTextView tvTotalPacking, @NonNull AppCompatTextView tvTotalPackingValue,
      @NonNull AppCompatTextView tvTotalProduce,
      @NonNull AppCompatTextView tvTotalProduceValue, @NonNull AppCompatTextView tvTotalReduce,
      @NonNull AppCompatTextView tvTotalReduces,
      @NonNull AppCompatTextView tvTotalReducesValue,
      @NonNull AppCompatTextView tvTotalValue) {
    // These are plain field assignments. No view is changed or configured here, so any text,
    // visibility or adapter setup is left to the caller.
    this.rootView = rootView;
    this.clCouponDetail = clCouponDetail;
    this.clStoreCart = clStoreCart;
    this.clear = clear;
    this.close = close;
    this.couponDetailTopLayout = couponDetailTopLayout;
    this.items = items;
    this.lineView = lineView;
    this.lineView1 = lineView1;
    this.lineView2 = lineView2;
    this.lineView3 = lineView3;
    this.nestScroll = nestScroll;
    this.packFee = packFee;
    this.packLayout = packLayout;
    this.packTips = packTips;
    this.recyclerView = recyclerView;
    this.title = title;
    this.title1 = title1;
    this.titleLayout = titleLayout;
    this.totalReduceLayout = totalReduceLayout;
    this.tvCouponReduce = tvCouponReduce;
    this.tvCouponReduceValue = tvCouponReduceValue;
    this.tvFirstOrderReduce = tvFirstOrderReduce;
    this.tvFirstOrderReduceValue = tvFirstOrderReduceValue;
    this.tvFullReduce = tvFullReduce;
    this.tvFullReduceValue = tvFullReduceValue;
    this.tvProductReduce = tvProductReduce;
    this.tvProductReduceValue = tvProductReduceValue;
    this.tvTotal = tvTotal;
    this.tvTotalPacking = tvTotalPacking;
    this.tvTotalPackingValue = tvTotalPackingValue;
    this.tvTotalProduce = tvTotalProduce;
    this.tvTotalProduceValue = tvTotalProduceValue;
    this.tvTotalReduce = tvTotalReduce;
    this.tvTotalReduces = tvTotalReduces;
    this.tvTotalReducesValue = tvTotalReducesValue;
    this.tvTotalValue = tvTotalValue;
  }

  /**
   * Returns the same root that bind received; this is the view to hand to setContentView, a dialog
   * or a parent container.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for a detached root. No parent is given, so the root gets no layout params from a
   * parent and is not added anywhere.
   */
  @NonNull
  public static LayoutShopCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, because the parent is
   * then dereferenced to add the root.
   */
  @NonNull
  public static LayoutShopCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot set to false even when attaching. The parent is still used to
    // build the root's layout params, while the return value stays the layout's own root rather
    // than the parent. Attaching then happens explicitly below.
    View root = inflater.inflate(R.layout.layout_shop_cart, parent, false);
    if (attachToParent) {
      // Adds the root as the last child of parent. Doing this before bind is harmless, because
      // bind only searches under the root.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view already inflated from layout_shop_cart. The root must be a ConstraintLayout,
   * or the cast in the final constructor call throws ClassCastException after all lookups have
   * passed.
   */
  @NonNull
  public static LayoutShopCartBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Labelled block used as a single exit for failures. A break leaves id holding the ID that was
    // not found, and only a full pass reaches the return inside the block.
    missingId: {
      // id is updated before each lookup so that, on a break, it names exactly the view that was
      // missing. For example, if every view through tv_total_reduces_value exists but
      // tv_total_value does not, the break happens with id equal to R.id.tv_total_value and the
      // exception names that resource.
      id = R.id.cl_coupon_detail;
      // ViewBindings.findChildViewById searches the views beneath rootView, not rootView itself,
      // and returns null when nothing with that ID is there. The target type comes from the
      // assignment, so a view of another class with this ID fails with ClassCastException rather
      // than null.
      BLConstraintLayout clCouponDetail = ViewBindings.findChildViewById(rootView, id);
      if (clCouponDetail == null) {
        break missingId;
      }

      id = R.id.cl_store_cart;
      BLConstraintLayout clStoreCart = ViewBindings.findChildViewById(rootView, id);
      if (clStoreCart == null) {
        break missingId;
      }

      id = R.id.clear;
      TextView clear = ViewBindings.findChildViewById(rootView, id);
      if (clear == null) {
        break missingId;
      }

      id = R.id.close;
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.coupon_detail_top_layout;
      BLConstraintLayout couponDetailTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (couponDetailTopLayout == null) {
        break missingId;
      }

      // Lookups run in this fixed sequence and stop at the first miss, so when several views are
      // absent, only the earliest one in the sequence is reported.
      id = R.id.items;
      TextView items = ViewBindings.findChildViewById(rootView, id);
      if (items == null) {
        break missingId;
      }

      id = R.id.line_view;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.line_view_1;
      View lineView1 = ViewBindings.findChildViewById(rootView, id);
      if (lineView1 == null) {
        break missingId;
      }

      id = R.id.line_view_2;
      View lineView2 = ViewBindings.findChildViewById(rootView, id);
      if (lineView2 == null) {
        break missingId;
      }

      id = R.id.line_view_3;
      View lineView3 = ViewBindings.findChildViewById(rootView, id);
      if (lineView3 == null) {
        break missingId;
      }

      id = R.id.nest_scroll;
      NestedScrollView nestScroll = ViewBindings.findChildViewById(rootView, id);
      if (nestScroll == null) {
        break missingId;
      }

      id = R.id.pack_fee;
      TextView packFee = ViewBindings.findChildViewById(rootView, id);
      if (packFee == null) {
        break missingId;
      }

      id = R.id.pack_layout;
      LinearLayout packLayout = ViewBindings.findChildViewById(rootView, id);
      if (packLayout == null) {
        break missingId;
      }

      id = R.id.pack_tips;
      TextView packTips = ViewBindings.findChildViewById(rootView, id);
      if (packTips == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_1;
      TextView title1 = ViewBindings.findChildViewById(rootView, id);
      if (title1 == null) {
        break missingId;
      }

      id = R.id.title_layout;
      ConstraintLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.total_reduce_layout;
      BLLinearLayout totalReduceLayout = ViewBindings.findChildViewById(rootView, id);
      if (totalReduceLayout == null) {
        break missingId;
      }

      id = R.id.tv_coupon_reduce;
      AppCompatTextView tvCouponReduce = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponReduce == null) {
        break missingId;
      }

      id = R.id.tv_coupon_reduce_value;
      AppCompatTextView tvCouponReduceValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponReduceValue == null) {
        break missingId;
      }

      id = R.id.tv_first_order_reduce;
      AppCompatTextView tvFirstOrderReduce = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstOrderReduce == null) {
        break missingId;
      }

      id = R.id.tv_first_order_reduce_value;
      AppCompatTextView tvFirstOrderReduceValue = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstOrderReduceValue == null) {
        break missingId;
      }

      id = R.id.tv_full_reduce;
      AppCompatTextView tvFullReduce = ViewBindings.findChildViewById(rootView, id);
      if (tvFullReduce == null) {
        break missingId;
      }

      id = R.id.tv_full_reduce_value;
      AppCompatTextView tvFullReduceValue = ViewBindings.findChildViewById(rootView, id);
      if (tvFullReduceValue == null) {
        break missingId;
      }

      id = R.id.tv_product_reduce;
      AppCompatTextView tvProductReduce = ViewBindings.findChildViewById(rootView, id);
      if (tvProductReduce == null) {
        break missingId;
      }

      id = R.id.tv_product_reduce_value;
      AppCompatTextView tvProductReduceValue = ViewBindings.findChildViewById(rootView, id);
      if (tvProductReduceValue == null) {
        break missingId;
      }

      id = R.id.tv_total;
      AppCompatTextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tv_total_packing;
      AppCompatTextView tvTotalPacking = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPacking == null) {
        break missingId;
      }

      id = R.id.tv_total_packing_value;
      AppCompatTextView tvTotalPackingValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPackingValue == null) {
        break missingId;
      }

      id = R.id.tv_total_produce;
      AppCompatTextView tvTotalProduce = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalProduce == null) {
        break missingId;
      }

      id = R.id.tv_total_produce_value;
      AppCompatTextView tvTotalProduceValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalProduceValue == null) {
        break missingId;
      }

      id = R.id.tv_total_reduce;
      AppCompatTextView tvTotalReduce = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalReduce == null) {
        break missingId;
      }

      id = R.id.tv_total_reduces;
      AppCompatTextView tvTotalReduces = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalReduces == null) {
        break missingId;
      }

      id = R.id.tv_total_reduces_value;
      AppCompatTextView tvTotalReducesValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalReducesValue == null) {
        break missingId;
      }

      id = R.id.tv_total_value;
      AppCompatTextView tvTotalValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalValue == null) {
        break missingId;
      }

      // Reached only when all 36 lookups returned a view. The root is cast last, so a wrong root
      // type shows up only after every child was found.
      return new LayoutShopCartBinding((ConstraintLayout) rootView, clCouponDetail, clStoreCart,
          clear, close, couponDetailTopLayout, items, lineView, lineView1, lineView2, lineView3,
          nestScroll, packFee, packLayout, packTips, recyclerView, title, title1, titleLayout,
          totalReduceLayout, tvCouponReduce, tvCouponReduceValue, tvFirstOrderReduce,
          tvFirstOrderReduceValue, tvFullReduce, tvFullReduceValue, tvProductReduce,
          tvProductReduceValue, tvTotal, tvTotalPacking, tvTotalPackingValue, tvTotalProduce,
          tvTotalProduceValue, tvTotalReduce, tvTotalReduces, tvTotalReducesValue, tvTotalValue);
    }
    // Resources.getResourceName turns the numeric ID into its full name of the form
    // package:type/entry, which makes the message readable. It throws Resources.NotFoundException
    // if the ID has no name in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, which matches the @NonNull return. Callers that can
    // tolerate a missing view must catch this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
