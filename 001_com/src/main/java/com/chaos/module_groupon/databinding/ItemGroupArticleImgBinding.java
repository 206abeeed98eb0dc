/*
 * Gives typed access to the single ImageView of the item_group_article_img layout, and creates
 * that binding either by inflating the layout or by binding a view that already exists. Each
 * inflate and bind overload without a component argument supplies DataBindingUtil's default
 * component and forwards to its component-taking form. As a result, every creation path ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the same layout id.
 */
package com.chaos.module_groupon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chaos.module_groupon.R;

public abstract class ItemGroupArticleImgBinding extends ViewDataBinding {
  @NonNull
  public final ImageView img;

  /**
   * Called by the concrete subclass with the image view already located; _localFieldCount is
   * passed through to ViewDataBinding unchanged.
   */
  protected ItemGroupArticleImgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView img) {
    super(_bindingComponent, _root, _localFieldCount);
    this.img = img;
  }

  @NonNull
  public static ItemGroupArticleImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGroupArticleImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemGroupArticleImgBinding>inflateInternal(inflater, R.layout.item_group_article_img, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGroupArticleImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGroupArticleImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null as root and false as attachToRoot means the inflated view has no parent and
    // gets no layout params from one, so the caller must add it to a hierarchy itself.
    return ViewDataBinding.<ItemGroupArticleImgBinding>inflateInternal(inflater, R.layout.item_group_article_img, null, false, component);
  }

  public static ItemGroupArticleImgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGroupArticleImgBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemGroupArticleImgBinding)bind(component, view, R.layout.item_group_article_img);
  }
}
