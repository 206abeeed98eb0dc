/*
 * Binds header_home_sp, a ConstraintLayout root whose children are exposed as typed final fields:
 * a WrapContentHeightViewPager, a MagicIndicator, a TextView and two RecyclerViews. Unlike the
 * item bindings, no field aliases the root, so only getRoot returns it. inflate creates the tree,
 * bind confirms that all five ids are present and typed as declared, and the private constructor
 * stores them.
 */
package com.chaos.module_supper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.lib_common.widget.WrapContentHeightViewPager;
import com.chaos.module_supper.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class HeaderHomeSpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A pager type from the shared common library, so this binding depends on that module.
   */
  @NonNull
  public final WrapContentHeightViewPager functionViewPager;

  @NonNull
  public final TextView listHeadV;

  @NonNull
  public final MagicIndicator magicIndicatorFunction;

  @NonNull
  public final RecyclerView recommendRecyclerView;

  @NonNull
  public final RecyclerView typeRecycle;

  /**
   * Private, so only bind constructs it, after every argument has passed its null check.
   */
  private HeaderHomeSpBinding(@NonNull ConstraintLayout rootView,
      @NonNull WrapContentHeightViewPager functionViewPager, @NonNull TextView listHeadV,
      @NonNull MagicIndicator magicIndicatorFunction,
      @NonNull RecyclerView recommendRecyclerView, @NonNull RecyclerView typeRecycle) {
    this.rootView = rootView;
    this.functionViewPager = functionViewPager;
    this.listHeadV = listHeadV;
    this.magicIndicatorFunction = magicIndicatorFunction;
    this.recommendRecyclerView = recommendRecyclerView;
    this.typeRecycle = typeRecycle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderHomeSpBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view has no container layout params and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderHomeSpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent contributes layout params only; the explicit addView
    // attaches the view and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.header_home_sp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderHomeSpBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, which the exception after the block reports.
    int id;
    missingId: {
      // The order of lookups decides which id is reported: if function_viewPager and type_recycle
      // are both absent, the message names function_viewPager.
      id = R.id.function_viewPager;
      WrapContentHeightViewPager functionViewPager = ViewBindings.findChildViewById(rootView, id);
      if (functionViewPager == null) {
        break missingId;
      }

      id = R.id.list_head_v;
      TextView listHeadV = ViewBindings.findChildViewById(rootView, id);
      if (listHeadV == null) {
        break missingId;
      }

      id = R.id.magic_indicator_function;
      // The lookup's type is inferred from the variable, so a view with this id but another class
      // throws ClassCastException at this assignment rather than breaking out.
      MagicIndicator magicIndicatorFunction = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicatorFunction == null) {
        break missingId;
      }

      // The two RecyclerViews have separate ids and are each searched from the root independently.
      id = R.id.recommend_recyclerView;
      RecyclerView recommendRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recommendRecyclerView == null) {
        break missingId;
      }

      id = R.id.type_recycle;
      RecyclerView typeRecycle = ViewBindings.findChildViewById(rootView, id);
      if (typeRecycle == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new HeaderHomeSpBinding((ConstraintLayout) rootView, functionViewPager, listHeadV,
          magicIndicatorFunction, recommendRecyclerView, typeRecycle);
    }
    // Converts the numeric id to its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
