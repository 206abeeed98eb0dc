/*
 * Binds the item_logistics_telegram layout, a FrameLayout root holding a single BLTextView exposed
 * as tvContent. inflate creates the tree and passes it to bind. With only one required child, bind
 * does one lookup and throws NullPointerException naming tv_content when it is missing.
 */
package com.chaos.module_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.module_shop.R;
import com.noober.background.view.BLTextView;

public final class ItemLogisticsTelegramBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BLTextView tvContent;

  private ItemLogisticsTelegramBinding(@NonNull FrameLayout rootView,
      @NonNull BLTextView tvContent) {
    this.rootView = rootView;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLogisticsTelegramBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLogisticsTelegramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so the parent only supplies layout params; attachToParent
    // true then uses addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_logistics_telegram, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLogisticsTelegramBinding bind(@NonNull View rootView) {
    int id = R.id.tv_content;
    // The search covers only the descendants of rootView, so the root itself cannot be the
    // tv_content view.
    BLTextView tvContent = ViewBindings.findChildViewById(rootView, id);
    if (tvContent == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Casting to FrameLayout means a root of another type fails with ClassCastException instead of
    // the missing-view error.
    return new ItemLogisticsTelegramBinding((FrameLayout) rootView, tvContent);
  }
}
