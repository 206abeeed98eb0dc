/*
 * Holds one eagerly created PushManager in a non-final static field, returned by getInstance.
 */
package top.maxim.im.bmxmanager;

public class PushManager extends BaseManager {

    private static final String TAG = "PushManager";
    private static PushManager sInstance = new PushManager();

    public static PushManager getInstance() {

        return sInstance;
    }

    private PushManager() {
    }
}
