/*
 * Four independent text fields, each with a plain getter and setter and no checks; any field left
 * unset reads as null.
 */
package com.hd.webcontainer.model;

/**
 * What the page asks to share.
 */
public class ShareBean {

    /**
     * Nothing ties link or imgUrl to title; each is set on its own.
     */
    private String title;
    private String desc;
    private String link;
    private String imgUrl;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
