package com.hd.webcontainer.model;

/**
 * A permission request result handed from the container to the data model that asked for it.
 */
public class PermissionsResultBean {

    private int requestCode;
    private String[] permissions;
    private int[] grantResults;

    public int getRequestCode() {
        return requestCode;
    }

    public void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
    }

    public String[] getPermissions() {
        return permissions;
    }

    public void setPermissions(String[] permissions) {
        this.permissions = permissions;
    }

    public int[] getGrantResults() {
        return grantResults;
    }

    public void setGrantResults(int[] grantResults) {
        this.grantResults = grantResults;
    }
}
