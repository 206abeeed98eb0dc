/*
 * Distinct integer codes, one per kind of permission request: location, contacts, phone state and
 * storage.
 */
package com.hd.webcontainer.model;

public interface Const {
    int PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION = 0x0F01;
    int PERMISSIONS_REQUEST_REQUEST_CONTACT_CODE = 0x0F51;
    int PERMISSIONS_REQUEST_READ_PHONE_STATE = 0x0F31;
    int PERMISSIONS_REQUEST_READ_WRITE_STOREAGE = 0x0F41;
}
