/*
 * Gives typed access to the image and text of a tab-category item whose root is a
 * ConstraintLayout. The layout is inflated, then bind finds igv_tab and tv_tab under the root and
 * wraps all three views in a holder whose fields are final.
 */
package com.chaos.module_common_business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.module_common_business.R;

public final class CmsTabCategoryItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView igvTab;

  @NonNull
  public final TextView tvTab;

  private CmsTabCategoryItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView igvTab,
      @NonNull TextView tvTab) {
    this.rootView = rootView;
    this.igvTab = igvTab;
    this.tvTab = tvTab;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CmsTabCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent false, the returned root stays detached, and the caller must add getRoot()
   * to a container itself.
   */
  @NonNull
  public static CmsTabCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cms_tab_category_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the missing ID when either child is absent. A root that is
   * not a ConstraintLayout instead fails the cast with ClassCastException.
   */
  @NonNull
  public static CmsTabCategoryItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.igv_tab;
      ImageView igvTab = ViewBindings.findChildViewById(rootView, id);
      if (igvTab == null) {
        break missingId;
      }

      id = R.id.tv_tab;
      TextView tvTab = ViewBindings.findChildViewById(rootView, id);
      if (tvTab == null) {
        break missingId;
      }

      return new CmsTabCategoryItemBinding((ConstraintLayout) rootView, igvTab, tvTab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
