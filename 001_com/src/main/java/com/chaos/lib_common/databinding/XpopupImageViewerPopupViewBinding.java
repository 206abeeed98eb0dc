/*
 * Binds the _xpopup_image_viewer_popup_view layout to a HackyViewPager, a PhotoViewContainer, a
 * BlankView placeholder and two text views, the pager indicator and save, under a FrameLayout
 * root. The inflate overloads build the tree and pass it to bind. bind takes the root as
 * container, then finds the five children in order, throwing for the first absent id. It returns a
 * binding only when all of them are present.
 */
package com.chaos.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.lib_common.R;
import com.lxj.xpopup.widget.BlankView;
import com.lxj.xpopup.widget.HackyViewPager;
import com.lxj.xpopup.widget.PhotoViewContainer;

public final class XpopupImageViewerPopupViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The same object as rootView and getRoot: bind takes it by casting the root, so it is never
   * looked up.
   */
  @NonNull
  public final FrameLayout container;

  /**
   * Typed as HackyViewPager; a view under the pager id of another class fails with a
   * ClassCastException at its lookup.
   */
  @NonNull
  public final HackyViewPager pager;

  @NonNull
  public final PhotoViewContainer photoViewContainer;

  @NonNull
  public final BlankView placeholderView;

  @NonNull
  public final TextView tvPagerIndicator;

  @NonNull
  public final TextView tvSave;

  private XpopupImageViewerPopupViewBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout container, @NonNull HackyViewPager pager,
      @NonNull PhotoViewContainer photoViewContainer, @NonNull BlankView placeholderView,
      @NonNull TextView tvPagerIndicator, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.container = container;
    this.pager = pager;
    this.photoViewContainer = photoViewContainer;
    this.placeholderView = placeholderView;
    this.tvPagerIndicator = tvPagerIndicator;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand with a null parent and no attaching, so the root has no parent-built layout params.
   */
  @NonNull
  public static XpopupImageViewerPopupViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with parent for layout params and attaches only through addView; with attachToParent
   * true, parent must be non-null.
   */
  @NonNull
  public static XpopupImageViewerPopupViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout._xpopup_image_viewer_popup_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is cast before any lookup, so a non-FrameLayout root fails with ClassCastException
   * even if every child is present.
   */
  @NonNull
  public static XpopupImageViewerPopupViewBinding bind(@NonNull View rootView) {
    // Each step keeps the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      // Assigned before id is first set, which compiles because id is read only after a break and
      // every break follows an assignment.
      FrameLayout container = (FrameLayout) rootView;

      // Order of lookups is pager, photoViewContainer, placeholderView, tv_pager_indicator,
      // tv_save; if pager and tv_save are both absent, pager is the one named.
      id = R.id.pager;
      HackyViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.photoViewContainer;
      PhotoViewContainer photoViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (photoViewContainer == null) {
        break missingId;
      }

      id = R.id.placeholderView;
      BlankView placeholderView = ViewBindings.findChildViewById(rootView, id);
      if (placeholderView == null) {
        break missingId;
      }

      id = R.id.tv_pager_indicator;
      TextView tvPagerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tvPagerIndicator == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // The root is passed as both rootView and container, so those two fields hold one
      // FrameLayout.
      return new XpopupImageViewerPopupViewBinding((FrameLayout) rootView, container, pager,
          photoViewContainer, placeholderView, tvPagerIndicator, tvSave);
    }
    // Converts the failed int id to its package:id/entry name, for example one ending in
    // id/tv_save.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
