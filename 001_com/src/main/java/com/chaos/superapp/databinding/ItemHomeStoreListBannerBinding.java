/*
 * Binds a section layout with a title, subtitle, "more" label, separator line and Banner under a
 * BLConstraintLayout root, which is also exposed as clRoot. inflate builds the tree and bind
 * resolves five children in a fixed order, casting the root between lookups. The first child not
 * found is named in the thrown NullPointerException.
 */
package com.chaos.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.superapp.R;
import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLTextView;
import com.youth.banner.Banner;

public final class ItemHomeStoreListBannerBinding implements ViewBinding {
  /**
   * The root keeps its BLConstraintLayout type, so getRoot returns that class rather than a plain
   * layout.
   */
  @NonNull
  private final BLConstraintLayout rootView;

  @NonNull
  public final Banner banner;

  /**
   * The same object as rootView, made public under another name.
   */
  @NonNull
  public final BLConstraintLayout clRoot;

  @NonNull
  public final View line;

  @NonNull
  public final BLTextView tvMore;

  @NonNull
  public final AppCompatTextView tvSubTitle;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ItemHomeStoreListBannerBinding(@NonNull BLConstraintLayout rootView,
      @NonNull Banner banner, @NonNull BLConstraintLayout clRoot, @NonNull View line,
      @NonNull BLTextView tvMore, @NonNull AppCompatTextView tvSubTitle,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.banner = banner;
    this.clRoot = clRoot;
    this.line = line;
    this.tvMore = tvMore;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeStoreListBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached, with no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeStoreListBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lets the inflater build layout params; attaching is manual, and a true flag
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_home_store_list_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeStoreListBannerBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID first, so a break reports the earliest missing view. If banner is
    // absent, it is named even when later views are also missing.
    missingId: {
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      // The root can't be found by findChildViewById, which skips the root itself, so it is cast.
      // Any root other than BLConstraintLayout throws ClassCastException once banner has been
      // found.
      BLConstraintLayout clRoot = (BLConstraintLayout) rootView;

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_more;
      BLTextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      // Both title views are AppCompatTextView, so the layout must hold views of that type under
      // these IDs or the assignment throws ClassCastException.
      AppCompatTextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemHomeStoreListBannerBinding((BLConstraintLayout) rootView, banner, clRoot, line,
          tvMore, tvSubTitle, tvTitle);
    }
    // getResourceName maps the ID left in id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
