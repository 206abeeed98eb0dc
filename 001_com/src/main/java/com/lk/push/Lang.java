package com.lk.push;

/**
 * The languages the push service answers in (sent as Accept-Language).
 */
public enum Lang {
    ZH_CN,
    EN_US,
    KM_KH
}
