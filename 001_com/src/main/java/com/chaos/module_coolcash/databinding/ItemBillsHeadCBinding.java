/*
 * Wraps the item_bills_head_c layout, whose root is a RelativeLayout, and exposes that root along
 * with one header TextView. inflate inflates the layout and hands it to bind. bind finds the text
 * view by id and throws an exception naming the id when it is absent.
 */
package com.chaos.module_coolcash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.module_coolcash.R;

@SuppressWarnings("unused")
public final class ItemBillsHeadCBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout billHeadRll;

  @NonNull
  public final TextView headTv;

  private ItemBillsHeadCBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout billHeadRll, @NonNull TextView headTv) {
    this.rootView = rootView;
    this.billHeadRll = billHeadRll;
    this.headTv = headTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBillsHeadCBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is inflated without any parent's layout params and is not
    // attached to any view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBillsHeadCBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_bills_head_c, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBillsHeadCBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // billHeadRll is the root view itself, not a child found by lookup, so it and rootView are
      // the same object and it needs no missing-id check; a root of another type fails this cast.
      RelativeLayout billHeadRll = (RelativeLayout) rootView;

      id = R.id.head_tv;
      TextView headTv = ViewBindings.findChildViewById(rootView, id);
      if (headTv == null) {
        break missingId;
      }

      return new ItemBillsHeadCBinding((RelativeLayout) rootView, billHeadRll, headTv);
    }
    // Reached only through the break, when head_tv was not found; id still holds that resource id,
    // which becomes its full resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
