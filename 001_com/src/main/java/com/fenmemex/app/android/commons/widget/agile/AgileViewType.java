package com.fenmemex.app.android.commons.widget.agile;

import android.util.SparseArray;

/**
 * <pre>
 * 1. Every agileViewType array's length can not be 0.
 * 2. Every viewType MUST be unique. When contiguity is required, they should be contiguous beginning with 0.
 * </pre>
 */
public final class AgileViewType {

    public final int viewType;
    public final int layoutResId;

    public AgileViewType(int viewType, int layoutResId) {
        this.viewType = viewType;
        this.layoutResId = layoutResId;
    }

    public static SparseArray<AgileViewType> convertAgileViewTypeArray(AgileViewType[] agileViewTypeArray, boolean restrictContiguousQuality) {
        // An empty array is rejected because the adapter needs at least one type.
        if (agileViewTypeArray.length == 0) {
            throw new RuntimeException("View types array length can not be 0.");
        }
        SparseArray<AgileViewType> sparseViewTypeArray = new SparseArray<>(agileViewTypeArray.length);
        for (int index = 0; index < agileViewTypeArray.length; index++) {
            AgileViewType itemViewType = agileViewTypeArray[index];
            //Logic Rule: every index must equal its viewType. e.i. 0=0, 1=1, ...
            if (restrictContiguousQuality && itemViewType.viewType != index) {
                throw new RuntimeException("View types starts from 0 and need to be contiguous : " + itemViewType.viewType);
            }
            // Duplicate ids are rejected even when contiguity is not required.
            if (sparseViewTypeArray.get(itemViewType.viewType) != null) {
                throw new RuntimeException("View types can not have same type : " + itemViewType.viewType);
            }
            sparseViewTypeArray.put(itemViewType.viewType, itemViewType);
        }
        return sparseViewTypeArray;
    }

}
