package com.fenmemex.im.model;

/**
 * An IM group: its id, name, icon and the extension JSON (bizType, orderNo, groupName, see
 * {@link com.fenmemex.im.common.IMConfig}).
 */
public class GroupInfo {

    public String id;

    public String name;

    public String icon;

    public String ex;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getEx() {
        return ex;
    }

    public void setEx(String ex) {
        this.ex = ex;
    }
}
