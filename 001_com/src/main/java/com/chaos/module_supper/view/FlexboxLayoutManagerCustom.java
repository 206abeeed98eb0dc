/*
 * Caps how many flex lines are laid out. When the base class yields more lines than a positive
 * maxLines, the extra lines are cut from the returned list and the uncut count is kept in
 * mRealLines. A maxLines of zero or less means no cap.
 */
package com.chaos.module_supper.view;

import android.content.Context;
import android.util.Log;

import com.google.android.flexbox.FlexLine;
import com.google.android.flexbox.FlexboxLayoutManager;

import java.util.List;

public class FlexboxLayoutManagerCustom extends FlexboxLayoutManager {
    private int maxLines = 0;
    public int mRealLines = 0;

    public FlexboxLayoutManagerCustom(Context context, int maxLines) {
        super(context);
        this.maxLines = maxLines;
        mRealLines = 0;
    }

    @Override
    public int getMaxLine() {
        return super.getMaxLine();
    }

    @Override
    public List<FlexLine> getFlexLinesInternal() {
        List<FlexLine> ll = super.getFlexLinesInternal();
        int realLineSize = ll.size();
        if (maxLines > 0 && realLineSize > maxLines) {
            mRealLines = realLineSize;
            // For example, with maxLines 2 and 5 lines, indexes 2 to 4 are removed and mRealLines
            // becomes 5.
            ll.subList(maxLines, realLineSize).clear();
        }
        Log.d("getFlexLinesInternal", "mRealLines:" + mRealLines);
        return ll;
    }

    public int getRealFlexLinesInternal(){
        return super.getFlexLinesInternal().size();
    }
}
