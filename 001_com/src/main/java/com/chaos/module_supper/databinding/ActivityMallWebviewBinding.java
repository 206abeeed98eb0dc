/*
 * Holds typed references to the views of the activity_mall_webview layout. inflate builds the
 * layout and hands it to bind, which looks up each required child by id, wraps the title child in
 * its own binding, and fails on the first id it cannot find.
 */
package com.chaos.module_supper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.module_supper.R;

public final class ActivityMallWebviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as the root, cast to FrameLayout in bind.
   */
  @NonNull
  public final FrameLayout containerFl;

  @NonNull
  public final RelativeLayout contentRll;

  @NonNull
  public final LinearLayout llLinearlayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final PageTitleMallwebviewLayoutBinding titleLayout;

  private ActivityMallWebviewBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout containerFl, @NonNull RelativeLayout contentRll,
      @NonNull LinearLayout llLinearlayout, @NonNull ProgressBar progressBar,
      @NonNull PageTitleMallwebviewLayoutBinding titleLayout) {
    this.rootView = rootView;
    this.containerFl = containerFl;
    this.contentRll = contentRll;
    this.llLinearlayout = llLinearlayout;
    this.progressBar = progressBar;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMallWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMallWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the root is added by hand only when asked; attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_mall_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMallWebviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself is the container; a root that is not a FrameLayout throws
      // ClassCastException before any lookup runs.
      FrameLayout containerFl = (FrameLayout) rootView;

      id = R.id.content_rll;
      // Each lookup searches below the root; a null result jumps past the labelled block with id
      // still naming the view that was missing.
      RelativeLayout contentRll = ViewBindings.findChildViewById(rootView, id);
      if (contentRll == null) {
        break missingId;
      }

      id = R.id.ll_linearlayout;
      LinearLayout llLinearlayout = ViewBindings.findChildViewById(rootView, id);
      if (llLinearlayout == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.title_layout;
      View titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }
      // The title child is wrapped in its own binding class rather than held as a plain View.
      PageTitleMallwebviewLayoutBinding titleLayout = PageTitleMallwebviewLayoutBinding.bind(titleView);

      return new ActivityMallWebviewBinding((FrameLayout) rootView, containerFl, contentRll,
          llLinearlayout, progressBar, titleLayout);
    }
    // Reached only by a break; id holds the last id tried, so the message carries the resource
    // name of the first view found missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
