/*
 * Gives typed access to the views of the layout_password_keybord layout: the root, five gap views,
 * six numbered text views, a NumberKeyBoard, a nested ConstraintLayout and a subtitle text view.
 * Both inflate overloads funnel into bind. bind looks up the fourteen children in the same order
 * as the fields and builds the binding only when all of them are present. The first absent child
 * stops the search and produces an exception naming that ID.
 */
package com.chaos.module_common_business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.module_common_business.R;
import com.chaos.module_common_business.awl.NumberKeyBoard;

//支付密码弹窗
public final class LayoutPasswordKeybordBinding implements ViewBinding {
  /**
   * The root is kept private and reached only through getRoot. It is typed as ConstraintLayout
   * rather than View, so callers can use it as a layout without a cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View gap1V;

  @NonNull
  public final View gap2V;

  @NonNull
  public final View gap3V;

  @NonNull
  public final View gap4V;

  @NonNull
  public final View gap5V;

  @NonNull
  public final TextView no1Tv;

  @NonNull
  public final TextView no2Tv;

  @NonNull
  public final TextView no3Tv;

  @NonNull
  public final TextView no4Tv;

  @NonNull
  public final TextView no5Tv;

  @NonNull
  public final TextView no6Tv;

  @NonNull
  public final NumberKeyBoard numberKeyBoard;

  @NonNull
  public final ConstraintLayout psw;

  @NonNull
  public final AppCompatTextView subTitleTv;

  private LayoutPasswordKeybordBinding(@NonNull ConstraintLayout rootView, @NonNull View gap1V,
      @NonNull View gap2V, @NonNull View gap3V, @NonNull View gap4V, @NonNull View gap5V,
      @NonNull TextView no1Tv, @NonNull TextView no2Tv, @NonNull TextView no3Tv,
      @NonNull TextView no4Tv, @NonNull TextView no5Tv, @NonNull TextView no6Tv,
      @NonNull NumberKeyBoard numberKeyBoard, @NonNull ConstraintLayout psw,
      @NonNull AppCompatTextView subTitleTv) {
    this.rootView = rootView;
    this.gap1V = gap1V;
    this.gap2V = gap2V;
    this.gap3V = gap3V;
    this.gap4V = gap4V;
    this.gap5V = gap5V;
    this.no1Tv = no1Tv;
    this.no2Tv = no2Tv;
    this.no3Tv = no3Tv;
    this.no4Tv = no4Tv;
    this.no5Tv = no5Tv;
    this.no6Tv = no6Tv;
    this.numberKeyBoard = numberKeyBoard;
    this.psw = psw;
    this.subTitleTv = subTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPasswordKeybordBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that passes a null parent and false. The result is the same as the
    // three-argument call, with the view left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPasswordKeybordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation rather than by the inflater. Passing
    // attachToParent as true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_password_keybord, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPasswordKeybordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups run gap views first, then no_1_tv to no_6_tv, then the keyboard, psw and the
      // subtitle. The first null breaks out with id still set, so later views are not searched.
      // For example, if gap_1_v exists but gap_2_v does not, id stays R.id.gap_2_v and the
      // exception names gap_2_v even if later views are also absent.
      id = R.id.gap_1_v;
      View gap1V = ViewBindings.findChildViewById(rootView, id);
      if (gap1V == null) {
        break missingId;
      }

      id = R.id.gap_2_v;
      View gap2V = ViewBindings.findChildViewById(rootView, id);
      if (gap2V == null) {
        break missingId;
      }

      id = R.id.gap_3_v;
      View gap3V = ViewBindings.findChildViewById(rootView, id);
      if (gap3V == null) {
        break missingId;
      }

      id = R.id.gap_4_v;
      View gap4V = ViewBindings.findChildViewById(rootView, id);
      if (gap4V == null) {
        break missingId;
      }

      id = R.id.gap_5_v;
      View gap5V = ViewBindings.findChildViewById(rootView, id);
      if (gap5V == null) {
        break missingId;
      }

      id = R.id.no_1_tv;
      TextView no1Tv = ViewBindings.findChildViewById(rootView, id);
      if (no1Tv == null) {
        break missingId;
      }

      id = R.id.no_2_tv;
      TextView no2Tv = ViewBindings.findChildViewById(rootView, id);
      if (no2Tv == null) {
        break missingId;
      }

      id = R.id.no_3_tv;
      TextView no3Tv = ViewBindings.findChildViewById(rootView, id);
      if (no3Tv == null) {
        break missingId;
      }

      id = R.id.no_4_tv;
      TextView no4Tv = ViewBindings.findChildViewById(rootView, id);
      if (no4Tv == null) {
        break missingId;
      }

      id = R.id.no_5_tv;
      TextView no5Tv = ViewBindings.findChildViewById(rootView, id);
      if (no5Tv == null) {
        break missingId;
      }

      id = R.id.no_6_tv;
      TextView no6Tv = ViewBindings.findChildViewById(rootView, id);
      if (no6Tv == null) {
        break missingId;
      }

      id = R.id.number_key_board;
      // findChildViewById is generic and its type comes from the assignment target. A view with
      // this ID that is not a NumberKeyBoard therefore fails with a ClassCastException here rather
      // than yielding null.
      NumberKeyBoard numberKeyBoard = ViewBindings.findChildViewById(rootView, id);
      if (numberKeyBoard == null) {
        break missingId;
      }

      // psw is a ConstraintLayout found by ID below the root like the other children; it is a
      // separate object from rootView.
      id = R.id.psw;
      ConstraintLayout psw = ViewBindings.findChildViewById(rootView, id);
      if (psw == null) {
        break missingId;
      }

      id = R.id.sub_title_tv;
      AppCompatTextView subTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (subTitleTv == null) {
        break missingId;
      }

      // The root is cast only after all fourteen lookups succeed. A root of another type is
      // therefore reported as a ClassCastException only when every child was found.
      return new LayoutPasswordKeybordBinding((ConstraintLayout) rootView, gap1V, gap2V, gap3V,
          gap4V, gap5V, no1Tv, no2Tv, no3Tv, no4Tv, no5Tv, no6Tv, numberKeyBoard, psw, subTitleTv);
    }
    // The resource name, not the raw integer, goes into the message, so the failure points
    // straight at the missing view's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
