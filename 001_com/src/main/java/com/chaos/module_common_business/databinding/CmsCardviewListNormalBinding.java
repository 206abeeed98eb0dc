/*
 * Holds typed references to the views of cms_cardview_list_normal: the root ConstraintLayout, two
 * plain View children, a RecyclerView and a FrameLayout. inflate creates the tree and hands its
 * root to bind. bind checks line_bg, main_line, recyclerView and scrollbar_fl in that order and
 * builds the binding only when all four are present. A missing id stops the checks at once and
 * raises NullPointerException with that id's resource name. The root must be a ConstraintLayout,
 * or the cast at the start of bind fails first.
 */
package com.chaos.module_common_business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.module_common_business.R;

public final class CmsCardviewListNormalBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clBg;

    @NonNull
    public final View lineBg;

    @NonNull
    public final View mainLine;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final FrameLayout scrollbarFl;

    /**
     * Private, so instances come only from bind, after every child has been found; that is what
     * lets every field be non-null.
     */
    private CmsCardviewListNormalBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clBg,
            @NonNull View lineBg, @NonNull View mainLine, @NonNull RecyclerView recyclerView,
            @NonNull FrameLayout scrollbarFl) {
        this.rootView = rootView;
        this.clBg = clBg;
        this.lineBg = lineBg;
        this.mainLine = mainLine;
        this.recyclerView = recyclerView;
        this.scrollbarFl = scrollbarFl;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CmsCardviewListNormalBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns an unattached view whose root layout attributes were not resolved against any
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CmsCardviewListNormalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that the inflated root, not the parent, comes back for bind;
        // the parent, when given, only supplies LayoutParams, and addView below does the
        // attaching.
        View root = inflater.inflate(R.layout.cms_cardview_list_normal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CmsCardviewListNormalBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing child view.
        int id;
        missingId: {
            // The cast runs before any lookup, so a root of another type fails with
            // ClassCastException rather than with the NullPointerException below.
            ConstraintLayout clBg = (ConstraintLayout) rootView;

            id = R.id.line_bg;
            View lineBg = ViewBindings.findChildViewById(rootView, id);
            if (lineBg == null) {
                break missingId;
            }

            id = R.id.main_line;
            View mainLine = ViewBindings.findChildViewById(rootView, id);
            if (mainLine == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.scrollbar_fl;
            FrameLayout scrollbarFl = ViewBindings.findChildViewById(rootView, id);
            if (scrollbarFl == null) {
                break missingId;
            }

            return new CmsCardviewListNormalBinding((ConstraintLayout) rootView, clBg, lineBg, mainLine, recyclerView,
                    scrollbarFl);
        }
        // Example: if line_bg and main_line exist but recyclerView does not, the block exits with
        // id = R.id.recyclerView, scrollbar_fl is never checked, and getResourceName turns the id
        // into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
