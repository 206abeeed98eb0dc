/*
 * Binds a key/value row from item_refund_key_value: key, value and addition labels plus a divider
 * View, held as final fields beside the root ConstraintLayout. inflate creates the layout and
 * delegates to bind. bind resolves all four children by id and stops with an exception that names
 * the first one absent.
 */
package com.chaos.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.superapp.R;

public final class ItemRefundKeyValueBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView additionTv;

  /**
   * Shares the gap_line id with other layouts; that is harmless because findChildViewById searches
   * only below this row's root.
   */
  @NonNull
  public final View gapLine;

  @NonNull
  public final TextView keyTv;

  @NonNull
  public final TextView valueTv;

  private ItemRefundKeyValueBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView additionTv, @NonNull View gapLine, @NonNull TextView keyTv,
      @NonNull TextView valueTv) {
    this.rootView = rootView;
    this.additionTv = additionTv;
    this.gapLine = gapLine;
    this.keyTv = keyTv;
    this.valueTv = valueTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRefundKeyValueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRefundKeyValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated without attaching so bind receives its own root; it is added to parent
    // only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_refund_key_value, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRefundKeyValueBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below with its id.
    int id;
    // Lookups go addition, gap line, key, value; each assigns id first, so the exception names
    // exactly the view that was not found.
    missingId: {
      id = R.id.addition_tv;
      TextView additionTv = ViewBindings.findChildViewById(rootView, id);
      if (additionTv == null) {
        break missingId;
      }

      id = R.id.gap_line;
      View gapLine = ViewBindings.findChildViewById(rootView, id);
      if (gapLine == null) {
        break missingId;
      }

      id = R.id.key_tv;
      TextView keyTv = ViewBindings.findChildViewById(rootView, id);
      if (keyTv == null) {
        break missingId;
      }

      id = R.id.value_tv;
      TextView valueTv = ViewBindings.findChildViewById(rootView, id);
      if (valueTv == null) {
        break missingId;
      }

      // Every child exists at this point; the cast still requires the root to be a
      // ConstraintLayout.
      return new ItemRefundKeyValueBinding((ConstraintLayout) rootView, additionTv, gapLine, keyTv,
          valueTv);
    }
    // The message carries the full resource name, for example "com.chaos.superapp:id/value_tv"
    // when the value label is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
