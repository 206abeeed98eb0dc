package com.hd.webcontainer.model;

/**
 * The shake event sent back to the page.
 */
public class ShakeBean {

    private String desc;

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
