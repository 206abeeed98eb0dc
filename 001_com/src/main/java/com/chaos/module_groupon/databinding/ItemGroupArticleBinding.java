/*
 * Binds the item_group_article layout, whose ConstraintLayout root holds eight required children
 * that become public fields. inflate builds the tree, optionally attaches it to a parent, and
 * delegates to bind. bind resolves each child by id in a fixed order and creates the binding only
 * when all eight are present. The first missing one ends the search with a NullPointerException
 * that names its id.
 */
package com.chaos.module_groupon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.module_groupon.R;

public final class ItemGroupArticleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clMarginStart;

  @NonNull
  public final ImageView ivArticleUrl;

  @NonNull
  public final ImageView ivAuthorLogo;

  /**
   * Typed as a plain View, so only the id has to match during lookup, not a particular widget
   * class.
   */
  @NonNull
  public final View marginStartLeft;

  @NonNull
  public final View marginStartRight;

  @NonNull
  public final TextView tvArticleCreateTime;

  @NonNull
  public final TextView tvArticleTitle;

  @NonNull
  public final TextView tvAuthorName;

  private ItemGroupArticleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMarginStart, @NonNull ImageView ivArticleUrl,
      @NonNull ImageView ivAuthorLogo, @NonNull View marginStartLeft,
      @NonNull View marginStartRight, @NonNull TextView tvArticleCreateTime,
      @NonNull TextView tvArticleTitle, @NonNull TextView tvAuthorName) {
    this.rootView = rootView;
    this.clMarginStart = clMarginStart;
    this.ivArticleUrl = ivArticleUrl;
    this.ivAuthorLogo = ivAuthorLogo;
    this.marginStartLeft = marginStartLeft;
    this.marginStartRight = marginStartRight;
    this.tvArticleCreateTime = tvArticleCreateTime;
    this.tvArticleTitle = tvArticleTitle;
    this.tvAuthorName = tvAuthorName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root the parent's layout params without adding
    // it. The addView below attaches it only when requested.
    View root = inflater.inflate(R.layout.item_group_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupArticleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The lookups run in this order, so when several children are missing, the one reported is the
    // earliest here. If both iv_author_logo and tv_author_name are absent, the message names
    // iv_author_logo.
    missingId: {
      id = R.id.cl_margin_start;
      // findChildViewById searches rootView's subtree for the id and returns null when it is
      // absent, which leads to the break.
      ConstraintLayout clMarginStart = ViewBindings.findChildViewById(rootView, id);
      if (clMarginStart == null) {
        break missingId;
      }

      id = R.id.iv_article_url;
      // If the view under this id is not an ImageView, the assignment throws a ClassCastException
      // instead of breaking out.
      ImageView ivArticleUrl = ViewBindings.findChildViewById(rootView, id);
      if (ivArticleUrl == null) {
        break missingId;
      }

      id = R.id.iv_author_logo;
      ImageView ivAuthorLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivAuthorLogo == null) {
        break missingId;
      }

      id = R.id.margin_start_left;
      View marginStartLeft = ViewBindings.findChildViewById(rootView, id);
      if (marginStartLeft == null) {
        break missingId;
      }

      id = R.id.margin_start_right;
      View marginStartRight = ViewBindings.findChildViewById(rootView, id);
      if (marginStartRight == null) {
        break missingId;
      }

      id = R.id.tv_article_create_time;
      // The assignment to id precedes each lookup, so the value on break always belongs to the
      // view that just failed.
      TextView tvArticleCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvArticleCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_article_title;
      TextView tvArticleTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvArticleTitle == null) {
        break missingId;
      }

      id = R.id.tv_author_name;
      TextView tvAuthorName = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthorName == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed. The cast of rootView requires the layout
      // root to be a ConstraintLayout.
      return new ItemGroupArticleBinding((ConstraintLayout) rootView, clMarginStart, ivArticleUrl,
          ivAuthorLogo, marginStartLeft, marginStartRight, tvArticleCreateTime, tvArticleTitle,
          tvAuthorName);
    }
    // The numeric id is turned into its resource name so the message names the missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
