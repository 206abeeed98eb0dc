// Stand-in for the Tingyun APM agent (not served here).
package com.networkbench.agent.impl;

import android.content.Context;
import java.util.Map;

public final class NBSAppAgent {
    private NBSAppAgent() {
    }

    public static NBSAppAgent setLicenseKey(String key) {
        return new NBSAppAgent();
    }

    public NBSAppAgent setRedirectHost(String host) {
        return this;
    }

    public NBSAppAgent setStartOption(int option) {
        return this;
    }

    /**
     * Does nothing here; the real agent starts monitoring at this call.
     */
    public void start(Context context) {
    }

    public static void setUserIdentifier(String userId) {
    }

    public static void reportEvent(String name, Map<String, Object> attributes) {
    }
}
