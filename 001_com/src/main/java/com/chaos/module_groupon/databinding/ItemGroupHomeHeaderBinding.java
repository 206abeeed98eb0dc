/*
 * Wraps the inflated home header layout, whose LinearLayout root holds a Banner, so callers reach
 * its views as typed fields without repeated lookups. The inflate overloads build the view tree
 * and pass it to bind. bind finds the banner and returns the binding. The headerLayout field and
 * the root are the same LinearLayout object.
 */
package com.chaos.module_groupon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.module_groupon.R;
import com.youth.banner.Banner;

/**
 * Item home 页面的头部Banner
 */
public final class ItemGroupHomeHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final LinearLayout headerLayout;

  private ItemGroupHomeHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull Banner banner, @NonNull LinearLayout headerLayout) {
    this.rootView = rootView;
    this.banner = banner;
    this.headerLayout = headerLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupHomeHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupHomeHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout params apply, and adding is done separately. If
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_group_home_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupHomeHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Breaking out of this block leaves id holding the view that was not found, so the single
    // throw below can name it.
    missingId: {
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      // headerLayout is the root itself, cast rather than looked up, so it can never be missing. A
      // root that is not a LinearLayout throws ClassCastException.
      LinearLayout headerLayout = (LinearLayout) rootView;

      return new ItemGroupHomeHeaderBinding((LinearLayout) rootView, banner, headerLayout);
    }
    // getResourceName turns the numeric id into a readable resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
