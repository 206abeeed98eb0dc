/*
 * Binds cms_cardview_kingkong, a layout with a WrapContentHeightViewPager and a MagicIndicator
 * under a ConstraintLayout root. inflate creates the tree and passes it to bind. bind confirms
 * both children exist, checking function_viewPager first and then magic_indicator_function. The
 * root is kept both as getRoot and as clBg. Nothing here links the pager to the indicator; the two
 * are only exposed as public fields.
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

import com.chaos.lib_common.widget.WrapContentHeightViewPager;
import com.chaos.module_common_business.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class CmsCardviewKingkongBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBg;

  @NonNull
  public final WrapContentHeightViewPager functionViewPager;

  @NonNull
  public final MagicIndicator magicIndicatorFunction;

  private CmsCardviewKingkongBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBg,
      @NonNull WrapContentHeightViewPager functionViewPager,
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
  public static CmsCardviewKingkongBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CmsCardviewKingkongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the layout params match the container, while the attach flag is applied
    // by the addView below.
    View root = inflater.inflate(R.layout.cms_cardview_kingkong, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CmsCardviewKingkongBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // clBg is the root itself, so it needs no lookup and cannot be reported missing; any root
      // that is not a ConstraintLayout fails this cast.
      ConstraintLayout clBg = (ConstraintLayout) rootView;

      id = R.id.function_viewPager;
      WrapContentHeightViewPager functionViewPager = ViewBindings.findChildViewById(rootView, id);
      if (functionViewPager == null) {
        break missingId;
      }

      id = R.id.magic_indicator_function;
      // Reached only after the pager was found, so when both views are absent the message names
      // function_viewPager.
      MagicIndicator magicIndicatorFunction = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicatorFunction == null) {
        break missingId;
      }

      return new CmsCardviewKingkongBinding((ConstraintLayout) rootView, clBg, functionViewPager,
          magicIndicatorFunction);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
