/*
 * Holds typed references to every view in the activity_sp_web layout, among them a web view, a
 * progress bar, a load-failure panel, a permission panel and a draggable floating layout. inflate
 * builds the layout without attaching and passes it to bind, which checks each required child in a
 * fixed order and stops at the first one missing. The root ConstraintLayout fills both rootView
 * and containerFl, and the title child is wrapped in its own binding. All fields are final and set
 * once in the private constructor, so an instance comes only from inflate or bind.
 */
package com.chaos.module_supper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.lib_common.widget.DragFrameLayout;
import com.chaos.lib_common.widget.LollipopFixedWebView;
import com.chaos.module_supper.R;

public final class ActivitySpWebBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clFloating;

  /**
   * Not a child lookup: bind fills this with the root itself, so it and getRoot() are the same
   * view.
   */
  @NonNull
  public final ConstraintLayout containerFl;

  @NonNull
  public final TextView failDesTv;

  @NonNull
  public final TextView failTv;

  @NonNull
  public final ImageView igvClose;

  @NonNull
  public final ImageView igvFloatingBottomBg;

  /**
   * Declared as a TextView despite its name, so the layout must use a TextView or subclass under
   * that id or bind fails with ClassCastException.
   */
  @NonNull
  public final TextView igvFloatingBottomLightBg;

  @NonNull
  public final ImageView igvFloatingBottomLightLight;

  @NonNull
  public final ImageView igvPoint;

  @NonNull
  public final ImageView imgFail;

  @NonNull
  public final DragFrameLayout layoutFloating;

  @NonNull
  public final LinearLayout llClose;

  @NonNull
  public final LinearLayout llFloating;

  @NonNull
  public final ConstraintLayout loadFailLayout;

  @NonNull
  public final ConstraintLayout permissionLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView refreshBtn;

  /**
   * A nested binding for the included title layout, not a raw View.
   */
  @NonNull
  public final PageTitleWebviewLayoutBinding titleLayout;

  /**
   * Held as a plain View, so only View methods apply without a cast.
   */
  @NonNull
  public final View topTarget;

  @NonNull
  public final TextView txtContentPermission;

  @NonNull
  public final TextView txtFloating;

  @NonNull
  public final TextView txtTitlePermission;

  @NonNull
  public final LollipopFixedWebView webView;

  /**
   * Private, so the only ways in are inflate and bind, which make sure every argument is non-null.
   */
  private ActivitySpWebBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clFloating, @NonNull ConstraintLayout containerFl,
      @NonNull TextView failDesTv, @NonNull TextView failTv, @NonNull ImageView igvClose,
      @NonNull ImageView igvFloatingBottomBg, @NonNull TextView igvFloatingBottomLightBg,
      @NonNull ImageView igvFloatingBottomLightLight, @NonNull ImageView igvPoint,
      @NonNull ImageView imgFail, @NonNull DragFrameLayout layoutFloating,
      @NonNull LinearLayout llClose, @NonNull LinearLayout llFloating,
      @NonNull ConstraintLayout loadFailLayout, @NonNull ConstraintLayout permissionLayout,
      @NonNull ProgressBar progressBar, @NonNull TextView refreshBtn,
      @NonNull PageTitleWebviewLayoutBinding titleLayout, @NonNull View topTarget,
      @NonNull TextView txtContentPermission, @NonNull TextView txtFloating,
      @NonNull TextView txtTitlePermission, @NonNull LollipopFixedWebView webView) {
    this.rootView = rootView;
    this.clFloating = clFloating;
    this.containerFl = containerFl;
    this.failDesTv = failDesTv;
    this.failTv = failTv;
    this.igvClose = igvClose;
    this.igvFloatingBottomBg = igvFloatingBottomBg;
    this.igvFloatingBottomLightBg = igvFloatingBottomLightBg;
    this.igvFloatingBottomLightLight = igvFloatingBottomLightLight;
    this.igvPoint = igvPoint;
    this.imgFail = imgFail;
    this.layoutFloating = layoutFloating;
    this.llClose = llClose;
    this.llFloating = llFloating;
    this.loadFailLayout = loadFailLayout;
    this.permissionLayout = permissionLayout;
    this.progressBar = progressBar;
    this.refreshBtn = refreshBtn;
    this.titleLayout = titleLayout;
    this.topTarget = topTarget;
    this.txtContentPermission = txtContentPermission;
    this.txtFloating = txtFloating;
    this.txtTitlePermission = txtTitlePermission;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySpWebBinding inflate(@NonNull LayoutInflater inflater) {
    // Form with no parent; the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the parent's LayoutParams be generated for the root while
    // attaching stays under this method's control; attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.activity_sp_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpWebBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // cl_floating is checked first, so its absence is the one reported even when later views are
      // missing too.
      id = R.id.cl_floating;
      ConstraintLayout clFloating = ViewBindings.findChildViewById(rootView, id);
      if (clFloating == null) {
        break missingId;
      }

      // The root cast comes after the first lookup, so a root of the wrong type that also lacks
      // cl_floating reports the missing id rather than a ClassCastException.
      ConstraintLayout containerFl = (ConstraintLayout) rootView;

      id = R.id.fail_des_tv;
      // Each lookup searches the root's descendants by id; the generic result is cast to the
      // declared type at assignment, so a view of the wrong class under the right id throws
      // instead of breaking out.
      TextView failDesTv = ViewBindings.findChildViewById(rootView, id);
      if (failDesTv == null) {
        break missingId;
      }

      id = R.id.fail_tv;
      TextView failTv = ViewBindings.findChildViewById(rootView, id);
      if (failTv == null) {
        break missingId;
      }

      id = R.id.igv_close;
      ImageView igvClose = ViewBindings.findChildViewById(rootView, id);
      if (igvClose == null) {
        break missingId;
      }

      id = R.id.igv_floating_bottom_bg;
      ImageView igvFloatingBottomBg = ViewBindings.findChildViewById(rootView, id);
      if (igvFloatingBottomBg == null) {
        break missingId;
      }

      id = R.id.igv_floating_bottom_light_bg;
      TextView igvFloatingBottomLightBg = ViewBindings.findChildViewById(rootView, id);
      if (igvFloatingBottomLightBg == null) {
        break missingId;
      }

      id = R.id.igv_floating_bottom_light_light;
      ImageView igvFloatingBottomLightLight = ViewBindings.findChildViewById(rootView, id);
      if (igvFloatingBottomLightLight == null) {
        break missingId;
      }

      id = R.id.igv_point;
      ImageView igvPoint = ViewBindings.findChildViewById(rootView, id);
      if (igvPoint == null) {
        break missingId;
      }

      id = R.id.img_fail;
      ImageView imgFail = ViewBindings.findChildViewById(rootView, id);
      if (imgFail == null) {
        break missingId;
      }

      id = R.id.layout_floating;
      DragFrameLayout layoutFloating = ViewBindings.findChildViewById(rootView, id);
      if (layoutFloating == null) {
        break missingId;
      }

      id = R.id.ll_close;
      LinearLayout llClose = ViewBindings.findChildViewById(rootView, id);
      if (llClose == null) {
        break missingId;
      }

      id = R.id.ll_floating;
      LinearLayout llFloating = ViewBindings.findChildViewById(rootView, id);
      if (llFloating == null) {
        break missingId;
      }

      id = R.id.load_fail_layout;
      ConstraintLayout loadFailLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadFailLayout == null) {
        break missingId;
      }

      id = R.id.permission_layout;
      ConstraintLayout permissionLayout = ViewBindings.findChildViewById(rootView, id);
      if (permissionLayout == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.refresh_btn;
      TextView refreshBtn = ViewBindings.findChildViewById(rootView, id);
      if (refreshBtn == null) {
        break missingId;
      }

      id = R.id.title_layout;
      View titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }
      // Built only after the title view is found, so a missing title_layout is reported by id
      // rather than failing inside the nested bind.
      PageTitleWebviewLayoutBinding titleLayout = PageTitleWebviewLayoutBinding.bind(titleView);

      id = R.id.top_target;
      View topTarget = ViewBindings.findChildViewById(rootView, id);
      if (topTarget == null) {
        break missingId;
      }

      id = R.id.txt_content_permission;
      TextView txtContentPermission = ViewBindings.findChildViewById(rootView, id);
      if (txtContentPermission == null) {
        break missingId;
      }

      id = R.id.txt_floating;
      TextView txtFloating = ViewBindings.findChildViewById(rootView, id);
      if (txtFloating == null) {
        break missingId;
      }

      id = R.id.txt_title_permission;
      TextView txtTitlePermission = ViewBindings.findChildViewById(rootView, id);
      if (txtTitlePermission == null) {
        break missingId;
      }

      id = R.id.webView;
      // The last required view; reaching the return means all twenty-two child lookups succeeded.
      LollipopFixedWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // rootView is cast again here; it is the same object as containerFl, so both fields point to
      // one layout.
      return new ActivitySpWebBinding((ConstraintLayout) rootView, clFloating, containerFl,
          failDesTv, failTv, igvClose, igvFloatingBottomBg, igvFloatingBottomLightBg,
          igvFloatingBottomLightLight, igvPoint, imgFail, layoutFloating, llClose, llFloating,
          loadFailLayout, permissionLayout, progressBar, refreshBtn, titleLayout, topTarget,
          txtContentPermission, txtFloating, txtTitlePermission, webView);
    }
    // Reached only through a break; id still holds the id of the lookup that failed, and
    // getResourceName turns it into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is unchecked, so callers get no compile-time prompt to handle a
    // layout that lacks a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
