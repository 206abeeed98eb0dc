/*
 * Holds typed references to the category bar layout's views, which fall into two groups under
 * separate containers. One is a default bar with back icon, title, search, message icon and unread
 * marker. The other group carries the Zh suffix and adds a keyword input and a cart area. No code
 * here changes which group is visible. Concrete subclasses supply the views through the protected
 * constructor, the inflate overloads create the layout, and the bind overloads wrap one that is
 * already inflated. Overloads without a component argument use DataBindingUtil's default
 * component.
 */
package com.chaos.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chaos.superapp.R;
import com.noober.background.view.BLTextView;

public abstract class MerchantCategoryBarViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final ImageView backIconZh;

  @NonNull
  public final BLTextView cartGoodsZh;

  @NonNull
  public final AppCompatImageView cartTopIvZh;

  @NonNull
  public final ConstraintLayout cartTopLayoutZh;

  @NonNull
  public final ConstraintLayout categoryLayoutDefault;

  @NonNull
  public final ConstraintLayout categoryLayoutZh;

  @NonNull
  public final EditText etKeywordZh;

  @NonNull
  public final ImageView igvRead;

  @NonNull
  public final TextView menuTitle;

  @NonNull
  public final TextView menuTitleZh;

  @NonNull
  public final ImageView msg;

  @NonNull
  public final ImageView search;

  @NonNull
  public final ImageView searchImg;

  @NonNull
  public final ConstraintLayout searchLayoutZh;

  @NonNull
  public final View unreadNum;

  /**
   * Fields are assigned in parameter order. A caller that swaps two views of the same type, such
   * as backIcon and backIconZh, gets no error and the fields point at the wrong views.
   */
  protected MerchantCategoryBarViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView backIcon, ImageView backIconZh, BLTextView cartGoodsZh,
      AppCompatImageView cartTopIvZh, ConstraintLayout cartTopLayoutZh,
      ConstraintLayout categoryLayoutDefault, ConstraintLayout categoryLayoutZh,
      EditText etKeywordZh, ImageView igvRead, TextView menuTitle, TextView menuTitleZh,
      ImageView msg, ImageView search, ImageView searchImg, ConstraintLayout searchLayoutZh,
      View unreadNum) {
    // The local field count sizes the base class's list of observed fields; the subclass in this
    // package passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.backIcon = backIcon;
    this.backIconZh = backIconZh;
    this.cartGoodsZh = cartGoodsZh;
    this.cartTopIvZh = cartTopIvZh;
    this.cartTopLayoutZh = cartTopLayoutZh;
    this.categoryLayoutDefault = categoryLayoutDefault;
    this.categoryLayoutZh = categoryLayoutZh;
    this.etKeywordZh = etKeywordZh;
    this.igvRead = igvRead;
    this.menuTitle = menuTitle;
    this.menuTitleZh = menuTitleZh;
    this.msg = msg;
    this.search = search;
    this.searchImg = searchImg;
    this.searchLayoutZh = searchLayoutZh;
    this.unreadNum = unreadNum;
  }

  @NonNull
  public static MerchantCategoryBarViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component may be null; root and attachToRoot behave as in
    // LayoutInflater.inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MerchantCategoryBarViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates merchant_category_bar_view and returns its binding cast to this
    // type.
    return ViewDataBinding.<MerchantCategoryBarViewBinding>inflateInternal(inflater, R.layout.merchant_category_bar_view, root, attachToRoot, component);
  }

  @NonNull
  public static MerchantCategoryBarViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MerchantCategoryBarViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root is detached and gets no parent layout parameters.
    return ViewDataBinding.<MerchantCategoryBarViewBinding>inflateInternal(inflater, R.layout.merchant_category_bar_view, null, false, component);
  }

  public static MerchantCategoryBarViewBinding bind(@NonNull View view) {
    // Wraps an existing tree instead of inflating; the view must be the root of this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MerchantCategoryBarViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects the binding to build, and the result is cast to this type.
    return (MerchantCategoryBarViewBinding)bind(component, view, R.layout.merchant_category_bar_view);
  }
}
