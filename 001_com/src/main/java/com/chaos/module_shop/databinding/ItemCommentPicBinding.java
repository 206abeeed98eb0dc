/*
 * Binds the item_comment_pic layout, a ConstraintLayout root around a single ImageView, contentIv.
 * The inflate overloads build the view tree, and bind wraps it, throwing when content_iv is
 * missing.
 */
package com.chaos.module_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.module_shop.R;

public final class ItemCommentPicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView contentIv;

  /**
   * Private; bind is the only caller and passes contentIv only after checking it against null.
   */
  private ItemCommentPicBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView contentIv) {
    this.rootView = rootView;
    this.contentIv = contentIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommentPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand below, so passing attachToParent true with a null parent fails
    // there.
    View root = inflater.inflate(R.layout.item_comment_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentPicBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of the labeled block skips the return. With content_iv absent, the message is
    // built from that id's resource name.
    missingId: {
      id = R.id.content_iv;
      ImageView contentIv = ViewBindings.findChildViewById(rootView, id);
      if (contentIv == null) {
        break missingId;
      }

      return new ItemCommentPicBinding((ConstraintLayout) rootView, contentIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
