/*
 * Gives typed access to the views of the coupon_list_item_new layout. inflate creates the tree
 * without attaching it through the inflater, adds it to the given parent when asked, then calls
 * bind; bind can also be used directly on a view inflated elsewhere. bind casts the root to
 * LinearLayout and looks up 26 required children by id in a fixed order. It returns a binding only
 * if every one is found; otherwise it throws a NullPointerException naming the first missing id.
 * The binding holds final view references and keeps no other state.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.module_common_business.R;

public final class CouponListItemNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled by casting the root in bind, so it is the same LinearLayout object that getRoot
   * returns, not a child.
   */
  @NonNull
  public final LinearLayout allCl;

  /**
   * Looked up first in bind, so if the layout lacks cl_content no other lookup runs.
   */
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ImageView igvEnusedFront;

  @NonNull
  public final ImageView igvGuiLine;

  /**
   * Declared as a TextView despite its prefix; if the layout put another kind of view at
   * igv_left_tag, the assignment in bind would throw ClassCastException.
   */
  @NonNull
  public final TextView igvLeftTag;

  @NonNull
  public final ImageView igvLine;

  @NonNull
  public final ImageView igvRightIcon;

  @NonNull
  public final ImageView igvShowRule;

  @NonNull
  public final TextView txtCityAvailable;

  @NonNull
  public final TextView txtCurrcy;

  @NonNull
  public final TextView txtDiscount;

  @NonNull
  public final TextView txtLine;

  @NonNull
  public final TextView txtLineCity;

  @NonNull
  public final TextView txtLineSlots;

  @NonNull
  public final TextView txtLineStore;

  @NonNull
  public final TextView txtLineTitle;

  @NonNull
  public final TextView txtMoney;

  @NonNull
  public final TextView txtOff;

  @NonNull
  public final TextView txtPreferTitle;

  @NonNull
  public final TextView txtRule;

  /**
   * Declared as an ImageView despite its prefix; the same type rule holds for txt_rule_top.
   */
  @NonNull
  public final ImageView txtRuleTop;

  @NonNull
  public final TextView txtStoreAvailable;

  @NonNull
  public final TextView txtTime;

  @NonNull
  public final TextView txtTimeSlotsAvailable;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtUse;

  @NonNull
  public final TextView txtUseDate;

  /**
   * Private; every argument has been checked non-null by bind first. With 28 parameters, most of
   * them TextViews, the order must line up position by position with the call in bind, since
   * swapping two same-typed arguments compiles but binds fields to the wrong views.
   */
  private CouponListItemNewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout allCl,
      @NonNull ConstraintLayout clContent, @NonNull ImageView igvEnusedFront,
      @NonNull ImageView igvGuiLine, @NonNull TextView igvLeftTag, @NonNull ImageView igvLine,
      @NonNull ImageView igvRightIcon, @NonNull ImageView igvShowRule,
      @NonNull TextView txtCityAvailable, @NonNull TextView txtCurrcy, @NonNull TextView txtDiscount,
      @NonNull TextView txtLine, @NonNull TextView txtLineCity, @NonNull TextView txtLineSlots,
      @NonNull TextView txtLineStore, @NonNull TextView txtLineTitle, @NonNull TextView txtMoney,
      @NonNull TextView txtOff, @NonNull TextView txtPreferTitle, @NonNull TextView txtRule,
      @NonNull ImageView txtRuleTop, @NonNull TextView txtStoreAvailable, @NonNull TextView txtTime,
      @NonNull TextView txtTimeSlotsAvailable, @NonNull TextView txtTitle, @NonNull TextView txtUse,
      @NonNull TextView txtUseDate) {
    this.rootView = rootView;
    this.allCl = allCl;
    this.clContent = clContent;
    this.igvEnusedFront = igvEnusedFront;
    this.igvGuiLine = igvGuiLine;
    this.igvLeftTag = igvLeftTag;
    this.igvLine = igvLine;
    this.igvRightIcon = igvRightIcon;
    this.igvShowRule = igvShowRule;
    this.txtCityAvailable = txtCityAvailable;
    this.txtCurrcy = txtCurrcy;
    this.txtDiscount = txtDiscount;
    this.txtLine = txtLine;
    this.txtLineCity = txtLineCity;
    this.txtLineSlots = txtLineSlots;
    this.txtLineStore = txtLineStore;
    this.txtLineTitle = txtLineTitle;
    this.txtMoney = txtMoney;
    this.txtOff = txtOff;
    this.txtPreferTitle = txtPreferTitle;
    this.txtRule = txtRule;
    this.txtRuleTop = txtRuleTop;
    this.txtStoreAvailable = txtStoreAvailable;
    this.txtTime = txtTime;
    this.txtTimeSlotsAvailable = txtTimeSlotsAvailable;
    this.txtTitle = txtTitle;
    this.txtUse = txtUse;
    this.txtUseDate = txtUseDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same object as allCl, so whatever the caller adds to a parent is this
    // LinearLayout.
    return rootView;
  }

  @NonNull
  public static CouponListItemNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the root's layout attributes get no layout params until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponListItemNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root; a non-null parent still
    // supplies the root's layout params.
    View root = inflater.inflate(R.layout.coupon_list_item_new, parent, false);
    // Attaching is done by hand, so a true flag with a null parent throws NullPointerException
    // from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponListItemNewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    // id is declared outside the labeled block so it is still in scope at the throw after a break
    // leaves the block.
    missingId: {
      // The cast comes before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException rather than the missing-id message.
      LinearLayout allCl = (LinearLayout) rootView;

      id = R.id.cl_content;
      // Lookups search only beneath rootView, so the root itself never satisfies an id.
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.igv_enused_front;
      ImageView igvEnusedFront = ViewBindings.findChildViewById(rootView, id);
      if (igvEnusedFront == null) {
        break missingId;
      }

      id = R.id.igv_gui_line;
      ImageView igvGuiLine = ViewBindings.findChildViewById(rootView, id);
      if (igvGuiLine == null) {
        break missingId;
      }

      id = R.id.igv_left_tag;
      TextView igvLeftTag = ViewBindings.findChildViewById(rootView, id);
      if (igvLeftTag == null) {
        break missingId;
      }

      id = R.id.igv_line;
      ImageView igvLine = ViewBindings.findChildViewById(rootView, id);
      if (igvLine == null) {
        break missingId;
      }

      id = R.id.igv_right_icon;
      ImageView igvRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (igvRightIcon == null) {
        break missingId;
      }

      id = R.id.igv_show_rule;
      ImageView igvShowRule = ViewBindings.findChildViewById(rootView, id);
      if (igvShowRule == null) {
        break missingId;
      }

      id = R.id.txt_city_available;
      TextView txtCityAvailable = ViewBindings.findChildViewById(rootView, id);
      if (txtCityAvailable == null) {
        break missingId;
      }

      id = R.id.txt_currcy;
      TextView txtCurrcy = ViewBindings.findChildViewById(rootView, id);
      if (txtCurrcy == null) {
        break missingId;
      }

      id = R.id.txt_discount;
      TextView txtDiscount = ViewBindings.findChildViewById(rootView, id);
      if (txtDiscount == null) {
        break missingId;
      }

      id = R.id.txt_line;
      TextView txtLine = ViewBindings.findChildViewById(rootView, id);
      if (txtLine == null) {
        break missingId;
      }

      id = R.id.txt_line_city;
      TextView txtLineCity = ViewBindings.findChildViewById(rootView, id);
      if (txtLineCity == null) {
        break missingId;
      }

      id = R.id.txt_line_slots;
      TextView txtLineSlots = ViewBindings.findChildViewById(rootView, id);
      if (txtLineSlots == null) {
        break missingId;
      }

      id = R.id.txt_line_store;
      TextView txtLineStore = ViewBindings.findChildViewById(rootView, id);
      if (txtLineStore == null) {
        break missingId;
      }

      id = R.id.txt_line_title;
      TextView txtLineTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtLineTitle == null) {
        break missingId;
      }

      id = R.id.txt_money;
      TextView txtMoney = ViewBindings.findChildViewById(rootView, id);
      if (txtMoney == null) {
        break missingId;
      }

      id = R.id.txt_off;
      TextView txtOff = ViewBindings.findChildViewById(rootView, id);
      if (txtOff == null) {
        break missingId;
      }

      id = R.id.txt_prefer_title;
      TextView txtPreferTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtPreferTitle == null) {
        break missingId;
      }

      id = R.id.txt_rule;
      TextView txtRule = ViewBindings.findChildViewById(rootView, id);
      if (txtRule == null) {
        break missingId;
      }

      id = R.id.txt_rule_top;
      // Example: with every view up to txt_rule found but txt_rule_top absent, id is
      // R.id.txt_rule_top at the break, the six later lookups never run, and the message names
      // txt_rule_top.
      ImageView txtRuleTop = ViewBindings.findChildViewById(rootView, id);
      if (txtRuleTop == null) {
        break missingId;
      }

      id = R.id.txt_store_available;
      TextView txtStoreAvailable = ViewBindings.findChildViewById(rootView, id);
      if (txtStoreAvailable == null) {
        break missingId;
      }

      id = R.id.txt_time;
      TextView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      id = R.id.txt_time_slots_available;
      TextView txtTimeSlotsAvailable = ViewBindings.findChildViewById(rootView, id);
      if (txtTimeSlotsAvailable == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txt_use;
      TextView txtUse = ViewBindings.findChildViewById(rootView, id);
      if (txtUse == null) {
        break missingId;
      }

      id = R.id.txt_use_date;
      TextView txtUseDate = ViewBindings.findChildViewById(rootView, id);
      if (txtUseDate == null) {
        break missingId;
      }

      // The first two arguments are the same object: the root and allCl.
      return new CouponListItemNewBinding((LinearLayout) rootView, allCl, clContent, igvEnusedFront,
          igvGuiLine, igvLeftTag, igvLine, igvRightIcon, igvShowRule, txtCityAvailable, txtCurrcy,
          txtDiscount, txtLine, txtLineCity, txtLineSlots, txtLineStore, txtLineTitle, txtMoney,
          txtOff, txtPreferTitle, txtRule, txtRuleTop, txtStoreAvailable, txtTime,
          txtTimeSlotsAvailable, txtTitle, txtUse, txtUseDate);
    }
    // Only reached via break, with id still set to the id that failed; getResourceName gives its
    // full package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as NullPointerException, not a resource exception, so callers
    // catching by type must expect that.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
