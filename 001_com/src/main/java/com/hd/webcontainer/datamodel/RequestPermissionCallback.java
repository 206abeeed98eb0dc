/*
 * Two-step permission hook: request names one permission, and result reports that it finished.
 */
package com.hd.webcontainer.datamodel;

public interface RequestPermissionCallback {
    void request(String permission);
    void result();
}
