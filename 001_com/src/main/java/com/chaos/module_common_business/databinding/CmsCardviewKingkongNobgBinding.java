/*
 * Binds cms_cardview_kingkong_nobg, which has the same three fields as the kingkong binding,
 * except that functionViewPager is a plain androidx ViewPager instead of
 * WrapContentHeightViewPager. inflate builds the tree and passes it to bind. bind requires
 * function_viewPager and magic_indicator_function and throws naming the first absent one. The root
 * ConstraintLayout serves as clBg.
 */
package com.chaos.module_common_business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.chaos.module_common_business.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class CmsCardviewKingkongNobgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBg;

  /**
   * Typed as the base ViewPager, so any ViewPager subclass in the layout satisfies the cast in
   * bind.
   */
  @NonNull
  public final ViewPager functionViewPager;

  @NonNull
  public final MagicIndicator magicIndicatorFunction;

  private CmsCardviewKingkongNobgBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBg,
      @NonNull ViewPager functionViewPager,
      @NonNull MagicIndicator magicIndicatorFunction) {
    this.rootView = rootView;
    this.clBg = clBg;
    this.functionViewPager = functionViewPager;
    this.magicIndicatorFunction = magicIndicatorFunction;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CmsCardviewKingkongNobgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CmsCardviewKingkongNobgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the layout params; the explicit addView below attaches and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.cms_cardview_kingkong_nobg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CmsCardviewKingkongNobgBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Taking clBg from the root means this field can never be the one reported missing; a root
      // of another type throws ClassCastException.
      ConstraintLayout clBg = (ConstraintLayout) rootView;

      id = R.id.function_viewPager;
      ViewPager functionViewPager = ViewBindings.findChildViewById(rootView, id);
      if (functionViewPager == null) {
        break missingId;
      }

      id = R.id.magic_indicator_function;
      MagicIndicator magicIndicatorFunction = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicatorFunction == null) {
        break missingId;
      }

      return new CmsCardviewKingkongNobgBinding((ConstraintLayout) rootView, clBg,
          functionViewPager, magicIndicatorFunction);
    }
    // Reached only through a break, with id holding the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
