package com.netease.htprotect.oaid;

import java.lang.reflect.Method;

/**
 * Reads a system property through the hidden android.os.SystemProperties class; returns the
 * default when the property or the class can't be read.
 */
public final class SystemPropertyReader {

    public static String getProperty(String key, String defaultValue) {
        try {
            Class<?> clazz = Class.forName("android.os.SystemProperties");
            Method get = clazz.getMethod("get", String.class, String.class);
            return (String) get.invoke(null, key, defaultValue);
        } catch (Exception e) {
            return defaultValue;
        }
    }
}
