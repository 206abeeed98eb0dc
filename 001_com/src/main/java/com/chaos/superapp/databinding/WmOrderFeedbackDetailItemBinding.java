/*
 * Holds typed references to the views of the wm_order_feedback_detail_item layout, and offers
 * static entry points that inflate or bind that layout through the data binding library. The
 * constructor fills the fields once, with views that a concrete subclass has already located, so
 * callers reach each view directly instead of calling findViewById. The inflate overloads that
 * take no component argument fetch DataBindingUtil's default component and pass it to the
 * overloads that do. Every inflate path ends in inflateInternal and every bind path ends in
 * ViewDataBinding's own bind, so all of them resolve the same layout resource.
 */
package com.chaos.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.chaos.superapp.R;

/**
 * Abstract because locating the views and running the binding lifecycle are left to a subclass;
 * this type only exposes the views as public final fields, which can't be reassigned after
 * construction.
 */
public abstract class WmOrderFeedbackDetailItemBinding extends ViewDataBinding {
  /**
   * Content text of the actual refund amount row. Each of the five rows (actual refund amount,
   * after-sale reasons, expectation handling, note, refused) has the same four fields: a
   * ConstraintLayout container, a title, a title symbol and a content TextView.
   */
  @NonNull
  public final TextView actualRefundAmountContent;

  @NonNull
  public final ConstraintLayout actualRefundAmountLayout;

  @NonNull
  public final TextView actualRefundAmountTitle;

  @NonNull
  public final TextView actualRefundAmountTitleSymbol;

  @NonNull
  public final TextView afterSaleReasonsContent;

  @NonNull
  public final ConstraintLayout afterSaleReasonsLayout;

  @NonNull
  public final TextView afterSaleReasonsTitle;

  @NonNull
  public final TextView afterSaleReasonsTitleSymbol;

  /**
   * A separate view from the root: the root is another ConstraintLayout that the subclass keeps
   * privately.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView expectationHandlingContent;

  @NonNull
  public final ConstraintLayout expectationHandlingLayout;

  @NonNull
  public final TextView expectationHandlingTitle;

  @NonNull
  public final TextView expectationHandlingTitleSymbol;

  @NonNull
  public final TextView noteContent;

  @NonNull
  public final ConstraintLayout noteLayout;

  @NonNull
  public final TextView noteTitle;

  @NonNull
  public final TextView noteTitleSymbol;

  @NonNull
  public final TextView orderProductInformationTitle;

  @NonNull
  public final ConstraintLayout orderProductLayout;

  /**
   * One of two RecyclerViews here; like productInformationRecycle, it shows nothing until the
   * caller sets an adapter.
   */
  @NonNull
  public final RecyclerView photoRecycle;

  @NonNull
  public final RecyclerView productInformationRecycle;

  @NonNull
  public final TextView refusedContent;

  @NonNull
  public final ConstraintLayout refusedLayout;

  @NonNull
  public final TextView refusedTitle;

  @NonNull
  public final TextView refusedTitleSymbol;

  /**
   * Typed as a plain View, so only generic View operations such as visibility are available on it.
   */
  @NonNull
  public final View stateContentCutLine;

  @NonNull
  public final ConstraintLayout stateContentLayout;

  @NonNull
  public final LinearLayout stateContentMessageLayout;

  @NonNull
  public final TextView stateDateTextView;

  @NonNull
  public final TextView stateDesTextView;

  @NonNull
  public final ImageView stateIcon;

  @NonNull
  public final ConstraintLayout stateLayout;

  @NonNull
  public final ImageView stateRightJtIcon;

  /**
   * Each view argument must sit in the same position as its field, because the subclass passes
   * them in this order from its mapped bindings array. _localFieldCount tells the base class how
   * many observable fields it must track.
   */
  protected WmOrderFeedbackDetailItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView actualRefundAmountContent,
      ConstraintLayout actualRefundAmountLayout, TextView actualRefundAmountTitle,
      TextView actualRefundAmountTitleSymbol, TextView afterSaleReasonsContent,
      ConstraintLayout afterSaleReasonsLayout, TextView afterSaleReasonsTitle,
      TextView afterSaleReasonsTitleSymbol, ConstraintLayout contentLayout,
      TextView expectationHandlingContent, ConstraintLayout expectationHandlingLayout,
      TextView expectationHandlingTitle, TextView expectationHandlingTitleSymbol,
      TextView noteContent, ConstraintLayout noteLayout, TextView noteTitle,
      TextView noteTitleSymbol, TextView orderProductInformationTitle,
      ConstraintLayout orderProductLayout, RecyclerView photoRecycle,
      RecyclerView productInformationRecycle, TextView refusedContent,
      ConstraintLayout refusedLayout, TextView refusedTitle, TextView refusedTitleSymbol,
      View stateContentCutLine, ConstraintLayout stateContentLayout,
      LinearLayout stateContentMessageLayout, TextView stateDateTextView,
      TextView stateDesTextView, ImageView stateIcon, ConstraintLayout stateLayout,
      ImageView stateRightJtIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actualRefundAmountContent = actualRefundAmountContent;
    this.actualRefundAmountLayout = actualRefundAmountLayout;
    this.actualRefundAmountTitle = actualRefundAmountTitle;
    this.actualRefundAmountTitleSymbol = actualRefundAmountTitleSymbol;
    this.afterSaleReasonsContent = afterSaleReasonsContent;
    this.afterSaleReasonsLayout = afterSaleReasonsLayout;
    this.afterSaleReasonsTitle = afterSaleReasonsTitle;
    this.afterSaleReasonsTitleSymbol = afterSaleReasonsTitleSymbol;
    this.contentLayout = contentLayout;
    this.expectationHandlingContent = expectationHandlingContent;
    this.expectationHandlingLayout = expectationHandlingLayout;
    this.expectationHandlingTitle = expectationHandlingTitle;
    this.expectationHandlingTitleSymbol = expectationHandlingTitleSymbol;
    this.noteContent = noteContent;
    this.noteLayout = noteLayout;
    this.noteTitle = noteTitle;
    this.noteTitleSymbol = noteTitleSymbol;
    this.orderProductInformationTitle = orderProductInformationTitle;
    this.orderProductLayout = orderProductLayout;
    this.photoRecycle = photoRecycle;
    this.productInformationRecycle = productInformationRecycle;
    this.refusedContent = refusedContent;
    this.refusedLayout = refusedLayout;
    this.refusedTitle = refusedTitle;
    this.refusedTitleSymbol = refusedTitleSymbol;
    this.stateContentCutLine = stateContentCutLine;
    this.stateContentLayout = stateContentLayout;
    this.stateContentMessageLayout = stateContentMessageLayout;
    this.stateDateTextView = stateDateTextView;
    this.stateDesTextView = stateDesTextView;
    this.stateIcon = stateIcon;
    this.stateLayout = stateLayout;
    this.stateRightJtIcon = stateRightJtIcon;
  }

  @NonNull
  public static WmOrderFeedbackDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, using the default component, so the caller
    // must add getRoot() to a hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WmOrderFeedbackDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a parent and attachToRoot false, the root takes its layout params from the parent
    // without being added to it; with true, the root is added to root at once.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WmOrderFeedbackDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.wm_order_feedback_detail_item and returns the binding
    // created for that layout.
    return ViewDataBinding.<WmOrderFeedbackDetailItemBinding>inflateInternal(inflater, R.layout.wm_order_feedback_detail_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static WmOrderFeedbackDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Behaves like the four-argument overload with a null root and attachToRoot false.
    return ViewDataBinding.<WmOrderFeedbackDetailItemBinding>inflateInternal(inflater, R.layout.wm_order_feedback_detail_item, null, false, component);
  }

  public static WmOrderFeedbackDetailItemBinding bind(@NonNull View view) {
    // Wraps a view of this layout that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WmOrderFeedbackDetailItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding's bind matches the view against this layout id; the cast assumes the binding
    // it returns belongs to this layout.
    return (WmOrderFeedbackDetailItemBinding)bind(component, view, R.layout.wm_order_feedback_detail_item);
  }
}
