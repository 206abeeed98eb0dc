/*
 * Binds cms_cardview_parentchildkingkongarea: a ConstraintLayout root plus a RecyclerView and an
 * ImageView. inflate builds the tree and calls bind on its root. bind casts the root first, then
 * finds cy_cover and igv_cover in that order. It returns the binding only if both exist, and
 * otherwise throws NullPointerException naming the first missing id.
 */
package com.chaos.module_common_business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.module_common_business.R;

public final class CmsCardviewParentchildkingkongareaBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clBg;

    @NonNull
    public final RecyclerView cyCover;

    @NonNull
    public final ImageView igvCover;

    private CmsCardviewParentchildkingkongareaBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clBg, @NonNull RecyclerView cyCover, @NonNull ImageView igvCover) {
        this.rootView = rootView;
        this.clBg = clBg;
        this.cyCover = cyCover;
        this.igvCover = igvCover;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CmsCardviewParentchildkingkongareaBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to passing a null parent and false, so the view is returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CmsCardviewParentchildkingkongareaBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so that bind receives the new root; the parent, when given, only
        // shapes its LayoutParams before addView.
        View root = inflater.inflate(R.layout.cms_cardview_parentchildkingkongarea, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CmsCardviewParentchildkingkongareaBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing child view.
        int id;
        missingId: {
            // The cast precedes the lookups, so a wrong root type throws ClassCastException before
            // any child is searched.
            ConstraintLayout clBg = (ConstraintLayout) rootView;

            id = R.id.cy_cover;
            RecyclerView cyCover = ViewBindings.findChildViewById(rootView, id);
            if (cyCover == null) {
                break missingId;
            }

            id = R.id.igv_cover;
            ImageView igvCover = ViewBindings.findChildViewById(rootView, id);
            if (igvCover == null) {
                break missingId;
            }

            return new CmsCardviewParentchildkingkongareaBinding((ConstraintLayout) rootView, clBg, cyCover, igvCover);
        }
        // Example: if cy_cover is missing, igv_cover is never searched, and the message names
        // cy_cover.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
