package com.hd.webcontainer.view;

import com.hd.webcontainer.datamodel.IDataModelScan;

/**
 * Callbacks the host app hands to the web container. mScanCallback, when set, starts the app's own
 * scanner for the page's scanQRCode action; null leaves the container's built-in scan page.
 */
public class CallbackUtil {

    public static IDataModelScan.ScanCallback mScanCallback;
}
