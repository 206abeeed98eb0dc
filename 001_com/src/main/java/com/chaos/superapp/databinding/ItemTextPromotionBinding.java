/*
 * Binds R.layout.item_text_promotion, whose root is a single TextView that is exposed both as the
 * root and as promotionTv. inflate creates the view and hands it to bind. bind only null-checks
 * and casts the view, because there are no children to look up.
 */
package com.chaos.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.chaos.superapp.R;

public final class ItemTextPromotionBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView promotionTv;

  private ItemTextPromotionBinding(@NonNull TextView rootView, @NonNull TextView promotionTv) {
    this.rootView = rootView;
    this.promotionTv = promotionTv;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTextPromotionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTextPromotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the TextView itself. Attaching afterwards needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_text_promotion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTextPromotionBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // promotionTv is the root object itself, not a child. The cast throws ClassCastException for
    // any root that is not a TextView.
    TextView promotionTv = (TextView) rootView;

    return new ItemTextPromotionBinding((TextView) rootView, promotionTv);
  }
}
