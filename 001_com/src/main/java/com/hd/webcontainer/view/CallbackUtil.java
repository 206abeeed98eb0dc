package com.hd.webcontainer.view;

import com.hd.webcontainer.datamodel.IDataModelScan;

/**
 * Callbacks the app installs for the web container. mScanCallback: the app's own QR scan for the
 * H5 scan call (MainActivity sets it when the remote switch is on and clears it when it finishes).
 */
public class CallbackUtil {
    public static IDataModelScan.ScanCallback mScanCallback;
}
