/*
 * Holds a contact's name and phone as plain strings, null until set, stored without formatting or
 * checks.
 */
package com.hd.webcontainer.model;

/**
 * One contact picked from the phone's address book.
 */
public class Contact {

    private String userName;
    private String phone;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
