package com.hd.webcontainer.model;

/**
 * The address the page asks for through the input action.
 */
public class Address {

    private String userName;
    private String countryName;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getCountryName() {
        return countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }
}
