/*
 * Binds the recommend-function layout, exposing a WrapContentHeightViewPager from the common
 * library and its paired MagicIndicator. The inflate overloads create the view tree from the
 * layout resource and delegate to bind. bind can also wrap a tree already inflated by another
 * path. bind checks the pager first, then the indicator, and only a root holding both yields an
 * instance. The only state is the three final view references set once in the private constructor.
 */
package com.chaos.module_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.lib_common.widget.WrapContentHeightViewPager;
import com.chaos.module_shop.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class LayoutHomeRecommendFunctionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WrapContentHeightViewPager functionPager;

  @NonNull
  public final MagicIndicator magicIndicatorFunction;

  private LayoutHomeRecommendFunctionBinding(@NonNull ConstraintLayout rootView,
      @NonNull WrapContentHeightViewPager functionPager,
      @NonNull MagicIndicator magicIndicatorFunction) {
    this.rootView = rootView;
    this.functionPager = functionPager;
    this.magicIndicatorFunction = magicIndicatorFunction;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeRecommendFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeRecommendFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed to the inflater on purpose. The parent's layout params are applied, but
    // attaching is left to the addView call, which requires a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.layout_home_recommend_function, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeRecommendFunctionBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the exception names the missing one.
    int id;
    // Control leaves this block either by returning a finished binding or by breaking to the
    // throw. The variable id records which lookup was the last one attempted.
    missingId: {
      id = R.id.function_pager;
      WrapContentHeightViewPager functionPager = ViewBindings.findChildViewById(rootView, id);
      if (functionPager == null) {
        break missingId;
      }

      id = R.id.magic_indicator_function;
      MagicIndicator magicIndicatorFunction = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicatorFunction == null) {
        break missingId;
      }

      // Both children are known non-null here. The root is cast to ConstraintLayout, matching the
      // type getRoot returns.
      return new LayoutHomeRecommendFunctionBinding((ConstraintLayout) rootView, functionPager,
          magicIndicatorFunction);
    }
    // With the pager missing, the message names function_pager even if the indicator is absent
    // too, because the checks stop at the first null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
