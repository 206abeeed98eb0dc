/*
 * Reads an OAID by reflectively calling a declared obtainOaid method on the KeyguardManager system
 * service.
 */
package com.netease.htprotect.oaid;

import android.app.KeyguardManager;
import android.content.Context;

import java.lang.reflect.Method;

public final class KeyguardOaidReader {

    public static String getOaid(Context context) {
        try {
            KeyguardManager manager = (KeyguardManager) context.getSystemService("keyguard");
            if (manager == null) return null;
            Method method = manager.getClass().getDeclaredMethod("obtainOaid");
            method.setAccessible(true);
            return (String) method.invoke(manager);
        } catch (Exception e) {
            // Null covers a missing method, a failed invoke and a non-String result alike.
            return null;
        }
    }
}
