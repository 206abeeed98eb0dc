/*
 * Holds typed references to the 32 ID-bearing children of the common_layout_skeleton_detail
 * layout, whose root is a FrameLayout. inflate builds the tree from the layout resource and passes
 * its root to bind. bind finds every child in a fixed order and stops at the first absent one,
 * throwing with that ID's name. All fields are final and set once by the private constructor, so
 * bind, directly or through inflate, is the only way to get an instance, and it never has a null
 * field. Several children are held as plain View, so callers needing a narrower type must cast.
 */
package com.chaos.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.chaos.lib_common.R;
import com.lorriren.thomas.widget.SkeletonBlock;
import com.makeramen.roundedimageview.RoundedImageView;

public final class CommonLayoutSkeletonDetailBinding implements ViewBinding {
  /**
   * The view passed to bind, returned by getRoot; it is not itself searched for any of the IDs
   * below.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout abl;

  /**
   * Kept as LottieAnimationView so callers can start or stop the animation without a cast.
   */
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final ConstraintLayout constraintLayout6;

  /**
   * Only this cover is typed RoundedImageView. ivCover1 to ivCover6 below are plain View
   * references.
   */
  @NonNull
  public final RoundedImageView ivCover;

  /**
   * Held as View, so the lookup accepts whatever widget class the layout uses for iv_cover1, but
   * only View methods are available without a cast.
   */
  @NonNull
  public final View ivCover1;

  @NonNull
  public final View ivCover2;

  @NonNull
  public final View ivCover3;

  @NonNull
  public final View ivCover4;

  @NonNull
  public final View ivCover5;

  @NonNull
  public final View ivCover6;

  @NonNull
  public final View line2;

  @NonNull
  public final View llPlay;

  @NonNull
  public final View llSubscribe;

  /**
   * SkeletonBlock fields keep their concrete type, so methods of that class can be called on them
   * directly.
   */
  @NonNull
  public final SkeletonBlock textView1;

  @NonNull
  public final SkeletonBlock textView2;

  @NonNull
  public final SkeletonBlock textView3;

  @NonNull
  public final SkeletonBlock textView32;

  @NonNull
  public final SkeletonBlock textView4;

  @NonNull
  public final SkeletonBlock textView5;

  @NonNull
  public final SkeletonBlock tvAlbum;

  @NonNull
  public final SkeletonBlock tvAuthor;

  /**
   * The six create-time fields are plain View references bound from tv_create_time and
   * tv_create_time2 to tv_create_time6.
   */
  @NonNull
  public final View tvCreateTime;

  @NonNull
  public final View tvCreateTime2;

  @NonNull
  public final View tvCreateTime3;

  @NonNull
  public final View tvCreateTime4;

  @NonNull
  public final View tvCreateTime5;

  @NonNull
  public final View tvCreateTime6;

  @NonNull
  public final SkeletonBlock tvLastplay;

  @NonNull
  public final SkeletonBlock tvPlaycount;

  @NonNull
  public final SkeletonBlock tvSbcount;

  @NonNull
  public final SkeletonBlock tvTrackcount;

  /**
   * Bound from R.id.view and found among rootView's children; it is a different view from the root
   * itself.
   */
  @NonNull
  public final View view;

  /**
   * Private. bind passes only references it has already checked for null, which is what the
   * NonNull annotations rely on.
   */
  private CommonLayoutSkeletonDetailBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout abl, @NonNull LottieAnimationView animationView,
      @NonNull ConstraintLayout constraintLayout6, @NonNull RoundedImageView ivCover,
      @NonNull View ivCover1, @NonNull View ivCover2, @NonNull View ivCover3, @NonNull View ivCover4,
      @NonNull View ivCover5, @NonNull View ivCover6, @NonNull View line2, @NonNull View llPlay,
      @NonNull View llSubscribe, @NonNull SkeletonBlock textView1, @NonNull SkeletonBlock textView2,
      @NonNull SkeletonBlock textView3, @NonNull SkeletonBlock textView32,
      @NonNull SkeletonBlock textView4, @NonNull SkeletonBlock textView5,
      @NonNull SkeletonBlock tvAlbum, @NonNull SkeletonBlock tvAuthor,
      @NonNull View tvCreateTime, @NonNull View tvCreateTime2, @NonNull View tvCreateTime3,
      @NonNull View tvCreateTime4, @NonNull View tvCreateTime5, @NonNull View tvCreateTime6,
      @NonNull SkeletonBlock tvLastplay, @NonNull SkeletonBlock tvPlaycount,
      @NonNull SkeletonBlock tvSbcount, @NonNull SkeletonBlock tvTrackcount, @NonNull View view) {
    this.rootView = rootView;
    this.abl = abl;
    this.animationView = animationView;
    this.constraintLayout6 = constraintLayout6;
    this.ivCover = ivCover;
    this.ivCover1 = ivCover1;
    this.ivCover2 = ivCover2;
    this.ivCover3 = ivCover3;
    this.ivCover4 = ivCover4;
    this.ivCover5 = ivCover5;
    this.ivCover6 = ivCover6;
    this.line2 = line2;
    this.llPlay = llPlay;
    this.llSubscribe = llSubscribe;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView32 = textView32;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.tvAlbum = tvAlbum;
    this.tvAuthor = tvAuthor;
    this.tvCreateTime = tvCreateTime;
    this.tvCreateTime2 = tvCreateTime2;
    this.tvCreateTime3 = tvCreateTime3;
    this.tvCreateTime4 = tvCreateTime4;
    this.tvCreateTime5 = tvCreateTime5;
    this.tvCreateTime6 = tvCreateTime6;
    this.tvLastplay = tvLastplay;
    this.tvPlaycount = tvPlaycount;
    this.tvSbcount = tvSbcount;
    this.tvTrackcount = tvTrackcount;
    this.view = view;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the FrameLayout given to bind, typed so callers need no cast.
    return rootView;
  }

  @NonNull
  public static CommonLayoutSkeletonDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a
    // container until it is added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonLayoutSkeletonDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and attaching by hand keeps the layout root as the value handed to
    // bind. Had the inflater attached it, it would have returned parent instead. attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.common_layout_skeleton_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate overloads end here, so bind's checks apply to freshly inflated trees as well as
    // to views passed in directly.
    return bind(root);
  }

  @NonNull
  public static CommonLayoutSkeletonDetailBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a failed lookup breaks out with id still set to the ID just searched. For
    // example, if abl and animation_view are found but constraintLayout6 is not, id is
    // R.id.constraintLayout6 at the break and the later IDs are never searched.
    missingId: {
      id = R.id.abl;
      // findChildViewById searches below rootView, not rootView itself, and returns null when
      // nothing there has this ID.
      LinearLayout abl = ViewBindings.findChildViewById(rootView, id);
      if (abl == null) {
        break missingId;
      }

      id = R.id.animation_view;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.constraintLayout6;
      ConstraintLayout constraintLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout6 == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      // For typed lookups, a view with this ID but of another class throws ClassCastException at
      // the assignment rather than yielding null.
      RoundedImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_cover1;
      // A View-typed lookup fails only when the ID is absent, never because of the widget's class.
      View ivCover1 = ViewBindings.findChildViewById(rootView, id);
      if (ivCover1 == null) {
        break missingId;
      }

      id = R.id.iv_cover2;
      View ivCover2 = ViewBindings.findChildViewById(rootView, id);
      if (ivCover2 == null) {
        break missingId;
      }

      id = R.id.iv_cover3;
      View ivCover3 = ViewBindings.findChildViewById(rootView, id);
      if (ivCover3 == null) {
        break missingId;
      }

      id = R.id.iv_cover4;
      View ivCover4 = ViewBindings.findChildViewById(rootView, id);
      if (ivCover4 == null) {
        break missingId;
      }

      id = R.id.iv_cover5;
      View ivCover5 = ViewBindings.findChildViewById(rootView, id);
      if (ivCover5 == null) {
        break missingId;
      }

      id = R.id.iv_cover6;
      View ivCover6 = ViewBindings.findChildViewById(rootView, id);
      if (ivCover6 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.ll_play;
      View llPlay = ViewBindings.findChildViewById(rootView, id);
      if (llPlay == null) {
        break missingId;
      }

      id = R.id.ll_subscribe;
      View llSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (llSubscribe == null) {
        break missingId;
      }

      id = R.id.textView1;
      // The order of the checks decides which ID the exception names when several are missing:
      // only the first absent one is reported.
      SkeletonBlock textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView2;
      SkeletonBlock textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      SkeletonBlock textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView32;
      SkeletonBlock textView32 = ViewBindings.findChildViewById(rootView, id);
      if (textView32 == null) {
        break missingId;
      }

      id = R.id.textView4;
      SkeletonBlock textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView5;
      SkeletonBlock textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.tv_album;
      SkeletonBlock tvAlbum = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbum == null) {
        break missingId;
      }

      id = R.id.tv_author;
      SkeletonBlock tvAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tv_create_time;
      // Like the other View-typed lookups, a failure here means only that tv_create_time is
      // missing from the tree.
      View tvCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_create_time2;
      View tvCreateTime2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTime2 == null) {
        break missingId;
      }

      id = R.id.tv_create_time3;
      View tvCreateTime3 = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTime3 == null) {
        break missingId;
      }

      id = R.id.tv_create_time4;
      View tvCreateTime4 = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTime4 == null) {
        break missingId;
      }

      id = R.id.tv_create_time5;
      View tvCreateTime5 = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTime5 == null) {
        break missingId;
      }

      id = R.id.tv_create_time6;
      View tvCreateTime6 = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTime6 == null) {
        break missingId;
      }

      id = R.id.tv_lastplay;
      SkeletonBlock tvLastplay = ViewBindings.findChildViewById(rootView, id);
      if (tvLastplay == null) {
        break missingId;
      }

      id = R.id.tv_playcount;
      SkeletonBlock tvPlaycount = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaycount == null) {
        break missingId;
      }

      id = R.id.tv_sbcount;
      SkeletonBlock tvSbcount = ViewBindings.findChildViewById(rootView, id);
      if (tvSbcount == null) {
        break missingId;
      }

      id = R.id.tv_trackcount;
      SkeletonBlock tvTrackcount = ViewBindings.findChildViewById(rootView, id);
      if (tvTrackcount == null) {
        break missingId;
      }

      id = R.id.view;
      // Last of the 32 checks; passing it means every constructor argument is non-null.
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a FrameLayout, for example when bind
      // gets a root from another layout.
      return new CommonLayoutSkeletonDetailBinding((FrameLayout) rootView, abl, animationView,
          constraintLayout6, ivCover, ivCover1, ivCover2, ivCover3, ivCover4, ivCover5, ivCover6,
          line2, llPlay, llSubscribe, textView1, textView2, textView3, textView32, textView4,
          textView5, tvAlbum, tvAuthor, tvCreateTime, tvCreateTime2, tvCreateTime3, tvCreateTime4,
          tvCreateTime5, tvCreateTime6, tvLastplay, tvPlaycount, tvSbcount, tvTrackcount, view);
    }
    // Reached only by a break. getResourceName gives the full name of the missing ID and throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Every missing view raises the same NullPointerException type, so only the message shows
    // which one was absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
