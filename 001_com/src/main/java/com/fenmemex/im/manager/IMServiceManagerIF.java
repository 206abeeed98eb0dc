package com.fenmemex.im.manager;

import android.content.Context;

/**
 * Start-up of the IM layer (im.manager.IMServiceManager implements it).
 */
public interface IMServiceManagerIF {

    void init(Context context);

    void init(Context context, String appId);

    /** Empties the IM caches. */
    void clearCache();
}
