/*
 * Gives typed access to the item_home_cover_new layout: an image view and two text views inside a
 * ConstraintLayout root. inflate builds the tree and passes it to bind. bind resolves igv_cover,
 * txt_no_more and txt_title in that order, and either returns a holder with all three set or
 * throws an exception naming the first id it failed to find. The holder's fields are final, so a
 * new view tree needs a fresh bind.
 */
package com.chaos.module_supper.databinding;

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

import com.chaos.module_supper.R;

public final class ItemHomeCoverNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView igvCover;

  @NonNull
  public final TextView txtNoMore;

  @NonNull
  public final TextView txtTitle;

  private ItemHomeCoverNewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView igvCover,
      @NonNull TextView txtNoMore, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.igvCover = igvCover;
    this.txtNoMore = txtNoMore;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeCoverNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeCoverNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_cover_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeCoverNewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // igv_cover is the same id constant used by item_home_cover, but the lookup is scoped to
    // rootView, so this binding finds only the view in its own tree.
    missingId: {
      id = R.id.igv_cover;
      ImageView igvCover = ViewBindings.findChildViewById(rootView, id);
      if (igvCover == null) {
        break missingId;
      }

      id = R.id.txt_no_more;
      TextView txtNoMore = ViewBindings.findChildViewById(rootView, id);
      if (txtNoMore == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new ItemHomeCoverNewBinding((ConstraintLayout) rootView, igvCover, txtNoMore,
          txtTitle);
    }
    // If igv_cover exists but txt_no_more does not, id equals R.id.txt_no_more and the message
    // ends in id/txt_no_more.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
