// Stand-in for XPopup 2.x (not served here).
package com.lxj.xpopup.interfaces;

import android.content.Context;
import android.widget.ImageView;

import java.io.File;

public interface XPopupImageLoader {
    void loadImage(int position, Object uri, ImageView imageView);

    /** Called off the main thread; returns the downloaded file of uri. */
    File getImageFile(Context context, Object uri);
}
