/*
 * Plain holder of one channel's share overrides. Every field starts null, and the setters store
 * values as given, without checking type or content. A field left null therefore carries no
 * override value of its own.
 */
package com.fenmemex.share;

/**
 * The share content for one channel (type), replacing the default title, link (content), image
 * and description where set.
 */
public class CustomShareBean {

    /**
     * The channel key is a free string; nothing here checks it against a fixed set.
     */
    private String type;
    private String title;
    private String content;
    private String image;
    private String desc;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
