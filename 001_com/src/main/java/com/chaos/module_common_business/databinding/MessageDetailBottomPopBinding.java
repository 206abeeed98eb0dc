/*
 * Binds the message-detail bottom popup: a root ConstraintLayout holding a VideoView, a
 * RecyclerView, two ImageViews and three TextViews. inflate inflates
 * R.layout.message_detail_bottom_pop, optionally attaches it to a parent and passes the root to
 * bind. bind finds the seven views by ID in a fixed order and throws a NullPointerException naming
 * the first missing ID, so a returned binding has every field non-null.
 */
package com.chaos.module_common_business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.module_common_business.R;

public final class MessageDetailBottomPopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final VideoView adVideo;

  @NonNull
  public final RecyclerView cyBtnList;

  @NonNull
  public final ImageView igvClose;

  @NonNull
  public final ImageView igvHead;

  @NonNull
  public final TextView txtContent;

  @NonNull
  public final TextView txtTime;

  @NonNull
  public final TextView txtTitle;

  /**
   * Reached only from bind after all seven lookups succeed; it stores the views and does no
   * further work.
   */
  private MessageDetailBottomPopBinding(@NonNull ConstraintLayout rootView,
      @NonNull VideoView adVideo, @NonNull RecyclerView cyBtnList, @NonNull ImageView igvClose,
      @NonNull ImageView igvHead, @NonNull TextView txtContent, @NonNull TextView txtTime,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.adVideo = adVideo;
    this.cyBtnList = cyBtnList;
    this.igvClose = igvClose;
    this.igvHead = igvHead;
    this.txtContent = txtContent;
    this.txtTime = txtTime;
    this.txtTitle = txtTitle;
  }

  /**
   * Returns the root typed as ConstraintLayout, narrowing the View that ViewBinding.getRoot
   * declares.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageDetailBottomPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageDetailBottomPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot keeps the return value the inflated root. If given, parent
    // supplies its LayoutParams, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.message_detail_bottom_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageDetailBottomPopBinding bind(@NonNull View rootView) {
    int id;
    // A null from any lookup jumps past the return with id set to that view's ID; the views after
    // it are not searched.
    missingId: {
      id = R.id.ad_video;
      VideoView adVideo = ViewBindings.findChildViewById(rootView, id);
      if (adVideo == null) {
        break missingId;
      }

      id = R.id.cy_btn_list;
      RecyclerView cyBtnList = ViewBindings.findChildViewById(rootView, id);
      if (cyBtnList == null) {
        break missingId;
      }

      id = R.id.igv_close;
      ImageView igvClose = ViewBindings.findChildViewById(rootView, id);
      if (igvClose == null) {
        break missingId;
      }

      id = R.id.igv_head;
      ImageView igvHead = ViewBindings.findChildViewById(rootView, id);
      if (igvHead == null) {
        break missingId;
      }

      id = R.id.txt_content;
      TextView txtContent = ViewBindings.findChildViewById(rootView, id);
      if (txtContent == null) {
        break missingId;
      }

      id = R.id.txt_time;
      TextView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a ConstraintLayout.
      return new MessageDetailBottomPopBinding((ConstraintLayout) rootView, adVideo, cyBtnList,
          igvClose, igvHead, txtContent, txtTime, txtTitle);
    }
    // E.g. if txt_time is absent the message ends with ":id/txt_time", since getResourceName
    // returns the package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
