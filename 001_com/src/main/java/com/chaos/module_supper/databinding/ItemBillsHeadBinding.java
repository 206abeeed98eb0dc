/*
 * Wraps the item_bills_head layout so callers reach its month, cash-in and cash-out text views and
 * its gap view through typed fields instead of repeated id lookups. Either inflate overload
 * creates the view tree and hands it to bind, which resolves the four child views and builds the
 * holder. bind can also be called directly on a view that is already inflated. Once built, the
 * holder's fields are final, and getRoot returns the top ConstraintLayout for placing in a list or
 * container.
 */
package com.chaos.module_supper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.module_supper.R;

public final class ItemBillsHeadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cashInTv;

  @NonNull
  public final TextView cashOutTv;

  @NonNull
  public final View gapLine;

  @NonNull
  public final TextView monthTv;

  private ItemBillsHeadBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cashInTv,
      @NonNull TextView cashOutTv, @NonNull View gapLine, @NonNull TextView monthTv) {
    this.rootView = rootView;
    this.cashInTv = cashInTv;
    this.cashOutTv = cashOutTv;
    this.gapLine = gapLine;
    this.monthTv = monthTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBillsHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBillsHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching lets the parent supply layout params for the
    // root, while the attach step stays under this method's control. A true attachToParent needs a
    // non-null parent, or addView below throws.
    View root = inflater.inflate(R.layout.item_bills_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBillsHeadBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block lets any failed lookup jump straight to the error path. id keeps the last
    // id tried, so the message names the first missing view: if cash_out_tv is absent, the text
    // ends in id/cash_out_tv.
    missingId: {
      id = R.id.cash_in_tv;
      TextView cashInTv = ViewBindings.findChildViewById(rootView, id);
      if (cashInTv == null) {
        break missingId;
      }

      id = R.id.cash_out_tv;
      TextView cashOutTv = ViewBindings.findChildViewById(rootView, id);
      if (cashOutTv == null) {
        break missingId;
      }

      id = R.id.gap_line;
      View gapLine = ViewBindings.findChildViewById(rootView, id);
      if (gapLine == null) {
        break missingId;
      }

      id = R.id.month_tv;
      TextView monthTv = ViewBindings.findChildViewById(rootView, id);
      if (monthTv == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout; any other root type
      // raises ClassCastException.
      return new ItemBillsHeadBinding((ConstraintLayout) rootView, cashInTv, cashOutTv, gapLine,
          monthTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
