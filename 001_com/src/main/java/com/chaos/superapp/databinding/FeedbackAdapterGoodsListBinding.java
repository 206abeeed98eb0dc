/*
 * Typed holder for the feedback_adapter_goods_list layout, mixing a BLCheckBox, a
 * SwipeRecyclerView, a CheckedTextView, three plain divider views and nine AppCompatTextViews
 * under a ConstraintLayout root. inflate builds the layout and delegates to bind, which fetches
 * all fifteen children by id one after another. The holder is created only after every lookup
 * succeeds; otherwise bind throws with the resource name of the first id not found.
 */
package com.chaos.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.superapp.R;
import com.noober.background.view.BLCheckBox;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public final class FeedbackAdapterGoodsListBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view bind was given, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BLCheckBox checkAllPro;

  /**
   * The three divider fields are typed as plain View, so bind accepts any view class under those
   * ids.
   */
  @NonNull
  public final View line;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  /**
   * bind only checks that a view with id product_recyclerView exists. A view of another class
   * under that id fails with ClassCastException at the assignment.
   */
  @NonNull
  public final SwipeRecyclerView productRecyclerView;

  @NonNull
  public final AppCompatTextView tvActualRefundAmount;

  @NonNull
  public final AppCompatTextView tvDeliveryFee;

  @NonNull
  public final AppCompatTextView tvDeliveryFeeTitle;

  @NonNull
  public final AppCompatTextView tvPackingFee;

  @NonNull
  public final AppCompatTextView tvPackingFeeTitle;

  /**
   * Unlike the amount fields, this is a CheckedTextView, so it carries a checked state.
   */
  @NonNull
  public final CheckedTextView tvStoreName;

  @NonNull
  public final AppCompatTextView tvTotal;

  @NonNull
  public final AppCompatTextView tvTotalTitle;

  @NonNull
  public final AppCompatTextView tvVat;

  @NonNull
  public final AppCompatTextView tvVatTitle;

  private FeedbackAdapterGoodsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull BLCheckBox checkAllPro, @NonNull View line, @NonNull View line1, @NonNull View line2,
      @NonNull SwipeRecyclerView productRecyclerView,
      @NonNull AppCompatTextView tvActualRefundAmount, @NonNull AppCompatTextView tvDeliveryFee,
      @NonNull AppCompatTextView tvDeliveryFeeTitle, @NonNull AppCompatTextView tvPackingFee,
      @NonNull AppCompatTextView tvPackingFeeTitle, @NonNull CheckedTextView tvStoreName,
      @NonNull AppCompatTextView tvTotal, @NonNull AppCompatTextView tvTotalTitle,
      @NonNull AppCompatTextView tvVat, @NonNull AppCompatTextView tvVatTitle) {
    this.rootView = rootView;
    this.checkAllPro = checkAllPro;
    this.line = line;
    this.line1 = line1;
    this.line2 = line2;
    this.productRecyclerView = productRecyclerView;
    this.tvActualRefundAmount = tvActualRefundAmount;
    this.tvDeliveryFee = tvDeliveryFee;
    this.tvDeliveryFeeTitle = tvDeliveryFeeTitle;
    this.tvPackingFee = tvPackingFee;
    this.tvPackingFeeTitle = tvPackingFeeTitle;
    this.tvStoreName = tvStoreName;
    this.tvTotal = tvTotal;
    this.tvTotalTitle = tvTotalTitle;
    this.tvVat = tvVat;
    this.tvVatTitle = tvVatTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedbackAdapterGoodsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedbackAdapterGoodsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. With attachToParent true it must be
    // non-null, since addView is called on it directly.
    View root = inflater.inflate(R.layout.feedback_adapter_goods_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // All required-view checks happen in bind, so inflate and a caller binding an existing view
    // share one failure path.
    return bind(root);
  }

  @NonNull
  public static FeedbackAdapterGoodsListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order the fields are declared, and id is overwritten before each one so
    // that a break leaves it naming the failing view. For example, if tvPackingFee is absent the
    // sequence stops there, and tvPackingFeeTitle and later ids are never tried.
    missingId: {
      id = R.id.checkAllPro;
      BLCheckBox checkAllPro = ViewBindings.findChildViewById(rootView, id);
      if (checkAllPro == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      // The field name differs from the resource id name here; the id is product_recyclerView.
      id = R.id.product_recyclerView;
      SwipeRecyclerView productRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (productRecyclerView == null) {
        break missingId;
      }

      id = R.id.tvActualRefundAmount;
      AppCompatTextView tvActualRefundAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvActualRefundAmount == null) {
        break missingId;
      }

      id = R.id.tvDeliveryFee;
      AppCompatTextView tvDeliveryFee = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryFee == null) {
        break missingId;
      }

      id = R.id.tvDeliveryFeeTitle;
      AppCompatTextView tvDeliveryFeeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryFeeTitle == null) {
        break missingId;
      }

      id = R.id.tvPackingFee;
      AppCompatTextView tvPackingFee = ViewBindings.findChildViewById(rootView, id);
      if (tvPackingFee == null) {
        break missingId;
      }

      id = R.id.tvPackingFeeTitle;
      AppCompatTextView tvPackingFeeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPackingFeeTitle == null) {
        break missingId;
      }

      // A view under this id that is not a CheckedTextView fails with ClassCastException rather
      // than a null, since only absence triggers the break.
      id = R.id.tvStoreName;
      CheckedTextView tvStoreName = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreName == null) {
        break missingId;
      }

      id = R.id.tvTotal;
      AppCompatTextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tvTotalTitle;
      AppCompatTextView tvTotalTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTitle == null) {
        break missingId;
      }

      id = R.id.tvVat;
      AppCompatTextView tvVat = ViewBindings.findChildViewById(rootView, id);
      if (tvVat == null) {
        break missingId;
      }

      id = R.id.tvVatTitle;
      AppCompatTextView tvVatTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVatTitle == null) {
        break missingId;
      }

      // The constructor runs only when all fifteen lookups returned non-null, so every public
      // field of the holder is set.
      return new FeedbackAdapterGoodsListBinding((ConstraintLayout) rootView, checkAllPro, line,
          line1, line2, productRecyclerView, tvActualRefundAmount, tvDeliveryFee, tvDeliveryFeeTitle,
          tvPackingFee, tvPackingFeeTitle, tvStoreName, tvTotal, tvTotalTitle, tvVat, tvVatTitle);
    }
    // Resolving the name needs the root's Resources, and the thrown NullPointerException carries
    // the message. For example, a missing tvVat gives its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
