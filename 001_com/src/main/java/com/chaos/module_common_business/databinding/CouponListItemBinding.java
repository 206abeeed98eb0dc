/*
 * Gives typed access to the views of the coupon_list_item layout, whose root is a LinearLayout.
 * Both inflate overloads build the view tree without letting the inflater attach it, add it to the
 * parent themselves when asked, and pass the root to bind. bind resolves every child by id in a
 * fixed order. It either returns a binding holding all of them or throws a NullPointerException
 * naming the first id it could not find. Every view field is final and set once, so a binding
 * stays tied to the one view tree it was made from.
 */
package com.chaos.module_common_business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.module_common_business.R;

public final class CouponListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not a separate child: bind casts the root itself to fill this, so allCl and getRoot() return
   * the same LinearLayout object.
   */
  @NonNull
  public final LinearLayout allCl;

  @NonNull
  public final TextView betTxt;

  @NonNull
  public final TextView bottomTxt;

  @NonNull
  public final ConstraintLayout clRule;

  @NonNull
  public final ImageView igvBetBottomPoint;

  @NonNull
  public final ImageView igvBetTopPoint;

  @NonNull
  public final ImageView igvGood;

  @NonNull
  public final ImageView igvLine;

  @NonNull
  public final ImageView igvRule;

  @NonNull
  public final ConstraintLayout leftCl;

  /**
   * A list nested inside each item; this class only holds the reference and sets no adapter or
   * layout manager on it.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout rightCl;

  @NonNull
  public final TextView topLeftTxt;

  @NonNull
  public final TextView topRightTxt;

  @NonNull
  public final TextView topTxt;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtTag;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtTitleRule;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null. Many parameters share the TextView or ImageView type, so the argument order in bind must
   * match this list exactly; swapping two would still compile but wire the wrong views to the
   * fields.
   */
  private CouponListItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout allCl,
      @NonNull TextView betTxt, @NonNull TextView bottomTxt, @NonNull ConstraintLayout clRule,
      @NonNull ImageView igvBetBottomPoint, @NonNull ImageView igvBetTopPoint,
      @NonNull ImageView igvGood, @NonNull ImageView igvLine, @NonNull ImageView igvRule,
      @NonNull ConstraintLayout leftCl, @NonNull RecyclerView recyclerView,
      @NonNull ConstraintLayout rightCl, @NonNull TextView topLeftTxt, @NonNull TextView topRightTxt,
      @NonNull TextView topTxt, @NonNull TextView txtDate, @NonNull TextView txtTag,
      @NonNull TextView txtTitle, @NonNull TextView txtTitleRule) {
    this.rootView = rootView;
    this.allCl = allCl;
    this.betTxt = betTxt;
    this.bottomTxt = bottomTxt;
    this.clRule = clRule;
    this.igvBetBottomPoint = igvBetBottomPoint;
    this.igvBetTopPoint = igvBetTopPoint;
    this.igvGood = igvGood;
    this.igvLine = igvLine;
    this.igvRule = igvRule;
    this.leftCl = leftCl;
    this.recyclerView = recyclerView;
    this.rightCl = rightCl;
    this.topLeftTxt = topLeftTxt;
    this.topRightTxt = topRightTxt;
    this.topTxt = topTxt;
    this.txtDate = txtDate;
    this.txtTag = txtTag;
    this.txtTitle = txtTitle;
    this.txtTitleRule = txtTitleRule;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout attributes are not turned into layout params against
    // any parent, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the inflater returns the layout root rather than the
    // parent; a given parent is still used to create the root's layout params.
    View root = inflater.inflate(R.layout.coupon_list_item, parent, false);
    // Attaching is done by hand after inflating, so a true flag needs a non-null parent or addView
    // throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponListItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // Throws ClassCastException before any lookup if the root is not a LinearLayout.
      LinearLayout allCl = (LinearLayout) rootView;

      id = R.id.bet_txt;
      // findChildViewById searches the views beneath rootView, so the root itself never matches; a
      // null result means the layout lacks this id.
      TextView betTxt = ViewBindings.findChildViewById(rootView, id);
      if (betTxt == null) {
        break missingId;
      }

      id = R.id.bottom_txt;
      // Example: if bet_txt is found but bottom_txt is not, id still holds R.id.bottom_txt at the
      // break, the remaining lookups are skipped and the exception names bottom_txt.
      TextView bottomTxt = ViewBindings.findChildViewById(rootView, id);
      if (bottomTxt == null) {
        break missingId;
      }

      id = R.id.cl_rule;
      ConstraintLayout clRule = ViewBindings.findChildViewById(rootView, id);
      if (clRule == null) {
        break missingId;
      }

      id = R.id.igv_bet_bottom_point;
      ImageView igvBetBottomPoint = ViewBindings.findChildViewById(rootView, id);
      if (igvBetBottomPoint == null) {
        break missingId;
      }

      id = R.id.igv_bet_top_point;
      ImageView igvBetTopPoint = ViewBindings.findChildViewById(rootView, id);
      if (igvBetTopPoint == null) {
        break missingId;
      }

      id = R.id.igv_good;
      ImageView igvGood = ViewBindings.findChildViewById(rootView, id);
      if (igvGood == null) {
        break missingId;
      }

      id = R.id.igv_line;
      ImageView igvLine = ViewBindings.findChildViewById(rootView, id);
      if (igvLine == null) {
        break missingId;
      }

      id = R.id.igv_rule;
      ImageView igvRule = ViewBindings.findChildViewById(rootView, id);
      if (igvRule == null) {
        break missingId;
      }

      id = R.id.left_cl;
      ConstraintLayout leftCl = ViewBindings.findChildViewById(rootView, id);
      if (leftCl == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.right_cl;
      ConstraintLayout rightCl = ViewBindings.findChildViewById(rootView, id);
      if (rightCl == null) {
        break missingId;
      }

      id = R.id.top_left_txt;
      TextView topLeftTxt = ViewBindings.findChildViewById(rootView, id);
      if (topLeftTxt == null) {
        break missingId;
      }

      id = R.id.top_right_txt;
      TextView topRightTxt = ViewBindings.findChildViewById(rootView, id);
      if (topRightTxt == null) {
        break missingId;
      }

      id = R.id.top_txt;
      TextView topTxt = ViewBindings.findChildViewById(rootView, id);
      if (topTxt == null) {
        break missingId;
      }

      id = R.id.txt_date;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txt_tag;
      TextView txtTag = ViewBindings.findChildViewById(rootView, id);
      if (txtTag == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txt_title_rule;
      TextView txtTitleRule = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleRule == null) {
        break missingId;
      }

      // rootView is passed again as the root, the same object already stored as allCl.
      return new CouponListItemBinding((LinearLayout) rootView, allCl, betTxt, bottomTxt, clRule,
          igvBetBottomPoint, igvBetTopPoint, igvGood, igvLine, igvRule, leftCl, recyclerView,
          rightCl, topLeftTxt, topRightTxt, topTxt, txtDate, txtTag, txtTitle, txtTitleRule);
    }
    // Reached only through a break; id holds the last id tried, which getResourceName turns into
    // its package:id/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
