/*
 * Wraps the pop_friend_select layout: three image views, a phone text field, a search container, a
 * selected-items container, two lists and a confirm text, all under a LinearLayout root. inflate
 * builds the view tree and passes it to bind. bind resolves nine children by id in a fixed order
 * and either returns a binding holding all of them or throws naming the first one missing. The
 * binding sets no listeners or data; it only hands out the views, and getRoot returns the
 * LinearLayout to display.
 */
package com.chaos.module_coolcash.databinding;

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

import com.chaos.module_coolcash.R;
import com.lxj.xpopup.widget.VerticalRecyclerView;

public final class PopFriendSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView clear;

  @NonNull
  public final TextView etPhone;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ConstraintLayout layoutSearch;

  @NonNull
  public final LinearLayout layoutSelected;

  /**
   * rvFriend and rvFriendSelected are two separate lists; bind checks both, so a layout with only
   * one of them fails.
   */
  @NonNull
  public final VerticalRecyclerView rvFriend;

  @NonNull
  public final VerticalRecyclerView rvFriendSelected;

  @NonNull
  public final ImageView searchImg;

  @NonNull
  public final TextView tvBtnConfirm;

  private PopFriendSelectBinding(@NonNull LinearLayout rootView, @NonNull ImageView clear,
      @NonNull TextView etPhone, @NonNull ImageView ivClose, @NonNull ConstraintLayout layoutSearch,
      @NonNull LinearLayout layoutSelected, @NonNull VerticalRecyclerView rvFriend,
      @NonNull VerticalRecyclerView rvFriendSelected, @NonNull ImageView searchImg,
      @NonNull TextView tvBtnConfirm) {
    this.rootView = rootView;
    this.clear = clear;
    this.etPhone = etPhone;
    this.ivClose = ivClose;
    this.layoutSearch = layoutSearch;
    this.layoutSelected = layoutSelected;
    this.rvFriend = rvFriend;
    this.rvFriendSelected = rvFriendSelected;
    this.searchImg = searchImg;
    this.tvBtnConfirm = tvBtnConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopFriendSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the returned root is detached, and the caller must add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopFriendSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params match it; attaching happens in addView
    // below, which throws NullPointerException when attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.pop_friend_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopFriendSelectBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in field order, so clear is checked first and tv_btn_confirm last.
      id = R.id.clear;
      ImageView clear = ViewBindings.findChildViewById(rootView, id);
      if (clear == null) {
        break missingId;
      }

      id = R.id.et_phone;
      TextView etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.layout_search;
      ConstraintLayout layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }

      id = R.id.layout_selected;
      LinearLayout layoutSelected = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelected == null) {
        break missingId;
      }

      id = R.id.rv_friend;
      VerticalRecyclerView rvFriend = ViewBindings.findChildViewById(rootView, id);
      if (rvFriend == null) {
        break missingId;
      }

      id = R.id.rv_friend_selected;
      VerticalRecyclerView rvFriendSelected = ViewBindings.findChildViewById(rootView, id);
      if (rvFriendSelected == null) {
        break missingId;
      }

      id = R.id.search_img;
      ImageView searchImg = ViewBindings.findChildViewById(rootView, id);
      if (searchImg == null) {
        break missingId;
      }

      id = R.id.tv_btn_confirm;
      TextView tvBtnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnConfirm == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the cast needs the root element to be a
      // LinearLayout.
      return new PopFriendSelectBinding((LinearLayout) rootView, clear, etPhone, ivClose,
          layoutSearch, layoutSelected, rvFriend, rvFriendSelected, searchImg, tvBtnConfirm);
    }
    // Example: if layout_selected is absent, the four lookups after it are skipped and the message
    // names layout_selected.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
