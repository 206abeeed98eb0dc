/*
 * Holds one RosterManager created when the class loads, returned by getInstance; the private
 * constructor blocks other instances.
 */
package top.maxim.im.bmxmanager;

public class RosterManager extends BaseManager {

    private static final String TAG = "RosterManager";
    private static final RosterManager sInstance = new RosterManager();

    public static RosterManager getInstance() {

        return sInstance;
    }

    private RosterManager() {
    }
}
