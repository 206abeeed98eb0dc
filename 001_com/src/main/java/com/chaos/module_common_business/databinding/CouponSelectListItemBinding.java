/*
 * Wraps the coupon_select_list_item layout, a LinearLayout root holding text, image,
 * ConstraintLayout and RecyclerView children, in one object with a typed field per child. Either
 * inflate overload inflates the layout and passes its root to bind, and bind can also be called on
 * a view already inflated from this layout. bind looks up every child id in a fixed order. It then
 * either returns a fully populated binding or throws naming the first id it could not find, so no
 * field of an existing instance is null.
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

public final class CouponSelectListItemBinding implements ViewBinding {
  /**
   * Holds the same object as allCl, because bind passes the root view for both, so getRoot and
   * allCl return one LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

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
  public final ImageView igvSelect;

  @NonNull
  public final ConstraintLayout leftCl;

  /**
   * The only list in this item; nothing here sets its adapter or layout manager.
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
  public final TextView txtNotused;

  @NonNull
  public final TextView txtTag;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtTitleRule;

  /**
   * Private, so bind is the only way to create an instance, and it has a non-null view for every
   * parameter.
   */
  private CouponSelectListItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout allCl,
      @NonNull TextView betTxt, @NonNull TextView bottomTxt, @NonNull ConstraintLayout clRule,
      @NonNull ImageView igvBetBottomPoint, @NonNull ImageView igvBetTopPoint,
      @NonNull ImageView igvGood, @NonNull ImageView igvLine, @NonNull ImageView igvRule,
      @NonNull ImageView igvSelect, @NonNull ConstraintLayout leftCl,
      @NonNull RecyclerView recyclerView, @NonNull ConstraintLayout rightCl,
      @NonNull TextView topLeftTxt, @NonNull TextView topRightTxt, @NonNull TextView topTxt,
      @NonNull TextView txtDate, @NonNull TextView txtNotused, @NonNull TextView txtTag,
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
    this.igvSelect = igvSelect;
    this.leftCl = leftCl;
    this.recyclerView = recyclerView;
    this.rightCl = rightCl;
    this.topLeftTxt = topLeftTxt;
    this.topRightTxt = topRightTxt;
    this.topTxt = topTxt;
    this.txtDate = txtDate;
    this.txtNotused = txtNotused;
    this.txtTag = txtTag;
    this.txtTitle = txtTitle;
    this.txtTitleRule = txtTitleRule;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes are not turned into LayoutParams, so the
   * container that later adds the view decides its layout params.
   */
  @NonNull
  public static CouponSelectListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponSelectListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false, so the parent only shapes the root's LayoutParams
    // and attaching happens explicitly below; when attachToParent is true, parent must be non-null
    // or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.coupon_select_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a required child is missing it throws with the root already
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static CouponSelectListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    LinearLayout allCl = (LinearLayout) rootView;

    // Each step sets id before searching, so after a break it names exactly the view that was not
    // found.
    int id;
    // A break leaves the block at the first missing view and skips the constructor; later ids go
    // unchecked, so with bet_txt and txt_tag both absent only bet_txt is reported.
    missingId: {
      id = R.id.bet_txt;
      // Searches the root's descendants, not the root itself; the result is cast to the declared
      // type, so a view with this id but another class throws ClassCastException instead of
      // breaking out.
      TextView betTxt = ViewBindings.findChildViewById(rootView, id);
      if (betTxt == null) {
        break missingId;
      }

      id = R.id.bottom_txt;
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

      id = R.id.igv_select;
      ImageView igvSelect = ViewBindings.findChildViewById(rootView, id);
      if (igvSelect == null) {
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

      id = R.id.txt_notused;
      TextView txtNotused = ViewBindings.findChildViewById(rootView, id);
      if (txtNotused == null) {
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

      // Reached only when all twenty lookups succeeded.
      return new CouponSelectListItemBinding((LinearLayout) rootView, allCl, betTxt, bottomTxt,
          clRule, igvBetBottomPoint, igvBetTopPoint, igvGood, igvLine, igvRule, igvSelect, leftCl,
          recyclerView, rightCl, topLeftTxt, topRightTxt, topTxt, txtDate, txtNotused, txtTag,
          txtTitle, txtTitleRule);
    }
    // Turns the numeric id into a name of the form package:id/entry, such as one ending in
    // :id/bet_txt, so the message shows the layout child rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
