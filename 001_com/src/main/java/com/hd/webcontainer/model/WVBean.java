/*
 * Plain holder pairing an arbitrary object with a name; neither field is checked or defaulted, so
 * both stay null until set.
 */
package com.hd.webcontainer.model;

public class WVBean {

    private Object jsInterfaceOj;
    private String name;

    public Object getJsInterfaceOj() {
        return jsInterfaceOj;
    }

    public void setJsInterfaceOj(Object jsInterfaceOj) {
        this.jsInterfaceOj = jsInterfaceOj;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
