package com.hd.webcontainer.model;

/**
 * The scan result sent back to the page.
 */
public class ScanBean {

    private String resultStr;

    public String getResultStr() {
        return resultStr;
    }

    public void setResultStr(String resultStr) {
        this.resultStr = resultStr;
    }
}
