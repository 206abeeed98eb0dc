/*
 * Binds the currency_select layout, a ConstraintLayout root with a cancel text, an inner
 * ConstraintLayout, a list and a tag text, to typed fields. inflate builds the view tree and hands
 * it to bind, which fills all four children or throws on the first id it cannot find.
 */
package com.chaos.module_common_business.databinding;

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

import com.chaos.module_common_business.R;
import com.noober.background.view.BLTextView;

public final class CurrencySelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * BLTextView comes from the background library imported above, and the lookup result is cast to
   * it, so a plain TextView under cancel_tv raises ClassCastException.
   */
  @NonNull
  public final BLTextView cancelTv;

  @NonNull
  public final ConstraintLayout currencyCl;

  @NonNull
  public final RecyclerView currencyRv;

  @NonNull
  public final TextView tagSelectTv;

  private CurrencySelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull BLTextView cancelTv, @NonNull ConstraintLayout currencyCl,
      @NonNull RecyclerView currencyRv, @NonNull TextView tagSelectTv) {
    this.rootView = rootView;
    this.cancelTv = cancelTv;
    this.currencyCl = currencyCl;
    this.currencyRv = currencyRv;
    this.tagSelectTv = tagSelectTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CurrencySelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CurrencySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets a non-null parent produce LayoutParams, and
    // attaching is done only when asked.
    View root = inflater.inflate(R.layout.currency_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CurrencySelectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Unlike the coupon item, this method leaves the root uncast until construction, so a root of
    // the wrong class is detected only after all four children are found.
    missingId: {
      id = R.id.cancel_tv;
      BLTextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.currency_cl;
      ConstraintLayout currencyCl = ViewBindings.findChildViewById(rootView, id);
      if (currencyCl == null) {
        break missingId;
      }

      id = R.id.currency_rv;
      RecyclerView currencyRv = ViewBindings.findChildViewById(rootView, id);
      if (currencyRv == null) {
        break missingId;
      }

      id = R.id.tag_select_tv;
      TextView tagSelectTv = ViewBindings.findChildViewById(rootView, id);
      if (tagSelectTv == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens here, after the lookups, and throws
      // ClassCastException for any other root class.
      return new CurrencySelectBinding((ConstraintLayout) rootView, cancelTv, currencyCl,
          currencyRv, tagSelectTv);
    }
    // Runs only after a break, so id holds the child that was not found, for example cancel_tv if
    // that lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
