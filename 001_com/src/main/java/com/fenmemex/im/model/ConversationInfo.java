package com.fenmemex.im.model;

/**
 * A row of the conversation list. A null id marks the system-message row; otherwise the type
 * tells a single chat from a group. The unread number is a string count.
 */
public class ConversationInfo {

    public enum Type {
        SINGLE,
        GROUP
    }

    public String id;

    public Type type;

    public String name;

    public String icon;

    public String unreadNumber;

    public String ex;

    public IMMessage imMessage;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Type getType() {
        return type;
    }

    public void setType(Type type) {
        this.type = type;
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

    public String getUnreadNumber() {
        return unreadNumber;
    }

    public void setUnreadNumber(String unreadNumber) {
        this.unreadNumber = unreadNumber;
    }

    public String getEx() {
        return ex;
    }

    public void setEx(String ex) {
        this.ex = ex;
    }

    public IMMessage getImMessage() {
        return imMessage;
    }

    public void setImMessage(IMMessage imMessage) {
        this.imMessage = imMessage;
    }
}
