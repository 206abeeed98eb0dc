package com.fenmemex.im.model;

/**
 * An IM user: the operator number, the shown name and avatar, the phone, and the user type
 * ("8" shop, "9" rider, "10" take-out store, "11" public account).
 */
public class UserInfo {

    public String operatorNo;

    public String name;

    public String avatarUrl;

    /** The drawable shown while the user has no avatar picture (0: none). */
    public int avatarDefault;

    public String phone;

    public String type;

    public String getOperatorNo() {
        return operatorNo;
    }

    public void setOperatorNo(String operatorNo) {
        this.operatorNo = operatorNo;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getAvatarDefault() {
        return avatarDefault;
    }
}
