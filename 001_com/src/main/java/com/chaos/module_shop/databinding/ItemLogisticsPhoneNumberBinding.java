/*
 * Wraps the item_logistics_phone_number layout, whose FrameLayout root holds one BLTextView
 * reached through tvContent. inflate builds the tree and calls bind. bind needs only that single
 * child, so it checks it directly without a labeled block. It throws NullPointerException naming
 * tv_content if the child is absent.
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

public final class ItemLogisticsPhoneNumberBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BLTextView tvContent;

  private ItemLogisticsPhoneNumberBinding(@NonNull FrameLayout rootView,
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
  public static ItemLogisticsPhoneNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLogisticsPhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the parent only provides layout params; addView below attaches when
    // asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_logistics_phone_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLogisticsPhoneNumberBinding bind(@NonNull View rootView) {
    int id = R.id.tv_content;
    // findChildViewById searches only below rootView, so tv_content must be a descendant of the
    // FrameLayout, not the root itself.
    BLTextView tvContent = ViewBindings.findChildViewById(rootView, id);
    if (tvContent == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is cast to FrameLayout, so a root of any other type throws ClassCastException.
    return new ItemLogisticsPhoneNumberBinding((FrameLayout) rootView, tvContent);
  }
}
