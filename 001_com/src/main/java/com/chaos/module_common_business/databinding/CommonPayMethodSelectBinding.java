/*
 * Binds a payment selection layout whose ConstraintLayout root holds online and cash-offline text
 * options and a nested ConstraintLayout for the online choice. It also holds a close icon, two
 * plain views and a RecyclerView. inflate creates the view tree from common_pay_method_select, and
 * bind resolves the nine children by ID into final fields. Callers then read those fields instead
 * of calling findViewById.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.module_common_business.R;

public final class CommonPayMethodSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cashOffLine;

  @NonNull
  public final ImageView closeIv;

  /**
   * gapLine and lineView are typed only as View, so the layout may use any view class for them,
   * and callers get just the base View API.
   */
  @NonNull
  public final View gapLine;

  @NonNull
  public final View lineView;

  @NonNull
  public final TextView payOnline;

  /**
   * A second ConstraintLayout inside the root. findChildViewById searches each child's whole
   * subtree, so it and the views within it need not be direct children of the root.
   */
  @NonNull
  public final ConstraintLayout payOnlineCl;

  @NonNull
  public final TextView payOnlineTips;

  /**
   * picRecycle comes back with no adapter or layout manager set by this class; whoever uses the
   * binding must supply both before it shows any items.
   */
  @NonNull
  public final RecyclerView picRecycle;

  @NonNull
  public final TextView tagSelectTv;

  private CommonPayMethodSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cashOffLine, @NonNull ImageView closeIv, @NonNull View gapLine,
      @NonNull View lineView, @NonNull TextView payOnline, @NonNull ConstraintLayout payOnlineCl,
      @NonNull TextView payOnlineTips, @NonNull RecyclerView picRecycle,
      @NonNull TextView tagSelectTv) {
    this.rootView = rootView;
    this.cashOffLine = cashOffLine;
    this.closeIv = closeIv;
    this.gapLine = gapLine;
    this.lineView = lineView;
    this.payOnline = payOnline;
    this.payOnlineCl = payOnlineCl;
    this.payOnlineTips = payOnlineTips;
    this.picRecycle = picRecycle;
    this.tagSelectTv = tagSelectTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonPayMethodSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout parameters during inflation, and attachment happens through
   * addView, so attachToParent true with a null parent fails.
   */
  @NonNull
  public static CommonPayMethodSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_pay_method_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the nine IDs in order from cash_off_line to tag_select_tv. If pic_recycle is missing,
   * id still holds R.id.pic_recycle at the break, and the exception names it even when
   * tag_select_tv is missing too.
   */
  @NonNull
  public static CommonPayMethodSelectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cash_off_line;
      TextView cashOffLine = ViewBindings.findChildViewById(rootView, id);
      if (cashOffLine == null) {
        break missingId;
      }

      id = R.id.close_iv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.gap_line;
      View gapLine = ViewBindings.findChildViewById(rootView, id);
      if (gapLine == null) {
        break missingId;
      }

      id = R.id.line_view;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.pay_online;
      TextView payOnline = ViewBindings.findChildViewById(rootView, id);
      if (payOnline == null) {
        break missingId;
      }

      id = R.id.pay_online_cl;
      ConstraintLayout payOnlineCl = ViewBindings.findChildViewById(rootView, id);
      if (payOnlineCl == null) {
        break missingId;
      }

      id = R.id.pay_online_tips;
      TextView payOnlineTips = ViewBindings.findChildViewById(rootView, id);
      if (payOnlineTips == null) {
        break missingId;
      }

      id = R.id.pic_recycle;
      RecyclerView picRecycle = ViewBindings.findChildViewById(rootView, id);
      if (picRecycle == null) {
        break missingId;
      }

      id = R.id.tag_select_tv;
      TextView tagSelectTv = ViewBindings.findChildViewById(rootView, id);
      if (tagSelectTv == null) {
        break missingId;
      }

      return new CommonPayMethodSelectBinding((ConstraintLayout) rootView, cashOffLine, closeIv,
          gapLine, lineView, payOnline, payOnlineCl, payOnlineTips, picRecycle, tagSelectTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
