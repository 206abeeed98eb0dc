/*
 * Wraps the search_topic_list_item layout: a LinearLayout root holding a title ConstraintLayout,
 * an icon, a top LinearLayout, a RecyclerView and a text view. inflate passes the view to bind
 * after inflating it without attaching. bind resolves the five child ids in a fixed order and
 * stops at the first one it cannot find, throwing with that id's resource name. The root is
 * exposed twice, through getRoot() and as llAll.
 */
package com.chaos.module_supper.databinding;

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

import com.chaos.module_supper.R;

public final class SearchTopicListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ImageView igvIcon;

  @NonNull
  public final LinearLayout llAll;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final RecyclerView ryList;

  @NonNull
  public final TextView txtContent;

  private SearchTopicListItemBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clTitle, @NonNull ImageView igvIcon, @NonNull LinearLayout llAll,
      @NonNull LinearLayout llTop, @NonNull RecyclerView ryList, @NonNull TextView txtContent) {
    this.rootView = rootView;
    this.clTitle = clTitle;
    this.igvIcon = igvIcon;
    this.llAll = llAll;
    this.llTop = llTop;
    this.ryList = ryList;
    this.txtContent = txtContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchTopicListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchTopicListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation, so the returned view is the layout root rather
    // than the parent; parent may be null only when attachToParent is false.
    View root = inflater.inflate(R.layout.search_topic_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchTopicListItemBinding bind(@NonNull View rootView) {
    int id;
    // Order matters only for the error message. If both ll_top and ry_list are missing, the break
    // happens at ll_top and the message names it.
    missingId: {
      id = R.id.cl_title;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.igv_icon;
      ImageView igvIcon = ViewBindings.findChildViewById(rootView, id);
      if (igvIcon == null) {
        break missingId;
      }

      // llAll needs no lookup because it is the root. This cast cannot break out of the block, but
      // it throws ClassCastException for a root that is not a LinearLayout.
      LinearLayout llAll = (LinearLayout) rootView;

      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.ry_list;
      RecyclerView ryList = ViewBindings.findChildViewById(rootView, id);
      if (ryList == null) {
        break missingId;
      }

      id = R.id.txt_content;
      TextView txtContent = ViewBindings.findChildViewById(rootView, id);
      if (txtContent == null) {
        break missingId;
      }

      return new SearchTopicListItemBinding((LinearLayout) rootView, clTitle, igvIcon, llAll, llTop,
          ryList, txtContent);
    }
    // Reached only through a break, with id still set to the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
